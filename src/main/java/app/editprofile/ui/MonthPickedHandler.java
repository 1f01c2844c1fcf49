/*
 * Callback for the month picker: stores the picked 1-based position as the month number in the
 * month field, where the register step and the day and month pickers parse it back.
 */
package app.editprofile.ui;

import android.widget.TextView;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.edit_profile.EditProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MonthPickedHandler extends Lambda implements Function1 {
    public final EditProfileActivity activity;

    public MonthPickedHandler(EditProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object position) {
        ((TextView) this.activity.findCachedView(R.id.monthTv)).setText(String.valueOf(((Number) position).intValue()));
        return Unit.INSTANCE;
    }
}
