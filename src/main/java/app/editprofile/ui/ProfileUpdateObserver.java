/*
 * Handles a successful profile update on the view model's stream. It saves the reply's image URL
 * into the stored user record, then publishes the reply through updateResult.
 */
package app.editprofile.ui;

import app.base.BaseApiModel;
import app.base.BaseErrorObserver;
import app.model.UserModel;
import com.ixvilin.sanjab.feature.edit_profile.EditProfileViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileUpdateObserver extends BaseErrorObserver {
    public final EditProfileViewModel viewModel;

    public ProfileUpdateObserver(EditProfileViewModel viewModel, io.reactivex.disposables.CompositeDisposable disposable) {
        super(disposable);
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object result) {
        BaseApiModel response = (BaseApiModel) result;
        UserModel currentUser = viewModel.database.getDao().get();
        Object extra = response.getExtra();
        // A null extra throws here, before either the database or updateResult is touched.
        Intrinsics.checkNotNull(extra);
        currentUser.setImageUrl((String) extra);
        viewModel.database.getDao().update(currentUser);
        viewModel.updateResult.setValue(response);
    }
}
