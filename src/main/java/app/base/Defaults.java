/*
 * Holder class with an empty companion object; referencing Companion, as BaseErrorObserver does,
 * makes this class initialize.
 */
package app.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Defaults {
    public static final Defaults.DefaultsCompanion Companion = new Defaults.DefaultsCompanion((DefaultConstructorMarker) null);

    public static final class DefaultsCompanion {
        public DefaultsCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
