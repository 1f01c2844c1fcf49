package app.api;

import io.reactivex.internal.operators.single.SingleJust;

/**
 * Supplies the intro help slides as a single RxJava value.
 */
public interface HelpSliderSource {

    SingleJust getSliders();
}
