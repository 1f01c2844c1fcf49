/*
 * Holds four string identifiers that Gson writes under ActorId, GenreId, TagId and
 * VideoCategoryId. All four are required non-null. The no-argument constructor runs through the
 * masked constructor to set all four to empty strings. That empty value is how a request with no
 * criteria is built.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterRequestModel {
    @SerializedName("ActorId")
    private final String actorId;
    @SerializedName("GenreId")
    private final String genreId;
    @SerializedName("TagId")
    private final String tagId;
    @SerializedName("VideoCategoryId")
    private final String videoCategoryId;

    /**
     * Every argument is checked for null, so a null id throws instead of being serialized.
     */
    public FilterRequestModel(String actorId, String genreId, String tagId, String videoCategoryId) {
        Intrinsics.checkNotNullParameter(actorId, "actorId");
        Intrinsics.checkNotNullParameter(genreId, "genreId");
        Intrinsics.checkNotNullParameter(tagId, "tagId");
        Intrinsics.checkNotNullParameter(videoCategoryId, "videoCategoryId");
        this.actorId = actorId;
        this.genreId = genreId;
        this.tagId = tagId;
        this.videoCategoryId = videoCategoryId;
    }

    public int hashCode() {
        // Strings are folded in declaration order with multiplier 31. Empty strings hash to 0, so
        // the no-argument instance hashes to 0.
        return (((((this.actorId.hashCode() * 31) + this.genreId.hashCode()) * 31) + this.tagId.hashCode()) * 31) + this.videoCategoryId.hashCode();
    }

    public FilterRequestModel() {
        // Mask 15 is 1+2+4+8, so all four arguments become "" and the nulls passed here never
        // reach the null checks.
        this(null, null, null, null, 15, null);
    }

    // Each set bit of the mask replaces the matching argument with an empty string
    public FilterRequestModel(String actorId, String genreId, String tagId, String videoCategoryId, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (1+4) empties actorId and tagId and keeps the given genreId and
        // videoCategoryId. The marker argument is not read.
        this((mask & 1) != 0 ? "" : actorId, (mask & 2) != 0 ? "" : genreId, (mask & 4) != 0 ? "" : tagId, (mask & 8) != 0 ? "" : videoCategoryId);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterRequestModel)) {
            return false;
        }
        FilterRequestModel filterRequestModel = (FilterRequestModel) other;
        if (!Intrinsics.areEqual(this.actorId, filterRequestModel.actorId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genreId, filterRequestModel.genreId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagId, filterRequestModel.tagId)) {
            return false;
        }
        return Intrinsics.areEqual(this.videoCategoryId, filterRequestModel.videoCategoryId);
    }

    public String toString() {
        return "FilterRequestModel(actorId=" + this.actorId + ", genreId=" + this.genreId + ", tagId=" + this.tagId + ", videoCategoryId=" + this.videoCategoryId + ')';
    }
}
