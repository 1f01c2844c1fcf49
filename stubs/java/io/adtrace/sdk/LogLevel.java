/*
 * Stand-in for the AdTrace analytics SDK (io.adtrace.sdk), which no package registry here serves
 * and which needs its vendor's server. Written for this app from how the app calls it; it sends
 * nothing anywhere.
 *
 * LogLevel: how much the stand-in writes to android.util.Log under the tag "AdTrace". Each level
 * maps to an android.util.Log priority; SUPPRESS writes nothing. The app uses VERBOSE.
 */
package io.adtrace.sdk;

import android.util.Log;

public enum LogLevel {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
    SUPPRESS(Integer.MAX_VALUE);

    final int androidPriority;

    LogLevel(int androidPriority) {
        this.androidPriority = androidPriority;
    }

    /** True when a message of the given android.util.Log priority passes this level. */
    boolean allows(int priority) {
        return priority >= androidPriority;
    }
}
