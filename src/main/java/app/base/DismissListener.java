package app.base;

import android.content.DialogInterface;

/**
 * Dismiss handler with no effect. It only reads BaseVideoPlayerActivity.classFlags.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int flags = BaseVideoPlayerActivity.classFlags;
    }
}
