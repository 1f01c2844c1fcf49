/*
 * Applies the result of a profile load to the edit-profile screen. It first ends the loading state
 * and passes showErrorState whether any result arrived; with a result whose messages report
 * success, it caches the user in the local database and fills the name, avatar, birth date, phone
 * number and gender controls, also copying birth date and gender into the view model that the
 * register step reads. A result whose messages report failure shows the first message's text
 * instead, with a reload action. Checked exceptions from date parsing are rethrown unchanged.
 */
package app.editprofile.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.ApiMessage;
import app.base.BaseApiModel;
import app.base.ResetCallback;
import app.base.StatusHostKt;
import app.image.ImageLoader;
import app.model.UserModel;
import app.ui.ApiResponses;
import app.ui.AppPrefs;
import app.ui.JalaliDate;
import app.util.StringFormatter;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.edit_profile.EditProfileActivity;
import com.ixvilin.sanjab.feature.edit_profile.EditProfileViewModel;
import com.ixvilin.sanjab.view.SanjabImageView;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileResponseHandler extends Lambda implements Function1 {
    public final EditProfileActivity activity;

    public ProfileResponseHandler(EditProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        try {
            BaseApiModel baseApiModel = (BaseApiModel) result;
            this.activity.setLoading(false, false);
            EditProfileActivity activity = this.activity;
            // A null result is passed as true to showErrorState with the internet-error text and a
            // retry that reloads through RetryLoadProfileAction; the call also runs for non-null
            // results, with false.
            boolean isMissing = baseApiModel == null;
            RetryLoadProfileAction retry = new RetryLoadProfileAction(activity);
            String string = activity.getString(R.string.internetError);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internetError)");
            StatusHostKt.showErrorState(activity, isMissing, string, R.drawable.ic_no_internet, activity.getString(R.string.retry), new ResetCallback(retry), 4);
            if (baseApiModel != null) {
                ApiResponses.ApiResponseChecker checker = ApiResponses.Companion;
                List<ApiMessage> messages = baseApiModel.getMessages();
                if (ApiResponses.ApiResponseChecker.isSuccessful(messages)) {
                    UserModel user = (UserModel) baseApiModel.getExtra();
                    if (user != null) {
                        // The returned user is cached in the local database before the screen is
                        // filled; a null extra skips the insert.
                        this.activity.getViewModel().database.getDao().insert(user);
                    }
                    EditProfileActivity profileActivity = this.activity;
                    UserModel profile = (UserModel) baseApiModel.getExtra();
                    if (profile != null) {
                        String value = profile.getFullName();
                        // A null name leaves whatever the field already holds.
                        if (value != null) {
                            ((EditText) profileActivity.findCachedView(R.id.fullNameEt)).setText(value);
                        }
                    }
                    Unit avatarLoaded = null;
                    String avatar = profile != null ? profile.getImageUrl() : null;
                    // With no image URL the placeholder profile icon shows instead of the avatar
                    // view; otherwise the avatar view shows and the URL is loaded into it with
                    // ic_avatar as both placeholders.
                    if (avatar == null || avatar.length() == 0) {
                        ((SanjabImageView) profileActivity.findCachedView(R.id.avatarIv)).setVisibility(View.GONE);
                        ((ImageView) profileActivity.findCachedView(R.id.profileIv)).setVisibility(View.VISIBLE);
                    } else {
                        ((SanjabImageView) profileActivity.findCachedView(R.id.avatarIv)).setVisibility(View.VISIBLE);
                        ((ImageView) profileActivity.findCachedView(R.id.profileIv)).setVisibility(View.GONE);
                        if (profile != null) {
                            String avatarUrl = profile.getImageUrl();
                            if (avatarUrl != null) {
                                // Initializes the lazily created image loader
                                profileActivity.getImageLoader();
                                ImageLoader.loadImageWithPlaceholders((SanjabImageView) profileActivity.findCachedView(R.id.avatarIv), avatarUrl, R.drawable.ic_avatar, R.drawable.ic_avatar, profileActivity);
                                avatarLoaded = Unit.INSTANCE;
                            }
                        }
                        // avatarLoaded stays null if no URL reached the loader, and the plain
                        // ic_avatar resource is loaded instead so the visible avatar view is not
                        // left empty.
                        if (avatarLoaded == null) {
                            profileActivity.getImageLoader();
                            ImageLoader.loadResourceImage((SanjabImageView) profileActivity.findCachedView(R.id.avatarIv), R.drawable.ic_avatar, profileActivity);
                        }
                    }
                    if (profile != null) {
                        String birthDate = profile.getBirthDate();
                        if (birthDate != null) {
                            EditProfileViewModel viewModel = profileActivity.getViewModel();
                            // SimpleDateFormat uses the default time zone; getTime is in
                            // milliseconds and is divided by 1000 before going to JalaliDate.
                            Date parse = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss").parse(birthDate);
                            Intrinsics.checkNotNullExpressionValue(parse, "df.parse(this)");
                            long time = parse.getTime();
                            long millisPerSecond = 1000;
                            JalaliDate jalaliDate = new JalaliDate(time / millisPerSecond);
                            String monthStr = jalaliDate.gregorianMonth < 10 ? StringFormatter.pad("0", jalaliDate.gregorianMonth) : String.valueOf(jalaliDate.gregorianMonth);
                            String dayStr = jalaliDate.gregorianDay < 10 ? StringFormatter.pad("0", jalaliDate.gregorianDay) : String.valueOf(jalaliDate.gregorianDay);
                            // Stored as Gregorian year-month-day, built the same way as in the
                            // register step, with single-digit parts passed through
                            // StringFormatter.pad with "0".
                            viewModel.birthDate = jalaliDate.gregorianYear + "-" + monthStr + "-" + dayStr;
                            DateFieldsUpdater onDateUpdated = new DateFieldsUpdater(profileActivity);
                            // The string is parsed a second time to build the Jalali date shown in
                            // the year, month and day fields, written as plain numbers like the
                            // pickers write them.
                            Date displayParse = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss").parse(birthDate);
                            Intrinsics.checkNotNullExpressionValue(displayParse, "df.parse(this)");
                            long displayTime = displayParse.getTime() / millisPerSecond;
                            JalaliDate displayDate = new JalaliDate(displayTime);
                            onDateUpdated.invoke(String.valueOf(displayDate.jalaliYear), String.valueOf(displayDate.jalaliMonth), String.valueOf(displayDate.jalaliDay));
                        }
                    }
                    ((TextView) profileActivity.findCachedView(R.id.phoneNumberTv)).setText(AppPrefs.prefs.getString("SHP_CURRENT_MOBILE_NUMBER", ""));
                    // Gender values other than 1 and 2 change neither checkbox but are still
                    // stored in the view model.
                    if (profile != null) {
                        Number number = profile.getGender();
                        if (number != null) {
                            int intValue = number.intValue();
                            // 1 = girl, 2 = boy
                            if (intValue == 1) {
                                ((MaterialCheckBox) profileActivity.findCachedView(R.id.girlCb)).setChecked(true);
                                ((MaterialCheckBox) profileActivity.findCachedView(R.id.boyCb)).setChecked(false);
                            } else {
                                if (intValue == 2) {
                                    ((MaterialCheckBox) profileActivity.findCachedView(R.id.girlCb)).setChecked(false);
                                    ((MaterialCheckBox) profileActivity.findCachedView(R.id.boyCb)).setChecked(true);
                                }
                            }
                            profileActivity.getViewModel().gender = intValue;
                        }
                    }
                } else {
                    EditProfileActivity errorActivity = this.activity;
                    // Shows only the first message's description, with ReloadProfileAction as the
                    // action and no retry label.
                    String message = ((ApiMessage) baseApiModel.getMessages().get(0)).getDescription();
                    StatusHostKt.showErrorState(errorActivity, true, message, R.drawable.ic_no_internet, null, new ReloadProfileAction(errorActivity), 20);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any throwable, including a ParseException from the date parsing, leaves invoke as is
            // rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as ParseException) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
