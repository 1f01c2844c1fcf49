/*
 * Pairs a filter type id with its option items for Gson under filterTypeId and filterItems. The
 * constructor keeps the caller's list by reference, so later changes to that list show up here.
 * Equality uses List.equals, so item order and each item's selection flag both count.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FilterItemRequestModel {
    @SerializedName("filterTypeId")
    private final int filterTypeId;
    @SerializedName("filterItems")
    private final List<FilterItemModel> filterItems;

    public FilterItemRequestModel(int filterTypeId, List<FilterItemModel> filterItems) {
        Intrinsics.checkNotNullParameter(filterItems, "filterItems");
        this.filterTypeId = filterTypeId;
        this.filterItems = filterItems;
    }

    public final int getFilterTypeId() {
        return this.filterTypeId;
    }

    public final List<FilterItemModel> getFilterItems() {
        return this.filterItems;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterItemRequestModel)) {
            return false;
        }
        FilterItemRequestModel filterItemRequestModel = (FilterItemRequestModel) other;
        if (this.filterTypeId != filterItemRequestModel.filterTypeId) {
            return false;
        }
        // Two requests with the same items in a different order are not equal, because List.equals
        // compares items position by position.
        return Intrinsics.areEqual(this.filterItems, filterItemRequestModel.filterItems);
    }

    public int hashCode() {
        // For example, filterTypeId 3 gives 93 plus the list hash, and that list hash changes
        // whenever any item's selection changes.
        return (this.filterTypeId * 31) + this.filterItems.hashCode();
    }

    public String toString() {
        return "FilterItemRequestModel(filterTypeId=" + this.filterTypeId + ", filterItems=" + this.filterItems + ')';
    }
}
