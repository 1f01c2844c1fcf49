/*
 * One click listener serving four controls of the edit-profile screen, chosen by the action code
 * given at construction: 0 closes the screen, 1 validates the form and registers the profile, 2
 * opens the year picker, and any other value opens the day picker. The pickers and the register
 * step share state through the activity's year, month and day text views, which the picked
 * handlers fill and the register step reads back and converts from the Jalali to the Gregorian
 * calendar before sending it through the view model.
 */
package app.editprofile.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.razir.progressbutton.DrawableButtonExtensionsKt;

import app.picker.TextPickerDialog;
import app.editprofile.ui.LoadingResetRunnable;
import app.repo.coroutines.AccountRepository;
import app.ui.AppPrefs;
import app.ui.JalaliDate;
import app.ui.ViewUtilsKt;
import app.util.StringFormatter;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.edit_profile.EditProfileActivity;
import com.ixvilin.sanjab.feature.edit_profile.EditProfileViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EditProfileClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;
    public final int action;

    public EditProfileClickListener(EditProfileActivity activity, int action) {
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
                activity.finish();
                break;
            }
            case 1: {
                EditProfileActivity activity = this.activity;
                EditProfileActivity.Companion companion = EditProfileActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Checks run in order name, then all three date fields, then gender; the first
                // failure shows its toast and stops, so one click shows at most one message.
                if (((EditText) activity.findCachedView(R.id.fullNameEt)).getText().toString().length() == 0) {
                    String message = activity.getString(R.string.pleaseInputYourName);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.pleaseInputYourName)");
                    ViewUtilsKt.showToast(message);
                    break;
                } else if (!(((TextView) activity.findCachedView(R.id.yearTv)).getText().toString().length() == 0) && !(((TextView) activity.findCachedView(R.id.monthTv)).getText().toString().length() == 0) && !(((TextView) activity.findCachedView(R.id.dayTv)).getText().toString().length() == 0)) {
                    // Either checkbox counts; the gender value sent comes from the view model,
                    // where the checkbox listeners store it.
                    if (((MaterialCheckBox) activity.findCachedView(R.id.girlCb)).isChecked() || ((MaterialCheckBox) activity.findCachedView(R.id.boyCb)).isChecked()) {
                        // Convert the selected Jalali date to the Gregorian date sent to the server
                        JalaliDate jalaliDate = new JalaliDate();
                        // The date fields hold digits written by the pickers; text that is not a
                        // number makes parseInt throw NumberFormatException.
                        int year = Integer.parseInt(((TextView) activity.findCachedView(R.id.yearTv)).getText().toString());
                        int month = Integer.parseInt(((TextView) activity.findCachedView(R.id.monthTv)).getText().toString());
                        int day = Integer.parseInt(((TextView) activity.findCachedView(R.id.dayTv)).getText().toString());
                        jalaliDate.jalaliYear = year;
                        jalaliDate.jalaliMonth = month;
                        jalaliDate.jalaliDay = day;
                        jalaliDate.computeYearInfo();
                        // Day index within the Jalali year, with months 1 to 6 of 31 days and 7 to
                        // 12 of 30: for month 8, (8 - 1) * 31 - (8 - 7) * (8 / 7) = 217 - 1 = 216,
                        // which is 6 * 31 + 30; for month 3, 8 / 7 is 0, giving 62. The
                        // yearStartDay offset and the day minus one are added on top.
                        jalaliDate.dayCount = ((jalaliDate.jalaliMonth - 1) * 31) + JalaliDate.yearStartDay(jalaliDate.gregorianYear, 3, jalaliDate.leapOffset) - ((jalaliDate.jalaliMonth - 7) * (jalaliDate.jalaliMonth / 7)) + jalaliDate.jalaliDay - 1;
                        jalaliDate.computeGregorianMonthDay();
                        jalaliDate.adjustGregorianDate();
                        jalaliDate.finishConversion();
                        // Single-digit months and days go through StringFormatter.pad with "0";
                        // values of 10 and up are used as is.
                        String monthStr = jalaliDate.gregorianMonth < 10 ? StringFormatter.pad("0", jalaliDate.gregorianMonth) : String.valueOf(jalaliDate.gregorianMonth);
                        String dayStr = jalaliDate.gregorianDay < 10 ? StringFormatter.pad("0", jalaliDate.gregorianDay) : String.valueOf(jalaliDate.gregorianDay);
                        EditProfileViewModel viewModel = activity.getViewModel();
                        // registerUser below passes registerModel.birthDate, taken from the same
                        // activity.getViewModel() call, so this assignment has to come first.
                        viewModel.birthDate = jalaliDate.gregorianYear + "-" + monthStr + "-" + dayStr;
                        MaterialButton materialButton = (MaterialButton) activity.findCachedView(R.id.registerBtn);
                        Intrinsics.checkNotNullExpressionValue(materialButton, "registerBtn");
                        // Turns the register button into a progress indicator while the request
                        // runs.
                        DrawableButtonExtensionsKt.showProgress(materialButton, ProgressButtonConfig.INSTANCE);
                        EditProfileViewModel registerModel = activity.getViewModel();
                        String fullName = ((EditText) activity.findCachedView(R.id.fullNameEt)).getText().toString();
                        Intrinsics.checkNotNullParameter(fullName, "fullName");
                        registerModel.loading.setValue(Boolean.TRUE);
                        AccountRepository accountRepository = registerModel.repository;
                        // The user id comes from shared preferences with an empty default;
                        // checkNotNull throws if the stored value is null.
                        String userId = AppPrefs.prefs.getString("CURRENT_USER_ID", "");
                        Intrinsics.checkNotNull(userId);
                        io.reactivex.Single observeOnMain = ViewUtilsKt.observeOnMain(accountRepository.registerUser(userId, fullName, registerModel.gender, registerModel.birthDate));
                        // doFinally resets loading on success, error or disposal;
                        // ProfileLoadObserver receives the result and is tracked by the composite
                        // disposable.
                        LoadingResetRunnable block = new LoadingResetRunnable(registerModel, 3);
                        observeOnMain.doFinally(block).subscribe(new ProfileLoadObserver(registerModel, registerModel.compositeDisposable));
                        break;
                    } else {
                        String message = activity.getString(R.string.pleaseSelectGender);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.pleaseSelectGender)");
                        ViewUtilsKt.showToast(message);
                        break;
                    }
                } else {
                    String message = activity.getString(R.string.pleaseSelectBirthday);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.pleaseSelectBirthday)");
                    ViewUtilsKt.showToast(message);
                    break;
                }
            }
            case 2: {
                EditProfileActivity activity = this.activity;
                EditProfileActivity.Companion companion = EditProfileActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Jalali years 1360 to 1401
                ArrayList<String> years = new ArrayList<>();
                int i = 1360;
                // The exclusive bound 1402 gives 42 entries; YearPickedHandler maps position 1
                // back to index 0, that is 1360.
                while (i < 1402) {
                    years.add(String.valueOf(i));
                    i++;
                }
                // Preselects the current year only if it appears in the list; an empty field or a
                // year outside the range leaves the dialog with no selection.
                String selectedYear = null;
                if (((TextView) activity.findCachedView(R.id.yearTv)).getText().toString().length() > 0) {
                    for (String year : years) {
                        if (Intrinsics.areEqual(year, ((TextView) activity.findCachedView(R.id.yearTv)).getText().toString())) {
                            selectedYear = year;
                            break;
                        }
                    }
                }
                new TextPickerDialog(years, selectedYear, new YearPickedHandler(activity, years)).show(activity.getSupportFragmentManager(), "TAG");
                break;
            }
            default: {
                EditProfileActivity activity = this.activity;
                EditProfileActivity.Companion companion = EditProfileActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ArrayList<String> days = new ArrayList<>();
                int i = 1;
                // Offers 1 to 31 for the first six months, 1 to 30 for months 7 to 12.
                String month = ((TextView) activity.findCachedView(R.id.monthTv)).getText().toString();
                // Exclusive bound: month 8 gives 31, so days 1 to 30; month 3 or an empty field
                // gives 32, so 1 to 31. A month text that is not a number makes parseInt throw.
                int dayEnd = month.length() > 0 && Integer.parseInt(month) > 6 ? 31 : 32;
                while (i < dayEnd) {
                    days.add(String.valueOf(i));
                    i++;
                }
                // Same preselection as the year picker: a day such as 31 kept from a 31-day month
                // is missing from a 30-day list, so nothing is preselected.
                String selectedDay = null;
                if (((TextView) activity.findCachedView(R.id.dayTv)).getText().toString().length() > 0) {
                    for (String day : days) {
                        if (Intrinsics.areEqual(day, ((TextView) activity.findCachedView(R.id.dayTv)).getText().toString())) {
                            selectedDay = day;
                            break;
                        }
                    }
                }
                // DayPickedHandler gets this exact list so picked positions map back to the
                // strings shown.
                new TextPickerDialog(days, selectedDay, new DayPickedHandler(activity, days)).show(activity.getSupportFragmentManager(), "TAG");
                break;
            }
        }
    }
}
