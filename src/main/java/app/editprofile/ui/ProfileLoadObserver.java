/*
 * Forwards the profile-load result into the view model's profileResult. The reply is published on
 * success and null on any error, so a null value there stands for a failed load.
 */
package app.editprofile.ui;

import app.base.BaseApiModel;
import app.base.BaseErrorObserver;
import com.ixvilin.sanjab.feature.edit_profile.EditProfileViewModel;

public final class ProfileLoadObserver extends BaseErrorObserver {
    public final EditProfileViewModel viewModel;

    public ProfileLoadObserver(EditProfileViewModel viewModel, io.reactivex.disposables.CompositeDisposable disposable) {
        super(disposable);
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object result) {
        BaseApiModel response = (BaseApiModel) result;
        viewModel.profileResult.setValue(response);
    }

    @Override public final void onError(Throwable e) {
        viewModel.profileResult.setValue(null);
    }
}
