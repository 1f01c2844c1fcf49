package app.provider;

import com.google.android.datatransport.runtime.time.WallTimeClock;

import javax.inject.Provider;

public final class ServiceProvider implements Provider{

    @Override
    public final Object get() {
        // Each get() call creates a new Service. Nothing is cached between calls.
        return new WallTimeClock();
    }

    public static final class InstanceHolder {

        public static final ServiceProvider instance = new ServiceProvider();
    }
}
