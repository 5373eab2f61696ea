/*
 * A plain two-value choice between FULL and DURATION, carrying no data.
 */
package app.util;

public enum SpanType {
    FULL, DURATION;
}
