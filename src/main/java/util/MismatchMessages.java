/*
 * Joins the four parts in order; string concatenation shows any null part as "null".
 */
package util;

/** Builds the "Expected … Found …" message of a failed schema validation. */
public final class MismatchMessages {
    private MismatchMessages() {
    }

    public static String format(String head, Object expected, String middle, Object found) {
        return head + expected + middle + found;
    }
}
