/*
 * Static helpers for hour offsets, UTC calendars, day boundaries and text formatting.
 * calendarWithOffset builds on calendarFromTime, which builds on now. nextDayStart and isSameDay
 * read the fields of those UTC calendars. Both formatters go through format, which pins the
 * formatter to UTC.
 */
package com.calvobex.weather.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Calendars are in UTC. A city's offset is applied by shifting the time itself, so the fields of
 * the shifted calendar read as the city's local time.
 */
public class DateUtils {

    /**
     * One shared zone object, used by every calendar and formatter here.
     */
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    public enum Pattern {
        HH_mm("HH:mm");

        public final String value;

        Pattern(String value) {
            this.value = value;
        }
    }

    /**
     * Integer division truncates toward zero: 5400 gives 1, -5400 gives -1, and 3599 gives 0.
     */
    public static int toHours(int seconds) {
        return seconds / 3600;
    }

    public static GregorianCalendar now() {
        return new GregorianCalendar(UTC);
    }

    public static GregorianCalendar calendarFromTime(long time, boolean inSeconds) {
        GregorianCalendar calendar = now();
        // With inSeconds set, seconds become milliseconds, so 1500 becomes 1500000. The multiply
        // is done in long arithmetic.
        calendar.setTimeInMillis(inSeconds ? time * 1000L : time);
        return calendar;
    }

    public static GregorianCalendar calendarWithOffset(long time, int offsetHours, boolean inSeconds) {
        GregorianCalendar calendar = calendarFromTime(time, inSeconds);
        // Shifts the instant itself. Time 0 with offset 3 reads 03:00 in the UTC fields, and a
        // negative offset moves back and can change the date.
        calendar.add(Calendar.HOUR_OF_DAY, offsetHours);
        return calendar;
    }

    /**
     * Midnight that starts the day after the given calendar's day.
     */
    public static GregorianCalendar nextDayStart(GregorianCalendar calendar) {
        // Copies through milliseconds into a new UTC calendar, so the argument is left unchanged.
        GregorianCalendar next = calendarFromTime(calendar.getTimeInMillis(), false);
        next.set(Calendar.HOUR_OF_DAY, 0);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // Example: 23:30 on the 5th becomes 00:00 on the 6th. add carries over month and year
        // ends.
        next.add(Calendar.DAY_OF_MONTH, 1);
        return next;
    }

    /**
     * Reads each calendar in its own zone. For the UTC calendars made here, that means comparing
     * UTC dates.
     */
    public static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    public static String formatDate(long time, Pattern pattern) {
        // A new formatter on every call, in the default locale. HH:mm prints times such as 14:05.
        return format(new SimpleDateFormat(pattern.value, Locale.getDefault()), new Date(time));
    }

    public static String formatShortDate(Date date) {
        return format(DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()), date);
    }

    private static String format(DateFormat format, Date date) {
        // Pinning UTC makes a shifted time print as the city's clock rather than the device's.
        format.setTimeZone(UTC);
        return format.format(date);
    }
}
