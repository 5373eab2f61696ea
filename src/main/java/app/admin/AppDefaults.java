/*
 * Holds an app-wide static default format, taken from FormatDefaults.DEFAULT.
 */
package app.admin;

import format.Format;
import format.FormatDefaults;

public final class AppDefaults {
    public final static AppDefaults EMPTY = null;

    public final static Format defaultFormat = FormatDefaults.DEFAULT;
}
