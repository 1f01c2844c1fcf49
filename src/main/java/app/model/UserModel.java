/*
 * Holds a user profile read by Gson, plus a localId field with no SerializedName that Gson maps
 * under its own field name. Every profile field is nullable and unchecked. Two fields can change
 * after construction: localId, which is public, and imageUrl, through its setter. Both take part
 * in equals and hashCode, so changing either alters how the user compares and hashes.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserModel {
    /**
     * Public and non-final, so callers can assign it directly. It is the first value compared in
     * equals and folded in hashCode.
     */
    public long localId;
    @SerializedName("currentPackage")
    private final String currentPackage;
    @SerializedName("email")
    private final String email;
    @SerializedName("fullName")
    private final String fullName;
    @SerializedName("gender")
    private final Integer gender;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("remainDays")
    private final Integer remainDays;
    @SerializedName("birthDate")
    private final String birthDate;

    /**
     * No argument is checked, so any string or boxed number may be null. The getters then return
     * that null.
     */
    public UserModel(long localId, String currentPackage, String email, String fullName, Integer gender, String imageUrl, Integer remainDays, String birthDate) {
        this.localId = localId;
        this.currentPackage = currentPackage;
        this.email = email;
        this.fullName = fullName;
        this.gender = gender;
        this.imageUrl = imageUrl;
        this.remainDays = remainDays;
        this.birthDate = birthDate;
    }

    public final String getBirthDate() {
        return this.birthDate;
    }

    public final String getCurrentPackage() {
        return this.currentPackage;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final Integer getGender() {
        return this.gender;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final Integer getRemainDays() {
        return this.remainDays;
    }

    /**
     * Changes equals and hashCode. A user kept in a hash-based collection must be taken out before
     * its image url is changed.
     */
    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserModel)) {
            return false;
        }
        UserModel userModel = (UserModel) other;
        if (this.localId != userModel.localId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentPackage, userModel.currentPackage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, userModel.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullName, userModel.fullName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gender, userModel.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, userModel.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remainDays, userModel.remainDays)) {
            return false;
        }
        return Intrinsics.areEqual(this.birthDate, userModel.birthDate);
    }

    public int hashCode() {
        long localId = this.localId;
        // Folds the long into an int by XOR-ing its high and low halves. For example, localId
        // 2^32+5 gives 1 XOR 5 = 4.
        int hashCode = ((int) (localId ^ (localId >>> 32))) * 31;
        // Each nullable field adds 0 when null and is then multiplied by 31, following declaration
        // order.
        hashCode = (hashCode + (this.currentPackage == null ? 0 : this.currentPackage.hashCode())) * 31;
        hashCode = (hashCode + (this.email == null ? 0 : this.email.hashCode())) * 31;
        hashCode = (hashCode + (this.fullName == null ? 0 : this.fullName.hashCode())) * 31;
        hashCode = (hashCode + (this.gender == null ? 0 : this.gender.hashCode())) * 31;
        hashCode = (hashCode + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31;
        hashCode = (hashCode + (this.remainDays == null ? 0 : this.remainDays.hashCode())) * 31;
        String birthDate = this.birthDate;
        // The last field is added without a final multiply, matching the other models' folding.
        return hashCode + (birthDate == null ? 0 : birthDate.hashCode());
    }

    public String toString() {
        return "UserModel(localId=" + this.localId + ", currentPackage=" + this.currentPackage + ", email=" + this.email + ", fullName=" + this.fullName + ", gender=" + this.gender + ", imageUrl=" + this.imageUrl + ", remainDays=" + this.remainDays + ", birthDate=" + this.birthDate + ')';
    }
}
