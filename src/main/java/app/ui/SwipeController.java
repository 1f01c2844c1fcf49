/*
 * Holds the mutable state of one touch gesture, plus a static gate that decides whether a move is
 * reported. SwipeTouchListener writes this state on each event and the swipe callbacks update it
 * as they fire. The anchors mark the last reported position, and direction records the axis the
 * gesture is locked to.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SwipeController {

    private static final int SWIPE_THRESHOLD = 20; // minimum vertical travel before an up/down swipe is reported

    public final View view;

    public int currentX, currentY;
    public int downX;
    public int downY;
    public int anchorX;
    public int anchorY;
    public SwipeDirection direction;
    public int deltaX;
    public int deltaY;
    public boolean swiping;
    public int maxX;
    public int maxY;
    public int targetValue;
    public boolean locked;

    public enum SwipeDirection {
        UP, DOWN, RIGHT, LEFT, START
    }

    public enum SwipeAction {
        VOLUME_UP, VOLUME_DOWN, BRIGHTNESS_UP, BRIGHTNESS_DOWN, POSITION_FORWARD, POSITION_REW, CHANGE_CONTROLLER, END_TOUCH
    }

    /**
     * mActivity is only null-checked; direction starts at START so either axis can be chosen
     * first.
     */
    public SwipeController(View mView, Activity mActivity) {
        super();
        Intrinsics.checkNotNullParameter(mView, "mView");
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        this.view = mView;
        this.direction = SwipeDirection.START;
    }

    /**
     * Vertical moves fire only after 20 px of travel from startY, while LEFT and RIGHT fire on
     * every call and never read startY. The callback receives the third argument, which horizontal
     * callers fill with an x, and START fires nothing.
     */
    public static void dispatchSwipe(SwipeDirection direction, int startY, int currentY, Function1 listener) {
        switch (direction) {
            case DOWN:
                if (currentY - startY >= SWIPE_THRESHOLD) {
                    listener.invoke(currentY);
                }
                break;
            case UP:
                if (startY - currentY >= SWIPE_THRESHOLD) {
                    listener.invoke(currentY);
                }
                break;
            case LEFT:
            case RIGHT:
                listener.invoke(currentY);
                break;
        }
    }


}
