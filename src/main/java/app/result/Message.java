/*
 * A result that carries one text string, built over a null base.
 */
package app.result;

import app.data.BaseDao;

public final class Message extends BaseDao {
    public final String text;

    public Message(String str) {
        super(null);
        this.text = str;
    }
}
