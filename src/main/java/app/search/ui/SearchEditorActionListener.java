/*
 * Handles editor actions from a SearchFragment's search field. On the IME search action it hides
 * the soft keyboard through the fragment's activity. It returns true for every action id, so the
 * editor's default handling never runs.
 */
package app.search.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvilin.sanjab.feature.search.SearchFragment;

import app.ui.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchFragment searchFragment;

    public SearchEditorActionListener(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Fragment fragment = searchFragment;
        int defaultIndex = SearchFragment.DEFAULT_INDEX;
        // Throws a NullPointerException if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when the action arrives.
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            ViewUtilsKt.hideKeyboard(requireActivity);
        }
        // Actions other than search, such as Done, are also reported as consumed.
        return true;
    }
}
