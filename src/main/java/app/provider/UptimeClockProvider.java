package app.provider;

import com.google.android.datatransport.runtime.time.UptimeClock;

import javax.inject.Provider;

public final class SecondServiceProvider implements Provider {
    @Override
    public final Object get() {
        // Each get() call creates a new SecondService. Nothing is cached between calls.
        return new UptimeClock();
    }
    public static final class InstanceHolder {
        public static final SecondServiceProvider instance = new SecondServiceProvider();
    }
}
