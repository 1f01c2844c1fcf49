/*
 * Sends app log messages to Android's log, tagging each with "unknown:" followed by a class simple
 * name or a tag the caller passes. The error and warn methods print through Log.println without
 * any level check. The formatted variants build the text with String.format first. isLoggable is
 * consulted only by debugFormatted and warnException. warnException passes the message and the
 * exception to Fresco's default logging delegate instead of Log.println.
 */
package app.log;

import android.util.Log;

import com.facebook.common.logging.FLogDefaultLoggingDelegate;
import com.facebook.imagepipeline.cache.BufferedDiskCache;

public final class Logger {
    public static final int DEFAULT_LEVEL = 0;

    // Only levels from 5 (warning) upwards pass.
    public static boolean isLoggable(int level) {
        return Log.WARN <= level;
    }

    public static void error(Class<?> cls, String message) {
        Log.println(Log.ERROR, "unknown:" + cls.getSimpleName(), message);
    }

    public static void errorFormatted(Class<?> cls, String message, Object... args) {
        String simpleName = cls.getSimpleName();
        // A null locale tells String.format to apply no localization. A pattern that doesn't match
        // args throws an IllegalFormatException before anything is printed.
        String format = String.format(null, message, args);
        Log.println(Log.ERROR, "unknown:" + simpleName, format);
    }

    public static void debugFormatted(String message, Integer arg1, Object arg2, Object arg3) {
        if (isLoggable(Log.VERBOSE)) {
            String.format(null, message, new Object[]{arg1, arg2, arg3});
        }
    }

    public static void warn(Class<?> cls, String message) {
        Log.println(Log.WARN, "unknown:" + cls.getSimpleName(), message);
    }

    public static void warnFormatted(Class<?> cls, String message, Object... args) {
        String simpleName = cls.getSimpleName();
        String format = String.format(null, message, args);
        Log.println(Log.WARN, "unknown:" + simpleName, format);
    }

    public static void warnException(Exception exc, String message, Object... args) {
        if (isLoggable(Log.WARN)) {
            String format = String.format(null, message, args);
            // The tag is always the BufferedDiskCache simple name, whatever the caller is, and the
            // exception is handed to the delegate along with the text.
            FLogDefaultLoggingDelegate.getInstance().w(BufferedDiskCache.class.getSimpleName(), format, exc);
        }
    }

    public static void warnTagged(String tag, String message, Object... args) {
        String format = String.format(null, message, args);
        Log.println(Log.WARN, "unknown:" + tag, format);
    }

    public static void errorTagged(String tag, String message, Object... args) {
        String format = String.format(null, message, args);
        Log.println(Log.ERROR, "unknown:" + tag, format);
    }
}
