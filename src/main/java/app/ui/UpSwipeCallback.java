/*
 * Receives the y of an upward swipe that passed the threshold and moves the controller's vertical
 * anchor there. It then reports VOLUME_UP when the horizontal anchor lies below targetValue, or
 * BRIGHTNESS_UP when it lies above it.
 */
package app.ui;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpSwipeCallback extends Lambda implements Function1 {
    public final SwipeController controller;
    public final Function1<SwipeController.SwipeAction, Unit> listener;

    public UpSwipeCallback(SwipeController swipeController, Function1<? super SwipeController.SwipeAction, Unit> function1) {
        super(1);
        this.controller = swipeController;
        this.listener = (Function1<SwipeController.SwipeAction, Unit>) function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int it) {
        this.controller.swiping = true;
        this.controller.anchorY = it;
        // Logs the two values the choice below depends on.
        Log.e("TOUCH", "upSwipe : " + this.controller.anchorX + " - " + this.controller.targetValue);
        // With anchorX equal to targetValue no action is sent, though swiping and anchorY were
        // already updated.
        if (this.controller.anchorX < this.controller.targetValue) {
            this.listener.invoke(SwipeController.SwipeAction.VOLUME_UP);
        } else if (this.controller.anchorX > this.controller.targetValue) {
            this.listener.invoke(SwipeController.SwipeAction.BRIGHTNESS_UP);
        }
    }
}
