/*
 * Keeps an inner carousel's highlighted banner and its auto-slide timer in step with the selected
 * page.
 */
package app.home2;

import android.os.Handler;

import androidx.viewpager2.widget.ViewPager2;

public final class InnerPageCallback extends ViewPager2.OnPageChangeCallback {
    public final HomeAdapter.InnerSliderHolder holder;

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
                handler.removeCallbacks(innerSliderHolder.autoSlideRunnable);
            }
            HomeAdapter.InnerSliderHolder repostHolder = this.holder;
            Handler repostHandler = repostHolder.handler;
            if (repostHandler != null) {
                repostHandler.postDelayed(repostHolder.autoSlideRunnable, 8000L);
            }
        } catch (Exception e) {
            HomeAdapter.InnerSliderHolder cancelHolder = this.holder;
            Handler cancelHandler = cancelHolder.handler;
            if (cancelHandler != null) {
                cancelHandler.removeCallbacks(cancelHolder.autoSlideRunnable);
            }
        }
    }

    public InnerPageCallback(HomeAdapter.InnerSliderHolder innerSliderHolder) {
        this.holder = innerSliderHolder;
    }
}
