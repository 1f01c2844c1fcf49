/*
 * Reapplies the flag set 5894 to the view it was built with whenever a system UI visibility change
 * arrives with the fullscreen flag clear.
 */
package app.videoplayer;

import android.view.View;

import com.ixvilin.sanjab.feature.video_player.VideoPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    /**
     * The view whose system UI flags are reset. A null view makes every callback throw.
     */
    public final View decorView;

    public SystemUiVisibilityListener(View view) {
        this.decorView = view;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        View view = this.decorView;
        VideoPlayerActivity.Companion companion = VideoPlayerActivity.Companion;
        Intrinsics.checkNotNullParameter(view, "$decorView");
        // Whenever SYSTEM_UI_FLAG_FULLSCREEN is clear in the new flags, the fixed flag set 5894 is applied again.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            view.setSystemUiVisibility(5894);
        }
    }
}
