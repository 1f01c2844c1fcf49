// Stand-in for the chapter type of the YouTube-style time bar library (not served by any registry).
package com.github.zalmedor.timebar

/** A chapter of a video: it starts at startTimeMs. */
interface TimeBarChapter {
    val startTimeMs: Long
}
