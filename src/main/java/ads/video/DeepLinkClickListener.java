package ads.video;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * `which` 0 launches the DeepLinkButton target and then runs onDismissed. 1 closes and runs
 * onDismissed. Any other value only closes; SkipTimer uses 2 for the skip button.
 */
public final class DeepLinkClickListener implements View.OnClickListener {
    public final int which;
    public final VideoAdsDialog dialog;

    public DeepLinkClickListener(VideoAdsDialog videoAdsDialog, int i) {
        this.which = i;
        this.dialog = videoAdsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0: {
                VideoAdsDialog videoAdsDialog = this.dialog;
                uf.j_2.f(videoAdsDialog, "this$0");
                videoAdsDialog.dismiss();
                // Requires adsType to be a DeepLinkButton whose outPut class can be started as an
                // activity from this context.
                videoAdsDialog.startActivity(new Intent(videoAdsDialog.requireContext(), ((AdsType.DeepLinkButton) videoAdsDialog.adsType).outPut));
                tf.a_2<if_.l_2> onDismissed = videoAdsDialog.onDismissed;
                if (onDismissed != null) {
                    onDismissed.q();
                }
                return;
            }
            case 1: {
                VideoAdsDialog videoAdsDialog = this.dialog;
                uf.j_2.f(videoAdsDialog, "this$0");
                videoAdsDialog.dismiss();
                tf.a_2<if_.l_2> onDismissed = videoAdsDialog.onDismissed;
                if (onDismissed != null) {
                    onDismissed.q();
                }
                return;
            }
            default: {
                DialogFragment dialogFragment = this.dialog;
                int stable = SkipTimer.$stable;
                uf.j_2.f(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            }
        }
    }
}
