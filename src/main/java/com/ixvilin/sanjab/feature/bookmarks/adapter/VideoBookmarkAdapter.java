/*
 * Shows bookmarked videos in a RecyclerView backed by its own list, which only grows. The screen
 * passes each loaded page to setItems, which appends it and announces just the new range.
 * onBindViewHolder then fills a row from that list by position and ties a tap on the row to the
 * click callback.
 */
package com.ixvilin.sanjab.feature.bookmarks.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.data.model.VideoModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The bookmarks grid: each video's cover and title; a tap hands the video and its cover view to
 * the click callback. The bookmarks screen loads page after page, so setItems adds each page's
 * videos after the ones shown.
 */
public final class VideoBookmarkAdapter extends RecyclerView.Adapter<VideoBookmarkAdapter.BookmarkViewHolder> {
    /**
     * Receives the tapped video and the cover ImageView of its row.
     */
    public final Function2<VideoModel, ImageView, Unit> click;
    private final ImageLoader imageLoader = new ImageLoader();
    /**
     * setItems appends to this list, and nothing here removes or replaces an entry.
     */
    private final List<VideoModel> list = new ArrayList<>();

    public VideoBookmarkAdapter(Function2<? super VideoModel, ? super ImageView, Unit> click) {
        // The cast only narrows the generic types, since the callback is invoked only with a
        // VideoModel and an ImageView.
        this.click = (Function2<VideoModel, ImageView, Unit>) click;
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<VideoModel> getList() {
        return list;
    }

    public void setItems(List<VideoModel> items) {
        // Example: with 10 videos shown and a page of 5, start is 10 and positions 10 to 14 are
        // announced as inserted; an empty page announces nothing.
        int start = list.size();
        list.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookmarkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmark_video, parent, false));
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        VideoModel video = list.get(position);
        ImageView cover = holder.itemView.findViewById(R.id.ivBookmarkCover);
        ((TextView) holder.itemView.findViewById(R.id.tvBookmarkTitle)).setText(video.getTitle());
        String imageUrl = video.getImageUrl();
        // The loader is skipped when the URL is null or empty.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            imageLoader.loadImage(cover, imageUrl, holder.itemView.getContext());
        }
        // The listener is set again on every bind, so a recycled row passes the video it shows
        // now, not the one it was first bound to.
        holder.itemView.setOnClickListener(v -> click.invoke(video, cover));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public BookmarkViewHolder(View itemView) {
            super(itemView);
        }
    }
}
