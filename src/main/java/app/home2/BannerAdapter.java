/*
 * Shows home slider banners in a RecyclerView, each with a title, an image and a shadow overlay,
 * using an image loader and a Context that Koin supplies. Each bind sets click listeners on both
 * the item view and its root frame, built from the holder and the banner. The bound banner gets a
 * different shadow drawable depending on whether the holder's adapter position equals
 * selectedPosition.
 */
package app.home2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvilin.sanjab.R;

import app.base.ClickListener;
import app.image.ImageLoader;
import app.model.HomeSliderModel;
import app.ui.ViewUtilsKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.listeners.ItemClickListener;

import org.koin.java.KoinJavaComponent;

import java.util.List;

public final class BannerAdapter extends RecyclerView.Adapter {

    public final List<HomeSliderModel> banners;
    public final Function1<HomeSliderModel, Unit> listener;
    /**
     * Defaults to 0, so the first banner gets the selected shadow until this field is changed.
     */
    public int selectedPosition;
    public final Lazy imageLoader = KoinJavaComponent.inject(ImageLoader.class);
    /**
     * This injected Context is used for inflating items and loading images, instead of the parent
     * view's context.
     */
    public final Lazy context = KoinJavaComponent.inject(Context.class);

    /**
     * The list is stored as given, so getItemCount follows any later changes made to that same
     * list.
     */
    public BannerAdapter(List<HomeSliderModel> banners, Function1<? super HomeSliderModel, Unit> mListener) {
        this.banners = banners;
        listener = (Function1)mListener;
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
        HomeSliderModel banner = banners.get(position);
        bannerViewHolder.itemView.setOnClickListener(new ItemClickListener(2, bannerViewHolder, banner));
        ((TextView) bannerViewHolder.itemView
                .findViewById(R.id.movieNameTv))
                .setText(banner.getTitle());

        ImageView imageView = bannerViewHolder.itemView.findViewById(R.id.bannerIv);

        ((ImageLoader)imageLoader.getValue())
                .loadImageWithPlaceholder(
                imageView,
                banner.getImageUrl(),
                35,
                (Context)context.getValue());
        // The press-scale effect goes on the root frame here, not on the item view as in the actor
        // list.
        FrameLayout frameLayout = bannerViewHolder.itemView.findViewById(R.id.flRoot);

        ViewUtilsKt.addPressScaleEffect(frameLayout);

        // A further listener goes on the banner's frame, alongside the one on itemView above.
        bannerViewHolder.itemView.findViewById(R.id.flRoot).setOnClickListener(new ClickListener(4, bannerViewHolder, banner));
        // Both branches load a shadow on every bind; otherwise a recycled view would keep the
        // shadow of the banner it showed before.
        ImageLoader shadowLoader;
        ImageView shadowView;


        // The selected banner gets a different shadow than the others
        if(selectedPosition != bannerViewHolder.getAdapterPosition()){
            shadowLoader = (ImageLoader)imageLoader.getValue();

            shadowView = bannerViewHolder.itemView.findViewById(R.id.ivShadow);
            shadowLoader.loadResourceImage(shadowView,   R.drawable.background_unselected_home_slider_shadow, (Context)context.getValue());
        }else {
            shadowLoader = (ImageLoader)imageLoader.getValue();

            shadowView = bannerViewHolder.itemView.findViewById(R.id.ivShadow);
            shadowLoader.loadResourceImage(shadowView,   R.drawable.background_shadow_bottom_to_top, (Context)context.getValue());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = LayoutInflater.from((Context)context.getValue()).inflate(R.layout.item_home_inner_slider_vp, parent, false);
        return new BannerViewHolder(view);
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter that created it.
     */
    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        /** The adapter this holder belongs to, for the click listeners. */
        public final BannerAdapter adapter = BannerAdapter.this;

        public BannerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
