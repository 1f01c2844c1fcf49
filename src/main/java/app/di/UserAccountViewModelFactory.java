/*
 * Koin view-model definition that creates a UserAccountViewModel from the shared RoomAppDatabase
 * and an AccountRepository resolved from the calling scope, the same dependencies in the same
 * order as LoginViewModelFactory.
 */
package app.di;

import com.ixvilin.sanjab.data.database.RoomAppDatabase;
import com.ixvilin.sanjab.feature.user_account.UserAccountViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.repo.coroutines.AccountRepository;

public final class UserAccountViewModelFactory extends Lambda<UserAccountViewModel> implements Function2<Scope, ParametersHolder, UserAccountViewModel> {

    public static final UserAccountViewModelFactory INSTANCE = new UserAccountViewModelFactory();

    public UserAccountViewModelFactory() {
        super(2);
    }

    @Override
    public UserAccountViewModel invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups are by type with no qualifier; the database is the singleton that
        // DatabaseModule registers, opened once per container.
        return new UserAccountViewModel((RoomAppDatabase) scope.get(Reflection.getOrCreateKotlinClass(RoomAppDatabase.class), null, null), (AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
    }

}
