/*
 * Stand-in for the AdTrace analytics SDK (io.adtrace.sdk), which no package registry here serves
 * and which needs its vendor's server. Written for this app from how the app calls it; it sends
 * nothing anywhere.
 *
 * AdTraceEvent: one analytics event, named by its event token, with string parameters in the
 * order they were added (a later value for the same key replaces the earlier one). The getters
 * exist for this stand-in's own log line and for tests.
 */
package io.adtrace.sdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdTraceEvent {
    private final String eventToken;
    private final LinkedHashMap<String, String> parameters = new LinkedHashMap<>();

    public AdTraceEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    /** A null key or value is refused (logged, not stored), as there is nothing to send for it. */
    public void addEventParameter(String key, String value) {
        if (key == null || value == null) {
            AdTrace.log(android.util.Log.WARN, "event '" + eventToken
                    + "': parameter with null key or value ignored (key=" + key + ")");
            return;
        }
        synchronized (parameters) {
            parameters.put(key, value);
        }
    }

    /** Stand-in only: the event token given to the constructor. */
    public String getEventToken() {
        return eventToken;
    }

    /** Stand-in only: a copy of the parameters, in the order they were first added. */
    public Map<String, String> getEventParameters() {
        synchronized (parameters) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(parameters));
        }
    }

    boolean isValid() {
        return eventToken != null && !eventToken.trim().isEmpty();
    }

    @Override
    public String toString() {
        return "AdTraceEvent{" + eventToken + ", " + getEventParameters() + "}";
    }
}
