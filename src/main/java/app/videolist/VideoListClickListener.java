/*
 * Handles clicks on the video list screen with one listener class. Kind 0 acts as a back button by
 * sending a back press to the host activity; any other kind opens the filter dialog. The dialog is
 * seeded with the view model's current filters and given a FilterResultHandler for the same
 * fragment, so its result flows back into that view model.
 */
package app.videolist;

import android.content.Context;
import android.view.View;

import com.ixvilin.sanjab.feature.video_list.VideoListFragment;
import com.ixvilin.sanjab.feature.video_list.VideoListViewModel;

import filterdialog.FilterDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VideoListClickListener implements View.OnClickListener {

    /**
     * 0 means back; every other value, not only 1, opens the filter dialog.
     */
    public final int kind;
    public final VideoListFragment fragment;

    public VideoListClickListener(VideoListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                VideoListFragment videoListFragment = fragment;
                int i = VideoListFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(videoListFragment, "this$0");
                // requireActivity throws when the fragment is not attached, so a click after
                // detaching fails here.
                videoListFragment.requireActivity().onBackPressed();
                break;
            }
            default: {
                VideoListFragment videoListFragment = fragment;
                int i = VideoListFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(videoListFragment, "this$0");
                Context requireContext = videoListFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // The dialog gets the view model's current filter selection. Its result comes back
                // through FilterResultHandler, which replaces that list.
                FilterDialogFragment filterDialogFragment = new FilterDialogFragment(requireContext, ((VideoListViewModel) videoListFragment.getViewModel()).filters, new FilterResultHandler(videoListFragment));
                // "FILTER_DIALOG" is the tag the dialog is shown under in the child fragment
                // manager.
                filterDialogFragment.show(videoListFragment.getChildFragmentManager(), "FILTER_DIALOG");
                break;
            }
        }
    }
}
