package app.clock;

import m6.TimeSource;

public interface NanoClock
{
    /**
     * Counterpart of EpochClock that returns its reading from nowNanos() as a long.
     */
    @TimeSource
    long nowNanos();
}
