/*
 * Shows each VideoModel in items as an inflated item_video_grid card with its title and, when a
 * URL exists, its cover. A tap passes the bound video to listener. The screens swap the whole list
 * through items or setVideos, and nothing redraws until they call refresh or another notify
 * method. getItemCount and onBindViewHolder read items directly, so the list must not be null.
 */
package com.ixvilin.sanjab.feature.video_list.adapter;

import android.content.Context;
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
import kotlin.jvm.functions.Function1;

/**
 * The grid of video covers of the video list, search and history screens; a tap hands the video
 * to listener.
 */
public final class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {
    public final Context context;
    public final Function1<VideoModel, Unit> listener;
    /**
     * One loader serves every card of this adapter.
     */
    public final ImageLoader imageLoader = new ImageLoader();
    /**
     * Replaced by the screens (as items or videos); notify or refresh() after replacing it.
     */
    public List<VideoModel> items = new ArrayList<>();

    public VideoListAdapter(Context context, Function1<? super VideoModel, Unit> listener) {
        this.context = context;
        // The cast only narrows the declared type. invoke is only ever given a VideoModel, which a
        // function of any supertype accepts.
        this.listener = (Function1<VideoModel, Unit>) listener;
    }

    public List<VideoModel> getVideos() {
        return items;
    }

    public void setVideos(List<VideoModel> videos) {
        // Unlike FilterAdapter.setItems, this does not notify; refresh must follow.
        this.items = videos;
    }

    public void refresh() {
        // There is no diffing, so every visible card is rebound.
        notifyDataSetChanged();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_grid, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        VideoModel video = items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tvTitle)).setText(video.getTitle());
        String imageUrl = video.getImageUrl();
        // With a null URL the cover view is not touched at all.
        if (imageUrl != null) {
            imageLoader.loadImageWithPlaceholder((ImageView) view.findViewById(R.id.ivCover), imageUrl, 25, context);
        }
        // The listener is set again on each bind, so a recycled card reports the video bound to it
        // now, not the one it first showed.
        view.setOnClickListener(v -> listener.invoke(video));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public VideoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
