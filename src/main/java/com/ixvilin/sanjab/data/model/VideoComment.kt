/*
 * Carries one comment on a video, filled from JSON through Gson's SerializedName keys and passed
 * between Android components as a Parcelable. writeToParcel writes the eight fields in constructor
 * order, and CREATOR.createFromParcel reads them back in that same order, so the two must change
 * together.
 */
package com.ixvilin.sanjab.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoComment(
    @SerializedName("cellNum")
    private val cellNum: String,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("creationDate")
    val creationDate: String,
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("profileImageUrl")
    val profileImageUrl: String,
    @SerializedName("rate")
    private val rate: Double,
    @SerializedName("response")
    private val response: String?
): Parcelable {

    companion object CREATOR : Parcelable.Creator<VideoComment> {
        override fun createFromParcel(parcel: Parcel): VideoComment {
            // Reads by position. The five non-null strings are asserted with !!, while response,
            // the only nullable property, is passed on exactly as read.
            return VideoComment(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VideoComment?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * VideoModel.writeToParcel also calls this for each nested comment, so this output is read
     * back inline within the parent parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cellNum)
        out.writeString(comment)
        out.writeString(creationDate)
        out.writeString(fullName)
        out.writeInt(id)
        out.writeString(profileImageUrl)
        out.writeDouble(rate)
        out.writeString(response)
    }
}
