/*
 * Holds one account entry with a name, an int icon, a divider flag and an outPut string, all in
 * public final fields. The name and outPut strings are required non-null. Equality and hashing
 * cover all four fields, in constructor order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class UserAccount {
    public final boolean divider;
    public final int icon;
    public final String name;
    public final String outPut;

    /**
     * The parameter order (name, icon, divider, outPut) is the same order equals, hashCode and
     * toString use.
     */
    public UserAccount(String name, int icon, boolean divider, String outPut) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(outPut, "outPut");
        this.name = name;
        this.icon = icon;
        this.divider = divider;
        this.outPut = outPut;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserAccount)) {
            return false;
        }
        UserAccount userAccount = (UserAccount) other;
        if (!Intrinsics.areEqual(this.name, userAccount.name)) {
            return false;
        }
        if (this.icon != userAccount.icon) {
            return false;
        }
        if (this.divider != userAccount.divider) {
            return false;
        }
        return Intrinsics.areEqual(this.outPut, userAccount.outPut);
    }

    public int hashCode() {
        // The int icon is added directly and the divider counts as 1 or 0. For example, an empty
        // name, icon 5, divider true and empty outPut gives ((0*31+5)*31+1)*31 = 4836.
        return (((((this.name.hashCode() * 31) + this.icon) * 31) + (this.divider ? 1 : 0)) * 31) + this.outPut.hashCode();
    }

    public String toString() {
        return "UserAccount(name=" + this.name + ", icon=" + this.icon + ", divider=" + this.divider + ", outPut=" + this.outPut + ')';
    }
}
