/*
 * Turns a swipe direction into an EventBus message: a downward swipe posts "hide_bottom_nav" and
 * every other direction posts "show_bottom_nav". It is a one-argument Kotlin function returning
 * Unit, and one shared instance is kept in a static field.
 */
package app.navigation;

import app.ui.SwipeDirection;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class BottomNavVisibilityHandler extends Lambda implements Function1 {

    public static final BottomNavVisibilityHandler instance = new BottomNavVisibilityHandler();

    public BottomNavVisibilityHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object item) {
        SwipeDirection direction = (SwipeDirection) item;
        Intrinsics.checkNotNullParameter(direction, "it");
        if (direction == SwipeDirection.DOWN) {
            EventBus.getDefault().post("hide_bottom_nav");
        } else {
            EventBus.getDefault().post("show_bottom_nav");
        }
        return Unit.INSTANCE;
    }
}
