/*
 * Draws one row per FilterModel: the type title and a freshly inflated option view for each of its
 * items, each marked from that item's isSelected. The selection is kept in the model objects
 * themselves. select rewrites isSelected in place, so a rebind or a later setItems with the same
 * objects shows it again.
 */
package filteradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FilterItemModel;
import app.model.FilterItemRequestModel;
import app.model.FilterModel;

import com.ixvilin.sanjab.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The filter dialog's list: one row per filter type with its items. Tapping an item selects it
 * in place of the type's other items and hands (type, [item]) to listener; a tap on the selected
 * item keeps it selected.
 */
public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    public final Function1<FilterItemRequestModel, Unit> listener;
    public List<FilterModel> items = new ArrayList<>();

    public FilterAdapter(Function1<? super FilterItemRequestModel, Unit> listener) {
        this.listener = (Function1<FilterItemRequestModel, Unit>) listener;
    }

    public void setItems(List<FilterModel> filters) {
        this.items = filters;
        // A whole new list is drawn at once, with no per-row diffing.
        notifyDataSetChanged();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        FilterModel filter = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(filter.getFilterTypeTitle());
        LinearLayout options = holder.itemView.findViewById(R.id.filterItemsLl);
        // A recycled holder still holds the options of the row it showed before, so they are
        // cleared before adding this row's.
        options.removeAllViews();
        for (FilterItemModel item : filter.getFilterItems()) {
            TextView option = (TextView) LayoutInflater.from(options.getContext()).inflate(R.layout.item_filter_option, options, false);
            option.setText(item.getTitle());
            option.setSelected(item.isSelected());
            // The position is read at tap time rather than captured at bind, so the row that
            // changes is the one where the holder sits now.
            option.setOnClickListener(v -> select(filter, item, holder.getAdapterPosition()));
            options.addView(option);
        }
    }

    private void select(FilterModel filter, FilterItemModel item, int position) {
        for (FilterItemModel other : filter.getFilterItems()) {
            // Reference equality leaves only the tapped object true. For example, with items A, B
            // and C and B selected, tapping A gives A true, B false and C false.
            other.setSelected(other == item);
        }
        // Rebinding rebuilds this row's option views from the updated flags.
        notifyItemChanged(position);
        // The request always carries exactly one item.
        List<FilterItemModel> chosen = new ArrayList<>();
        chosen.add(item);
        listener.invoke(new FilterItemRequestModel(filter.getFilterTypeId(), chosen));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        public FilterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
