package com.ixvilin.sanjab.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One ad of a video's "advertises". The player shows it when playback reaches showTime (s);
 * type tells the kind of ad. VideoModel writes and reads it inline in its own parcel, so the
 * order below is part of VideoModel's layout too.
 */
data class AdvertiseModel(
    @SerializedName("adId")
    val adId: String,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("buttonText")
    val buttonText: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("showTime")
    val showTime: Long,
    @SerializedName("type")
    val type: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AdvertiseModel> {
        override fun createFromParcel(parcel: Parcel): AdvertiseModel {
            return AdvertiseModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AdvertiseModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(adId)
        out.writeString(imageUrl)
        out.writeString(message)
        out.writeString(buttonText)
        out.writeString(url)
        out.writeLong(showTime)
        out.writeInt(type)
    }
}
