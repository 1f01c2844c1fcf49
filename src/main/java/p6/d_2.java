package p6;

public interface d_2<V> extends q6.h_2<V> {

    @Override
    public abstract void a(V v);

    /**
     * Adds get(int) to the parent contract. a(V) is redeclared unchanged.
     */
    public abstract V get(int i);
}
