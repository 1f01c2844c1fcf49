/*
 * Dispatches clicks from many screens through one View.OnClickListener. The constructor stores a
 * target object and an action id, and onClick casts target to the type that id expects and acts on
 * it. The actions are: open a track-selection dialog for the player, open a bookmark filter
 * dialog, post a comment or send the user to login, close a screen or dialog, store a rate-dialog
 * delay in AppPrefs, pass filter or picker values to their callbacks, run a retry function, and
 * re-request a one-time code. Most branches first check target with Intrinsics, which throws
 * NullPointerException when it is null.
 */
package app.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.bookmarks.BookmarksFragment;
import com.ixvilin.sanjab.feature.comment.comment_list.CommentListActivity;
import com.ixvilin.sanjab.feature.comment.new_comment.NewCommentActivity;
import com.ixvilin.sanjab.feature.login.LoginActivity;
import com.ixvilin.sanjab.feature.splash.SplashActivity;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.ixvilin.sanjab.view.textpicker.BaseTextPicker;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableListIterator;

import io.adtrace.sdk.AdTrace;
import io.adtrace.sdk.AdTraceEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bookmarks.BookmarkFilterCallback;
import ads.video.ConfirmDialog;
import ads.video.ReportDialog;
import ads.video.RateAppDialog;
import analytics.AnalyticsEvent;
import filterdialog.FilterDialogFragment;
import app.home.LoaderAdapter;
import app.model.FilterItemRequestModel;
import app.picker.TextPickerDialog;
import app.player.PlayerAction;
import app.trackselection.SelectionApplyListener;
import app.trackselection.TrackSelectionDialog;
import app.ui.AppPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// One listener class shared by many screens; actionId selects the behaviour for target.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Each id expects target to be one specific type, and a
     * mismatched target throws ClassCastException on click. Ids 7 and outside 0 to 12 do
     * nothing.
     */
    public final int actionId;
    /**
     * The object the branch acts on: an activity, fragment or dialog, or a Function0 for id 9. It
     * is final, so one listener always acts on the same object.
     */
    public final Object target;

    /**
     * The clicked view is never read, so the result depends only on actionId and target.
     */
    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                BaseVideoPlayerActivity activity = (BaseVideoPlayerActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String event = AnalyticsEvent.QUALITY_BUTTON.getEvent();
                Intrinsics.checkNotNullParameter(event, "event");
                AdTrace.trackEvent(new AdTraceEvent(event));
                // The player must be non-null here, because getCurrentTracks and
                // getTrackSelectionParameters are called on it without a check. Both are read
                // once, so the dialog reflects the tracks and parameters at click time.
                ExoPlayer player = activity.player;
                DismissListener dismissListener = new DismissListener();
                ArrayList<Integer> supportedTypes = TrackSelectionDialog.supportedTrackTypes;
                Tracks tracks = player.getCurrentTracks();
                TrackSelectionParameters parameters = player.getTrackSelectionParameters();
                PlayerAction playerAction = new PlayerAction(player, 5);
                TrackSelectionDialog dialog = new TrackSelectionDialog();
                SelectionApplyListener applyListener = new SelectionApplyListener(parameters, dialog, playerAction);
                // supportedTrackTypes is a static list shared by every TrackSelectionDialog. The
                // video type is added only when absent, so repeated clicks do not duplicate it,
                // and once added it stays for every later dialog.
                if (!TrackSelectionDialog.supportedTrackTypes.contains(Integer.valueOf(C.TRACK_TYPE_VIDEO))) {
                    TrackSelectionDialog.supportedTrackTypes.add(Integer.valueOf(C.TRACK_TYPE_VIDEO));
                }
                dialog.applyListener = applyListener;
                dialog.dismissListener = dismissListener;
                int index = 0;
                // Builds one tab per supported track type, in list order, from the player's
                // current groups of that type; a type with no groups gets no tab. For example, if
                // the list holds video and audio and the stream has two video groups and no audio
                // group, only a video tab holding both groups is added.
                while (true) {
                    ArrayList<Integer> trackTypes = TrackSelectionDialog.supportedTrackTypes;
                    if (index >= trackTypes.size()) {
                        break;
                    }
                    int trackType = trackTypes.get(index).intValue();
                    ArrayList<Tracks.Group> groups = new ArrayList<>();
                    UnmodifiableListIterator iterator = tracks.getGroups().listIterator(0);
                    while (iterator.hasNext()) {
                        Tracks.Group group = (Tracks.Group) iterator.next();
                        if (group.getMediaTrackGroup().type == trackType) {
                            groups.add(group);
                        }
                    }
                    if (!groups.isEmpty()) {
                        TrackSelectionDialog.TabInfo tabInfo = new TrackSelectionDialog.TabInfo();
                        // A tab starts disabled when its track type is in the parameters'
                        // disabledTrackTypes.
                        boolean disabled = parameters.disabledTrackTypes.contains(trackType);
                        ImmutableMap<TrackGroup, TrackSelectionOverride> overrides = parameters.overrides;
                        tabInfo.trackGroups = groups;
                        tabInfo.disabled = disabled;
                        tabInfo.adaptiveEnabled = false;
                        tabInfo.multiSelectEnabled = false;
                        // filterOverrides keeps only the overrides whose group is among this tab's
                        // groups, and with the flag false it keeps at most the first of them. The
                        // result is copied into a HashMap so the tab holds its own mutable map.
                        Map map = TrackSelectionView.filterOverrides(overrides, groups, false);
                        tabInfo.overrides = new HashMap<>(map);
                        // tabInfos is keyed by track type, while tabTrackTypes records the order
                        // in which tabs were added.
                        dialog.tabInfos.put(trackType, tabInfo);
                        dialog.tabTrackTypes.add(Integer.valueOf(trackType));
                    }
                    index++;
                }
                // Shown through the activity's support fragment manager only after every tab is
                // filled, so the dialog opens with all tabs present.
                dialog.show(activity.getSupportFragmentManager(), "TAG");
                return;
            }
            case 1: {
                BookmarksFragment fragment = (BookmarksFragment) this.target;
                int initialPage = BookmarksFragment.initialPage;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The dialog receives the view model's current filters and a callback bound to
                // this fragment. It is shown in the fragment's child fragment manager under the
                // tag FILTER_DIALOG.
                List<FilterItemRequestModel> selectedFilters = fragment.getViewModel().getFilters();
                BookmarkFilterCallback callback = new BookmarkFilterCallback(fragment);
                new FilterDialogFragment(context, selectedFilters, callback).show(fragment.getChildFragmentManager(), "FILTER_DIALOG");
                return;
            }
            case 2: {
                CommentListActivity activity = (CommentListActivity) this.target;
                CommentListActivity.Companion companion = CommentListActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppPrefs.Companion.getClass();
                SharedPreferences preferences = AppPrefs.preferences;
                // The user counts as logged in only when both CURRENT_USER_ID and
                // SHP_CURRENT_MOBILE_NUMBER hold non-empty strings. A missing key reads as the
                // empty default and leads to LoginActivity.
                if (!Intrinsics.areEqual(preferences.getString("CURRENT_USER_ID", ""), "")
                        && !Intrinsics.areEqual(preferences.getString("SHP_CURRENT_MOBILE_NUMBER", ""), "")) {
                    // Empty text only marks the field with an error and posts nothing. Text made
                    // only of spaces has a non-zero length and is posted.
                    if (((EditText) activity.findCachedView(R.id.commentEt)).getText().toString().length() == 0) {
                        ((EditText) activity.findCachedView(R.id.commentEt)).setError(activity.getString(R.string.pleaseInputComment));
                    } else {
                        activity.getViewModel().postComment(0, ((EditText) activity.findCachedView(R.id.commentEt)).getText().toString());
                    }
                } else {
                    LoginActivity.Companion.getClass();
                    LoginActivity.Companion.start(activity);
                }
                return;
            }
            case 3: {
                ComponentActivity activity = (NewCommentActivity) this.target;
                NewCommentActivity.Companion companion = NewCommentActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 4: {
                DialogFragment dialog = (ConfirmDialog) this.target;
                int requestCode = ConfirmDialog.requestCode;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 5: {
                DialogFragment dialog = (RateAppDialog) this.target;
                int requestCode = RateAppDialog.requestCode;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Calendar calendar = Calendar.getInstance();
                // Stores the current time plus 10 minutes under LATEST_SHOW_SEND_RATE before
                // dismissing.
                calendar.add(Calendar.MINUTE, 10);
                long timeInMillis = calendar.getTimeInMillis();
                AppPrefs.Companion.getClass();
                // apply writes the value asynchronously. A click at time t stores t plus 600000
                // ms.
                AppPrefs.preferences.edit().putLong("LATEST_SHOW_SEND_RATE", timeInMillis).apply();
                dialog.dismiss();
                return;
            }
            case 6: {
                DialogFragment dialog = (ReportDialog) this.target;
                int requestCode = ReportDialog.requestCode;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 8: {
                FilterDialogFragment dialog = (FilterDialogFragment) this.target;
                int initialState = FilterDialogFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Function1<List<FilterItemRequestModel>, Unit> onFiltersSelected = dialog.onApply;
                List<FilterItemRequestModel> selectedItems = dialog.getViewModel().mSelectedItems;
                // If mSelectedItems was never set, an UninitializedPropertyAccessException is
                // thrown, so onApply is not called and the dialog stays open.
                if (selectedItems == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSelectedItems");
                    throw null;
                }
                // onApply gets the selected list before dismiss, so the callback runs while the
                // dialog is still attached.
                onFiltersSelected.invoke(selectedItems);
                dialog.dismiss();
                return;
            }
            case 9: {
                Function0 retry = (Function0) this.target;
                LoaderAdapter.LoaderViewHolder.Companion companion = LoaderAdapter.LoaderViewHolder.companion;
                Intrinsics.checkNotNullParameter(retry, "$retry");
                // For this id target must be the retry function itself, not a screen.
                retry.invoke();
                return;
            }
            case 10: {
                SplashActivity activity = (SplashActivity) this.target;
                int defaultCode = SplashActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A new code is requested only when tvTime's text equals the resent_code string;
                // any other text makes the click do nothing.
                if (Intrinsics.areEqual(((TextView) activity.findCachedView(R.id.tvTime)).getText().toString(),
                        activity.getString(R.string.resent_code))) {
                    activity.getViewModel().requestOtp(((EditText) activity.findCachedView(R.id.etMobile)).getText().toString());
                    // resendCodeTimer may be null. In that case the code is still requested, but
                    // no countdown starts.
                    CountDownTimer timer = activity.resendCodeTimer;
                    if (timer != null) {
                        timer.start();
                    }
                }
                return;
            }
            case 11: {
                TextPickerDialog dialog = (TextPickerDialog) this.target;
                int classFlags = TextPickerDialog.classFlags;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The picker's value at click time goes to onValueSelected before the dialog
                // closes.
                dialog.onValueSelected.invoke(((BaseTextPicker) dialog.findCachedViewById(R.id.textPicker)).getValue());
                dialog.dismiss();
                return;
            }
            case 12: {
                // Unlike the other ids, this branch does not check target for null; a null target
                // throws NullPointerException at dismiss.
                DialogFragment dialog = (TrackSelectionDialog) this.target;
                ArrayList<Integer> supportedTypes = TrackSelectionDialog.supportedTrackTypes;
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Both values are stored unchanged. Nothing checks that target fits actionId until onClick
     * casts it.
     */
    public ActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }
}
