/*
 * Cache key contract: a debugging flag and a URI string.
 */
package g6;

public interface CacheKey {

    boolean isResourceIdForDebugging();

    String getUriString();
}
