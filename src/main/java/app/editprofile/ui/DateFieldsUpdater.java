/*
 * Writes a year, month and day, given as three strings, into the profile screen's date text views;
 * ProfileResponseHandler calls it with the Jalali parts of the loaded birth date.
 */
package app.editprofile.ui;

import android.widget.TextView;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.edit_profile.EditProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DateFieldsUpdater extends Lambda implements Function3 {
    public final EditProfileActivity activity;

    public DateFieldsUpdater(EditProfileActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        String year = (String) p1;
        String month = (String) p2;
        String day = (String) p3;
        // All three arguments are checked before any view is touched, so a null fails with an
        // exception and leaves none of the fields half updated.
        Intrinsics.checkNotNullParameter(year, "year");
        Intrinsics.checkNotNullParameter(month, "month");
        Intrinsics.checkNotNullParameter(day, "day");
        ((TextView) this.activity.findCachedView(R.id.yearTv)).setText(year);
        ((TextView) this.activity.findCachedView(R.id.monthTv)).setText(month);
        ((TextView) this.activity.findCachedView(R.id.dayTv)).setText(day);
        return Unit.INSTANCE;
    }
}
