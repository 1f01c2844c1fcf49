/*
 * A value holder pairing a bottom navigation menu item with two int icon values for its selected
 * and unselected states. It compares and hashes all three fields and gives a readable string form.
 */
package app.nav.bottom;

import android.view.MenuItem;
import kotlin.jvm.internal.Intrinsics;

public final class BottomNavItem {
    /**
     * All three fields are public, mutable and used by equals and hashCode, so changing one while
     * the item sits in a hash-based collection makes it unfindable there.
     */
    public MenuItem menuItem;
    public int selectedIcon;
    public int unSelectedIcon;

    public BottomNavItem(MenuItem menuItem, int selectedIcon, int unSelectedIcon) {
        // Rejects a null menu item up front. hashCode calls menuItem.hashCode() without a check,
        // so the field must stay non-null afterwards too.
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        this.menuItem = menuItem;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BottomNavItem)) return false;
        BottomNavItem that = (BottomNavItem) other;
        // Menu items are compared null-aware through equals, while the icons are compared as plain
        // ints.
        if (!Intrinsics.areEqual(this.menuItem, that.menuItem)) return false;
        if (this.selectedIcon != that.selectedIcon) return false;
        if (this.unSelectedIcon != that.unSelectedIcon) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash: menuItem hash 10, selectedIcon 2 and unSelectedIcon 3 give
        // (10*31+2)*31+3 = 9675.
        int result = this.menuItem.hashCode();
        result = result * 31 + this.selectedIcon;
        result = result * 31 + this.unSelectedIcon;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The printed label is BottomNavModel, not the class name, which matters when searching
        // logs.
        builder.append("BottomNavModel(menuItem=");
        builder.append(this.menuItem);
        builder.append(", selectedIcon=");
        builder.append(this.selectedIcon);
        builder.append(", unSelectedIcon=");
        builder.append(this.unSelectedIcon);
        builder.append(")");
        return builder.toString();
    }
}
