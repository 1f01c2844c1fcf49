package util

import android.graphics.Rect
import android.view.View
import com.ixvilin.sanjab.R

/**
 * Helpers of the time bar's preview (YouTubeTimeBarPreview): its attributes, and a view's half width
 * and bounds in its parent.
 */
object TimeBarPreviewUtils {
    /** Attributes 0 chapter title max width, 1 preview height, 2 preview width. */
    @JvmField
    val YouTubeTimeBarPreview: IntArray = R.styleable.YouTubeTimeBarPreview

    fun halfWidth(view: View): Float = view.width / 2f

    fun viewBounds(view: View): Rect = Rect(view.left, view.top, view.right, view.bottom)
}
