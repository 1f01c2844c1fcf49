package app.provider;

import com.google.android.datatransport.runtime.time.WallTimeClock;

import javax.inject.Provider;

public final class WallTimeClockProvider implements Provider{

    @Override
    public final Object get() {
        // Each get() call creates a new WallTimeClock. Nothing is cached between calls.
        return new WallTimeClock();
    }

    public static final class InstanceHolder {

        public static final WallTimeClockProvider instance = new WallTimeClockProvider();
    }
}
