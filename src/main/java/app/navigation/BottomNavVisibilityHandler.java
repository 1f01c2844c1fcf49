package app.navigation;

import app.ui.SwipeDirection;

import if_.Unit;

import tf.Function1;

import uf.Intrinsics;
import uf.Lambda;

import wg.EventBus;

public final class BottomNavVisibilityHandler extends Lambda implements Function1 {

    public static final BottomNavVisibilityHandler instance = new BottomNavVisibilityHandler();

    public BottomNavVisibilityHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object item) {
        SwipeDirection direction = (SwipeDirection) item;
        Intrinsics.f(direction, "it");
        // Only DOWN hides the bottom navigation. Every other direction, including any added later,
        // shows it.
        if (direction == SwipeDirection.DOWN) {
            EventBus.b().e("hide_bottom_nav");
        } else {
            EventBus.b().e("show_bottom_nav");
        }
        return Unit.INSTANCE;
    }
}
