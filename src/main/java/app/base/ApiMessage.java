/*
 * Holds one code and description pair from an API response; Gson fills the fields from the JSON
 * keys code and description. Equality and hashing use both fields, so two messages match only when
 * code and description are both equal.
 */
package app.base;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ApiMessage {

    @SerializedName("code")
    private final int code;

    @SerializedName("description")
    private final String description;

    public ApiMessage(final int code, final String description) {
        super();
        Intrinsics.checkNotNullParameter(description, "description");
        this.code = code;
        this.description = description;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getDescription() {
        return this.description;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiMessage)) {
            return false;
        }
        ApiMessage apiMessage = (ApiMessage) other;
        if (this.code != apiMessage.code) {
            return false;
        }
        return Intrinsics.areEqual(this.description, apiMessage.description);
    }

    @Override
    public final int hashCode() {
        // Example: code 2 with description d gives d.hashCode() + 62.
        return this.description.hashCode() + (this.code * 31);
    }

    @Override
    public final String toString() {
        return "ApiMessage(code=" + this.code + ", description=" + this.description + ")";
    }
}
