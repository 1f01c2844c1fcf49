package indicator

import android.view.ViewGroup
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import indicator.c
import s0.f_2

class WormDotsPageListener(
    @JvmField val indicator: WormDotsIndicator
) : c() {

    override fun c(position: Int, nextPosition: Int, positionOffset: Float) {
        var leftX = indicator.j[position].parent.let { (it as ViewGroup).left.toFloat() }
        // A nextPosition of -1 has no next dot, so the right edge stays on the current dot.
        val rightX = indicator.j[if (nextPosition != -1) nextPosition else position].parent.let {
            (it as ViewGroup).left.toFloat()
        }

        val newXOffset: Float
        val newWidth: Float

        // The worm stretches towards the next dot mid-scroll and snaps to a single dot at the ends
        if (positionOffset in 0f..0.1f) {
            newXOffset = leftX
            newWidth = indicator.dotsSize
        } else if (positionOffset in 0.1f..0.9f) {
            val differenceX = rightX - leftX
            newXOffset = leftX
            newWidth = indicator.dotsSize + differenceX
        } else {
            newXOffset = rightX
            newWidth = indicator.dotsSize
        }

        // When e is set, the value goes to s. Otherwise f_2 is created once, then updated and d()
        // is called.
        indicator.w?.apply {
            if (e) s = newXOffset else {
                if (r == null) r = f_2(newXOffset)
                r!!.i = newXOffset
                d()
            }
        }

        indicator.x?.apply {
            if (e) s = newWidth else {
                if (r == null) r = f_2(newWidth)
                r!!.i = newWidth
                d()
            }
        }
    }

    override fun a() = indicator.j.size

    override fun d() {}
}
