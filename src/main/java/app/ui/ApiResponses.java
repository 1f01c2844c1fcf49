/*
 * Decides whether an API message list means success. An empty list counts as success. A single
 * message succeeds only if its code is 200, and two or more messages always count as failure.
 */
package app.ui;

import app.base.ApiMessage;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApiResponses {
    public static final ApiResponseChecker Companion = new ApiResponseChecker(null);

    public static final class ApiResponseChecker {
        public ApiResponseChecker(DefaultConstructorMarker marker) {
        }

        public static boolean isSuccessful(List list) {
            boolean successful;
            Intrinsics.checkNotNullParameter(list, "apiMessage");
            // For example, [] gives true, [code 200] gives true, [code 404] gives false, and [200,
            // 200] gives false.
            if (!list.isEmpty()) {
                if (list.size() == 1) {
                    successful = ((ApiMessage) list.get(0)).getCode() == 200;
                } else {
                    successful = false;
                }
            } else {
                successful = true;
            }
            return successful;
        }
    }
}
