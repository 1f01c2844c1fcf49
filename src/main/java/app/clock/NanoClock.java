/*
 * Declares a clock abstraction whose nowNanos method returns a long time reading.
 */
package app.clock;

import com.facebook.common.internal.DoNotStrip;

public interface NanoClock
{
    @DoNotStrip
    long nowNanos();
}
