// Stand-in for the app's REST back end (the real one cannot be had here), for local runs and tests.
package com.ixvilin.sanjab.server;

/** A failed call: code 401 becomes HTTP 401 "unauthorized", any other code an ok=false envelope with one message. */
final class ApiError extends RuntimeException {
    final int code;

    ApiError(int code, String description) {
        super(description);
        this.code = code;
    }
}
