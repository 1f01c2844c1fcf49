/*
 * Declares a clock whose single method returns the current time as a long.
 */
package app.clock;

import com.facebook.common.internal.DoNotStrip;

public interface EpochClock
{
    @DoNotStrip
    long now();
}
