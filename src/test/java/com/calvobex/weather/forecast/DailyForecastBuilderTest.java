/*
 * Plain JUnit tests of DailyForecastBuilder.build, which turns timed weather items and an hour
 * offset into DailyForecast entries. The item helper uses Gson to make an item for hour h after
 * epoch second 1710028800, a UTC midnight, and codes h into the item's fields. The hours helper
 * lists the HOUR_OF_DAY of each result.
 */
package com.calvobex.weather.forecast;

import com.calvobex.weather.data.DailyForecast;
import com.calvobex.weather.data.model.WeatherItem;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class DailyForecastBuilderTest {

    private static WeatherItem item(int hour) {
        // The id is "80" followed by the hour, so hour 6 gives 806; the temperature is the hour
        // plus 0.5.
        return new Gson().fromJson("{\"weather\":[{\"id\":80" + hour + ",\"description\":\"d" + hour + "\",\"icon\":\"i"
                + hour + "\"}],\"main\":{\"temp\":" + hour + ".5},\"dt\":" + (1710028800L + hour * 3600L) + "}", WeatherItem.class);
    }

    private static String hours(List<WeatherItem> items, int offset) {
        StringBuilder hours = new StringBuilder();
        for (DailyForecast forecast : new DailyForecastBuilder().build(items, offset)) {
            hours.append(' ').append(forecast.date.get(Calendar.HOUR_OF_DAY));
        }
        return hours.toString().trim();
    }

    @Test
    public void keepsLocalHoursSixToTwentyOne() {
        // Hours 3, 21 and 22: offset 0 keeps only 21. Offset 3 moves them to 6, 0 and 1, keeping
        // 6. Offset -1 gives 2, 20 and 21, keeping 20 and 21. Offset 2 gives 5, 23 and 0, keeping
        // none.
        List<WeatherItem> items = Arrays.asList(item(3), item(21), item(22));
        assertEquals("21", hours(items, 0));
        assertEquals("6", hours(items, 3));
        assertEquals("20 21", hours(items, -1));
        assertEquals("", hours(items, 2));
    }

    @Test
    public void keepsAtMostFiveEntriesWithTheItemsFields() {
        List<WeatherItem> items = new ArrayList<>();
        for (int hour = 6; hour <= 12; hour++) {
            items.add(item(hour));
        }
        // Hours 6 to 12 shifted by 1 are 7 to 13, all in range, yet only the first five are kept.
        assertEquals("7 8 9 10 11", hours(items, 1));
        DailyForecastBuilder builder = new DailyForecastBuilder();
        builder.build(items, 1);
        // A second build on the same builder must again give five entries, not add to the first
        // call's result.
        List<DailyForecast> again = builder.build(items, 1);
        assertEquals(5, again.size());
        DailyForecast first = again.get(0);
        assertEquals("i6", first.icon);
        assertEquals("d6", first.description);
        assertEquals(6.5, first.temperature, 0);
        assertEquals(806, first.weatherId);
    }

    @Test
    public void anItemWithoutConditionsGivesNoIconTextOrId() {
        // With no weather array, icon stays null and weatherId stays 0, while the temperature
        // still comes from main.
        WeatherItem item = new Gson().fromJson("{\"main\":{\"temp\":4.5},\"dt\":1710064800}", WeatherItem.class);
        DailyForecast only = new DailyForecastBuilder().build(Arrays.asList(item), 0).get(0);
        assertEquals(null, only.icon);
        assertEquals(4.5, only.temperature, 0);
        assertEquals(0, only.weatherId);
    }
}
