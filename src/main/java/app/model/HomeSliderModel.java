/*
 * Holds one home slider banner as mapped by Gson from bannerType, data, imageUrl, isSiteBanner,
 * order and title. It adds a transient autoScroll flag that Gson leaves out. The flag is still
 * part of equals, hashCode and toString, so two banners from identical JSON stop being equal once
 * one flag is changed. The string fields must be non-null in the main constructor. The masked
 * constructor can force autoScroll to false.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeSliderModel {
    @SerializedName("bannerType")
    private final int bannerType;
    @SerializedName("data")
    private final String data;
    @SerializedName("imageUrl")
    private final String imageUrl;
    @SerializedName("isSiteBanner")
    private final boolean isSiteBanner;
    @SerializedName("order")
    private final int order;
    @SerializedName("title")
    private final String title;
    /**
     * Gson skips transient fields by default, so this flag is never read from or written to JSON.
     * It is public and mutable, and changing it changes equality and hash.
     */
    public transient boolean autoScroll = false;

    public int hashCode() {
        // Folds the JSON fields in declaration order, then autoScroll. Both booleans count as 1 or
        // 0.
        return (((((((((((this.bannerType * 31) + this.data.hashCode()) * 31) + this.imageUrl.hashCode()) * 31) + (this.isSiteBanner ? 1 : 0)) * 31) + this.order) * 31) + this.title.hashCode()) * 31) + (this.autoScroll ? 1 : 0);
    }

    public final int getBannerType() {
        return this.bannerType;
    }

    public final String getData() {
        return this.data;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * isSiteBanner and order have no getters but are still compared here, along with the transient
     * flag at the end.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeSliderModel)) {
            return false;
        }
        HomeSliderModel homeSliderModel = (HomeSliderModel) other;
        if (this.bannerType != homeSliderModel.bannerType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, homeSliderModel.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, homeSliderModel.imageUrl)) {
            return false;
        }
        if (this.isSiteBanner != homeSliderModel.isSiteBanner) {
            return false;
        }
        if (this.order != homeSliderModel.order) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, homeSliderModel.title)) {
            return false;
        }
        return this.autoScroll == homeSliderModel.autoScroll;
    }

    public String toString() {
        return "HomeSliderModel(bannerType=" + this.bannerType + ", data=" + this.data + ", imageUrl=" + this.imageUrl + ", isSiteBanner=" + this.isSiteBanner + ", order=" + this.order + ", title=" + this.title + ", autoScroll=" + this.autoScroll + ')';
    }

    // Bit 0x40 of the mask makes autoScroll default to false
    public HomeSliderModel(int bannerType, String data, String imageUrl, boolean isSiteBanner, int order, String title, boolean autoScroll, int mask, DefaultConstructorMarker marker) {
        // Only bit 64 is tested, and any other mask bits are ignored. For example, mask 64 gives
        // false whatever autoScroll was passed, while mask 0 keeps the passed value.
        this(bannerType, data, imageUrl, isSiteBanner, order, title, (mask & 64) != 0 ? false : autoScroll);
    }

    /**
     * Throws on a null data, imageUrl or title, so those three strings are always non-null after
     * construction.
     */
    public HomeSliderModel(int bannerType, String data, String imageUrl, boolean isSiteBanner, int order, String title, boolean autoScroll) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        this.bannerType = bannerType;
        this.data = data;
        this.imageUrl = imageUrl;
        this.isSiteBanner = isSiteBanner;
        this.order = order;
        this.title = title;
        this.autoScroll = autoScroll;
    }
}
