/*
 * Binds a replaceable list of tags to item_tag rows. Each bind sets the title and a new click
 * listener that carries this adapter and the bound tag. The row count is the size of items, so the
 * list and refresh() must change together.
 */
package app.tags;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ClickListener;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.data.model.TagModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The category screen's list of tags (Tag/GetList), one row per tag; a tap hands the tag to
 * listener (through ClickListener kind 1).
 */
public final class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.TagViewHolder> {
    public final Context context;
    public final Function1<TagModel, Unit> listener;
    /**
     * Replaced by the tag observer; call refresh() after replacing it.
     */
    public List<TagModel> items = new ArrayList<>();

    public TagListAdapter(Context context, Function1<? super TagModel, Unit> listener) {
        this.context = context;
        // The unchecked cast only narrows the wildcard so listener can be stored as a function of
        // TagModel.
        this.listener = (Function1<TagModel, Unit>) listener;
    }

    public void refresh() {
        // The full refresh redraws every row because the whole list may have been replaced.
        notifyDataSetChanged();
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        TagModel tagModel = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(tagModel.getTitle());
        // The listener is set on every bind because a recycled holder may now show a different
        // tag; it replaces the old listener.
        holder.itemView.setOnClickListener(new ClickListener(1, this, tagModel));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder is never called for it.
        return items.size();
    }

    public static final class TagViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public TagViewHolder(View itemView) {
            super(itemView);
        }
    }
}
