/*
 * Module body for managerModule; ManagerProvider supplies the instance. It follows the same
 * registration steps as the other module bodies: a root-scope singleton BeanDefinition, wrapped in
 * a SingleInstanceFactory, indexed under the ImageLoader type, and added to the eager list only
 * for an eager module.
 */
package app.di;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.image.ImageLoader;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * Module body that registers ImageLoader as a root-scope singleton.
 */
public final class ManagerModule extends Lambda<Unit> implements Function1<Module, Unit> {

    public static final ManagerModule INSTANCE = new ManagerModule();

    public ManagerModule() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ManagerProvider definition = ManagerProvider.INSTANCE;
        ScopeRegistry.Companion.getClass();
        // The root scope ties the singleton's lifetime to the container itself rather than to any
        // shorter Koin scope.
        StringQualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        // The Singleton kind means ManagerProvider's new ImageLoader is made once per Koin
        // container. No qualifier, so only one ImageLoader exists in the graph.
        SingleInstanceFactory factory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ImageLoader.class), null, definition, kind, secondaryTypes));
        module.indexPrimaryType(factory);
        // ApiClient creates managerModule with createdAtStart false, so the ImageLoader is built
        // on its first lookup rather than when the container starts.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory);
        }
        new Pair<>(module, factory);
        return Unit.INSTANCE;
    }

}
