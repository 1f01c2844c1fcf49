/*
 * Callback for ad events in the video player activity. On CLICK it opens the URL of the activity's
 * current ad and then dismisses the activity's loading dialog. Every other event type is ignored,
 * and every path returns Unit.
 */
package app.videoplayer;

import com.ixvilin.sanjab.data.model.AdvertiseModel;
import com.ixvilin.sanjab.feature.video_player.VideoPlayerActivity;

import app.ads.AdEventType;
import app.ui.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdClickHandler extends Lambda<Unit> implements Function1<AdEventType, Unit> {
    @Override
    public final Unit invoke(AdEventType it) {
        if (it == AdEventType.CLICK) {
            AdvertiseModel ads = activity.currentAds;
            if (ads == null) {
                // currentAds is read as a late-initialised property: if it is unset, this throws
                // instead of opening a URL for a missing ad.
                Intrinsics.throwUninitializedPropertyAccessException("currentAds");
                throw null;
            }
            String url = ads.getUrl();
            ViewUtilsKt.openUrl(activity, url);
            activity.loadingDialog.dismiss();
        }

        return Unit.INSTANCE;
    }

    public AdClickHandler(VideoPlayerActivity activity) {
        super(1);
        this.activity = activity;
    }
    public final VideoPlayerActivity activity;

}
