/*
 * Receives the y of a downward swipe that passed the threshold and moves the controller's vertical
 * anchor there. It then reports a decrease, choosing volume or brightness by which side of
 * targetValue the horizontal anchor lies on.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DownSwipeCallback extends Lambda implements Function1 {
    public final SwipeController controller;
    public final Function1<SwipeController.SwipeAction, Unit> callback;

    public DownSwipeCallback(SwipeController controller, Function1<? super SwipeController.SwipeAction, Unit> function1) {
        super(1);
        this.controller = controller;
        this.callback = (Function1<SwipeController.SwipeAction, Unit>) function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // Unboxes the boxed int argument and always returns Unit.
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int it) {
        this.controller.swiping = true;
        this.controller.anchorY = it;
        // anchorX equal to targetValue reports nothing; with targetValue 500, anchorX 200 gives
        // VOLUME_DOWN and anchorX 800 gives BRIGHTNESS_DOWN.
        if (this.controller.anchorX < this.controller.targetValue) {
            this.callback.invoke(SwipeController.SwipeAction.VOLUME_DOWN);
        } else if (this.controller.anchorX > this.controller.targetValue) {
            this.callback.invoke(SwipeController.SwipeAction.BRIGHTNESS_DOWN);
        }
    }
}
