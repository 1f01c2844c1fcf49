/*
 * Shows a bottom sheet with an update title and description whose buttons are wired to the two
 * click-listener classes with fixed action types. Each listener reports its outcome to the caller
 * as true or false through onResult, and some also dismiss the dialog or open a store. Views are
 * found through findChildView, which caches them by id. The cache is emptied in onDestroyView, so
 * a recreated view is not served stale entries.
 */
package app.ui.update;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvilin.sanjab.R;
import com.google.android.material.button.MaterialButton;

import app.base.BaseBottomSheetDialogFragment;
import app.base.PeekHeightStyle;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateDialog extends BaseBottomSheetDialogFragment {

    static {
        new Companion(null);
    }

    public final String description;
    /**
     * Holds the constructor's onClick callback; the click listeners invoke it with true or false.
     */
    public final Function1<Boolean, Unit> onResult;
    public final String title;
    /**
     * Maps view ids to views already found; findChildView fills it lazily and clearViewCache
     * empties it.
     */
    public LinkedHashMap viewCache;

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
    public UpdateDialog(Context mContext, String description, String title, Function1<? super Boolean, Unit> onClick) {
        // The layout and peek-height style are fixed; only the two texts and the callback vary per
        // instance.
        super(mContext, R.layout.dialog_update_application, PeekHeightStyle.DEFAULT_SCREEN);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.viewCache = new LinkedHashMap<>();
        this.description = description;
        this.title = title;
        this.onResult = (Function1<Boolean, Unit>) onClick;
    }

    // Looks a view up in the cache, falling back to the fragment's root view.
    public final View findChildView(int viewId) {
        View view;
        LinkedHashMap cache = this.viewCache;
        Integer key = Integer.valueOf(viewId);
        view = (View)cache.get(key);
        // On a cache miss, searches the fragment's root view. Nothing is cached when the root view
        // is null or the id is not found, so null is returned and the next call searches again.
        if (view == null && (view = getView()) != null && (view = view.findViewById(viewId)) != null) {
            cache.put(key, view);
        }
        return view;
    }

    @Override
    public final void initViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Turns off cancelling by back press or outside tap, so the sheet is left to the buttons'
        // handlers to close.
        setCancelable(false);
        ((TextView)findChildView(R.id.desTv)).setText(this.description);
        ((TextView)findChildView(R.id.alertMessageTv)).setText(this.title);
        ((ImageView)findChildView(R.id.cancelBtn)).setOnClickListener(new UpdateClickListener(this, 0));
        ((MaterialButton)findChildView(R.id.updateBtn)).setOnClickListener(new StoreClickListener(this, 0));
        ((MaterialButton)findChildView(R.id.updateBtn)).setOnClickListener(new UpdateClickListener(this, 1));
        ((MaterialButton)findChildView(R.id.bazaarBtn)).setOnClickListener(new StoreClickListener(this, 1));
        ((MaterialButton)findChildView(R.id.myketBtn)).setOnClickListener(new UpdateClickListener(this, 2));
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops the cached references to the destroyed view tree.
        clearViewCache();
    }
}
