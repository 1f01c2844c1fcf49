/*
 * Handles clicks on the details screen's menu buttons, with the behaviour chosen by actionType. 0
 * goes back through the activity. 1 logs a report event and shows a confirmation dialog whose
 * action opens the report dialog. 2 builds a share text from the title, up to twelve words of the
 * bio and a link carrying the video id, then opens the system chooser. Any other value opens the
 * comment list for the loaded video.
 */
package app.moviedetails;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.data.model.VideoModel;
import com.ixvilin.sanjab.feature.comment.comment_list.CommentListActivity;
import com.ixvilin.sanjab.feature.movie_details.MovieDetailsFragment;

import analytics.AnalyticsEvent;
import app.base.BaseApiModel;
import ads.video.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;
import io.adtrace.sdk.AdTrace;
import io.adtrace.sdk.AdTraceEvent;
import kotlin.text.StringsKt;

import java.util.List;

public final class MovieDetailsMenuClickListener implements View.OnClickListener {
    public final int actionType;
    public final MovieDetailsFragment fragment;

    public MovieDetailsMenuClickListener(MovieDetailsFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
                switch (actionType) {
                    case 0: {
                        Fragment detailsFragment = fragment;
                        int alphaIndex = MovieDetailsFragment.INITIAL_ALPHA_INDEX;
                        Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                        // Back is delegated to the activity, so the activity's own back handling
                        // decides where the user lands.
                        detailsFragment.requireActivity().onBackPressed();
                        break;
                    }
                    case 1: {
                        MovieDetailsFragment detailsFragment = fragment;
                        int alphaIndex = MovieDetailsFragment.INITIAL_ALPHA_INDEX;
                        Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                        String eventName = AnalyticsEvent.VIDEO_REPORT.getEvent();
                        Intrinsics.checkNotNullParameter(eventName, "event");
                        // The event name comes from AnalyticsEvent.VIDEO_REPORT and is tracked
                        // before the dialog shows, regardless of what is chosen in the dialog
                        // afterwards.
                        AdTrace.trackEvent(new AdTraceEvent(eventName));
                        String reportText = detailsFragment.getString(R.string.report_agreement);
                        Intrinsics.checkNotNullExpressionValue(reportText, "getString(R.string.report_agreement)");
                        // ShowReportDialogAction is the confirm callback. It opens the
                        // ReportDialog, and the reason chosen there reaches ReportSubmitAction.
                        ShowReportDialogAction showReportDialogAction = new ShowReportDialogAction(detailsFragment);
                        // The dialog is added to the child fragment manager under the tag "
                        // CONFIRM_DIALOG" with its leading space, so a lookup by tag needs that
                        // exact string.
                        new ConfirmDialog(reportText, showReportDialogAction).show(detailsFragment.getChildFragmentManager(), " CONFIRM_DIALOG");
                        break;
                    }
                    case 2: {
                        MovieDetailsFragment detailsFragment = fragment;
                        int alphaIndex = MovieDetailsFragment.INITIAL_ALPHA_INDEX;
                        Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                        BaseApiModel<VideoModel> details = detailsFragment.getViewModel().videoDetails.getValue();
                        Intrinsics.checkNotNull(details);
                        VideoModel videoModel = details.getExtra();
                        // The share text starts with the title wrapped in two fixed phrases. A
                        // missing VideoModel puts the text "null" there, because string
                        // concatenation renders null that way.
                        String sharing = String.valueOf(String.valueOf("\u0627\u0646\u06cc\u0645\u06cc\u0634\u0646 " + (videoModel != null ? videoModel.getTitle() : null)) + " \u0631\u0648 \u062a\u0648\u06cc \u0648\u06cc\u062f\u06cc\u0648\u0646\u0645\u0627 \u0628\u0628\u06cc\u0646") + "\n\n";
                        BaseApiModel<VideoModel> bioDetails = detailsFragment.getViewModel().videoDetails.getValue();
                        Intrinsics.checkNotNull(bioDetails);
                        VideoModel bioModel = bioDetails.getExtra();
                        if (bioModel != null) {
                            String bio = bioModel.getBio();
                            if (bio != null) {
                                // The bio is split on single spaces, so runs of spaces yield empty
                                // words. Example: a 20-word bio contributes its first 12 words,
                                // each followed by a space, then "..." and two line breaks; a
                                // 5-word bio contributes all 5.
                                List<String> text = StringsKt.split(bio, new String[]{" "}, false, 0);
                                // at most the first 12 words of the description are shared
                                int wordCount = text.size() <= 12 ? text.size() : 12;
                                for (int i = 0; i < wordCount; i++) {
                                    sharing = String.valueOf(String.valueOf("" + sharing + text.get(i)) + " ");
                                }
                                // An empty bio still splits into one empty word, so a non-null bio
                                // always gets the ellipsis.
                                if (wordCount > 0) {
                                    sharing = String.valueOf(sharing + "...") + "\n\n";
                                }
                            }
                        }
                        BaseApiModel<VideoModel> idDetails = detailsFragment.getViewModel().videoDetails.getValue();
                        Intrinsics.checkNotNull(idDetails);
                        VideoModel idModel = idDetails.getExtra();
                        String videoId;
                        // Without a VideoModel or an id, the link ends with the bare path and no
                        // id.
                        if (idModel == null || (videoId = idModel.getId()) == null) {
                            videoId = "";
                        }
                        String message = sharing + "https://video-site.example/video/" + videoId;
                        Context context = detailsFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        Intrinsics.checkNotNullParameter(message, "message");
                        Intent intent = new Intent("android.intent.action.SEND");
                        // FLAG_ACTIVITY_NEW_TASK lets the chooser start from the context returned
                        // by requireContext even when that context is not an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setType("text/plain");
                        // The subject extra is a fixed string; the built message goes only in the
                        // text extra.
                        intent.putExtra("android.intent.extra.SUBJECT", "Subject Here");
                        intent.putExtra("android.intent.extra.TEXT", message);
                        context.startActivity(Intent.createChooser(intent, "اشتراک با"));
                        break;
                    }
                    default: {
                        MovieDetailsFragment detailsFragment = fragment;
                        int alphaIndex = MovieDetailsFragment.INITIAL_ALPHA_INDEX;
                        Intrinsics.checkNotNullParameter(detailsFragment, "this$0");

                        BaseApiModel<VideoModel> details = detailsFragment.getViewModel().videoDetails.getValue();
                        Intrinsics.checkNotNull(details);
                        VideoModel videoModel = details.getExtra();
                        // Empty videoDetails throws in checkNotNull first. A loaded response
                        // without a VideoModel ends the click quietly.
                        if (videoModel == null) break;

                        CommentListActivity.Companion commentCompanion = CommentListActivity.Companion;
                        Context context = detailsFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        commentCompanion.getClass();
                        Intent intent = new Intent(context, CommentListActivity.class);
                        // The comment list receives the whole VideoModel under KEY_EXTRA_DATA, the
                        // same key the player intent in MovieDetailsActionClickListener uses.
                        intent.putExtra("KEY_EXTRA_DATA", videoModel);
                        context.startActivity(intent);
                        break;
                    }
                }
    }
}
