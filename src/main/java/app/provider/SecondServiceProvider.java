package app.provider;

import javax.inject.Provider;

public final class SecondServiceProvider implements Provider {
    @Override
    public final Object get() {
        // Each get() call creates a new SecondService. Nothing is cached between calls.
        return new SecondService();
    }
    public static final class InstanceHolder {
        public static final SecondServiceProvider instance = new SecondServiceProvider();
    }
}
