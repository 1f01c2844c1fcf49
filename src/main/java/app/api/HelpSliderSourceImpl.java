/*
 * Builds a fixed list of two intro slides and wraps it in a SingleJust, so a subscriber receives
 * the list at once. Each slide pairs a text with an animation resource and two background
 * drawables. The first slide's text comes from string resources and the second's from an inline
 * literal. The SharedPreferences passed to the constructor is null-checked but not kept.
 */
package app.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.core.App;
import com.ixvilin.sanjab.data.model.HelpSlider;

import java.util.ArrayList;

import io.reactivex.internal.operators.single.SingleJust;

import kotlin.jvm.internal.Intrinsics;

public final class HelpSliderSourceImpl implements HelpSliderSource {

    public HelpSliderSourceImpl(SharedPreferences shp) {
        super();
        Intrinsics.checkNotNullParameter(shp, "shp");
    }

    @Override
    public final SingleJust getSliders() {
        ArrayList list = new ArrayList();
        Context context = App.Companion.getInstance();
        // Requires the application instance to be set; if it is null this throws before any slide
        // is built.
        Intrinsics.checkNotNull(context);
        HelpSlider firstSlide = new HelpSlider(context.getResources().getString(R.string.splashDes1), R.raw.lottie_hello_robot, R.drawable.bg_first_page_intro, R.drawable.bg_first_circle_shadow_intro);
        list.add(firstSlide);
        HelpSlider secondSlide = new HelpSlider("\u0628\u06af\u0648 \u0628\u0628\u06cc\u0646\u0645\u060c \u0622\u0645\u0627\u062f\u0647\u200c\u0627\u06cc\u061f \n\u0642\u0631\u0627\u0631\u0647 \u0628\u0631\u06cc\u0645 \u062a\u0648 \u062f\u0646\u06cc\u0627\u06cc \u06a9\u0627\u0631\u062a\u0648\u0646\u200c\u0647\u0627 \u0648 \u0627\u0646\u06cc\u0645\u06cc\u0634\u0646\u200c\u0647\u0627 \n\u0628\u0632\u0646 \u0628\u0631\u06cc\u0645\u0645\u0645\u0645! ", R.raw.lottie_jet, R.drawable.bg_twice_page_intro, R.drawable.bg_twice_circle_shadow_intro);
        list.add(secondSlide);
        // A new list is built on each call, so callers may change the list they receive without
        // affecting later calls.
        return new SingleJust(list);
    }
}
