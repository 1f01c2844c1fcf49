/*
 * Maps SwipeController actions to changes in the player UI: volume and brightness steps,
 * one-second seeks, toggling the player controls, and hiding overlays when the touch ends. Each
 * stepping action first shows its overlay (volume card, brightness card or seek label), and
 * END_TOUCH hides all three again, so they stay up only for one gesture. Brightness lives in a
 * Ref.IntRef, so its value persists between calls and is shared with the code that passed it in.
 */
package app.videoplayer;

import android.media.AudioManager;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.video_player.VideoPlayerActivity;
import com.google.android.exoplayer2.ui.PlayerView;

import app.ui.SwipeController;
import app.ui.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class GestureHandler extends Lambda<Unit> implements Function1<SwipeController.SwipeAction, Unit> {
    @Override
    public final Unit invoke(SwipeController.SwipeAction event) {
        Intrinsics.checkNotNullParameter(event, "event");
        switch (event) {
            case END_TOUCH: {
                // Gesture finished: hide every overlay
                View volume = (CardView) activity.findCachedView(R.id.cvVolume);
                Intrinsics.checkNotNullExpressionValue(volume, "cvVolume");
                volume.setVisibility(View.GONE);
                View brightnessView = (CardView) activity.findCachedView(R.id.cvBrightness);
                Intrinsics.checkNotNullExpressionValue(brightnessView, "cvBrightness");
                brightnessView.setVisibility(View.GONE);
                View seekPosition = (TextView) activity.findCachedView(R.id.tvSeekToPosition);
                Intrinsics.checkNotNullExpressionValue(seekPosition, "tvSeekToPosition");
                seekPosition.setVisibility(View.GONE);
                break;
            }
            case VOLUME_DOWN: {
                View volume = (CardView) activity.findCachedView(R.id.cvVolume);
                Intrinsics.checkNotNullExpressionValue(volume, "cvVolume");
                volume.setVisibility(View.VISIBLE);
                // Volume moves by one unit from the current STREAM_MUSIC level with no bound check
                // here: at level 0, VOLUME_DOWN passes -1 to setVolume.
                activity.setVolume(activity.getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC) - 1);
                break;
            }
            case VOLUME_UP: {
                View volume = (CardView) activity.findCachedView(R.id.cvVolume);
                Intrinsics.checkNotNullExpressionValue(volume, "cvVolume");
                volume.setVisibility(View.VISIBLE);
                // Steps up by one from the level read just now, so a stream at 7 is set to 8.
                activity.setVolume(activity.getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC) + 1);
                break;
            }
            case POSITION_FORWARD: {
                // When the player is not yet created, the seek and the label are both skipped.
                com.google.android.exoplayer2.ExoPlayer player = activity.player;
                if (player != null) {
                    // Each event shifts by 1000 from getCurrentPosition(). The label is then built
                    // from getCurrentPosition() read again after the call, so it shows the value
                    // the player actually took.
                    player.seekTo(player.getCurrentPosition() + 1000);
                    // forEachDurationPart gets the new position and a formatter that takes hour,
                    // minute and second strings and writes them into tvSeekToPosition; the label
                    // is made visible only after its text is set.
                    ViewUtilsKt.forEachDurationPart(player.getCurrentPosition(), new SeekTimeFormatter(activity));
                    View seekPosition = (TextView) activity.findCachedView(R.id.tvSeekToPosition);
                    Intrinsics.checkNotNullExpressionValue(seekPosition, "tvSeekToPosition");
                    seekPosition.setVisibility(View.VISIBLE);
                }
                break;
            }
            case POSITION_REW: {
                com.google.android.exoplayer2.ExoPlayer player = activity.player;
                if (player != null) {
                    // Mirrors the forward seek, but 1000 back. Near the start, for example at 400,
                    // this asks for -600, and the label shows whatever position the player reports
                    // afterwards.
                    player.seekTo(player.getCurrentPosition() - 1000);
                    ViewUtilsKt.forEachDurationPart(player.getCurrentPosition(), new RewindTimeFormatter(activity));
                    View seekPosition = (TextView) activity.findCachedView(R.id.tvSeekToPosition);
                    Intrinsics.checkNotNullExpressionValue(seekPosition, "tvSeekToPosition");
                    seekPosition.setVisibility(View.VISIBLE);
                }
                break;
            }
            case BRIGHTNESS_UP: {
                View brightnessView = (CardView) activity.findCachedView(R.id.cvBrightness);
                Intrinsics.checkNotNullExpressionValue(brightnessView, "cvBrightness");
                brightnessView.setVisibility(View.VISIBLE);
                // Brightness moves in steps of 5 and changes only while it is below 100: 95
                // becomes 100 and then stops. A value that is not a multiple of 5 overshoots, for
                // example 98 becomes 103.
                if (brightness.element < 100) {
                    brightness.element += 5;
                    activity.setBrightness(brightness.element);
                }
                break;
            }
            case BRIGHTNESS_DOWN: {
                View brightnessView = (CardView) activity.findCachedView(R.id.cvBrightness);
                Intrinsics.checkNotNullExpressionValue(brightnessView, "cvBrightness");
                brightnessView.setVisibility(View.VISIBLE);
                // Changes only while brightness is above 0: 5 becomes 0 and stops, but a start at
                // 3 would become -2.
                if (brightness.element > 0) {
                    brightness.element -= 5;
                    activity.setBrightness(brightness.element);
                }
                break;
            }
            case CHANGE_CONTROLLER: {
                // Toggle the player controls
                PlayerView playerView = (PlayerView) activity.findCachedView(R.id.playerView);
                PlayerView controller = playerView;
                // Visible controls are hidden. Otherwise the break is skipped and showController() runs.
                if (controller != null && controller.isControllerVisible()) {
                    PlayerView shownController = playerView;
                    if (shownController != null) {
                        shownController.hideController();
                    }
                    break;
                }
                // Reached when the controls are hidden, so the same gesture shows them.
                playerView.showController();
                break;
            }
            // Any other SwipeAction value is ignored.
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * brightness is held by reference, so every change made here is seen by every other holder of
     * the same IntRef.
     */
    public GestureHandler(VideoPlayerActivity activity, Ref.IntRef brightness) {
        super(1);
        this.activity = activity;
        this.brightness = brightness;
    }
    public final VideoPlayerActivity activity;
    public final Ref.IntRef brightness;

}
