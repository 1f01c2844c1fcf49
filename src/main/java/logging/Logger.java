package logging;

import timber.log.Timber;

/**
 * The app's own log, written through Timber (planted in App).
 */
public final class Logger {
    public static final Logger instance = new Logger();
    public static final Logger INSTANCE = instance;

    public static void d(String message) {
        Timber.d(message);
    }

    public void e(String message) {
        Timber.e(message);
    }

    public void error(String message) {
        Timber.e(message);
    }
}
