/*
 * A loading marker with no fields of its own, sharing one ready instance.
 */
package app.result;

import app.data.BaseDao;

public final class Loading extends BaseDao {
    public static final Loading instance = new Loading();

    public Loading() {
        super(null);
    }
}
