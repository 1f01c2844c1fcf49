package app.bookmarks;

import app.model.FilterItemRequestModel;

import com.ixvilin.sanjab.feature.bookmarks.BookmarksFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of the bookmarks' filter dialog: stores the chosen filters on the view model and loads
 * the list again, as FilterResultHandler does for the video list.
 */
public final class BookmarkFilterCallback extends Lambda<Unit> implements Function1<List<FilterItemRequestModel>, Unit> {
    public final BookmarksFragment fragment;

    public BookmarkFilterCallback(BookmarksFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<FilterItemRequestModel> filters) {
        fragment.getViewModel().setFilters(filters);
        fragment.provideList();
        return Unit.INSTANCE;
    }
}
