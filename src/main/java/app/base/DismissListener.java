package app.base;

import android.content.DialogInterface;

/**
 * Dismiss handler with no effect. It only reads VideoPlayerActivity2.classFlags.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = VideoPlayerActivity2.classFlags;
    }
}
