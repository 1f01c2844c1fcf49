/*
 * Links a scroll offset to the toolbar and the poster. On each offset change it stores a scroll
 * fraction on the fragment, has the fragment refresh the status bar from the toolbar, and shifts
 * the poster by half the offset. The start and end callbacks do nothing.
 */
package app.moviedetails;

import com.ixvilin.sanjab.feature.movie_details.MovieDetailsFragment;
import com.ixvilin.sanjab.view.SanjabImageView;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;
import scroll.OffsetListener;

public final class ToolbarScrollListener implements OffsetListener {

    public final int maxScrollRange;
    public final MaterialCardView toolbar;
    public final MovieDetailsFragment fragment;
    public final SanjabImageView posterView;

    public ToolbarScrollListener(MovieDetailsFragment fragment, int maxScrollRange, MaterialCardView toolbar, SanjabImageView posterView) {
        this.fragment = fragment;
        this.maxScrollRange = maxScrollRange;
        this.toolbar = toolbar;
        this.posterView = posterView;
    }

    @Override
    public final void onScrollStart() {

    }

    @Override
    public final void onScrollEnd() {

    }

    @Override
    public final void onOffsetChanged(int offset) {
        MovieDetailsFragment detailsFragment = fragment;
        // Example: offset 150 with maxScrollRange 300 gives 0.5. A range of 0 yields Infinity or
        // NaN, because float division does not throw.
        detailsFragment.overlayAlpha = (float) offset / (float) maxScrollRange;
        MaterialCardView toolbarView = toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbarView, "toolbar");
        detailsFragment.updateStatusBarAlpha(toolbarView);
        // poster scrolls at half speed for a parallax effect
        posterView.setTranslationY((float) offset / 2);
    }
}
