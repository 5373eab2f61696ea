/*
 * Chooses whether DateUtils.formatDate moves the day to its first or last millisecond.
 */
package app.util;

public enum DayBoundary {
    REMOVE_TIME, SET_MAX_TIME
}
