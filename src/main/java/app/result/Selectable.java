/*
 * An item that can report whether it is currently enabled.
 */
package app.result;

import app.items.Item;

public interface Selectable extends Item {

    boolean isEnabled();
}
