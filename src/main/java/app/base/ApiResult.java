/*
 * Models the state of an API call as one of three subclasses: Loading, with one shared instance;
 * Success, with data and a pagination flag; and Error, wrapping an ApiException. Callers tell the
 * states apart by type, and Success and Error compare by their fields.
 */
package app.base;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ApiResult<R> {
    public ApiResult() {
        super();
    }

    public ApiResult(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Loading<R> extends ApiResult<R> {
        /**
         * Loading has no fields, so this single object can stand for every loading state.
         */
        public static final Loading instance;

        static {
            instance = new Loading();
        }

        public Loading() {
            super(null);
        }
    }

    public static final class Success<T> extends ApiResult<T> {
        public final T data;
        /**
         * Unlike data, this flag can be changed after construction, and changing it changes equals
         * and hashCode.
         */
        public boolean paginationLock;

        public Success(T data, boolean paginationLock) {
            super(null);
            this.data = data;
            this.paginationLock = paginationLock;
        }

        /**
         * Bit 2 of mask forces paginationLock to false. data is cast to T without a check.
         */
        public Success(Object data, boolean paginationLock, int mask, DefaultConstructorMarker marker) {
            this((T) data, (mask & 2) != 0 ? false : paginationLock);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if(!(obj instanceof Success<?>)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.data, ((Success)obj).data)) {
                return false;
            }
            return this.paginationLock == ((Success)obj).paginationLock;
        }

        @Override
        public final int hashCode() {
            int hashCode = this.data == null ? 0 : this.data.hashCode();
            int lockHash = this.paginationLock ? 1 : 0;
            if(lockHash != 0) {
                lockHash = 1;
            }
            // Example: data with hash 10 and lock true gives 10 * 31 + 1 = 311.
            return lockHash + hashCode * 0x1F;
        }

        @Override
        public final String toString() {
            return "Success(data=" + this.data + ", paginationLock=" + this.paginationLock + ")";
        }
    }


    public static final class Error<R> extends ApiResult<R> {
        public final ApiException exception;

        public Error(ApiException apiException) {
            super(null);
            Intrinsics.checkNotNullParameter(apiException, "exception");
            this.exception = apiException;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            // ApiException does not override equals here, so two Errors match only when they wrap
            // the same exception object.
            return Intrinsics.areEqual(this.exception, ((Error)obj).exception);
        }

        @Override
        public final int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public final String toString() {
            return "Error(exception=" + this.exception + ")";
        }
    }
}
