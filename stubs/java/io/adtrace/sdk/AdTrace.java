/*
 * Stand-in for the AdTrace analytics SDK (io.adtrace.sdk), which no package registry here serves
 * and which needs its vendor's server. Written for this app from how the app calls it.
 *
 * AdTrace: onCreate(config) starts the stand-in; trackEvent(event) keeps a snapshot of the event
 * in memory (the most recent MAX_KEPT_EVENTS) and writes it to android.util.Log under the tag
 * "AdTrace". Nothing is sent over the network. Events tracked before onCreate are kept and logged
 * too (noted as such), so screens tested without the Application still record what they track.
 * getTrackedEvents()/clearTrackedEvents() are the stand-in's own, for tests.
 */
package io.adtrace.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdTrace {
    static final String TAG = "AdTrace";
    /** How many tracked events are kept in memory; older ones are dropped first. */
    public static final int MAX_KEPT_EVENTS = 1000;

    private static final Object LOCK = new Object();
    private static final ArrayList<AdTraceEvent> TRACKED = new ArrayList<>();
    private static AdTraceConfig config;
    private static LogLevel logLevel = LogLevel.INFO;

    private AdTrace() {
    }

    public static void onCreate(AdTraceConfig adTraceConfig) {
        if (adTraceConfig == null) {
            log(Log.ERROR, "onCreate: config is null, not started");
            return;
        }
        String problem = adTraceConfig.problem();
        synchronized (LOCK) {
            logLevel = adTraceConfig.logLevel;
            if (problem != null) {
                log(Log.ERROR, "onCreate: " + problem + ", not started");
                return;
            }
            if (config != null) {
                log(Log.WARN, "onCreate called again; the first config stays");
                return;
            }
            config = adTraceConfig;
        }
        log(Log.INFO, "started (stand-in, sends nothing): environment=" + adTraceConfig.environment);
    }

    /** An activity came to the front: a session is running. */
    public static void onResume() {
        log(Log.VERBOSE, "session resumed");
    }

    /** The app's activity left the front. */
    public static void onPause() {
        log(Log.VERBOSE, "session paused");
    }

    public static void trackEvent(AdTraceEvent event) {
        if (event == null || !event.isValid()) {
            log(Log.ERROR, "trackEvent: event or its token is missing, ignored");
            return;
        }
        // A snapshot, so parameters added after tracking do not change what was recorded.
        AdTraceEvent copy = new AdTraceEvent(event.getEventToken());
        for (java.util.Map.Entry<String, String> e : event.getEventParameters().entrySet()) {
            copy.addEventParameter(e.getKey(), e.getValue());
        }
        boolean started;
        synchronized (LOCK) {
            started = config != null;
            TRACKED.add(copy);
            if (TRACKED.size() > MAX_KEPT_EVENTS) {
                TRACKED.subList(0, TRACKED.size() - MAX_KEPT_EVENTS).clear();
            }
        }
        log(Log.DEBUG, (started ? "event " : "event (before onCreate) ") + copy.getEventToken()
                + " " + copy.getEventParameters());
    }

    /** Stand-in only: the events tracked so far (oldest first), as recorded. */
    public static List<AdTraceEvent> getTrackedEvents() {
        synchronized (LOCK) {
            return Collections.unmodifiableList(new ArrayList<>(TRACKED));
        }
    }

    /** Stand-in only: forgets the tracked events (for tests). */
    public static void clearTrackedEvents() {
        synchronized (LOCK) {
            TRACKED.clear();
        }
    }

    static void log(int priority, String message) {
        LogLevel level;
        synchronized (LOCK) {
            level = logLevel;
        }
        if (level.allows(priority)) {
            Log.println(priority, TAG, message);
        }
    }
}
