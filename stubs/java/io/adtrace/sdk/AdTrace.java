/*
 * Stand-in for the AdTrace analytics SDK (io.adtrace.sdk), which no package registry here serves
 * and which needs its vendor's server. Written for this app from how the app calls it.
 *
 * AdTrace: onCreate(config) starts the stand-in; trackEvent(event) writes the event to
 * android.util.Log under the tag "AdTrace". Nothing is sent over the network. Events tracked
 * before onCreate are logged too (noted as such).
 */
package io.adtrace.sdk;

import android.util.Log;

public final class AdTrace {
    static final String TAG = "AdTrace";
    private static final Object LOCK = new Object();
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
        boolean started;
        synchronized (LOCK) {
            started = config != null;
        }
        log(Log.DEBUG, (started ? "event " : "event (before onCreate) ") + event.getEventToken()
                + " " + event.getEventParameters());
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
