/*
 * Builds the repository module when this class is initialized, with eager creation turned off.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class SingletonModules {
    public static final Module singletonModule = ModuleDSLKt.module(false, SingletonDefinitions.INSTANCE);
}
