/*
 * Generic envelope for API responses: Gson maps the JSON keys ok, messages and extra onto the
 * fields, with extra holding a payload of type T. The getters expose the fields, and equality and
 * hashing cover all three.
 */
package app.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BaseApiModel<T> {

    @SerializedName("ok")
    private final boolean ok;

    @SerializedName("messages")
    private final List<ApiMessage> messages;

    @SerializedName("extra")
    private T extra;

    public BaseApiModel(final boolean ok, final List<ApiMessage> messages, final T extra) {
        super();
        Intrinsics.checkNotNullParameter(messages, "messages");
        this.ok = ok;
        this.messages = messages;
        this.extra = extra;
    }

    public final T getExtra() {
        return this.extra;
    }

    public final List<ApiMessage> getMessages() {
        return this.messages;
    }

    public final boolean isOk() {
        return this.ok;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaseApiModel)) {
            return false;
        }
        BaseApiModel baseApiModel = (BaseApiModel) other;
        if (this.ok != baseApiModel.ok) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messages, baseApiModel.messages)) {
            return false;
        }
        return Intrinsics.areEqual(this.extra, baseApiModel.extra);
    }

    @Override
    public final int hashCode() {
        boolean ok = this.ok;
        // Example: ok true, messages hash 5 and extra null give (1 * 31 + 5) * 31 + 0 = 1116.
        int _hashCode = (ok ? 1 : 0) * 0x1F + this.messages.hashCode();
        int extraHash = this.extra == null ? 0 : this.extra.hashCode();
        return extraHash + _hashCode * 0x1F;
    }

    @Override
    public final String toString() {
        return "BaseApiModel(ok=" + this.ok + ", messages=" + this.messages + ", extra=" + this.extra + ")";
    }
}
