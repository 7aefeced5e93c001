/*
 * Feeds forecast lists to the daily chart fragment's PairIterable and prints each range as
 * 'day@hour' for its start and end, using '-' for a missing side. This lets the pairing of day and
 * night entries be checked as plain strings.
 */
package com.calvobex.weather.ui.fragments;

import com.calvobex.weather.data.Forecast;
import com.calvobex.weather.data.chart.ChartRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DailyChartPairingTest {

    private static Forecast at(int day, int hour) {
        GregorianCalendar date = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        date.clear();
        // Calendar months count from zero, so 2 is March; only the day and hour matter to the
        // pairing.
        date.set(2024, 2, day, hour, 0);
        return new Forecast(date, null, 0, null, 0, 0, 0, 0);
    }

    private static String name(Forecast forecast) {
        return forecast == null ? "-" : forecast.date.get(Calendar.DAY_OF_MONTH) + "@" + forecast.date.get(Calendar.HOUR_OF_DAY);
    }

    private static List<String> pairs(Forecast... forecasts) {
        List<String> ranges = new ArrayList<>();
        // PairIterable is an inner class, so it needs a fragment instance to be created.
        for (ChartRange range : new DailyChartFragment().new PairIterable(Arrays.asList(forecasts))) {
            ranges.add(name(range.start) + " " + name(range.end));
        }
        return ranges;
    }

    @Test
    public void sameDayEntriesPairWithTheAfternoonAsStart() {
        // Order within a day does not matter: both 10@3 before 10@15 and 11@15 before 11@3 pair
        // with the 15:00 entry as the start.
        assertEquals(Arrays.asList("10@15 10@3", "11@15 11@3"),
                pairs(at(10, 3), at(10, 15), at(11, 15), at(11, 3)));
    }

    @Test
    public void loneAfternoonIsADaySideAndAnyOtherLoneEntryANightSide() {
        // A lone 09:00 entry counts as a night side just like a 03:00 one.
        assertEquals(Arrays.asList("10@15 -", "- 11@9", "- 12@3"), pairs(at(10, 15), at(11, 9), at(12, 3)));
        assertEquals(Arrays.asList("- 10@3", "11@15 -"), pairs(at(10, 3), at(11, 15)));
    }
}
