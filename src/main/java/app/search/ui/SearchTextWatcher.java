/*
 * Triggers a new search fetch whenever the watched text changes by calling the fragment's
 * fetchData with 500L. The before and after callbacks do nothing.
 */
package app.search.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixvilin.sanjab.feature.search.SearchFragment;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchFragment fragment;

    public SearchTextWatcher(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        SearchFragment fragment = this.fragment;
        int defaultIndex = SearchFragment.DEFAULT_INDEX;
        // Runs once per change, so typing "cat" one letter at a time makes three fetchData calls.
        fragment.fetchData(500L);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
}
