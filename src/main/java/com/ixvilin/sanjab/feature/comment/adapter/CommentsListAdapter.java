/*
 * Draws a video's comments from the public items list. The comment screen replaces that list and
 * then calls refresh() to redraw it. Each bound row shows a comment's name, date and text, and
 * wires its report button through a ClickListener that holds this adapter and the comment.
 */
package com.ixvilin.sanjab.feature.comment.adapter;

import app.base.ClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.data.model.VideoComment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The comments of a video: name, date and text of each; its report button hands the comment's id
 * to onReport. items is replaced by the screen, then refresh() redraws the list.
 */
public final class CommentsListAdapter extends RecyclerView.Adapter<CommentsListAdapter.CommentViewHolder> {
    /**
     * This is a raw Function1, so its argument type is not checked here.
     */
    public final Function1 onReport;
    /**
     * The list starts empty, so the count is 0 before the first load. Assigning a new list tells
     * the RecyclerView nothing until refresh() runs.
     */
    public List<VideoComment> items = new ArrayList<>();

    public CommentsListAdapter(Function1 onReport) {
        this.onReport = onReport;
    }

    public final void refresh() {
        // Redraws every row, because a replaced list gives no positions of what changed.
        notifyDataSetChanged();
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        VideoComment comment = items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.fullNameTv)).setText(comment.getFullName());
        ((TextView) view.findViewById(R.id.dateTv)).setText(comment.getCreationDate());
        ((TextView) view.findViewById(R.id.commentTv)).setText(comment.getComment());
        // A new listener on each bind keeps the report button tied to the comment now at this
        // position.
        view.findViewById(R.id.reportTv).setOnClickListener(new ClickListener(2, this, comment));
    }

    @Override
    public int getItemCount() {
        // Reads whichever list was assigned last.
        return items.size();
    }

    public static final class CommentViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public CommentViewHolder(View itemView) {
            super(itemView);
        }
    }
}
