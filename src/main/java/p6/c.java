package p6;

/**
 * The static field is not assigned here, and a() has no effect.
 */
public final class c implements b_2 {

    public static c a;

    public c() {
        super();
    }

    @Override
    public final void a() {
    }
}
