/*
 * Click callback for list items that swaps the selection by filter type. It finds the first entry
 * in the view model's selected list whose filter type id equals the picked item's, removes that
 * entry from the fragment's selectedFilters, and then appends the picked item.
 */
package filterdialog;

import app.model.FilterItemRequestModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemToggleHandler extends Lambda implements Function1 {
    public final FilterDialogFragment owner;

    // Replaces the selected item of the same filter type with the given item
    @Override 
    public final Object invoke(Object picked) {
        Object candidate;
        FilterItemRequestModel item = (FilterItemRequestModel) picked;
        Intrinsics.checkNotNullParameter(item, "item");
        FilterDialogFragment fragment = this.owner;
        List<FilterItemRequestModel> list = fragment.getViewModel().mSelectedItems;
        FilterItemRequestModel sameTypeItem = null;
        if (list != null) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = it.next();
                // Only the filter type id is compared, so picking an item that is already selected
                // removes it and adds it back at the end.
                if (((FilterItemRequestModel) candidate).getFilterTypeId() == item.getFilterTypeId()) {
                    break;
                }
            }
            sameTypeItem = (FilterItemRequestModel) candidate;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectedItems");
            throw null;
        }
        if (sameTypeItem != null) {
            FilterDialogFragment filterDialogFragment = this.owner;
            // The match comes from mSelectedItems, and after initViews that is the same list, so
            // indexOf finds the matched entry itself.
            int index = filterDialogFragment.selectedFilters.indexOf(sameTypeItem);
            filterDialogFragment.selectedFilters.remove(index);
        }
        this.owner.selectedFilters.add(item);
        // Returns Unit because Kotlin's Function1 must give back an Object.
        return Unit.INSTANCE;
    }

    public ItemToggleHandler(FilterDialogFragment filterDialogFragment) {
        // Arity 1 for the Kotlin Lambda base, matching the single picked item.
        super(1);
        this.owner = filterDialogFragment;
    }
}
