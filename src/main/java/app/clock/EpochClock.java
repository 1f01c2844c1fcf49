package app.clock;

import m6.TimeSource;

/**
 * Single-method time source. Implementations return the current reading from now() as a long.
 */
public interface EpochClock
{
    @TimeSource
    long now();
}
