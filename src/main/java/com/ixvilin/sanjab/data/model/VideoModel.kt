/*
 * Describes one video as returned in JSON, with its like and bookmark state, nested advertisements
 * and comments, and the ids of neighbouring videos, and makes it Parcelable for passing between
 * Android components. writeToParcel and CREATOR.createFromParcel form a positional format: each
 * field is written and read in constructor order, and nullable numbers and lists are preceded by
 * an Int presence flag. Nested comments are written by VideoComment.writeToParcel and read back by
 * VideoComment.createFromParcel, so that class's field order is part of this format too.
 */
package com.ixvilin.sanjab.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * isLike, isBookmark and totalLike are mutable, and as constructor properties they count in the
 * data class's equals and hashCode, so changing them changes equality.
 */
data class VideoModel @JvmOverloads constructor(
    @SerializedName("ageRange")
    val ageRange: String?,
    @SerializedName("bio")
    val bio: String?,
    @SerializedName("coverImageUrl")
    val coverImageUrl: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("rate")
    val rate: Float?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("videoFile")
    val videoFile: String?,
    @SerializedName("year")
    val year: String?,
    @SerializedName("visit")
    val visit: Int?,
    @SerializedName("videoCategoryId")
    val videoCategoryId: String?,
    @SerializedName("isLike")
    var isLike: Boolean,
    @SerializedName("isBookmark")
    var isBookmark: Boolean,
    @SerializedName("totalLike")
    var totalLike: Int,
    @SerializedName("advertises")
    val advertises: List<AdvertiseModel>? = null,
    @SerializedName("videoComments")
    val comments: List<VideoComment>? = null,
    @SerializedName("hlsVideoFile")
    val hlsVideoFile: String? = null,
    @SerializedName("commentCount")
    val commentCount: Int? = null,
    @SerializedName("id")
    val id: String,
    @SerializedName("nextVideoId")
    val nextVideoId: String? = null,
    @SerializedName("prevVideoId")
    val prevVideoId: String? = null
): Parcelable {

    // Set only through JSON deserialization; left out of equality and parceling.
    @SerializedName("duration")
    var duration: String? = null
    @SerializedName("tags")
    private var tags: List<TagModel>? = null
    @SerializedName("actors")
    private var actors: List<ActorModel>? = null
    @SerializedName("genres")
    var genres: List<GenreModel>? = null

    companion object CREATOR : Parcelable.Creator<VideoModel> {
        /**
         * Each flagged value is read as flag, then payload. A flag of 0 yields null and consumes
         * nothing more, which keeps the reader aligned with writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): VideoModel {
            return VideoModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    // The count follows the flag. An empty list is written as flag 1 and size 0,
                    // and it comes back as an empty list rather than null.
                    val size = parcel.readInt()
                    val advertises: MutableList<AdvertiseModel> = ArrayList(size)
                    for ( i in 0 until size) {
                        advertises.add(AdvertiseModel.CREATOR.createFromParcel(parcel))
                    }
                    advertises
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val videoComments: MutableList<VideoComment> = ArrayList(size)
                    for ( i in 0 until size) {
                        // Each comment consumes exactly its own eight fields before the next one
                        // starts.
                        videoComments.add(VideoComment.createFromParcel(parcel))
                    }
                    videoComments
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<VideoModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ageRange)
        out.writeString(bio)
        out.writeString(coverImageUrl)
        out.writeString(imageUrl)
        // Nullable values are preceded by a presence flag.
        if (rate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(rate)
        }
        out.writeString(title)
        out.writeString(videoFile)
        out.writeString(year)
        if (visit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(visit)
        }
        out.writeString(videoCategoryId)
        // Booleans have no flag. They are stored as 1 or 0, and any non-zero value reads back as
        // true.
        out.writeInt(if (isLike) 1 else 0)
        out.writeInt(if (isBookmark) 1 else 0)
        out.writeInt(totalLike)
        if (advertises == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Two advertisements produce 1, then 2, then each item's own fields in list order.
            out.writeInt(advertises.size)
            for (item in advertises) {
                item.writeToParcel(out, flags)
            }
        }
        if (comments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(comments.size)
            for (item in comments) {
                item.writeToParcel(out, flags)
            }
        }
        // writeString already records null strings, so strings need no presence flag.
        out.writeString(hlsVideoFile)
        if (commentCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(commentCount)
        }
        out.writeString(id)
        out.writeString(nextVideoId)
        out.writeString(prevVideoId)
    }
}
