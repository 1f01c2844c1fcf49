/*
 * Turns touch events on the view into SwipeAction values sent to one listener. ACTION_DOWN records
 * the start point, and each ACTION_MOVE measures the distance from it. Once that distance passes
 * 50 px on an axis, the gesture locks to that axis and dispatchSwipe calls a Forward, Rewind, Up
 * or Down callback, which moves the anchor and reports the step. ACTION_UP or ACTION_CANCEL clears
 * the positions and reports the end of the touch, sending CHANGE_CONTROLLER first for a lift with
 * no swipe.
 */
package app.ui;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.ui.SwipeController.SwipeAction;
import app.ui.SwipeController.SwipeDirection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SwipeTouchListener implements View.OnTouchListener {

    public final SwipeController controller;
    public final Function1 listener;

    private static final int TAP_THRESHOLD = 50; // movement needed before a gesture counts as a swipe

    public SwipeTouchListener(SwipeController controller, Function1 listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        final SwipeController owner = this.controller;
        final Function1 listener = this.listener;

        // Throws if the controller or listener field is null, before any state is touched.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(listener, "$mListener");

        // Returning false while locked leaves the event unconsumed and the gesture state
        // unchanged.
        if (this.controller.locked) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // downX and downY stay fixed as the origin for the deltas, while the anchors start
                // here and later follow each reported step. direction is reset here because
                // ACTION_UP does not reset it.
                this.controller.downX = (int) event.getX();
                this.controller.downY = (int) event.getY();
                this.controller.anchorX = (int) event.getX();
                this.controller.anchorY = (int) event.getY();
                this.controller.direction = SwipeDirection.START;
                break;
            case MotionEvent.ACTION_MOVE:
                this.controller.currentX = (int) event.getX();
                this.controller.currentY = (int) event.getY();

                // Deltas are absolute distances from the down point and update only while both are
                // under 50, so once either axis reaches 50 both freeze until the lift. For
                // example, down at x 100 and moves to 130 then 160 give deltaX 30 then 60, and
                // later moves keep 60.
                if (this.controller.deltaX < TAP_THRESHOLD && this.controller.deltaY < TAP_THRESHOLD) {
                    if (this.controller.downX > this.controller.currentX) {
                        this.controller.deltaX = this.controller.downX - this.controller.currentX;
                    }
                    if (this.controller.downX < this.controller.currentX) {
                        this.controller.deltaX = this.controller.currentX - this.controller.downX;
                    }
                    if (this.controller.downY > this.controller.currentY) {
                        this.controller.deltaY = this.controller.downY - this.controller.currentY;
                    }
                    if (this.controller.downY < this.controller.currentY) {
                        this.controller.deltaY = this.controller.currentY - this.controller.downY;
                    }
                }
                Log.e("TOUCH", "LEFT & RIGHT -> " + this.controller.currentX + " - " + this.controller.anchorX + " - " + this.controller.deltaX + " -" + this.controller.deltaY + " - " + this.controller.direction);

                // Horizontal is checked first, so when both deltas are past 50 the first move sets
                // LEFT or RIGHT and the vertical block skips the rest of the gesture.
                if (this.controller.deltaX >= TAP_THRESHOLD) {
                    // HORIZONTAL
                    if (this.controller.direction == SwipeDirection.START || this.controller.direction == SwipeDirection.RIGHT || this.controller.direction == SwipeDirection.LEFT) {

                        // Clamping to [0, maxX] keeps a finger outside the view from producing
                        // positions beyond the edge.
                        if (this.controller.currentX < 0) {
                            this.controller.currentX = 0;
                        } else if (this.controller.currentX > this.controller.maxX) {
                            this.controller.currentX = this.controller.maxX;
                        }

                        if (this.controller.anchorX < this.controller.currentX) {
                            switch (this.controller.direction) {
                                case START:
                                case RIGHT:
                                    // Any rightward move fires, and ForwardCallback then sets
                                    // anchorX to currentX, so each step is measured from the last
                                    // one.
                                    SwipeController.dispatchSwipe(SwipeDirection.RIGHT, this.controller.anchorX, this.controller.currentX, new ForwardCallback(owner, listener));
                                    break;
                                case LEFT:
                                    // Reversing from LEFT only re-anchors at this x without
                                    // reporting; reports resume on the next move if the finger
                                    // keeps going right.
                                    this.controller.anchorX = this.controller.currentX;
                                    break;
                            }
                            this.controller.direction = SwipeDirection.RIGHT;
                        } else {
                            switch (this.controller.direction) {
                                case START:
                                case LEFT:
                                    SwipeController.dispatchSwipe(SwipeDirection.LEFT, this.controller.anchorY, this.controller.currentX, new RewindCallback(owner, listener));
                                    break;
                                case RIGHT:
                                    this.controller.anchorX = this.controller.currentX;
                                    break;
                            }
                            this.controller.direction = SwipeDirection.LEFT;
                        }
                    }
                }
                // This block runs only if no horizontal direction has been set in this gesture.
                if (this.controller.deltaY >= TAP_THRESHOLD) {
                    // VERTICAL
                    if (this.controller.direction == SwipeDirection.UP || this.controller.direction == SwipeDirection.DOWN || this.controller.direction == SwipeDirection.START) {

                        if (this.controller.currentY < 0) {
                            this.controller.currentY = 0;
                        } else if (this.controller.currentY > this.controller.maxY) {
                            this.controller.currentY = this.controller.maxY;
                        }

                        // Screen y grows downward, so currentY below anchorY means the finger
                        // moved up.
                        if (this.controller.anchorY > this.controller.currentY) {
                            switch (this.controller.direction) {
                                case START:
                                case UP:
                                    // With anchorY 300, currentY 285 reports nothing and keeps the
                                    // anchor, while 279 reports a step and re-anchors at 279, so
                                    // slow drags still add up.
                                    SwipeController.dispatchSwipe(SwipeDirection.UP, this.controller.anchorY, this.controller.currentY, new UpSwipeCallback(owner, listener));
                                    break;
                                case DOWN:
                                    this.controller.anchorY = this.controller.currentY;
                                    break;
                            }
                            this.controller.direction = SwipeDirection.UP;
                        } else {
                            switch (this.controller.direction) {
                                case START:
                                case DOWN:
                                    // Mirrors the upward case: currentY at least 20 greater than
                                    // anchorY reports a decrease and re-anchors.
                                    SwipeController.dispatchSwipe(SwipeDirection.DOWN, this.controller.anchorY, this.controller.currentY, new DownSwipeCallback(owner, listener));
                                    break;
                                case UP:
                                    this.controller.anchorY = this.controller.currentY;
                                    break;
                            }
                            this.controller.direction = SwipeDirection.DOWN;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing positions and deltas gives the next gesture fresh distances; direction
                // stays as it is until the next ACTION_DOWN.
                this.controller.downX = 0;
                this.controller.downY = 0;
                this.controller.deltaX = 0;
                this.controller.deltaY = 0;
                this.controller.anchorX = 0;
                this.controller.anchorY = 0;
                this.controller.currentX = 0;
                this.controller.currentY = 0;

                // A lift where no callback set swiping counts as a tap and is reported as
                // CHANGE_CONTROLLER; a cancel never is.
                if (!this.controller.swiping && event.getAction() == MotionEvent.ACTION_UP) {
                    listener.invoke(SwipeAction.CHANGE_CONTROLLER);
                }
                this.controller.swiping = false;
                // END_TOUCH follows every lift or cancel, after swiping is cleared.
                listener.invoke(SwipeAction.END_TOUCH);
                break;
        }
        // Every event is consumed unless the controller is locked. Other actions such as
        // ACTION_POINTER_DOWN change no state.
        return true;
    }
}
