/*
 * Process-wide static slots holding an enabled flag and the current ComponentProvider.
 */
package app.registry;

public final class ComponentHolder {
    public static boolean enabled;
    public static ComponentProvider provider;
}
