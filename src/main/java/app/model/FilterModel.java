/*
 * Describes one filter type with its id, display title and option items, as mapped by Gson from
 * filterItems, filterTypeId and filterTypeTitle. The list and the title must be non-null at
 * construction. The list is kept by reference, and toggling an item inside it changes this model's
 * equals and hashCode.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FilterModel {
    @SerializedName("filterItems")
    private final List<FilterItemModel> filterItems;
    @SerializedName("filterTypeId")
    private final int filterTypeId;
    @SerializedName("filterTypeTitle")
    private final String filterTypeTitle;

    public FilterModel(List<FilterItemModel> filterItems, int filterTypeId, String filterTypeTitle) {
        Intrinsics.checkNotNullParameter(filterItems, "filterItems");
        Intrinsics.checkNotNullParameter(filterTypeTitle, "filterTypeTitle");
        this.filterItems = filterItems;
        this.filterTypeId = filterTypeId;
        this.filterTypeTitle = filterTypeTitle;
    }

    public String toString() {
        return "FilterModel(filterItems=" + this.filterItems + ", filterTypeId=" + this.filterTypeId + ", filterTypeTitle=" + this.filterTypeTitle + ')';
    }

    /**
     * Returns the stored list itself, so callers that toggle items through it change the state of
     * this model.
     */
    public final List<FilterItemModel> getFilterItems() {
        return this.filterItems;
    }

    public final int getFilterTypeId() {
        return this.filterTypeId;
    }

    public final String getFilterTypeTitle() {
        return this.filterTypeTitle;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterModel)) {
            return false;
        }
        FilterModel filterModel = (FilterModel) other;
        if (!Intrinsics.areEqual(this.filterItems, filterModel.filterItems)) {
            return false;
        }
        if (this.filterTypeId != filterModel.filterTypeId) {
            return false;
        }
        return Intrinsics.areEqual(this.filterTypeTitle, filterModel.filterTypeTitle);
    }

    public int hashCode() {
        // The list is folded first, then the id, then the title, in declaration order. Because
        // List.hashCode depends on each item's hash, changing any item's selection alters this
        // value.
        return (((this.filterItems.hashCode() * 31) + this.filterTypeId) * 31) + this.filterTypeTitle.hashCode();
    }
}
