/*
 * Handles two click actions of the filter dialog, picked by the kind code given at construction.
 * Kind 0 empties the view model's selected list, passes that same emptied list to the fragment's
 * onApply callback and dismisses the dialog; every other kind only dismisses.
 */
package filterdialog;

import android.view.View;

import app.model.FilterItemRequestModel;

import com.ixvilin.sanjab.feature.filterdialog.FilterDialogViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final FilterDialogFragment owner;

    public FilterDialogClickListener(FilterDialogFragment filterDialogFragment, int kind) {
        this.kind = kind;
        this.owner = filterDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fragment wires kind 0 to the clear button and kind 1 to the back icon; any value
        // other than 0 falls to the default branch and just dismisses.
        switch (this.kind) {
            case 0: {
                // Clears the selection, reports it and closes the dialog
                FilterDialogFragment filterDialogFragment = this.owner;
                Intrinsics.checkNotNullParameter(filterDialogFragment, "this$0");
                FilterDialogViewModel viewModel = filterDialogFragment.getViewModel();
                List<FilterItemRequestModel> list = viewModel.mSelectedItems;
                // A null list means the Kotlin lateinit property was never assigned (initViews
                // assigns it), so the access throws UninitializedPropertyAccessException instead
                // of going on.
                if (list != null) {
                    list.clear();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mSelectedItems");
                    throw null;
                }
                Function1<List<FilterItemRequestModel>, Unit> onApply = filterDialogFragment.onApply;
                List<FilterItemRequestModel> selectedItems = filterDialogFragment.getViewModel().mSelectedItems;
                if (selectedItems == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSelectedItems");
                    throw null;
                }
                onApply.invoke(selectedItems);
                filterDialogFragment.dismiss();
                return;
            }
            default: 
                FilterDialogFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
        }
    }
}
