/*
 * Builds the view model module when this class is initialized, with eager creation turned off.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class ViewModelModules {
    public static final Module viewModelModule = ModuleDSLKt.module(false, ViewModelDefinitions.INSTANCE);
}
