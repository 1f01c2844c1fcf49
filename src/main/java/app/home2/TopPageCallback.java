/*
 * On each page change of the top carousel, loads the selected slider's image into the row's cover
 * view and restarts the auto-slide timer. It captures the slider list and item view of a single
 * bind, which is why HomeAdapter creates a new one on every bind.
 */
package app.home2;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import app.image.ImageLoader;
import app.model.HomeSliderModel;

import com.ixvilin.sanjab.R;

import java.util.List;

public final class TopPageCallback extends ViewPager2.OnPageChangeCallback {
    public final HomeAdapter homeAdapter;
    public final HomeAdapter.TopSliderHolder holder;
    public final View itemView;
    public final List<HomeSliderModel> items;

    @Override
    public final void onPageSelected(int position) {
        ImageLoader imageLoader;
        try {
            imageLoader = (ImageLoader) this.homeAdapter.imageLoaderLazy.getValue();
            ImageView imageView = (ImageView) this.itemView.findViewById(R.id.ivCover);
            String imageUrl = this.items.get(position).getImageUrl();
            Context context = this.itemView.getContext();
            imageLoader.getClass();
            ImageLoader.loadImage(imageView, imageUrl, context);
            HomeAdapter.TopSliderHolder topSliderHolder = this.holder;
            Handler handler = topSliderHolder.handler;
            if (handler != null) {
                handler.removeCallbacks(topSliderHolder.autoSlideRunnable);
            }
            HomeAdapter.TopSliderHolder repostHolder = this.holder;
            Handler repostHandler = repostHolder.handler;
            if (repostHandler != null) {
                repostHandler.postDelayed(repostHolder.autoSlideRunnable, 8000L);
            }
        } catch (Exception e) {
            HomeAdapter.TopSliderHolder cancelHolder = this.holder;
            Handler cancelHandler = cancelHolder.handler;
            if (cancelHandler != null) {
                cancelHandler.removeCallbacks(cancelHolder.autoSlideRunnable);
            }
        }
    }

    public TopPageCallback(HomeAdapter homeAdapter, View view, List<HomeSliderModel> list, HomeAdapter.TopSliderHolder topSliderHolder) {
        this.homeAdapter = homeAdapter;
        this.itemView = view;
        this.items = list;
        this.holder = topSliderHolder;
    }
}
