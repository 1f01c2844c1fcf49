package app.api;

public interface HelpSliderSource {

    /**
     * Returns the intro help slides in display order.
     */
    af.b_2 getSliders();
}
