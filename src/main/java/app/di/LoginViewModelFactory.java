/*
 * Koin view-model definition that creates a LoginViewModel from the shared RoomAppDatabase and an
 * AccountRepository, both resolved by type from the calling scope.
 */
package app.di;

import com.ixvilin.sanjab.data.database.RoomAppDatabase;
import com.ixvilin.sanjab.feature.login.LoginViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.repo.coroutines.AccountRepository;

public final class LoginViewModelFactory extends Lambda<LoginViewModel> implements Function2<Scope, ParametersHolder, LoginViewModel> {

    public static final LoginViewModelFactory INSTANCE = new LoginViewModelFactory();

    public LoginViewModelFactory() {
        super(2);
    }

    @Override
    public LoginViewModel invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Nothing is read from the parameter holder; both arguments come from the container,
        // database first, and a missing definition for either throws at creation.
        return new LoginViewModel((RoomAppDatabase) scope.get(Reflection.getOrCreateKotlinClass(RoomAppDatabase.class), null, null), (AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
    }

}
