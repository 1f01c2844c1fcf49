/*
 * Receives the clamped x of a rightward move, makes it the controller's new horizontal anchor and
 * reports one POSITION_FORWARD, so each rightward move event yields one step.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ForwardCallback extends Lambda implements Function1 {
    public final SwipeController controller;
    public final Function1<SwipeController.SwipeAction, Unit> listener;

    public ForwardCallback(SwipeController swipeController, Function1<? super SwipeController.SwipeAction, Unit> function1) {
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
        // Setting swiping keeps the touch listener from reporting CHANGE_CONTROLLER when the
        // finger lifts.
        this.controller.swiping = true;
        this.controller.anchorX = it;
        this.listener.invoke(SwipeController.SwipeAction.POSITION_FORWARD);
    }
}
