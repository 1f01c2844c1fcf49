/*
 * Callback for the day picker dialog: maps the picked position back to the day string list the
 * dialog was built with and shows that day in the day field.
 */
package app.editprofile.ui;

import android.widget.TextView;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.edit_profile.EditProfileActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * position is the 1-based position picked. Position 5 maps to "5" in the day list.
 */
public final class DayPickedHandler extends Lambda implements Function1 {
    public final EditProfileActivity activity;
    public final ArrayList<String> days;

    public DayPickedHandler(EditProfileActivity activity, ArrayList<String> days) {
        super(1);
        this.activity = activity;
        this.days = days;
    }

    @Override
    public final Object invoke(Object position) {
        ((TextView) this.activity.findCachedView(R.id.dayTv)).setText(this.days.get(((Number) position).intValue() - 1));
        return Unit.INSTANCE;
    }
}
