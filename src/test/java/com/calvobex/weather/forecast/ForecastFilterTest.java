/*
 * Plain JUnit tests of ForecastFilter.filterForecasts. The input is a current item and a 40-entry
 * forecast list in 3-hour steps, and an EqualityChecker on Calendar picks which slots are kept.
 * dayHours renders each result as day@hour, so order and selection can be compared in one string.
 */
package com.calvobex.weather.forecast;

import com.calvobex.weather.data.Forecast;
import com.calvobex.weather.data.bundle.CurrentAndForecast;
import com.calvobex.weather.data.model.ForecastResponse;
import com.calvobex.weather.data.model.WeatherItem;
import com.calvobex.weather.utils.functions.EqualityChecker;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ForecastFilterTest {

    /**
     * Epoch seconds of the first slot; item i lies i times 3 hours later and has temperature i.
     */
    private static final long DAY0 = 1710028800L;

    // One instance for every call, so each call must start its count afresh.
    private static final ForecastFilter FILTER = new ForecastFilter();

    private static String item(long dt, int temp) {
        return "{\"weather\":[{\"id\":500,\"description\":\"rain\",\"icon\":\"10d\"}],\"main\":{\"temp\":" + temp
                + ",\"pressure\":1012.7,\"humidity\":81},\"wind\":{\"speed\":3.9},\"dt\":" + dt + "}";
    }

    private static List<Forecast> filter(long currentDt, int maxDays, EqualityChecker<Calendar> checker) {
        // 40 items of 3 hours cover five days at 8 slots per day, with temperatures 0 to 39.
        StringBuilder list = new StringBuilder(item(DAY0, 0));
        for (int i = 1; i < 40; i++) {
            list.append(',').append(item(DAY0 + i * 3 * 3600L, i));
        }
        WeatherItem current = new Gson().fromJson(item(currentDt, 0), WeatherItem.class);
        ForecastResponse forecast = new Gson().fromJson("{\"list\":[" + list + "]}", ForecastResponse.class);
        return FILTER.filterForecasts(new CurrentAndForecast(current, forecast), maxDays, checker);
    }

    private static String dayHours(List<Forecast> forecasts) {
        StringBuilder result = new StringBuilder();
        for (Forecast forecast : forecasts) {
            result.append(' ').append(forecast.date.get(Calendar.DAY_OF_MONTH)).append('@').append(forecast.date.get(Calendar.HOUR_OF_DAY));
        }
        return result.toString().trim();
    }

    @Test
    public void allSlotsAfterStartsOnTheNextDayAndStopsAfterMoreThanMaxDays() {
        // The current item is on day 10, so day 11 comes next. Its slot at 9 is index 8 + 3 = 11,
        // hence temperature 11. With maxDays 8 the result stops at nine entries.
        List<Forecast> forecasts = filter(DAY0 + 10 * 3600L, 8, ForecastFilter.ALL_SLOTS_AFTER);
        assertEquals("11@9 11@15 11@21 12@9 12@15 12@21 13@9 13@15 13@21", dayHours(forecasts));
        Forecast first = forecasts.get(0);
        assertEquals(11.0, first.temperature, 0);
        assertEquals(81, first.humidity);
        // Wind 3.9 and pressure 1012.7 come out as 3 and 1012, cut to whole numbers.
        assertEquals(3, first.wind);
        assertEquals(1012, first.pressure);
        assertEquals(500, first.condition);
        assertEquals("10d", first.icon);
        assertEquals("rain", first.description);
        // A second call on the shared FILTER must still give 9, so the count restarts on each
        // call.
        assertEquals(9, filter(DAY0 + 10 * 3600L, 8, ForecastFilter.ALL_SLOTS_AFTER).size());
    }

    @Test
    public void nextDayComesFromTheCurrentItemAndZeroMaxDaysMeansNoCap() {
        // The current item, 34 hours after DAY0, is on day 11, so day 12 is next. With maxDays 0
        // the result runs to the list's last day, 14.
        assertEquals("12@9 12@15 12@21 13@9 13@15 13@21 14@9 14@15 14@21",
                dayHours(filter(DAY0 + 34 * 3600L, 0, ForecastFilter.ALL_SLOTS_AFTER)));
    }

    @Test
    public void anItemWithoutMainDataKeepsTheDefaults() {
        // With no main block, pressure stays 0 while the weather id still reaches condition.
        String json = "{\"weather\":[{\"id\":500,\"icon\":\"10d\"}],\"dt\":" + DAY0 + "}";
        WeatherItem item = new Gson().fromJson(json, WeatherItem.class);
        ForecastResponse forecast = new Gson().fromJson("{\"list\":[" + json + "]}", ForecastResponse.class);
        // ACCEPT_ALL over a one-item list returns that item as the only forecast.
        Forecast only = FILTER.filterForecasts(new CurrentAndForecast(item, forecast), 0, ForecastFilter.ACCEPT_ALL).get(0);
        assertEquals(0, only.pressure);
        assertEquals(500, only.condition);
    }

    @Test
    public void slots2And14MatchOnAnyDay() {
        // SLOTS_2_14 keeps hours 3 and 15 on every day, including the current one, which gives 10
        // entries over the five days.
        assertEquals("10@3 10@15 11@3 11@15 12@3 12@15 13@3 13@15 14@3 14@15",
                dayHours(filter(DAY0 + 34 * 3600L, 0, ForecastFilter.SLOTS_2_14)));
    }
}
