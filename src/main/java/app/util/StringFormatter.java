package app.util;

/**
 * Builds the two-digit parts of a date (month, day) from a prefix and a number.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** prefix followed by the number, e.g. ("0", 3) gives "03". */
    public static String pad(String prefix, int number) {
        return prefix + number;
    }
}
