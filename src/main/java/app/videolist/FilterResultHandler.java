package app.videolist;

import app.model.FilterItemRequestModel;

import com.ixvilin.sanjab.feature.video_list.VideoListFragment;
import com.ixvilin.sanjab.feature.video_list.VideoListViewModel;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterResultHandler extends Lambda implements Function1 {

    public final VideoListFragment fragment;

    public FilterResultHandler(VideoListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        List<FilterItemRequestModel> filters = (List<FilterItemRequestModel>) item;
        Intrinsics.checkNotNullParameter(filters, "it");
        int i = VideoListFragment.INITIAL_INDEX;
        VideoListViewModel viewModel = (VideoListViewModel) fragment.getViewModel();
        viewModel.getClass();
        // Replaces the view model's filter selection with the dialog's result. The reference is stored,
        // not copied, and an empty list is stored as is.
        viewModel.filters = filters;
        // The list is loaded again with the chosen filters.
        fragment.fetchData();
        return Unit.INSTANCE;
    }
}
