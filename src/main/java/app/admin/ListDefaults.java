/*
 * Holds a static default format for lists, taken from FormatDefaults.DEFAULT.
 */
package app.admin;

import format.Format;
import format.FormatDefaults;

public final class ListDefaults {
    public final static ListDefaults EMPTY = null;

    public final static Format defaultFormat = FormatDefaults.DEFAULT;
}
