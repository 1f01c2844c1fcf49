/*
 * Koin view-model definition that assembles an IntroViewModel from four container lookups:
 * HelpRepository, AccountRepository, RoomAppDatabase and UserRepository, passed to the constructor
 * in that order.
 */
package app.di;

import com.ixvilin.sanjab.data.database.RoomAppDatabase;
import com.ixvilin.sanjab.feature.intro.IntroViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.repo.coroutines.AccountRepository;
import app.repo.coroutines.HelpRepository;
import app.repo.coroutines.UserRepository;

public final class IntroViewModelFactory extends Lambda<IntroViewModel> implements Function2<Scope, ParametersHolder, IntroViewModel> {

    public static final IntroViewModelFactory INSTANCE = new IntroViewModelFactory();

    public IntroViewModelFactory() {
        super(2);
    }

    @Override
    public IntroViewModel invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each lookup is by type with no qualifier, and they run left to right, so a missing
        // definition throws before the view model is built; RoomAppDatabase is the shared
        // singleton from DatabaseModule.
        return new IntroViewModel((HelpRepository) scope.get(Reflection.getOrCreateKotlinClass(HelpRepository.class), null, null), (AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (RoomAppDatabase) scope.get(Reflection.getOrCreateKotlinClass(RoomAppDatabase.class), null, null), (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
    }

}
