package com.ixvilin.sanjab.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes

/**
 * One intro slide, built locally (HelpSliderSourceImpl), never read from JSON: its text, a Lottie
 * animation in res/raw, the page background and the circle shadow behind the animation. It goes to
 * IntroFragment as the "data" argument.
 */
data class HelpSlider(
    val text: String,
    @RawRes
    val animationRes: Int,
    @DrawableRes
    val backgroundRes: Int,
    @DrawableRes
    val shadowRes: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<HelpSlider> {
        override fun createFromParcel(parcel: Parcel): HelpSlider {
            return HelpSlider(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HelpSlider?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeInt(animationRes)
        out.writeInt(backgroundRes)
        out.writeInt(shadowRes)
    }
}
