package app.tasks;

import android.os.Handler;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.home2.HomeAdapter;
import app.ui.SwipeController;
import app.ui.SwipeTouchListener;
import kotlin.jvm.functions.Function1;

/**
 * A task posted to a view once it is laid out; kind tells which.
 * 5: a home slider's auto-slide (HomeAdapter, the top or inner slider's holder): the pager moves
 * to the next page (after the last, the first) when sliders may move (the adapter's enabled for
 * the top slider, the first banner's autoScroll for an inner one, both set by HomeScrollListener),
 * else it looks again 8 s later.
 * 6: the player's gestures: the SwipeController's view gets a SwipeTouchListener that hands the
 * swipes to the handler, with the view's size as the bounds and its middle as the line between the
 * volume half (left) and the brightness half (right).
 */
public final class PostedViewTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object handler;

    public PostedViewTask(int kind, Object target, Object handler) {
        this.kind = kind;
        this.target = target;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5: {
                HomeAdapter adapter = (HomeAdapter) this.target;
                ViewPager2 pager;
                int pageCount;
                Handler slideHandler;
                boolean allowed = adapter.enabled;
                if (this.handler instanceof HomeAdapter.TopSliderHolder) {
                    HomeAdapter.TopSliderHolder top = (HomeAdapter.TopSliderHolder) this.handler;
                    pager = top.viewPager;
                    pageCount = top.pageCount;
                    slideHandler = top.handler;
                } else {
                    HomeAdapter.InnerSliderHolder inner = (HomeAdapter.InnerSliderHolder) this.handler;
                    pager = inner.viewPager;
                    pageCount = inner.pageCount;
                    slideHandler = inner.handler;
                    allowed = !inner.bannerAdapter.banners.isEmpty() && inner.bannerAdapter.banners.get(0).autoScroll;
                }
                if (pager == null || pageCount == 0) {
                    return;
                }
                if (allowed) {
                    // The page callback re-posts this task once the page has changed.
                    pager.setCurrentItem((pager.getCurrentItem() + 1) % pageCount);
                } else if (slideHandler != null) {
                    slideHandler.postDelayed(this, 8000L);
                }
                return;
            }
            case 6: {
                SwipeController controller = (SwipeController) this.target;
                View view = controller.view;
                controller.maxX = view.getWidth();
                controller.maxY = view.getHeight();
                controller.targetValue = view.getWidth() / 2;
                view.setOnTouchListener(new SwipeTouchListener(controller, (Function1) this.handler));
                return;
            }
            default:
        }
    }
}
