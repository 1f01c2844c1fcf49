/*
 * Declares cache eviction reasons as an enum nested in an interface.
 */
package g6;

public interface CacheEvents {
  enum CacheEvictionReason {
    CACHE_FULL,
    CONTENT_STALE,
    USER_FORCED,
    CACHE_MANAGER_TRIMMED
  }
}
