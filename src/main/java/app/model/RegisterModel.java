/*
 * Holds a registration result from Gson: a non-null id string and a new-user flag. Only the id has
 * a getter, but equals and hashCode use both fields. Two results with the same id but different
 * flags therefore differ.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterModel {
    @SerializedName("id")
    private final String id;
    @SerializedName("isNewUser")
    private final boolean isNewUser;

    public RegisterModel(String id, boolean isNewUser) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.isNewUser = isNewUser;
    }

    public final String getId() {
        return this.id;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterModel)) {
            return false;
        }
        RegisterModel registerModel = (RegisterModel) other;
        if (!Intrinsics.areEqual(this.id, registerModel.id)) {
            return false;
        }
        return this.isNewUser == registerModel.isNewUser;
    }

    public int hashCode() {
        // For example, an id hashing to 10 gives 310 for a returning user and 311 for a new one.
        return (this.id.hashCode() * 31) + (this.isNewUser ? 1 : 0);
    }

    public String toString() {
        return "RegisterModel(id=" + this.id + ", isNewUser=" + this.isNewUser + ')';
    }
}
