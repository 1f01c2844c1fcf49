/*
 * Click handler for the dialog's buttons, with the behaviour chosen by the which code. Code 0
 * dismisses, launches the deep-link activity and fires onDismissed. Code 1 dismisses and fires
 * onDismissed. Any other value only dismisses, as the skip button that SkipTimer sets up with code
 * 2 does.
 */
package ads.video;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkClickListener implements View.OnClickListener {
    public final int which;
    public final VideoAdsDialog dialog;

    public DeepLinkClickListener(VideoAdsDialog videoAdsDialog, int which) {
        this.which = which;
        this.dialog = videoAdsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0: {
                VideoAdsDialog videoAdsDialog = this.dialog;
                Intrinsics.checkNotNullParameter(videoAdsDialog, "this$0");
                videoAdsDialog.dismiss();
                // Mode 0 works only when adsType is a DeepLinkButton; any other type throws
                // ClassCastException here, after the dismiss and before onDismissed runs.
                videoAdsDialog.startActivity(new Intent(videoAdsDialog.requireContext(), ((AdsType.DeepLinkButton) videoAdsDialog.adsType).outPut));
                Function0<Unit> onDismissed = videoAdsDialog.onDismissed;
                if (onDismissed != null) {
                    onDismissed.invoke();
                }
                return;
            }
            case 1: {
                VideoAdsDialog videoAdsDialog = this.dialog;
                Intrinsics.checkNotNullParameter(videoAdsDialog, "this$0");
                videoAdsDialog.dismiss();
                Function0<Unit> onDismissed = videoAdsDialog.onDismissed;
                if (onDismissed != null) {
                    onDismissed.invoke();
                }
                return;
            }
            // Plain dismissal with no onDismissed call, for every code other than 0 and 1.
            default: {
                DialogFragment dialogFragment = this.dialog;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            }
        }
    }
}
