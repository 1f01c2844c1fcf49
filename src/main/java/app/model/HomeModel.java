/*
 * Holds one home-screen section as mapped by Gson: an id, name, order, entityId, two slider lists,
 * three video lists, an actor list, and two untyped values. The constructor does no null checks,
 * so every reference field may be null. Getters expose only some fields. Equality, hashing and the
 * text form still cover all twelve fields, so fields without getters affect comparison too. The
 * masked constructor lets a caller set chosen fields to null by bit.
 */
package app.model;

import com.ixvilin.sanjab.data.model.ActorModel;
import com.ixvilin.sanjab.data.model.VideoModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeModel {
    /**
     * Typed Object, so Gson builds a generic value such as a map, list, number or string from
     * whatever JSON arrives. Equality then depends on that value's own equals.
     */
    @SerializedName("abstract")
    private final Object abstractInfo;
    @SerializedName("actors")
    private final List<ActorModel> actors;
    @SerializedName("category")
    private final List<VideoModel> category;
    @SerializedName("homeSlider")
    private final List<HomeSliderModel> homeSlider;
    @SerializedName("horizontalTags")
    private final List<VideoModel> horizontalTags;
    @SerializedName("id")
    private final int id;
    @SerializedName("imageName")
    private final Object imageName;
    @SerializedName("innerSlider")
    private final List<HomeSliderModel> innerSlider;
    @SerializedName("name")
    private final String name;
    /**
     * Boxed so it can be null, unlike the primitive id, and compared null-safely in equals.
     */
    @SerializedName("order")
    private final Integer order;
    @SerializedName("entityId")
    private final String entityId;
    @SerializedName("verticalTags")
    private final List<VideoModel> verticalTags;

    /**
     * Stores each reference as given, with no copying or checks, so list arguments stay shared
     * with the caller.
     */
    public HomeModel(Object abstractInfo, List<ActorModel> actors, List<VideoModel> category, List<HomeSliderModel> homeSlider, List<VideoModel> horizontalTags, int id, Object imageName, List<HomeSliderModel> innerSlider, String name, Integer order, String entityId, List<VideoModel> verticalTags) {
        this.abstractInfo = abstractInfo;
        this.actors = actors;
        this.category = category;
        this.homeSlider = homeSlider;
        this.horizontalTags = horizontalTags;
        this.id = id;
        this.imageName = imageName;
        this.innerSlider = innerSlider;
        this.name = name;
        this.order = order;
        this.entityId = entityId;
        this.verticalTags = verticalTags;
    }

    /**
     * May return null, because nothing stops a null list from being stored.
     */
    public final List<ActorModel> getActors() {
        return this.actors;
    }

    public final List<VideoModel> getCategory() {
        return this.category;
    }

    public final String getEntityId() {
        return this.entityId;
    }

    public final List<HomeSliderModel> getHomeSlider() {
        return this.homeSlider;
    }

    public final List<VideoModel> getHorizontalTags() {
        return this.horizontalTags;
    }

    public final int getId() {
        return this.id;
    }

    public final List<HomeSliderModel> getInnerSlider() {
        return this.innerSlider;
    }

    public final String getName() {
        return this.name;
    }

    public final List<VideoModel> getVerticalTags() {
        return this.verticalTags;
    }

    /**
     * areEqual treats two nulls as equal and compares values with equals otherwise, so two
     * sections both missing a list still match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeModel)) {
            return false;
        }
        HomeModel homeModel = (HomeModel) other;
        if (!Intrinsics.areEqual(this.abstractInfo, homeModel.abstractInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actors, homeModel.actors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, homeModel.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homeSlider, homeModel.homeSlider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.horizontalTags, homeModel.horizontalTags)) {
            return false;
        }
        if (this.id != homeModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageName, homeModel.imageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.innerSlider, homeModel.innerSlider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, homeModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.order, homeModel.order)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entityId, homeModel.entityId)) {
            return false;
        }
        return Intrinsics.areEqual(this.verticalTags, homeModel.verticalTags);
    }

    public int hashCode() {
        // Each null field adds 0 before the running total is multiplied by 31.
        int hashCode = (this.abstractInfo == null ? 0 : this.abstractInfo.hashCode()) * 31;
        hashCode = (hashCode + (this.actors == null ? 0 : this.actors.hashCode())) * 31;
        hashCode = (hashCode + (this.category == null ? 0 : this.category.hashCode())) * 31;
        hashCode = (hashCode + (this.homeSlider == null ? 0 : this.homeSlider.hashCode())) * 31;
        // This line folds in two fields. It adds horizontalTags, then adds the primitive id in its
        // declared place. For example, if every earlier field is null and id is 7, the total after
        // this line is (0*31+7)*31 = 217.
        hashCode = ((hashCode + (this.horizontalTags == null ? 0 : this.horizontalTags.hashCode())) * 31 + this.id) * 31;
        hashCode = (hashCode + (this.imageName == null ? 0 : this.imageName.hashCode())) * 31;
        hashCode = (hashCode + (this.innerSlider == null ? 0 : this.innerSlider.hashCode())) * 31;
        hashCode = (hashCode + (this.name == null ? 0 : this.name.hashCode())) * 31;
        hashCode = (hashCode + (this.order == null ? 0 : this.order.hashCode())) * 31;
        hashCode = (hashCode + (this.entityId == null ? 0 : this.entityId.hashCode())) * 31;
        return hashCode + (this.verticalTags == null ? 0 : this.verticalTags.hashCode());
    }

    public String toString() {
        // The label says "abstract" to match the JSON key, although the field is abstractInfo.
        return "HomeModel(abstract=" + this.abstractInfo + ", actors=" + this.actors + ", category=" + this.category + ", homeSlider=" + this.homeSlider + ", horizontalTags=" + this.horizontalTags + ", id=" + this.id + ", imageName=" + this.imageName + ", innerSlider=" + this.innerSlider + ", name=" + this.name + ", order=" + this.order + ", entityId=" + this.entityId + ", verticalTags=" + this.verticalTags + ')';
    }

    // Each set bit of the mask replaces the matching argument with null
    public HomeModel(Object abstractInfo, List actors, List category, List homeSlider, List horizontalTags, int id, Object imageName, List innerSlider, String name, Integer order, String entityId, List verticalTags, int mask, DefaultConstructorMarker marker) {
        // Bit 32 is skipped because the sixth parameter is the primitive id, which cannot be null
        // and is always passed through. For example, mask 3072 (1024+2048) sets entityId and
        // verticalTags to null.
        this((mask & 1) != 0 ? null : abstractInfo, (mask & 2) != 0 ? null : actors, (mask & 4) != 0 ? null : category, (mask & 8) != 0 ? null : homeSlider, (mask & 16) != 0 ? null : horizontalTags, id, (mask & 64) != 0 ? null : imageName, (mask & 128) != 0 ? null : innerSlider, (mask & 256) != 0 ? null : name, (mask & 512) != 0 ? null : order, (mask & 1024) != 0 ? null : entityId, (mask & 2048) != 0 ? null : verticalTags);
    }
}
