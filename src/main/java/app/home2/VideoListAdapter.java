/*
 * Shows VideoModel items in horizontal list item views. Each bind sets the title, marks it
 * selected, loads the cover image through the adapter's own ImageLoader, adds a press-scale effect
 * and sets a click listener built from the adapter and the item. The videos field is read directly
 * by getItemCount and onBindViewHolder. There are three constructors: the two-argument one stores
 * the caller's list, the one-argument one starts with an empty ArrayList, and the four-argument
 * one picks between those using a Kotlin default-argument mask.
 */
package app.home2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.ui.ViewUtilsKt;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.data.model.VideoModel;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class VideoListAdapter extends RecyclerView.Adapter {

    public final ImageLoader imageLoader;

    public final Context context;

    /**
     * No constructor sets this, so it stays null until something assigns it.
     */
    public OnVideoClickListener listener;

    /**
     * This list can be replaced. Since getItemCount() and onBindViewHolder() read it directly, the
     * adapter must be notified after replacing it.
     */
    public List<VideoModel> videos;

    /**
     * The caller's list is stored directly and read by getItemCount() and
     * onBindViewHolder().
     */
    public VideoListAdapter(Context context, List<VideoModel> videos) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(videos, "videos");
        this.videos = videos;
        // Each adapter builds its own ImageLoader rather than sharing one through injection.
        ImageLoader imageLoader = new ImageLoader();
        this.imageLoader = imageLoader;
        this.context = context;
    }

    /** Starts empty; the details screen's similar list sets videos later. */
    public VideoListAdapter(Context context) {
        this(context, new ArrayList());
    }

    // invoke constructor with default list
    public VideoListAdapter(Context context, List list, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit value 2 in the mask marks the second parameter as omitted. With mask 2, list is
        // ignored and a fresh ArrayList is used; with mask 0, list is passed through unchanged.
        this(context, (mask & 2) != 0 ? new ArrayList() : list);
    }

    public interface OnVideoClickListener {
        void onVideoClick(VideoModel video);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflation uses the parent's Context, not the stored one. The stored Context is used only
        // for image loading.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_rv_movie_list_horizontal_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   …ntal_item, parent, false)");
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        // The position must lie within the current videos list. This holds only if the adapter was
        // notified after the last replacement of that list.
        VideoModel item = this.videos.get(position);

        Intrinsics.checkNotNullParameter(item, "item");
        final View view = videoViewHolder.itemView;
        ViewUtilsKt.addPressScaleEffect(view);

        ((TextView) view.findViewById(R.id.tvTitle)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.tvTitle)).setSelected(true);

        final ImageView cover = (ImageView) view.findViewById(R.id.ivCover);
        final String imageUrl = item.getImageUrl();
        // A null image URL throws NullPointerException here, so binding fails for any item without
        // a URL.
        Intrinsics.checkNotNull(imageUrl);
        this.imageLoader.loadImageWithPlaceholder(cover, imageUrl, 25, this.context);

        // The listener is rebuilt on each bind so that a recycled view reports the item it now
        // shows.
        view.setOnClickListener(new ItemClickListener(6, this, item));
    }

    @Override
    public int getItemCount() {
        // Reads whichever list is currently assigned to videos.
        return videos.size();
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public VideoViewHolder(final View itemView) {
            super(itemView);
            // A null itemView throws here; the superclass constructor has already run at that
            // point.
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
