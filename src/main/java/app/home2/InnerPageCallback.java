package app.home2;

import android.os.Handler;

import androidx.viewpager2.widget.ViewPager2;

public final class InnerPageCallback extends ViewPager2.OnPageChangeCallback {
    public final HomeAdapter.InnerSliderHolder holder;

    /**
     * Moves selectedPosition to the new page and redraws both the old and new items. It then
     * restarts the 8 s timer, so a manual swipe delays the next automatic move. Any exception
     * cancels the pending auto-slide instead of propagating.
     */
    @Override
    public final void onPageSelected(int position) {
        try {
            BannerAdapter bannerAdapter = this.holder.bannerAdapter;
            int oldIndex = bannerAdapter.selectedPosition;
            bannerAdapter.selectedPosition = position;
            bannerAdapter.notifyItemChanged(oldIndex);
            int newIndex = bannerAdapter.selectedPosition;
            bannerAdapter.notifyItemChanged(newIndex);
            HomeAdapter.InnerSliderHolder innerSliderHolder = this.holder;
            Handler handler = innerSliderHolder.handler;
            if (handler != null) {
                // Removing before re-posting keeps at most one auto-slide pending from this path.
                handler.removeCallbacks(innerSliderHolder.autoSlideRunnable);
            }
            HomeAdapter.InnerSliderHolder innerSliderHolder2 = this.holder;
            Handler handler2 = innerSliderHolder2.handler;
            if (handler2 != null) {
                handler2.postDelayed(innerSliderHolder2.autoSlideRunnable, 8000L);
            }
        } catch (Exception e) {
            HomeAdapter.InnerSliderHolder innerSliderHolder3 = this.holder;
            Handler handler3 = innerSliderHolder3.handler;
            if (handler3 != null) {
                handler3.removeCallbacks(innerSliderHolder3.autoSlideRunnable);
            }
        }
    }

    public InnerPageCallback(HomeAdapter.InnerSliderHolder innerSliderHolder) {
        this.holder = innerSliderHolder;
    }
}
