/*
 * Names the kinds of activity: a sale order, an event, or unknown.
 */
package app.calls;

public enum ActivityType {
    SALE_ORDER,
    EVENT,
    UNKNOWN,
}
