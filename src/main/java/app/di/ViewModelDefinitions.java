/*
 * Declares the view model layer for Koin. When invoked with a Module, it wraps each of sixteen
 * view model factories in a BeanDefinition of kind Factory, keyed by the view model class with no
 * qualifier and no secondary types, in the root scope. Each definition goes into a
 * FactoryInstanceFactory, which is then indexed in the module. A FactoryInstanceFactory calls its
 * factory on every lookup, so each resolution gets a new view model, while the repositories those
 * factories resolve come from the singleton module. Both modules must therefore be loaded into the
 * same Koin application.
 */
package app.di;

import com.ixvilin.sanjab.feature.bookmarks.BookmarksViewModel;
import com.ixvilin.sanjab.feature.category.CategoryViewModel;
import com.ixvilin.sanjab.feature.comment.CommentsViewModel;
import com.ixvilin.sanjab.feature.edit_profile.EditProfileViewModel;
import com.ixvilin.sanjab.feature.filterdialog.FilterDialogViewModel;
import com.ixvilin.sanjab.feature.home.HomeViewModel;
import com.ixvilin.sanjab.feature.intro.IntroViewModel;
import com.ixvilin.sanjab.feature.login.LoginViewModel;
import com.ixvilin.sanjab.feature.main.MainViewModel;
import com.ixvilin.sanjab.feature.movie_details.MovieDetailsViewModel;
import com.ixvilin.sanjab.feature.search.SearchViewModel;
import com.ixvilin.sanjab.feature.splash.SplashViewModel;
import com.ixvilin.sanjab.feature.user_account.UserAccountViewModel;
import com.ixvilin.sanjab.feature.useractivities.UserActivitiesViewModel;
import com.ixvilin.sanjab.feature.video_list.VideoListViewModel;
import com.ixvilin.sanjab.feature.video_player.VideoPlayerViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

public final class ViewModelDefinitions extends Lambda implements Function1 {
    /**
     * This is the shared stateless instance that ViewModelModules passes to ModuleDSLKt.module.
     */
    public static final ViewModelDefinitions INSTANCE = new ViewModelDefinitions();

    // Registers every view model as a factory definition in the root scope.
    @Override
    public final Object invoke(Object moduleArg) {
        Module module = (Module) moduleArg;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Factories are stateless INSTANCE objects, so registration holds references to them
        // rather than creating new function objects.
        HomeViewModelFactory homeViewModelFactory = HomeViewModelFactory.INSTANCE;
        // One root-scope qualifier serves all sixteen definitions; none is tied to a narrower
        // scope.
        StringQualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Factory kind means no caching: two lookups of HomeViewModel produce two objects, each
        // holding the same HomeRepository singleton.
        Kind kind = Kind.Factory;
        // With no secondary types, each view model is found only by its exact class.
        EmptyList emptyList = EmptyList.INSTANCE;
        BeanDefinition homeDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, homeViewModelFactory, kind, emptyList);
        // Each definition gets its own FactoryInstanceFactory, which holds that BeanDefinition and
        // creates instances only on request.
        FactoryInstanceFactory homeFactory = new FactoryInstanceFactory(homeDefinition);
        // The factory is indexed under HomeViewModel with no qualifier. No eager-instance step
        // follows, so nothing here is created until it is looked up.
        module.indexPrimaryType(homeFactory);
        new Pair<>(module, homeFactory);
        MainViewModelFactory mainViewModelFactory = MainViewModelFactory.INSTANCE;
        // MainViewModel needs only RoomAppDatabase, which neither this module nor the repository
        // module registers.
        BeanDefinition mainDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, mainViewModelFactory, kind, emptyList);
        FactoryInstanceFactory mainFactory = new FactoryInstanceFactory(mainDefinition);
        module.indexPrimaryType(mainFactory);
        new Pair<>(module, mainFactory);
        CategoryViewModelFactory categoryViewModelFactory = CategoryViewModelFactory.INSTANCE;
        // CategoryViewModel is keyed the same way; what its factory resolves is decided inside
        // CategoryViewModelFactory.
        BeanDefinition categoryDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(CategoryViewModel.class), null, categoryViewModelFactory, kind, emptyList);
        FactoryInstanceFactory categoryFactory = new FactoryInstanceFactory(categoryDefinition);
        module.indexPrimaryType(categoryFactory);
        new Pair<>(module, categoryFactory);
        // The intro, movie details, user account, login, video list and video player entries
        // repeat the same four steps; only the factory and the key class change.
        IntroViewModelFactory introViewModelFactory = IntroViewModelFactory.INSTANCE;
        BeanDefinition introDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(IntroViewModel.class), null, introViewModelFactory, kind, emptyList);
        FactoryInstanceFactory introFactory = new FactoryInstanceFactory(introDefinition);
        module.indexPrimaryType(introFactory);
        new Pair<>(module, introFactory);
        MovieDetailsViewModelFactory movieDetailsViewModelFactory = MovieDetailsViewModelFactory.INSTANCE;
        BeanDefinition movieDetailsDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(MovieDetailsViewModel.class), null, movieDetailsViewModelFactory, kind, emptyList);
        FactoryInstanceFactory movieDetailsFactory = new FactoryInstanceFactory(movieDetailsDefinition);
        module.indexPrimaryType(movieDetailsFactory);
        new Pair<>(module, movieDetailsFactory);
        UserAccountViewModelFactory userAccountViewModelFactory = UserAccountViewModelFactory.INSTANCE;
        BeanDefinition userAccountDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(UserAccountViewModel.class), null, userAccountViewModelFactory, kind, emptyList);
        FactoryInstanceFactory userAccountFactory = new FactoryInstanceFactory(userAccountDefinition);
        module.indexPrimaryType(userAccountFactory);
        new Pair<>(module, userAccountFactory);
        LoginViewModelFactory loginViewModelFactory = LoginViewModelFactory.INSTANCE;
        // The dependencies of LoginViewModel come from LoginViewModelFactory and are resolved anew
        // on each lookup.
        BeanDefinition loginDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, loginViewModelFactory, kind, emptyList);
        FactoryInstanceFactory loginFactory = new FactoryInstanceFactory(loginDefinition);
        module.indexPrimaryType(loginFactory);
        new Pair<>(module, loginFactory);
        VideoListViewModelFactory videoListViewModelFactory = VideoListViewModelFactory.INSTANCE;
        // VideoListViewModel and VideoPlayerViewModel are separate keys, so each must be requested
        // by its own class.
        BeanDefinition videoListDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(VideoListViewModel.class), null, videoListViewModelFactory, kind, emptyList);
        FactoryInstanceFactory videoListFactory = new FactoryInstanceFactory(videoListDefinition);
        module.indexPrimaryType(videoListFactory);
        new Pair<>(module, videoListFactory);
        VideoPlayerViewModelFactory videoPlayerViewModelFactory = VideoPlayerViewModelFactory.INSTANCE;
        BeanDefinition videoPlayerDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(VideoPlayerViewModel.class), null, videoPlayerViewModelFactory, kind, emptyList);
        FactoryInstanceFactory videoPlayerFactory = new FactoryInstanceFactory(videoPlayerDefinition);
        module.indexPrimaryType(videoPlayerFactory);
        new Pair<>(module, videoPlayerFactory);
        BookmarksViewModelFactory bookmarksViewModelFactory = BookmarksViewModelFactory.INSTANCE;
        // BookmarksViewModel receives the shared VideoRepository, as do the user activities,
        // comments, filter dialog and search entries below.
        BeanDefinition bookmarksDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(BookmarksViewModel.class), null, bookmarksViewModelFactory, kind, emptyList);
        FactoryInstanceFactory bookmarksFactory = new FactoryInstanceFactory(bookmarksDefinition);
        module.indexPrimaryType(bookmarksFactory);
        new Pair<>(module, bookmarksFactory);
        SplashViewModelFactory splashViewModelFactory = SplashViewModelFactory.INSTANCE;
        // SplashViewModel resolves three dependencies when it is created, so a lookup fails if
        // UserRepository, RoomAppDatabase or AccountRepository cannot be resolved.
        BeanDefinition splashDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(SplashViewModel.class), null, splashViewModelFactory, kind, emptyList);
        FactoryInstanceFactory splashFactory = new FactoryInstanceFactory(splashDefinition);
        module.indexPrimaryType(splashFactory);
        new Pair<>(module, splashFactory);
        UserActivitiesViewModelFactory userActivitiesViewModelFactory = UserActivitiesViewModelFactory.INSTANCE;
        // UserActivitiesViewModel gets the same VideoRepository instance that the bookmarks entry
        // uses.
        BeanDefinition userActivitiesDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(UserActivitiesViewModel.class), null, userActivitiesViewModelFactory, kind, emptyList);
        FactoryInstanceFactory userActivitiesFactory = new FactoryInstanceFactory(userActivitiesDefinition);
        module.indexPrimaryType(userActivitiesFactory);
        new Pair<>(module, userActivitiesFactory);
        CommentsViewModelFactory commentsViewModelFactory = CommentsViewModelFactory.INSTANCE;
        // CommentsViewModel is the one entry whose factory reads injection parameters. A lookup
        // must pass a Bundle first, and because the kind is Factory, each lookup can pass a
        // different Bundle.
        BeanDefinition commentsDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(CommentsViewModel.class), null, commentsViewModelFactory, kind, emptyList);
        FactoryInstanceFactory commentsFactory = new FactoryInstanceFactory(commentsDefinition);
        module.indexPrimaryType(commentsFactory);
        new Pair<>(module, commentsFactory);
        FilterDialogViewModelFactory filterDialogViewModelFactory = FilterDialogViewModelFactory.INSTANCE;
        // FilterDialogViewModel likewise wraps the shared VideoRepository; parameters passed to
        // its lookup are ignored.
        BeanDefinition filterDialogDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(FilterDialogViewModel.class), null, filterDialogViewModelFactory, kind, emptyList);
        FactoryInstanceFactory filterDialogFactory = new FactoryInstanceFactory(filterDialogDefinition);
        module.indexPrimaryType(filterDialogFactory);
        new Pair<>(module, filterDialogFactory);
        EditProfileViewModelFactory editProfileViewModelFactory = EditProfileViewModelFactory.INSTANCE;
        // EditProfileViewModel pulls in RoomAppDatabase and AccountRepository, and shares the
        // account repository with the splash view model.
        BeanDefinition editProfileDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(EditProfileViewModel.class), null, editProfileViewModelFactory, kind, emptyList);
        FactoryInstanceFactory editProfileFactory = new FactoryInstanceFactory(editProfileDefinition);
        module.indexPrimaryType(editProfileFactory);
        new Pair<>(module, editProfileFactory);
        SearchViewModelFactory searchViewModelFactory = SearchViewModelFactory.INSTANCE;
        // This entry is registered last, but order among these definitions does not affect lookup,
        // since each one is indexed by its own class.
        BeanDefinition searchDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, searchViewModelFactory, kind, emptyList);
        FactoryInstanceFactory searchFactory = new FactoryInstanceFactory(searchDefinition);
        module.indexPrimaryType(searchFactory);
        new Pair<>(module, searchFactory);
        // Unit is the return value the module DSL expects from its declaration lambda.
        return Unit.INSTANCE;
    }

    public ViewModelDefinitions() {
        // Arity 1 for the Module argument.
        super(1);
    }
}
