package p6;

public interface Pool<V> extends com.facebook.common.references.ResourceReleaser<V> {

    @Override
    public abstract void release(V value);

    /**
     * Adds get(int) to the parent contract. release(V) is redeclared unchanged.
     */
    public abstract V get(int size);
}
