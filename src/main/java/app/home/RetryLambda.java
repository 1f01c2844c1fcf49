/*
 * Kotlin Function0 that asks the home fragment's paging adapter to retry its last failed load and
 * returns Unit. It throws an uninitialized-property exception if the adapter has not been set.
 */
package app.home;

import androidx.paging.PagingDataAdapter;

import com.ixvilin.sanjab.feature.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RetryLambda extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public RetryLambda(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Read when invoked, so an adapter assigned after this lambda was created is the one used.
        PagingDataAdapter adapter = this.fragment.mAdapter;
        if (adapter != null) {
            adapter.retry();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
