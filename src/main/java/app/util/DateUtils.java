/*
 * Builds and reads compact timestamp strings in the yyyyMMddHHmmssSSS form. The format methods
 * pick a calendar day, move it to its first or last millisecond with startOfDay or endOfDay, and
 * print it. formatDateString works the other way: it parses such a string, or a bare yyyyMMdd
 * date, and prints it in a readable layout. All of them use the default time zone and locale, and
 * each call creates its own SimpleDateFormat.
 */
package app.util;

import android.annotation.SuppressLint;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();
    /**
     * Seventeen characters: four-digit year, then month, day, hour, minute and second, then
     * three-digit milliseconds.
     */
    private static final String STANDARD_FORMAT = "yyyyMMddHHmmssSSS";

    @SuppressLint("SimpleDateFormat")
    public final String formatDate(int year, int monthOfYear, int dayOfMonth, DayBoundary type) {
        Intrinsics.checkNotNullParameter(type, "type");
        Calendar cal = Calendar.getInstance();
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The time of day is still
        // the current time until the switch replaces it.
        cal.set(1, year);
        cal.set(2, monthOfYear);
        cal.set(5, dayOfMonth);
        switch (type) {
            case REMOVE_TIME:
                Date date = cal.getTime();
                Intrinsics.checkNotNullExpressionValue(date, "cal.time");
                cal.setTime(startOfDay(date));
                break;
            case SET_MAX_TIME:
                Date date2 = cal.getTime();
                Intrinsics.checkNotNullExpressionValue(date2, "cal.time");
                cal.setTime(endOfDay(date2));
                break;
            // Both DayBoundary values are handled above, so this runs only for a constant not
            // listed there.
            default:
                throw new NoWhenBranchMatchedException();
        }
        String format = new SimpleDateFormat(STANDARD_FORMAT).format(cal.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(STANDAR…_FORMAT).format(cal.time)");
        return format;
    }

    @SuppressLint("SimpleDateFormat")
    public final String formatDaysAgo(int daysBack) {
        Calendar cal = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(cal, "cal");
        Date date = cal.getTime();
        Intrinsics.checkNotNullExpressionValue(date, "cal.time");
        cal.setTime(startOfDay(date));
        // Field 5 is DAY_OF_MONTH. add carries over into month and year, so going 3 days back from
        // the 2nd lands in the previous month.
        cal.add(5, -daysBack);
        String format = new SimpleDateFormat(STANDARD_FORMAT).format(cal.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(STANDAR…_FORMAT).format(cal.time)");
        return format;
    }

    @SuppressLint("SimpleDateFormat")
    public final String formatTodayEnd() {
        String format = new SimpleDateFormat(STANDARD_FORMAT).format(endOfDay(Calendar.getInstance().getTime()));
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(STANDAR…ndar.getInstance().time))");
        return format;
    }

    @SuppressLint("SimpleDateFormat")
    public final String formatDateString(String DateStr, DateFormatType type) {
        String str;
        Intrinsics.checkNotNullParameter(type, "type");
        if (DateStr != null && DateStr.length() != 0) {
            // Set to the placeholder first, so an exception caught below still returns it.
            str = "--:--";
        } else {
            return "--:--";
        }
        SimpleDateFormat retDateFormat = new SimpleDateFormat();
        int length = DateStr.length();
        // The length picks the input pattern: 8 characters for a date alone, 17 for the full
        // standard form. Any other length is rejected.
        if (length == 8) {
            retDateFormat.applyPattern("yyyyMMdd");
        } else if (length == 17) {
            retDateFormat.applyPattern(STANDARD_FORMAT);
        } else {
            return "--:--";
        }

        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
            // over instead of failing.
            Date date = retDateFormat.parse(DateStr);
            if (date != null) {
                SimpleDateFormat retDateFormat2 = new SimpleDateFormat();
                // Fallback used by HR_MIN_SEC, which has no case below. For TIME, an input ending
                // in 143005123 prints 14:30.
                String pattern = "HH:mm:ss";
                switch (type) {
                    case DATE:
                        pattern = "yyyy-MM-dd";
                        break;
                    case TIME:
                        pattern = "HH:mm";
                        break;
                    case FULL:
                        pattern = "yyyy-MM-dd HH:mm";
                        break;
                    case MONTH_DAY:
                        pattern = "MM-dd";
                        break;
                    case DEBUG:
                        pattern = "yyyy-MM-dd HH:mm:ss-SSS";
                        break;
                }

                retDateFormat2.applyPattern(pattern);
                String formattedDate = retDateFormat2.format(date);
                Intrinsics.checkNotNullExpressionValue(formattedDate, "retDateFormat.format(date)");
                str = formattedDate;
            } else {
                throw new Exception("Date == null.");
            }
        } catch (Exception ignored) {
        }

        return str;

    }

    /**
     * Returns the same day at 00:00:00.000. Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and
     * MILLISECOND.
     */
    public final Date startOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(cal, "cal");
        cal.setTime(date);
        cal.set(11, 0);
        cal.set(12, 0);
        cal.set(13, 0);
        cal.set(14, 0);
        Date time = cal.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "cal.time");
        return time;
    }

    /**
     * Returns the same day at 23:59:59.999, the latest instant before the next day starts.
     */
    public final Date endOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(cal, "cal");
        cal.setTime(date);
        cal.set(11, 23);
        cal.set(12, 59);
        cal.set(13, 59);
        cal.set(14, 999);
        Date time = cal.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "cal.time");
        return time;
    }
}
