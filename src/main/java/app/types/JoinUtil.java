/*
 * Finishes an SQL "in (" clause in the caller's builder and returns the whole text. For example,
 * three items and the tail ")" append "?,?,?)". An empty collection appends only the tail. The
 * builder itself is changed, so it can't be reused for a second query.
 */
package app.types;

import java.util.Collection;

import androidx.room.util.StringUtil;

/** Ends an "… in (" statement: one placeholder per item, then the tail. */
public final class JoinUtil {
    private JoinUtil() {
    }

    public static String buildInQuery(Collection<?> items, StringBuilder builder, String tail) {
        StringUtil.appendPlaceholders(builder, items.size());
        builder.append(tail);
        return builder.toString();
    }

    /** The same as {@link #buildInQuery}. */
    public static String appendPlaceholders(Collection<?> items, StringBuilder builder, String tail) {
        return buildInQuery(items, builder, tail);
    }

    /** The same as {@link #buildInQuery}. */
    public static String join(Collection<?> items, StringBuilder builder, String tail) {
        return buildInQuery(items, builder, tail);
    }
}
