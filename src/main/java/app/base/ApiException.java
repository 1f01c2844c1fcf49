/*
 * Carries an API failure as a Throwable with an ErrorType category and an optional message, which
 * screens read through getErrorMessage. The constructor checks only that the type is non-null.
 */
package app.base;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApiException extends Throwable {
    public final ErrorType type;
    public final String message;

    public enum ErrorType {
        SIMPLE,
        DIALOG,
        AUTH,
        INTERNET,
        SERVER
    }

    public ApiException(ErrorType errorType, int statusCode, String message, int subCode) {
        super();
        Intrinsics.checkNotNullParameter(errorType, "type");
        this.type = errorType;
        this.message = message;
    }

    /** The message under the name the screens read (errorMessage). */
    public String getErrorMessage() {
        return message;
    }

    /**
     * Bit 2 of mask replaces statusCode with 0, and bit 4 replaces message with null. For example,
     * mask 6 does both, and marker is ignored.
     */
    public ApiException(ErrorType errorType, int statusCode, String message, int subCode, int mask, DefaultConstructorMarker marker) {
        this(errorType, (mask & 2) != 0 ? 0 : statusCode, (mask & 4) != 0 ? null : message, subCode);
    }
}
