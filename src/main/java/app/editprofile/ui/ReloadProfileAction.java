/*
 * Zero-argument callback that asks the edit-profile view model to load the profile again;
 * ProfileResponseHandler attaches it to the error state shown when the server reports a failure
 * message.
 */
package app.editprofile.ui;

import com.ixvilin.sanjab.feature.edit_profile.EditProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadProfileAction extends Lambda implements Function0 {
    public final EditProfileActivity activity;

    public ReloadProfileAction(EditProfileActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        EditProfileActivity activity = this.activity;
        EditProfileActivity.Companion companion = EditProfileActivity.Companion;
        activity.getViewModel().loadProfile();
        return Unit.INSTANCE;
    }
}
