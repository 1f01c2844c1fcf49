/*
 * Handles the two choices of the avatar image dialog on the edit-profile screen: one opens the
 * system gallery picker, the other asks the server to remove the current profile image. Removal
 * turns the view model's loading flag on before the request, and a finally step resets it once the
 * request ends.
 */
package app.editprofile.ui;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;

import app.dialog.ImagePickerDialog;
import app.ui.ViewUtilsKt;

import com.ixvilin.sanjab.feature.edit_profile.EditProfileActivity;
import com.ixvilin.sanjab.feature.edit_profile.EditProfileViewModel;

public final class AvatarPickerCallback implements ImagePickerDialog.Listener {
    public final EditProfileActivity activity;

    public AvatarPickerCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void pickImage() {
        ComponentActivity host = this.activity;
        EditProfileActivity.Companion companion = EditProfileActivity.Companion;
        // ACTION_PICK over external image storage, narrowed to image MIME types; the chosen image
        // comes back to the activity's onActivityResult under request code 1007.
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        host.startActivityForResult(intent, 1007);
    }

    @Override
    public final void remove() {
        EditProfileActivity profileActivity = this.activity;
        EditProfileActivity.Companion companion = EditProfileActivity.Companion;
        EditProfileViewModel viewModel = profileActivity.getViewModel();
        viewModel.loading.setValue(Boolean.TRUE);
        io.reactivex.Single observeOnMain = ViewUtilsKt.observeOnMain(viewModel.repository.removeProfileImage());
        LoadingResetRunnable block = new LoadingResetRunnable(viewModel, 1);
        // doFinally runs the reset on success, error or disposal; ProfileUpdateObserver receives
        // the result and is tracked by the view model's composite disposable.
        observeOnMain.doFinally(block).subscribe(new ProfileUpdateObserver(viewModel, viewModel.compositeDisposable));
    }
}
