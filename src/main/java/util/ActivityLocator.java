/*
 * Walks from a context through each ContextWrapper's base context until it reaches an Activity. It
 * returns null when the input is null or the chain ends at a context that is not a wrapper.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Finds the activity behind a view's context, unwrapping ContextWrappers (themes, Hilt, etc.).
 */
public final class ActivityLocator {
    private ActivityLocator() {
    }

    public static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
