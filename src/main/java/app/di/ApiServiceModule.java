/*
 * Koin runs this module body against the Module that ApiClient creates for apiModule; it registers
 * HomeApi, UserApi, TagApi and VideoApi as root-scope singletons. Each registration wraps a
 * provider object in a BeanDefinition and puts that in a SingleInstanceFactory. The factory is
 * indexed under its primary type and queued for eager creation only when the module is eager. The
 * providers return ApiClient's static proxies, so the container hands out the same instances that
 * the static fields hold.
 */
package app.di;

import api.TagApi;
import api.UserApi;
import api.HomeApi;
import api.VideoApi;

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

public final class ApiServiceModule extends Lambda<Unit> implements Function1<Module, Unit> {

    public static final ApiServiceModule INSTANCE = new ApiServiceModule();

    public ApiServiceModule() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        HomeServiceProvider homeDefinition = HomeServiceProvider.INSTANCE;
        ScopeRegistry.Companion.getClass();
        // All four definitions share this root-scope qualifier, the singleton kind and the empty
        // list of secondary types, so each one is found only by its own interface type.
        StringQualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        // With a null qualifier, HomeApi is resolved by type alone; the SingleInstanceFactory
        // calls HomeServiceProvider at most once per container and keeps the result.
        SingleInstanceFactory homeFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(HomeApi.class), null, homeDefinition, kind, secondaryTypes));
        module.indexPrimaryType(homeFactory);
        // ApiClient builds this module with createdAtStart false, so there this branch is skipped
        // and each proxy is fetched on first request.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(homeFactory);
        }
        new Pair<>(module, homeFactory);
        GeneralServiceProvider generalDefinition = GeneralServiceProvider.INSTANCE;
        SingleInstanceFactory generalFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(UserApi.class), null, generalDefinition, kind, secondaryTypes));
        module.indexPrimaryType(generalFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(generalFactory);
        }
        new Pair<>(module, generalFactory);
        CategoryServiceProvider categoryDefinition = CategoryServiceProvider.INSTANCE;
        SingleInstanceFactory categoryFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(TagApi.class), null, categoryDefinition, kind, secondaryTypes));
        module.indexPrimaryType(categoryFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(categoryFactory);
        }
        new Pair<>(module, categoryFactory);
        VideoServiceProvider videoDefinition = VideoServiceProvider.INSTANCE;
        SingleInstanceFactory videoFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(VideoApi.class), null, videoDefinition, kind, secondaryTypes));
        module.indexPrimaryType(videoFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(videoFactory);
        }
        new Pair<>(module, videoFactory);
        return Unit.INSTANCE;
    }

}
