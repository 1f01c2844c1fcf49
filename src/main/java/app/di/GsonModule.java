/*
 * Module body for gsonModule that registers Gson as a root-scope singleton supplied by
 * GsonProvider. It builds a singleton BeanDefinition with no qualifier and no secondary types and
 * wraps it in a SingleInstanceFactory. That factory is indexed under the Gson type and added to
 * the eager list only when the module is eager.
 */
package app.di;

import com.google.gson.Gson;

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

public final class GsonModule extends Lambda<Unit> implements Function1<Module, Unit> {

    public static final GsonModule INSTANCE = new GsonModule();

    public GsonModule() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        GsonProvider definition = GsonProvider.INSTANCE;
        ScopeRegistry.Companion.getClass();
        StringQualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        // Since GsonProvider returns ApiClient.gson, the container's Gson is the same instance
        // that Retrofit's converter uses.
        SingleInstanceFactory factory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(Gson.class), null, definition, kind, secondaryTypes));
        module.indexPrimaryType(factory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory);
        }
        new Pair<>(module, factory);
        return Unit.INSTANCE;
    }

}
