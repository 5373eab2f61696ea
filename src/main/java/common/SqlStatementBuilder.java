/*
 * Returns a new StringBuilder that already holds the given head. start and newBuilder are the same
 * call, so both give identical content.
 */
package common;

/** Starts the StringBuilder of a generated SQL statement with its fixed head. */
public final class SqlStatementBuilder {
    private SqlStatementBuilder() {
    }

    public static StringBuilder newBuilder(String head) {
        StringBuilder builder = new StringBuilder();
        builder.append(head);
        return builder;
    }

    public static StringBuilder start(String head) {
        return newBuilder(head);
    }
}
