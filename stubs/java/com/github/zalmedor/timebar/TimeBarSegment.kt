// Stand-in for the segment type of the YouTube-style time bar library (not served by any registry).
package com.github.zalmedor.timebar

/** A coloured stretch of a video, from startTimeMs to endTimeMs. */
interface TimeBarSegment {
    val startTimeMs: Long
    val endTimeMs: Long
    var color: Int
}
