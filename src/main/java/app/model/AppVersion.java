/*
 * Holds one app-version record made of a forced-version threshold, message, title, download url,
 * version code and version name. The constructor stops on a null string argument, so every string
 * field starts non-null. Equality, hashing and the text form all cover all six fields, read in
 * declaration order. Only url can be reassigned after construction, which also shifts the equality
 * and hash results.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppVersion {
    public final int latestForceVersion;
    public final String message;
    public final String title;
    /**
     * url is the only non-final field. Reassigning it changes both equals and hashCode, so an
     * instance kept in a hash-based collection must not have its url changed while stored there.
     */
    public String url;
    public final int versionCode;
    public final String versionName;

    /**
     * Each string argument goes through checkNotNullParameter and the call throws on null, so the
     * ints are the only fields that may hold their zero default.
     */
    public AppVersion(int latestForceVersion, String message, String title, String url, int versionCode, String versionName) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        this.latestForceVersion = latestForceVersion;
        this.message = message;
        this.title = title;
        this.url = url;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and int overflow wraps
        // silently. Any field added to equals has to be folded in here too, or equal objects could
        // hash differently.
        return (((((((((this.latestForceVersion * 31) + this.message.hashCode()) * 31) + this.title.hashCode()) * 31) + this.url.hashCode()) * 31) + this.versionCode) * 31) + this.versionName.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppVersion)) {
            return false;
        }
        AppVersion appVersion = (AppVersion) other;
        if (this.latestForceVersion != appVersion.latestForceVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, appVersion.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, appVersion.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, appVersion.url)) {
            return false;
        }
        if (this.versionCode != appVersion.versionCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.versionName, appVersion.versionName)) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "AppVersion(latestForceVersion=" + this.latestForceVersion + ", message=" + this.message + ", title=" + this.title + ", url=" + this.url + ", versionCode=" + this.versionCode + ", versionName=" + this.versionName + ')';
    }
}
