package p6;

public interface d_2<V> extends com.facebook.common.references.ResourceReleaser<V> {

    @Override
    public abstract void release(V v);

    /**
     * Adds get(int) to the parent contract. release(V) is redeclared unchanged.
     */
    public abstract V get(int i);
}
