/*
 * Output layouts chosen in DateUtils.formatDateString; HR_MIN_SEC uses its HH:mm:ss fallback.
 */
package app.util;

public enum DateFormatType {
    DATE, TIME, FULL, MONTH_DAY, HR_MIN_SEC, DEBUG;
}
