package g6;

/**
 * Holds only a mutable static field, which starts as null.
 */
public final class f_2 implements com.facebook.cache.common.CacheErrorLogger {
    public static f_2 a;

    @Override
    public void logError(com.facebook.cache.common.CacheErrorLogger.CacheErrorCategory category, Class<?> clazz, String message, Throwable throwable) {
    }
}
