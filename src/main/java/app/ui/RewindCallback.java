/*
 * Receives the clamped x of a leftward move, makes it the new horizontal anchor and reports one
 * POSITION_REW; the touch listener measures the next move from this x.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RewindCallback extends Lambda implements Function1 {
    public final SwipeController controller;
    public final Function1<SwipeController.SwipeAction, Unit> listener;

    public RewindCallback(SwipeController swipeController, Function1<? super SwipeController.SwipeAction, Unit> function1) {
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
        // Marks the gesture as a swipe, so lifting the finger yields only END_TOUCH.
        this.controller.swiping = true;
        this.controller.anchorX = it;
        this.listener.invoke(SwipeController.SwipeAction.POSITION_REW);
    }
}
