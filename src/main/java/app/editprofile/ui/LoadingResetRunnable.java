/*
 * An RxJava Action that, when run, sets the view model's loading LiveData to false.
 */
package app.editprofile.ui;

import com.ixvilin.sanjab.feature.edit_profile.EditProfileViewModel;

public final class LoadingResetRunnable implements io.reactivex.functions.Action {
    public final int variant;
    public final EditProfileViewModel viewModel;

    public LoadingResetRunnable(EditProfileViewModel viewModel,int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Every variant value, 0 included, ends with loading set to false; variant only picks
        // which branch runs.
        switch (variant){
            case 0:
                viewModel.loading.setValue(Boolean.FALSE);
                break;
            default:
                viewModel.loading.setValue(Boolean.FALSE);
                return ;
        }
    }
}
