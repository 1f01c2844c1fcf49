/*
 * Callback for the year picker dialog: turns the picked position back into the year string from
 * the list the dialog was built with and writes it to the year field, which the register step
 * later parses as a Jalali year.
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
 * position is the 1-based position picked in the year list; position 1 maps to "1360".
 */
public final class YearPickedHandler extends Lambda implements Function1 {
    public final EditProfileActivity activity;
    public final ArrayList<String> years;

    public YearPickedHandler(EditProfileActivity activity, ArrayList<String> years) {
        super(1);
        this.activity = activity;
        this.years = years;
    }

    @Override
    public final Object invoke(Object position) {
        ((TextView) this.activity.findCachedView(R.id.yearTv)).setText(this.years.get(((Number) position).intValue() - 1));
        return Unit.INSTANCE;
    }
}
