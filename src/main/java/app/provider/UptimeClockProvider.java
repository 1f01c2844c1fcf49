package app.provider;

import com.google.android.datatransport.runtime.time.UptimeClock;

import javax.inject.Provider;

public final class UptimeClockProvider implements Provider {
    @Override
    public final Object get() {
        // Each get() call creates a new UptimeClock. Nothing is cached between calls.
        return new UptimeClock();
    }
    public static final class InstanceHolder {
        public static final UptimeClockProvider instance = new UptimeClockProvider();
    }
}
