package g6;

import java.util.List;
import java.util.Objects;

/**
 * Equality and hash come only from the key list, so two instances over equal lists in the same
 * order are equal.
 */
public final class MultiCacheKey implements CacheKey {

    public final List<CacheKey> a;

    public MultiCacheKey(final List<CacheKey> _keys) {
        this.a = _keys;
        // The list is not copied, so changing it later changes this key's hash.
        Objects.requireNonNull(_keys);
    }

    @Override
    public String toString() {
        return new StringBuilder().append("MultiCacheKey:").append(this.a.toString()).toString();
    }

    @Override
    public boolean a() {
        // Always false for the combined key.
        return false;
    }

    @Override
    public String b() {
        // Uses the first key only. An empty list throws IndexOutOfBoundsException.
        return a.get(0).b();
    }

    @Override
    public int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof MultiCacheKey) {
            final MultiCacheKey othr = (MultiCacheKey) other;
            return this.a.equals(othr.a);
        }
        return false;
    }
}
