/*
 * Shows a preview popup with a thumbnail, a chapter title and a timestamp, and keeps it inside its
 * parent. The constructor inflates the layout, caches the child views, hides the root outside edit
 * mode and sizes the thumbnail box from XML attributes. On each layout pass onLayout clamps the
 * popup's x between the children's leftmost edge and the parent's right limit. At either limit it
 * may shift the thumbnail and re-centre the timestamp under it through alignTimestamp; between the
 * limits resetPositions restores both views.
 */
package com.github.zalmedor.timebar

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixvilin.sanjab.R
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.min
import util.TimeBarPreviewUtils

class YouTubeTimeBarPreview : LinearLayout {
    private lateinit var rootLayout: LinearLayout
    private lateinit var chapterTitle: TextView
    private  lateinit var thumbnailContainer: FrameLayout
    private  lateinit var textContainer: LinearLayout
    private lateinit var timestamp: TextView
    /**
     * Bounds of this view inset by its horizontal padding, cached by onLayout and replaced only
     * when the raw bounds differ from the stored rect.
     */
    private var previousBounds: Rect? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val formatBuilder = StringBuilder()
        Formatter(formatBuilder, Locale.getDefault())
        TimeUnit.SECONDS.toMillis(10)
        val view = LayoutInflater.from(context).inflate(R.layout.yt_timebar_preview, this, true)
        rootLayout = view.findViewById(R.id.root_layout)
        val thumbnail = view.findViewById<ImageView>(R.id.thumbnail)
        chapterTitle = view.findViewById(R.id.chapter_title)
        timestamp = view.findViewById(R.id.timestamp)
        thumbnailContainer = view.findViewById(R.id.thumbnail_container)
        textContainer = view.findViewById(R.id.text_container)
        // The editor preview keeps the popup visible, while at run time it starts GONE.
        if (!isInEditMode) {
            rootLayout.setVisibility(View.GONE)
        }

        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, TimeBarPreviewUtils.YouTubeTimeBarPreview, 0,0)
            // Attribute indices within the YouTubeTimeBarPreview styleable
            val width = attributes.getDimensionPixelSize(
                2,
                context.resources.getDimensionPixelSize(R.dimen.yt_timebar_preview_width)
            )
            val height = attributes.getDimensionPixelSize(
                1,
                context.resources.getDimensionPixelSize(R.dimen.yt_timebar_preview_height)
            )
            val chapterTextMaxWidth = attributes.getDimensionPixelSize(
                0,
                context.resources.getDimensionPixelSize(R.dimen.yt_timebar_chapter_max_width)
            )
            chapterTitle.maxWidth = chapterTextMaxWidth
            // Inside a LinearLayout subclass the bare LayoutParams is LinearLayout.LayoutParams,
            // so the width and height read above size only the thumbnail box.
            thumbnailContainer.layoutParams = LayoutParams(width, height)
            // The TypedArray goes back to its pool after the three reads and must not be read
            // afterwards.
            attributes.recycle()
        }
    }

    private fun alignTimestamp() {
        // Centre of the thumbnail box less its left padding; e.g. x 40 with a halfWidth of 80 and
        // no padding gives 120, and a timestamp halfWidth of 30 then puts the timestamp at x 90.
        val thumbnailCenterX: Float = thumbnailContainer.x + TimeBarPreviewUtils.halfWidth(thumbnailContainer) - thumbnailContainer.paddingLeft
        timestamp.x = thumbnailCenterX - TimeBarPreviewUtils.halfWidth(timestamp)
    }

    private fun resetPositions() {
        // Setting x to the laid-out left clears any translation left by an earlier edge case.
        thumbnailContainer.x = thumbnailContainer.left.toFloat()
        timestamp.x = timestamp.left.toFloat()
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // The lower limit is the leftmost child edge; the upper limit keeps the right edge within
        // the parent, e.g. 1080 - 300 = 780.
        val minPos = 0 + min(thumbnailContainer.left, textContainer.left)
        val maxPos: Int = 0 + (parent as ViewGroup).width - width
        val position: Int = (0 - TimeBarPreviewUtils.halfWidth(this)).toInt()
        // The min clamp runs first and the max clamp second, so the upper limit wins if minPos
        // exceeds maxPos; a position of -150 with minPos 0 becomes 0 and takes the left-edge
        // branch.
        var boundPos = position
        if (boundPos < minPos) {
            boundPos = minPos
        }
        if (boundPos > maxPos) {
            boundPos = maxPos
        }

        if (boundPos == minPos) {
            // A thumbnail at least as wide as the text row needs no shift, so both views keep
            // their layout positions.
            if (thumbnailContainer.width >= textContainer.width) {
                resetPositions()
            } else {
                val thumbnailContainerRestrictedX: Float =
                    min(thumbnailContainer.left, textContainer.left).toFloat()
                var x: Float = 0 - TimeBarPreviewUtils.halfWidth(thumbnailContainer) - paddingLeft
                if (x < thumbnailContainerRestrictedX) x = thumbnailContainerRestrictedX
                thumbnailContainer.x = x
                alignTimestamp()
            }
        } else if (boundPos == maxPos) {
            if (thumbnailContainer.width >= textContainer.width) {
                resetPositions()
            } else {
                // The right-side limit is the smaller of this view's width and the text row's
                // right edge, each less the thumbnail's halfWidth.
                val thumbnailContainerRestrictedX = min(
                    width - TimeBarPreviewUtils.halfWidth(thumbnailContainer),
                    textContainer.right - TimeBarPreviewUtils.halfWidth(thumbnailContainer)
                ).toFloat()
                var x: Float = min(
                    0f - (parent as ViewGroup).width + width - paddingRight,
                    thumbnailContainerRestrictedX
                )
                // The halfWidth is taken off after the min, so the box is placed by its centre;
                // the timestamp then follows it.
                thumbnailContainer.x = x - TimeBarPreviewUtils.halfWidth(thumbnailContainer)
                alignTimestamp()
            }
        } else {
            resetPositions()
        }
        // Applied after the children are placed, this moves the whole popup to the clamped
        // position.
        x = boundPos.toFloat()
        if (previousBounds != TimeBarPreviewUtils.viewBounds(this)) {
            val newBounds: Rect = TimeBarPreviewUtils.viewBounds(this)
            newBounds.left += paddingLeft
            newBounds.right -= paddingRight
            previousBounds = newBounds
        }
    }

    override fun onVisibilityChanged(
        changedView: View,
        visibility: Int,
    ) {
        super.onVisibilityChanged(changedView, visibility)
    }

}
