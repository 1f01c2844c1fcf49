package app.editprofile.ui;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.edit_profile.EditProfileActivity;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 expects target to be EditProfileActivity; every other kind expects a Chip. A mismatch
 * fails with ClassCastException.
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
                EditProfileActivity.Companion companion = EditProfileActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Checking this box clears girlCb and records gender 2. Unchecking leaves gender
                // at its last value, so clearing the other box here does not loop back.
                if (isChecked) {
                    ((MaterialCheckBox) activity.findViewCompat(R.id.girlCb)).setChecked(false);
                    activity.getViewModel().gender = 2;
                }
                break;
            default:
                Chip chip = (Chip) target;
                lb.j_2.a_2<Chip> onCheckedChangeListener = chip.s;
                if (onCheckedChangeListener != null) {
                    lb.a_2 groupListener = (lb.a_2) (Object) onCheckedChangeListener;
                    if (isChecked ? groupListener.a.a(chip) : groupListener.a.e(chip, groupListener.a.e)) {
                        groupListener.a.d();
                    }
                }
                // The listener held in r always runs last, with the same arguments.
                CompoundButton.OnCheckedChangeListener listener = chip.r;
                if (listener != null) {
                    listener.onCheckedChanged(button, isChecked);
                    break;
                }
                break;
        }
    }
}
