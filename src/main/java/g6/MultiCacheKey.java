/*
 * Combines a list of cache keys into one key. Equality and hash come from the list, so two
 * instances match only when they hold equal keys in the same order. The URI string is the first
 * key's, and the debugging flag is always false.
 */
package g6;

import java.util.List;
import java.util.Objects;

public final class MultiCacheKey implements CacheKey {

    public final List<CacheKey> cacheKeys;

    public MultiCacheKey(final List<CacheKey> keys) {
        this.cacheKeys = keys;
        // The null check runs after the assignment, but a null list still throws before the
        // constructor returns.
        Objects.requireNonNull(keys);
    }

    @Override
    public String toString() {
        return new StringBuilder().append("MultiCacheKey:").append(this.cacheKeys.toString()).toString();
    }

    @Override
    public boolean isResourceIdForDebugging() {
        return false;
    }

    @Override
    public String getUriString() {
        // An empty key list makes this throw IndexOutOfBoundsException.
        return cacheKeys.get(0).getUriString();
    }

    @Override
    public int hashCode() {
        return this.cacheKeys.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof MultiCacheKey) {
            final MultiCacheKey otherKey = (MultiCacheKey) other;
            return this.cacheKeys.equals(otherKey.cacheKeys);
        }
        return false;
    }
}
