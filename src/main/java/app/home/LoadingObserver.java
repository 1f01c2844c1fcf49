/*
 * Passes each Boolean a LiveData emits to the home fragment's setLoading, with false as the second
 * argument, so the fragment's loading view follows that flag.
 */
package app.home;

import com.ixvilin.sanjab.feature.home.HomeFragment;

import app.base.BaseFragment;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingObserver extends Lambda implements Function1, Observer {
    public final HomeFragment fragment;

    public LoadingObserver(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // A null value fails the check below with an exception instead of reaching
        // setLoading.
        Boolean it = (Boolean) value;
        BaseFragment baseFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        baseFragment.setLoading(it, false);
        return Unit.INSTANCE;
    }

    @Override
    public final void onChanged(Object value) {
        // Delegating to invoke lets the same object act as a LiveData Observer and as a Kotlin
        // function, with both paths sharing the null check.
        invoke(value);
    }
}
