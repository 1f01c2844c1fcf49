/*
 * Click listener for two more edit-profile controls, picked by action code: 0 opens the avatar
 * image dialog, with AvatarPickerCallback handling its gallery and remove choices, and any other
 * value opens the Jalali month picker. The month picker lists the twelve month names in calendar
 * order, and MonthPickedHandler writes the picked 1-based position back to the month field as a
 * number.
 */
package app.editprofile.ui;

import android.view.View;
import android.widget.TextView;

import app.dialog.ImagePickerDialog;
import app.picker.TextPickerDialog;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.edit_profile.EditProfileActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EditProfileOptionClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;
    public final int action;

    public EditProfileOptionClickListener(EditProfileActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                EditProfileActivity activity = this.activity;
                EditProfileActivity.Companion companion = EditProfileActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // AvatarPickerCallback gets this same activity, so both the gallery result and the
                // removal act on this screen.
                new ImagePickerDialog(activity, new AvatarPickerCallback(activity)).show(activity.getSupportFragmentManager(), "UPLOAD_IMAGE_PROFILE_DIALOG");
                break;
            }
            default: {
                EditProfileActivity activity = this.activity;
                EditProfileActivity.Companion companion = EditProfileActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Order matters: index i holds month i + 1, which is how the stored month number
                // maps to a name below and how MonthPickedHandler's position becomes the month
                // number.
                ArrayList<String> months = new ArrayList<>();
                months.add(activity.getString(R.string.farvardin));
                months.add(activity.getString(R.string.oridibehesht));
                months.add(activity.getString(R.string.khordad));
                months.add(activity.getString(R.string.tir));
                months.add(activity.getString(R.string.mordad));
                months.add(activity.getString(R.string.shahrivar));
                months.add(activity.getString(R.string.mehr));
                months.add(activity.getString(R.string.aban));
                months.add(activity.getString(R.string.azar));
                months.add(activity.getString(R.string.dey));
                months.add(activity.getString(R.string.bahman));
                months.add(activity.getString(R.string.esfand));
                // The month field holds the 1-based month number
                new TextPickerDialog(months, (((TextView) activity.findCachedView(R.id.monthTv)).getText().toString().length() > 0) ? months.get(Integer.parseInt(((TextView) activity.findCachedView(R.id.monthTv)).getText().toString()) - 1) : null, new MonthPickedHandler(activity)).show(activity.getSupportFragmentManager(), "TAG");
                break;
            }
        }
    }
}
