package app.home2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ClickListener;
import app.image.ImageLoader;
import app.model.HomeSliderModel;
import app.ui.ViewUtilsKt;

import com.ixvilin.sanjab.R;

import if_.Unit;

import listeners.ItemClickListener;

import tf.Function1;

import uf.Intrinsics;

import y7.CoroutineUtils;

import java.util.List;

/**
 * Adapter over a fixed list of slider banners; the item count is always the list size.
 */
public final class BannerSliderAdapter extends RecyclerView.f_2 {

    public final class BannerViewHolder extends RecyclerView.b0_2 {
        public static final int VIEW_TYPE = 0;

        public BannerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final List<HomeSliderModel> banners;
    public final if_.d_2 imageLoader;

    public final if_.d_2 context;

    public final Function1<HomeSliderModel, Unit> listener;

    /**
     * The list is stored as given, not copied, so later changes to it must be followed by an
     * adapter notification.
     */
    public BannerSliderAdapter(List<HomeSliderModel> banners, final Function1<? super HomeSliderModel, Unit> mListener) {
        Intrinsics.f(banners, "banners");
        Intrinsics.f(mListener, "mListener");
        this.banners = banners;
        this.listener = (Function1) mListener;
        // Image loader and context are held as lazily resolved values and read through getValue()
        // on each use.
        this.imageLoader = CoroutineUtils.F(ImageLoader.class);
        this.context = CoroutineUtils.F(Context.class);
    }

    @Override
    public RecyclerView.b0_2 n(RecyclerView parent, int viewType) {
        Intrinsics.f(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the inflated view itself.
        final View view = LayoutInflater.from((Context) this.context.getValue()).inflate(R.layout.item_home_top_slider_vp, parent, false);
        Intrinsics.e(view, "from(mContext)\n         …slider_vp, parent, false)");
        return new BannerViewHolder(view);
    }

    @Override
    public void m(RecyclerView.b0_2 holder, int position) {
        final BannerViewHolder v = (BannerViewHolder) holder;
        // Position is in 0..e()-1 only while the list has not changed since the last notification.
        final HomeSliderModel banner = this.banners.get(position);
        Intrinsics.f(banner, "banner");
        v.a.setOnClickListener(new ItemClickListener(5, v, banner));

        final View itemView = v.a.findViewById(R.id.movieNameTv);
        ((TextView) itemView).setText(banner.getTitle());

        ((ImageLoader) this.imageLoader.getValue()).loadImageWithPlaceholder((ImageView) v.a.findViewById(R.id.bannerIv), banner.getImageUrl(), 35, (Context) this.context.getValue());
        ((ImageLoader) this.imageLoader.getValue()).loadResourceImage((ImageView) v.a.findViewById(R.id.ivShadow), R.drawable.background_shadow_bottom_to_top, (Context) this.context.getValue());

        // The press scale effect and the click listener both go on flRoot and are set again on
        // every bind, so a recycled holder gets them again.
        View btn = v.a.findViewById(R.id.flRoot);
        Intrinsics.e(btn, "itemView.flRoot");
        ViewUtilsKt.addPressScaleEffect(btn);
        btn = v.a.findViewById(R.id.flRoot);
        btn.setOnClickListener(new ClickListener(6, v, banner));
    }

    @Override
    public int e() {
        return banners.size();
    }
}
