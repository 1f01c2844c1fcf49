/*
 * Connects a LiveData of PagingData to a coroutine. onChanged goes through invoke, which casts the
 * value and launches the fetch block in the fragment's lifecycle scope, so the block waits until
 * the fragment is at least created.
 */
package app.home;

import androidx.paging.PagingData;

import com.ixvilin.sanjab.feature.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

/**
 * Called with each PagingData value. Passes it, with the fragment, to a new HomeFetchCoroutine
 * started through getLifecycleScope(fragment).
 */
public final class PagingDataObserver extends Lambda implements Function1, Observer {
    public final HomeFragment fragment;

    public PagingDataObserver(HomeFragment fragment) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A value that is not PagingData throws ClassCastException here.
        PagingData pagingData = (PagingData) obj;
        // The returned Job is not kept, so nothing here cancels a coroutine that an earlier value
        // started.
        LifecycleOwnerKt.getLifecycleScope(this.fragment).launchWhenCreated(new HomeFetchCoroutine(this.fragment, pagingData, null));
        return Unit.INSTANCE;
    }

    @Override
    public final void onChanged(Object obj) {
        // Both entry points share the one path through invoke.
        invoke(obj);
    }
}
