package analytics;

/**
 * The AdTrace events the app sends, each with its event token. The screens and listeners build an
 * AdTraceEvent from getEvent().
 */
public enum AnalyticsEvent {
    BOTTOM_TABS("tabsx"),
    ACTOR("actrx"),
    CATEGORY_ITEM("ctitm"),
    HOME_TOP_BANNER("hmtop"),
    HOME_INNER_BANNER("hminr"),
    QUALITY_BUTTON("qlbtn"),
    VIDEO_REPORT("vdrep");

    private final String event;

    AnalyticsEvent(String event) {
        this.event = event;
    }

    public final String getEvent() {
        return event;
    }
}
