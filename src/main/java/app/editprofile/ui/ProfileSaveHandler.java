/*
 * Handles the reply to saving the edited profile. A null reply is treated as a network failure and
 * gets the internet-error toast. A successful reply rewrites the stored user with the entered name
 * and the view model's gender and birth date, posts UPDATE_PROFILE and closes the activity. Any
 * other reply shows the first server message as a toast.
 */
package app.editprofile.ui;

import android.widget.EditText;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import app.base.ApiMessage;
import app.base.BaseApiModel;
import app.model.UserModel;
import store.ProfileStore;
import app.ui.ApiResponses;
import app.ui.ViewUtilsKt;
import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.edit_profile.EditProfileActivity;
import com.ixvilin.sanjab.feature.edit_profile.EditProfileViewModel;
import com.google.android.material.button.MaterialButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

public final class ProfileSaveHandler extends Lambda implements Function1 {
    public final EditProfileActivity activity;

    public ProfileSaveHandler(EditProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        BaseApiModel response = (BaseApiModel) result;

        if (response == null) {
            // Every path hides registerBtn's progress, restoring the editUserAccount label, before
            // doing anything else.
            DrawableButtonExtensionsKt.hideProgress((MaterialButton) activity.findCachedView(R.id.registerBtn), activity.getString(R.string.editUserAccount));
            ViewUtilsKt.showToast(activity.getString(R.string.internetError));
            return Unit.INSTANCE;
        }

        if (ApiResponses.Companion.isSuccessful(response.getMessages())) {
            DrawableButtonExtensionsKt.hideProgress((MaterialButton) activity.findCachedView(R.id.registerBtn), activity.getString(R.string.editUserAccount));

            // تحديث بيانات المستخدم المحفوظة بالاسم الجديد
            EditProfileViewModel viewModel = activity.getViewModel();
            // The name is read from the text field when the reply arrives, not when the request
            // was sent, so edits made while waiting are what gets stored.
            String newName = ((EditText) activity.findCachedView(R.id.fullNameEt)).getText().toString();
            ProfileStore userStore = viewModel.database.getDao();
            UserModel currentUser = userStore.get();
            // Builds a fresh record instead of editing the stored one. localId, package, image URL
            // and remaining days are carried over, the third argument is an empty string, and
            // name, gender and birth date come from the form.
            userStore.update(new UserModel(currentUser.localId, currentUser.getCurrentPackage(), "", newName, viewModel.gender,
                    currentUser.getImageUrl(), currentUser.getRemainDays(), viewModel.birthDate));

            EventBus.getDefault().post("UPDATE_PROFILE");
            activity.finish();
        } else {
            DrawableButtonExtensionsKt.hideProgress((MaterialButton) activity.findCachedView(R.id.registerBtn), activity.getString(R.string.editUserAccount));
            // A failed reply must hold at least one message, since get(0) is read without a size
            // check and only the first description is shown.
            ViewUtilsKt.showToast(((ApiMessage) response.getMessages().get(0)).getDescription());
        }
        return Unit.INSTANCE;
    }
}
