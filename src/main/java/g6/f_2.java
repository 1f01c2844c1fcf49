package g6;

/**
 * Holds only a mutable static field, which starts as null.
 */
public final class f_2 implements a_2 {
    public static f_2 a;
}
