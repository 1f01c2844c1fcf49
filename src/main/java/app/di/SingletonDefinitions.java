/*
 * Declares the repository layer for Koin. When invoked with a Module, it wraps each of seven
 * providers in a BeanDefinition keyed by the repository type, with no qualifier and no secondary
 * types, in the root scope. Each definition goes into a SingleInstanceFactory, which is then
 * indexed in the module. A SingleInstanceFactory runs its provider on the first lookup of the type
 * and returns the cached result afterwards, so every view model that asks for, say,
 * VideoRepository receives one shared object. The providers resolve their own dependencies from
 * the scope at that first lookup, not during registration.
 */
package app.di;

import app.repo.coroutines.AccountRepository;
import app.repo.coroutines.CategoryRepository;
import app.repo.coroutines.HelpRepository;
import app.repo.coroutines.HomeRepository;
import app.repo.coroutines.AdsRepository;
import app.repo.coroutines.UserRepository;
import app.repo.coroutines.VideoRepository;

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

public final class SingletonDefinitions extends Lambda implements Function1 {
    /**
     * This is the shared instance that SingletonModules hands to ModuleDSLKt.module; the lambda
     * holds no state, so one instance is enough.
     */
    public static final SingletonDefinitions INSTANCE = new SingletonDefinitions();

    // Registers every repository as a singleton definition in the root scope; eager ones are created at start.
    @Override
    public final Object invoke(Object moduleArg) {
        Module module = (Module) moduleArg;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Providers are stateless INSTANCE objects, so each definition refers to a shared function
        // object rather than creating a new one per registration.
        UserRepositoryProvider userRepositoryProvider = UserRepositoryProvider.INSTANCE;
        // This qualifier is fetched once and reused for all seven definitions, so every repository
        // lives in the root scope rather than in a named scope.
        StringQualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        EmptyList emptyList = EmptyList.INSTANCE;
        // UserRepositoryProvider returns a UserRepositoryImpl, but the key is UserRepository with
        // no secondary types, so only lookups by UserRepository find it.
        BeanDefinition userRepositoryDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(UserRepository.class), null, userRepositoryProvider, kind, emptyList);
        SingleInstanceFactory userRepositoryFactory = new SingleInstanceFactory(userRepositoryDefinition);
        module.indexPrimaryType(userRepositoryFactory);
        // SingletonModules builds this module with createdAtStart set to false, so this check
        // fails for each repository and none is created until something first resolves it.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(userRepositoryFactory);
        }
        new Pair<>(module, userRepositoryFactory);
        AccountRepositoryProvider accountRepositoryProvider = AccountRepositoryProvider.INSTANCE;
        // AccountRepository is resolved by EditProfileViewModelFactory and SplashViewModelFactory,
        // which therefore share this one cached instance.
        BeanDefinition accountRepositoryDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(AccountRepository.class), null, accountRepositoryProvider, kind, emptyList);
        SingleInstanceFactory accountRepositoryFactory = new SingleInstanceFactory(accountRepositoryDefinition);
        module.indexPrimaryType(accountRepositoryFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(accountRepositoryFactory);
        }
        new Pair<>(module, accountRepositoryFactory);
        HomeRepositoryProvider homeRepositoryProvider = HomeRepositoryProvider.INSTANCE;
        // Unlike the user and account entries, HomeRepository is both the key and the class that
        // HomeRepositoryProvider constructs.
        BeanDefinition homeRepositoryDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(HomeRepository.class), null, homeRepositoryProvider, kind, emptyList);
        SingleInstanceFactory homeRepositoryFactory = new SingleInstanceFactory(homeRepositoryDefinition);
        module.indexPrimaryType(homeRepositoryFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(homeRepositoryFactory);
        }
        new Pair<>(module, homeRepositoryFactory);
        CategoryRepositoryProvider categoryRepositoryProvider = CategoryRepositoryProvider.INSTANCE;
        BeanDefinition categoryRepositoryDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(CategoryRepository.class), null, categoryRepositoryProvider, kind, emptyList);
        SingleInstanceFactory categoryRepositoryFactory = new SingleInstanceFactory(categoryRepositoryDefinition);
        module.indexPrimaryType(categoryRepositoryFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(categoryRepositoryFactory);
        }
        new Pair<>(module, categoryRepositoryFactory);
        VideoRepositoryProvider videoRepositoryProvider = VideoRepositoryProvider.INSTANCE;
        // VideoRepository backs the bookmarks, comments, filter dialog, search and user activities
        // view models, and all of them share the instance this factory caches.
        BeanDefinition videoRepositoryDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(VideoRepository.class), null, videoRepositoryProvider, kind, emptyList);
        SingleInstanceFactory videoRepositoryFactory = new SingleInstanceFactory(videoRepositoryDefinition);
        module.indexPrimaryType(videoRepositoryFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(videoRepositoryFactory);
        }
        new Pair<>(module, videoRepositoryFactory);
        HelpRepositoryProvider helpRepositoryProvider = HelpRepositoryProvider.INSTANCE;
        // HelpRepositoryImpl is built over the SharedPreferences type that
        // SharedPreferencesProvider supplies, resolved at first use.
        BeanDefinition helpRepositoryDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(HelpRepository.class), null, helpRepositoryProvider, kind, emptyList);
        SingleInstanceFactory helpRepositoryFactory = new SingleInstanceFactory(helpRepositoryDefinition);
        module.indexPrimaryType(helpRepositoryFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(helpRepositoryFactory);
        }
        new Pair<>(module, helpRepositoryFactory);
        AdsRepositoryProvider adsRepositoryProvider = AdsRepositoryProvider.INSTANCE;
        // Registered under AdsRepository; lookups by the implementation class do not reach this
        // provider.
        BeanDefinition adsRepositoryDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(AdsRepository.class), null, adsRepositoryProvider, kind, emptyList);
        SingleInstanceFactory adsRepositoryFactory = new SingleInstanceFactory(adsRepositoryDefinition);
        module.indexPrimaryType(adsRepositoryFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(adsRepositoryFactory);
        }
        new Pair<>(module, adsRepositoryFactory);
        // The Koin module DSL expects Unit from the declaration lambda.
        return Unit.INSTANCE;
    }

    public SingletonDefinitions() {
        // Arity 1: the only argument is the Module being filled.
        super(1);
    }
}
