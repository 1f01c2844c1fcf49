/*
 * Load-state adapter for a Paging list that shows a loader row with a retry button. While a load
 * is in progress, the row's MotionLayout moves to its end state; in every other state it moves
 * back to its start state. Each retry button invokes the single callback passed to the
 * constructor. onCreateViewHolder inflates item_loader and builds the holder with that callback.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvilin.sanjab.R;

import app.base.ActionClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoaderAdapter extends LoadStateAdapter {
    /**
     * Shared by every holder this adapter creates and invoked on each retry tap.
     */
    public final Function0<Unit> retry;

    public LoaderAdapter(Function0<Unit> retry) {
        super();
        Intrinsics.checkNotNullParameter(retry, "retry");
        this.retry = retry;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, LoadState loadState) {
        LoaderViewHolder loaderViewHolder = (LoaderViewHolder) holder;
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        // Loading calls loader.transitionToEnd(). Every other state, error or not loading, calls
        // transitionToStart() instead.
        if (loadState instanceof LoadState.Loading) {
            loaderViewHolder.loader.transitionToEnd();
        } else {
            loaderViewHolder.loader.transitionToStart();
        }
    }

    @Override
    public final LoaderViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        LoaderViewHolder.Companion companion = LoaderViewHolder.companion;
        Function0<Unit> retry = this.retry;
        companion.getClass();
        Intrinsics.checkNotNullParameter(retry, "retry");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loader, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new LoaderViewHolder(inflate, retry);
    }

    public static final class LoaderViewHolder extends RecyclerView.ViewHolder {
        public static final LoaderViewHolder.Companion companion = new LoaderViewHolder.Companion(null);
        public final MotionLayout loader;

        public LoaderViewHolder(View view, Function0<Unit> retry) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(retry, "retry");
            // The layout must contain mlLoader as a MotionLayout and btnRetry as a Button, or the
            // casts fail.
            View findViewById = view.findViewById(R.id.mlLoader);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.mlLoader)");
            this.loader = (MotionLayout) findViewById;
            ((Button) view.findViewById(R.id.btnRetry)).setOnClickListener(new ActionClickListener(retry, 9));
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            }
        }
    }
}
