/*
 * Bottom sheet dialog that edits a list of selected filter items. The constructor keeps the
 * caller's list and apply callback and sets up a Koin view model that is resolved lazily and
 * scoped to this fragment. initViews then gives that same list to the view model, so the fragment,
 * the view model and ItemToggleHandler all work on one list object. The adapter reports picks to
 * ItemToggleHandler, and the clear and back buttons use FilterDialogClickListener.
 * LoadFiltersCoroutine runs on the lifecycle scope. Views are looked up by id once and kept in
 * viewCache until the view is destroyed.
 */
package filterdialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActionClickListener;
import app.base.BaseBottomSheetDialogFragment;
import app.base.PeekHeightStyle;
import app.model.FilterItemRequestModel;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.filterdialog.FilterDialogViewModel;

import filteradapter.FilterAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import androidx.lifecycle.LifecycleOwnerKt;

public final class FilterDialogFragment extends BaseBottomSheetDialogFragment {
    static {
        // Builds a Companion that is not stored; its constructor does nothing.
        new Companion(null);
    }
    /**
     * The caller's list, held by reference; toggles and clear change it in place, so the caller's
     * own list object shows those changes.
     */
    public final List<FilterItemRequestModel> selectedFilters;
    /**
     * Maps a boxed view id to the View found for it; the map is a raw type, so getCachedView casts
     * on read.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Invoked with the emptied selected list when the clear button is pressed.
     */
    public final Function1<List<FilterItemRequestModel>, Unit> onApply;
    public final Lazy viewModelLazy;
    public static final /* synthetic */ int INITIAL_STATE = 0;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public FilterDialogFragment(Context mContext, List<FilterItemRequestModel> mSelectedFilters, Function1<? super List<FilterItemRequestModel>, Unit> mListener) {
        super(mContext, R.layout.dialog_filter, PeekHeightStyle.DEFAULT_SCREEN);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mSelectedFilters, "mSelectedFilters");
        Intrinsics.checkNotNullParameter(mListener, "mListener");
        this.selectedFilters = mSelectedFilters;
        this.onApply = (Function1<List<FilterItemRequestModel>, Unit>) mListener;
        // Supplies this fragment as the view model store owner
        Function0 fragmentProvider = new Function0() {
            @Override
            public final Object invoke() {
                return FilterDialogFragment.this;
            }
        };
        // LazyThreadSafetyMode.NONE does no locking, so the first resolution is not guarded
        // against access from several threads at once.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public final Object invoke() {
                Fragment fragment = FilterDialogFragment.this;
                Qualifier qualifier = null;
                Function0 storeProducer = fragmentProvider;
                Function0 extrasProducer = null;
                Function0 parametersProducer = null;
                // The store owner is this fragment, via fragmentProvider, so the view model lives
                // in the fragment's ViewModelStore and is reused for as long as that store lasts.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).getViewModelStore();
                CreationExtras extras;
                // extrasProducer is always null here, so the fragment's default creation extras
                // are always used.
                if (extrasProducer == null || (extras = (CreationExtras) extrasProducer.invoke()) == null) {
                    extras = fragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
                }
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(FilterDialogViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                // Resolves FilterDialogViewModel from the fragment's Koin scope with no qualifier
                // and no parameters.
                return GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, qualifier, scope, parametersProducer);
            }
        });
    }

    @Override 
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views after teardown means a recreated view hierarchy is looked up
        // again instead of returning views from the old one.
        clearViewCache();
    }

    @Override 
    public final void initViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FilterDialogViewModel viewModel = getViewModel();
        List<FilterItemRequestModel> list = this.selectedFilters;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        // From here on mSelectedItems and selectedFilters are the same list object, which
        // ItemToggleHandler depends on when it searches one and edits the other.
        viewModel.mSelectedItems = list;
        ((RecyclerView) getCachedView(R.id.filtersRv)).setLayoutManager(new LinearLayoutManager(requireContext()));
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.filtersRv);
        recyclerView.setAdapter(new FilterAdapter(new ItemToggleHandler(this)));
        ((Button) getCachedView(R.id.clearBtn)).setOnClickListener(new FilterDialogClickListener(this, 0));
        ((Button) getCachedView(R.id.submitBtn)).setOnClickListener(new ActionClickListener(this, 8));
        ((ImageView) getCachedView(R.id.backIv)).setOnClickListener(new FilterDialogClickListener(this, 1));
        // Started in the fragment's lifecycle scope, so the coroutine is cancelled when that
        // lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFiltersCoroutine(this, null));
    }

    /**
     * Returns the cached view for an id, or looks it up under the root view and caches it. It
     * returns null without caching when there is no root view yet or no view has that id, so a
     * later call tries the lookup again.
     */
    public final View getCachedView(int id) {
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
                if (view != null) {
                    this.viewCache.put(Integer.valueOf(id), view);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
        return view;
    }

    /**
     * The first call forces the lazy resolution; later calls return that same instance.
     */
    public final FilterDialogViewModel getViewModel() {
        return (FilterDialogViewModel) viewModelLazy.getValue();
    }
}
