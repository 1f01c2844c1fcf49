/*
 * Implements the cache error logger by ignoring every reported error, its category, class and
 * cause.
 */
package g6;

public final class NoOpCacheErrorLogger implements com.facebook.cache.common.CacheErrorLogger {
    public static NoOpCacheErrorLogger instance;

    @Override
    public void logError(com.facebook.cache.common.CacheErrorLogger.CacheErrorCategory category, Class<?> clazz, String message, Throwable throwable) {
    }
}
