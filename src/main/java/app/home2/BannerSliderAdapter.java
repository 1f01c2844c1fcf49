/*
 * Binds a list of home slider models to inflated slider item views. onCreateViewHolder inflates
 * the item layout with a Context injected lazily through Koin. onBindViewHolder fills in the
 * title, loads the banner image and the bottom shadow drawable through a lazily injected
 * ImageLoader, and sets the click handlers. The banner list is stored as given and read directly
 * by getItemCount and onBindViewHolder, so the adapter must be notified whenever that list
 * changes.
 */
package app.home2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ClickListener;
import app.image.ImageLoader;
import app.model.HomeSliderModel;
import app.ui.ViewUtilsKt;

import com.ixvilin.sanjab.R;

import kotlin.Unit;

import app.listeners.ItemClickListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.koin.java.KoinJavaComponent;

import java.util.List;

public final class BannerSliderAdapter extends RecyclerView.Adapter {

    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        /** The adapter this holder belongs to, for the click listeners. */
        public final BannerSliderAdapter adapter = BannerSliderAdapter.this;

        public BannerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final List<HomeSliderModel> banners;
    /**
     * Koin resolves this lazily, on the first getValue() call in onBindViewHolder. Every later
     * bind reuses that same instance.
     */
    public final kotlin.Lazy imageLoader;

    /**
     * Resolved lazily on first use. onCreateViewHolder uses it for the LayoutInflater and
     * onBindViewHolder passes it to every image load.
     */
    public final kotlin.Lazy context;

    public final Function1<HomeSliderModel, Unit> listener;

    /**
     * Either argument being null throws at once through Intrinsics. The list reference is kept
     * rather than copied, so later changes by the caller show through.
     */
    public BannerSliderAdapter(List<HomeSliderModel> banners, final Function1<? super HomeSliderModel, Unit> mListener) {
        Intrinsics.checkNotNullParameter(banners, "banners");
        Intrinsics.checkNotNullParameter(mListener, "mListener");
        this.banners = banners;
        // The cast only narrows the declared wildcard type. The same function object is stored.
        this.listener = (Function1) mListener;
        this.imageLoader = KoinJavaComponent.inject(ImageLoader.class);
        this.context = KoinJavaComponent.inject(Context.class);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself. Passing the parent
        // still lets the inflated root take layout params from it.
        final View view = LayoutInflater.from((Context) this.context.getValue()).inflate(R.layout.item_home_top_slider_vp, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(mContext)\n         …slider_vp, parent, false)");
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates BannerViewHolder instances.
        final BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
        // Position is in 0..getItemCount()-1 only while the list has not changed since the last notification.
        final HomeSliderModel banner = this.banners.get(position);
        Intrinsics.checkNotNullParameter(banner, "banner");
        // Click listeners are set again on every bind. A recycled holder therefore always acts on
        // the banner it currently shows, not on the one it showed before.
        bannerViewHolder.itemView.setOnClickListener(new ItemClickListener(5, bannerViewHolder, banner));

        final View titleView = bannerViewHolder.itemView.findViewById(R.id.movieNameTv);
        ((TextView) titleView).setText(banner.getTitle());

        ((ImageLoader) this.imageLoader.getValue()).loadImageWithPlaceholder((ImageView) bannerViewHolder.itemView.findViewById(R.id.bannerIv), banner.getImageUrl(), 35, (Context) this.context.getValue());
        ((ImageLoader) this.imageLoader.getValue()).loadResourceImage((ImageView) bannerViewHolder.itemView.findViewById(R.id.ivShadow), R.drawable.background_shadow_bottom_to_top, (Context) this.context.getValue());

        // The flRoot lookup must find a view; the Intrinsics check throws if the layout lacks it.
        View frame = bannerViewHolder.itemView.findViewById(R.id.flRoot);
        Intrinsics.checkNotNullExpressionValue(frame, "itemView.flRoot");
        ViewUtilsKt.addPressScaleEffect(frame);
        frame = bannerViewHolder.itemView.findViewById(R.id.flRoot);
        // flRoot gets its own click listener, separate from the one on itemView, and built with
        // the same holder and banner.
        frame.setOnClickListener(new ClickListener(6, bannerViewHolder, banner));
    }

    @Override
    public int getItemCount() {
        // The size is read live from the shared list, so it reflects any change to that list.
        return banners.size();
    }
}
