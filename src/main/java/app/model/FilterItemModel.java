/*
 * Holds one selectable option of a filter, read and written by Gson under the keys id, isSelected
 * and title. Only the selection flag can change after construction. Equality and hashing include
 * that flag, so selecting or clearing an item changes how it compares and hashes.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FilterItemModel {
    @SerializedName("id")
    private final int id;
    @SerializedName("isSelected")
    private boolean isSelected;
    @SerializedName("title")
    private final String title;

    public FilterItemModel(int id, boolean isSelected, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.isSelected = isSelected;
        this.title = title;
    }

    public String toString() {
        return "FilterItemModel(id=" + this.id + ", isSelected=" + this.isSelected + ", title=" + this.title + ')';
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Changing the flag also changes equals and hashCode, and so the hash of any list or request
     * model holding this item.
     */
    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterItemModel)) {
            return false;
        }
        FilterItemModel filterItemModel = (FilterItemModel) other;
        if (this.id != filterItemModel.id) {
            return false;
        }
        if (this.isSelected != filterItemModel.isSelected) {
            return false;
        }
        return Intrinsics.areEqual(this.title, filterItemModel.title);
    }

    public int hashCode() {
        // The boolean counts as 1 or 0. For example, id 2 and selected gives (2*31+1)*31 = 1953,
        // and the title's hash is then added.
        int hashCode = ((this.id * 31) + (this.isSelected ? 1 : 0)) * 31;
        return hashCode + this.title.hashCode();
    }
}
