/*
 * Creates a GlideModule from a class name through reflection. Lookup and construction failures
 * become unchecked exceptions that carry the original cause and name the class.
 */
package glideloader;

import android.content.Context;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {

    public final Context context;

    public GlideModuleLoader(Context context) {
        this.context = context;
    }

    /**
     * The class needs a declared no-argument constructor. A missing class gives
     * IllegalArgumentException, and every constructor failure goes through throwModuleError.
     */
    public static GlideModule instantiateModule(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module = null;
        try {
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwModuleError(clazz, e);
        } catch (IllegalAccessException e) {
            throwModuleError(clazz, e);
        } catch (NoSuchMethodException e) {
            throwModuleError(clazz, e);
        } catch (InvocationTargetException e) {
            throwModuleError(clazz, e);
        }
        // throwModuleError always throws, so module is non-null here. This check rejects classes
        // that load and construct but do not implement GlideModule.
        if (!(module instanceof GlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }
        return (GlideModule) module;
    }

    /**
     * Never returns normally. It wraps the reflective exception as the cause of a RuntimeException
     * that names the class.
     */
    public static void throwModuleError(Class<?> clazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
