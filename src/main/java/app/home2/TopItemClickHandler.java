/*
 * Handles a tap on a top carousel banner: it logs a TOP slider click, then hands the slider to the
 * host listener when one is set.
 */
package app.home2;

import app.model.HomeSliderModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TopItemClickHandler extends Lambda<Unit> implements Function1<HomeSliderModel, Unit> {
    public final HomeAdapter adapter;

    public TopItemClickHandler(HomeAdapter homeAdapter) {
        super(1);
        this.adapter = homeAdapter;
    }

    @Override
    public final Unit invoke(HomeSliderModel it) {
        HomeAdapter.trackSliderClick(this.adapter, it.getTitle(), "TOP");
        HomeAdapter.HomeListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onBannerClick(it);
        }
        return Unit.INSTANCE;
    }
}
