/*
 * Module body for preferencesModule that registers SharedPreferences as a root-scope singleton
 * through SharedPreferencesProvider. It wraps the provider in a singleton BeanDefinition with no
 * qualifier and puts it in a SingleInstanceFactory. That factory is indexed under the
 * SharedPreferences type and added to the eager list only when the module is eager.
 */
package app.di;

import android.content.SharedPreferences;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

public final class PreferencesModule extends Lambda<Unit> implements Function1<Module, Unit> {

    public static final PreferencesModule INSTANCE = new PreferencesModule();

    public PreferencesModule() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        SharedPreferencesProvider definition = SharedPreferencesProvider.INSTANCE;
        ScopeRegistry.Companion.getClass();
        StringQualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        // With no qualifier, this is the instance returned for any by-type lookup of
        // SharedPreferences.
        SingleInstanceFactory factory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, definition, kind, secondaryTypes));
        module.indexPrimaryType(factory);
        // Skipped for the module ApiClient builds, since it passes createdAtStart false.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory);
        }
        new Pair<>(module, factory);
        return Unit.INSTANCE;
    }

}
