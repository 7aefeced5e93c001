/*
 * Unit tests for DateUtils that run on plain JVM calendars pinned to UTC, so the results do not
 * depend on the machine's time zone. The one exception is formatDate, which is checked under a
 * default zone that the test sets and then restores.
 */
package com.calvobex.weather.utils;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DateUtilsTest {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private static GregorianCalendar utc(int year, int month, int day, int hour) {
        GregorianCalendar calendar = new GregorianCalendar(UTC);
        calendar.clear();
        // Months are zero-based: 0 is January, 2 is March and 11 is December.
        calendar.set(year, month, day, hour, 0);
        return calendar;
    }

    @Test
    public void calendarWithOffsetReadsSecondsOrMillisAndShiftsWholeHours() {
        long time = utc(2024, 2, 10, 22).getTimeInMillis();
        // Passing time/1000 with true gives the same instant as raw milliseconds with false. Here,
        // 22:00 plus 3 hours gives 01:00 on the next day.
        GregorianCalendar east = DateUtils.calendarWithOffset(time / 1000, 3, true);
        assertEquals(UTC.getID(), east.getTimeZone().getID());
        assertEquals(time + 3 * 3600000L, east.getTimeInMillis());
        assertEquals(1, east.get(Calendar.HOUR_OF_DAY));

        // Here, 22:00 minus 23 hours gives 23:00 on the 9th.
        GregorianCalendar west = DateUtils.calendarWithOffset(time, -23, false);
        assertEquals(9, west.get(Calendar.DAY_OF_MONTH));
        assertEquals(23, west.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void nextDayStartIsTheNextMidnightUtc() {
        assertEquals(utc(2024, 2, 11, 0), DateUtils.nextDayStart(utc(2024, 2, 10, 15)));
        GregorianCalendar late = utc(2023, 11, 31, 23);
        // One millisecond before midnight on New Year's Eve still rolls the month and year over to
        // January 1.
        late.add(Calendar.MILLISECOND, 3599999);
        assertEquals(utc(2024, 0, 1, 0), DateUtils.nextDayStart(late));
    }

    @Test
    public void isSameDayComparesYearAndDay() {
        assertTrue(DateUtils.isSameDay(utc(2024, 2, 10, 0), utc(2024, 2, 10, 23)));
        assertFalse(DateUtils.isSameDay(utc(2024, 2, 10, 23), utc(2024, 2, 11, 0)));
        // March 10 2024 and March 11 2023 are both day 70 of their year, so the year must be
        // compared as well.
        assertFalse(DateUtils.isSameDay(utc(2024, 2, 10, 12), utc(2023, 2, 11, 12)));
    }

    @Test
    public void formatDateShowsTheShiftedUtcTime() {
        TimeZone saved = TimeZone.getDefault();
        // Under a default zone of UTC+5:30, 13:00 UTC shifted by 2 hours must read 15:00. This
        // shows that formatDate prints the shifted UTC fields, not local time.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            long time = DateUtils.calendarWithOffset(utc(2024, 2, 10, 13).getTimeInMillis(), 2, false).getTimeInMillis();
            assertEquals("15:00", DateUtils.formatDate(time, DateUtils.Pattern.HH_mm));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void toHoursTruncatesSeconds() {
        // 7199 seconds is just under two hours, so it truncates to 1.
        assertEquals(2, DateUtils.toHours(7200));
        assertEquals(1, DateUtils.toHours(7199));
    }
}
