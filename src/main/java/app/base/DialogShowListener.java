/*
 * Sizes a bottom sheet when its dialog appears. It finds the sheet's frame by the Material
 * design_bottom_sheet id and sets the frame's peek height from the host fragment's screenHeight
 * and peekHeightStyle. The listener reads both values at show time, so they must be set before the
 * dialog is shown.
 */
package app.base;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.ixvilin.sanjab.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.base.PeekHeightStyle;
import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final BaseBottomSheetDialogFragment host;

    @Override
    public final void onShow(DialogInterface dialog) {
        BaseBottomSheetDialogFragment fragment = this.host;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        // A dialog that is not a BottomSheetDialog makes the cast throw ClassCastException. A null
        // dialog or a missing frame leaves the peek height unchanged.
        if (bottomSheetDialog != null) {
            FrameLayout frameLayout = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (frameLayout != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(frameLayout);
                Intrinsics.checkNotNullExpressionValue(behavior, "from(bottomSheet)");
                PeekHeightStyle heightMode = fragment.peekHeightStyle;
                // peekHeightStyle must be non-null, because a switch on null throws
                // NullPointerException.
                switch(heightMode) {
                    case FULL_SCREEN: {
                        behavior.setPeekHeight(fragment.screenHeight);
                        break;
                    }
                    case HALF_SCREEN: {
                        // The result is truncated to int, so a 2000 px screen gives an 800 px
                        // peek.
                        behavior.setPeekHeight((int)(((double)fragment.screenHeight) / 2.5));
                        break;
                    }
                    // Any style other than HALF_SCREEN gets the full screenHeight, the same as
                    // FULL_SCREEN.
                    default: {
                        behavior.setPeekHeight(fragment.screenHeight);
                        break;
                    }
                }
            }
        }
    }

    public DialogShowListener(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment) {
        super();
        this.host = baseBottomSheetDialogFragment;
    }
}
