package app.editprofile.ui;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.edit_profile.EditProfileActivity;
import com.google.android.material.checkbox.MaterialCheckBox;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 expects target to be EditProfileActivity. The other kinds (the Material Chip's own
 * checked-change dispatch, merged in here by the shrinker) went: only the library reaches them and
 * they need Chip members that are not public.
 */
public final class GenderOrChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public GenderOrChipCheckListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0:
                EditProfileActivity activity = (EditProfileActivity) target;
                EditProfileActivity.Companion companion = EditProfileActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Checking this box clears girlCb and records gender 2. Unchecking leaves gender
                // at its last value, so clearing the other box here does not loop back.
                if (isChecked) {
                    ((MaterialCheckBox) activity.findCachedView(R.id.girlCb)).setChecked(false);
                    activity.getViewModel().gender = 2;
                }
                break;
            default:
                break;
        }
    }
}
