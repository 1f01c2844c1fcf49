/*
 * Stand-in for the AdTrace analytics SDK (io.adtrace.sdk), which no package registry here serves
 * and which needs its vendor's server. Written for this app from how the app calls it; it sends
 * nothing anywhere.
 *
 * AdTraceConfig: the settings handed to AdTrace.onCreate: the application context, the app token,
 * the environment ("production" or "sandbox") and the log level.
 */
package io.adtrace.sdk;

import android.content.Context;

public class AdTraceConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";
    public static final String ENVIRONMENT_SANDBOX = "sandbox";

    final Context context;
    final String appToken;
    final String environment;
    LogLevel logLevel = LogLevel.INFO;

    public AdTraceConfig(Context context, String appToken, String environment) {
        Context app = context == null ? null : context.getApplicationContext();
        this.context = app != null ? app : context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel == null ? LogLevel.INFO : logLevel;
    }

    /** Null when the config can be used, otherwise why not. */
    String problem() {
        if (context == null) return "context is null";
        if (appToken == null || appToken.trim().isEmpty()) return "app token is missing";
        if (!ENVIRONMENT_PRODUCTION.equals(environment) && !ENVIRONMENT_SANDBOX.equals(environment)) {
            return "unknown environment '" + environment + "' (expected production or sandbox)";
        }
        return null;
    }
}
