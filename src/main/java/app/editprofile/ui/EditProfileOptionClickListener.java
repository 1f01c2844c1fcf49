package app.editprofile.ui;

import android.view.View;
import android.widget.TextView;

import app.dialog.ImagePickerDialog;
import app.picker.TextPickerDialog;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.edit_profile.EditProfileActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * action 0 opens the avatar image dialog. Any other value opens the month picker.
 */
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
                new ImagePickerDialog(activity, new AvatarPickerCallback(activity)).show(activity.getSupportFragmentManager(), "UPLOAD_IMAGE_PROFILE_DIALOG");
                break;
            }
            default: {
                EditProfileActivity activity = this.activity;
                EditProfileActivity.Companion companion = EditProfileActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Order must stay Farvardin to Esfand, since the month field's number minus one
                // indexes this list and the picked position is stored as that number.
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(activity.getString(R.string.farvardin));
                arrayList.add(activity.getString(R.string.oridibehesht));
                arrayList.add(activity.getString(R.string.khordad));
                arrayList.add(activity.getString(R.string.tir));
                arrayList.add(activity.getString(R.string.mordad));
                arrayList.add(activity.getString(R.string.shahrivar));
                arrayList.add(activity.getString(R.string.mehr));
                arrayList.add(activity.getString(R.string.aban));
                arrayList.add(activity.getString(R.string.azar));
                arrayList.add(activity.getString(R.string.dey));
                arrayList.add(activity.getString(R.string.bahman));
                arrayList.add(activity.getString(R.string.esfand));
                // The month field holds the 1-based month number
                new TextPickerDialog(arrayList, (((TextView) activity.findViewCompat(R.id.monthTv)).getText().toString().length() > 0) ? arrayList.get(Integer.parseInt(((TextView) activity.findViewCompat(R.id.monthTv)).getText().toString()) - 1) : null, new MonthPickedHandler(activity)).show(activity.getSupportFragmentManager(), "TAG");
                break;
            }
        }
    }
}
