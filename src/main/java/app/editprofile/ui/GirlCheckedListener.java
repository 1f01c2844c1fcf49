/*
 * Keeps the two gender checkboxes exclusive from the girl side: checking it unchecks the boy box
 * and records gender 1 in the view model, which the register step sends.
 */
package app.editprofile.ui;

import android.widget.CompoundButton;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.edit_profile.EditProfileActivity;
import com.google.android.material.checkbox.MaterialCheckBox;

import kotlin.jvm.internal.Intrinsics;

public final class GirlCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final EditProfileActivity activity;

    public GirlCheckedListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        EditProfileActivity activity = this.activity;
        EditProfileActivity.Companion companion = EditProfileActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only a check acts; unchecking leaves gender at its last value, so clearing a box does
        // not reset it.
        if (isChecked) {
            ((MaterialCheckBox) activity.findCachedView(R.id.boyCb)).setChecked(false);
            activity.getViewModel().gender = 1;
        }
    }
}
