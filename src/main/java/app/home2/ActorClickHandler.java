/*
 * Forwards an actor click to the listener of a HomeAdapter. The generic invoke casts its argument
 * to ActorModel and returns Unit, and a null listener makes the click do nothing.
 */
package app.home2;

import com.ixvilin.sanjab.data.model.ActorModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActorClickHandler extends Lambda implements Function1 {
    public final HomeAdapter adapter;

    public ActorClickHandler(HomeAdapter homeAdapter) {
        super(1);
        adapter = homeAdapter;
    }

    @Override
    public Object invoke(Object actor) {
        this.invoke((ActorModel)actor);
        return Unit.INSTANCE;
    }

    public final void invoke(ActorModel actor) {
        // The listener is read at click time, so one set on the adapter after this handler was
        // built is still used.
        HomeAdapter.HomeListener homeListener = adapter.listener;
        if (homeListener != null) {
            homeListener.onActorClick(actor);
        }

    }
}
