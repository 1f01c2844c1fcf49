/*
 * Submits the search box text to the host listener when the keyboard's search action fires.
 */
package app.home2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvilin.sanjab.R;

public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final HomeAdapter adapter;
    public final HomeAdapter.SearchHolder holder;

    public SearchEditorListener(HomeAdapter homeAdapter, HomeAdapter.SearchHolder searchHolder) {
        this.adapter = homeAdapter;
        this.holder = searchHolder;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        HomeAdapter adapter = this.adapter;
        HomeAdapter.SearchHolder holder = this.holder;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            HomeAdapter.HomeListener listener = adapter.listener;
            if (listener != null) {
                listener.onSearch(((EditText) holder.itemView.findViewById(R.id.searchEt)).getText().toString());
            }
        }
        return true;
    }
}
