/*
 * Opens the three-day forecast list and the daily chart screen from the weather screen's buttons
 * and checks what they render. For the forecast list it checks row text, colours and backgrounds;
 * for the charts it checks titles, line counts and x positions. Each test first sets the device
 * location and starts the app through TestHost. It then pushes hand-built forecasts into the shown
 * fragment with showData, to reach cases that the service data may not produce.
 */
package com.calvobex.weather.ui.fragments;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calvobex.weather.R;
import com.calvobex.weather.TestHost;
import com.calvobex.weather.data.Forecast;
import com.calvobex.weather.data.bundle.CityForecast;
import com.calvobex.weather.data.model.WeatherDataBase;
import com.calvobex.weather.model.CityInfo;
import com.calvobex.weather.ui.activities.MainActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForecastScreensTest {

    @BeforeClass
    public static void startServices() throws Exception {
        TestHost.startServices();
    }

    /**
     * Both screens use a list with id recyclerView. The helper waits for that list to appear and
     * for its adapter to hold items, then lays it out large enough that every row can be reached
     * with getChildAt.
     */
    private static RecyclerView openFromWeatherScreen(MainActivity activity, int button) {
        activity.findViewById(button).performClick();
        TestHost.waitUntil(() -> activity.findViewById(R.id.recyclerView) != null);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestHost.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        TestHost.layOut(list, 4000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void threeDayForecastListsTheFavouriteCitysSlots() {
        TestHost.setDevice(40.42, -3.70, "Madrid");
        MainActivity activity = TestHost.startApp();
        RecyclerView list = openFromWeatherScreen(activity, R.id.forecast_menu_button);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PresenterFragment);
        assertEquals("Madrid", ((TextView) activity.findViewById(R.id.cityName)).getText().toString());
        // Nine rows make three slots a day, at 09:00, 15:00 and 21:00, repeated over three days.
        assertEquals(9, list.getAdapter().getItemCount());
        for (int i = 0; i < 9; i++) {
            View row = list.getChildAt(i);
            assertEquals(Arrays.asList("09:00", "15:00", "21:00").get(i % 3), text(row, R.id.time));
            assertTrue(text(row, R.id.temp).endsWith("\u2103"));
            assertTrue(text(row, R.id.pressure).endsWith(" hPa"));
            // Every non-digit is stripped, so for example '12 m/s' parses as 12. Values of 10 or
            // more expect the strong wind colour.
            int wind = Integer.parseInt(text(row, R.id.wind).replaceAll("\\D", ""));
            assertEquals(activity.getResources().getColor(wind >= 10 ? R.color.item_wind_strong : R.color.item_wind_normal),
                    ((TextView) row.findViewById(R.id.wind)).getCurrentTextColor());
            // Rows 3 to 5, the middle day, use the first background colour and the other rows use
            // the second, so the background changes from day to day.
            assertEquals(activity.getResources().getColor(i >= 3 && i <= 5 ? R.color.item_forecast_bg_color
                    : R.color.item_forecast_bg_color_second), ((ColorDrawable) row.getBackground()).getColor());
        }

        // A condition code with no string of its own shows the service's description.
        GregorianCalendar date = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        ((PresenterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)).showData(new CityForecast(
                Arrays.asList(new Forecast(date, "50d", 20, "tornado", 50, 30, 990, 900)), new CityInfo("Madrid", -3.7, 40.4, 1, 0)));
        // Another layout pass rebinds row 0 with the single replaced forecast.
        TestHost.layOut(list, 4000);
        assertEquals("tornado", text(list.getChildAt(0), R.id.condition));
    }

    private static Forecast forecast(int day, int hour, double temperature) {
        GregorianCalendar date = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        date.clear();
        // Month 11 is December 2026. Every other argument is fixed, so only the day, hour and
        // temperature vary between calls.
        date.set(2026, 11, day, hour, 0);
        return new Forecast(date, "01d", temperature, "", 50, 3, 1010, 800);
    }

    /**
     * Collects the x values of one line of a chart, chosen by its data set index.
     */
    private static List<Float> xs(LineChart chart, int set) {
        List<Float> xs = new ArrayList<>();
        for (Entry entry : chart.getData().getDataSets().get(set).getValues()) {
            xs.add(entry.getX());
        }
        return xs;
    }

    @Test
    public void dailyChartsShowDayAndNightLinesOverWeekdays() {
        TestHost.setDevice(52.52, 13.40, "Berlin");
        MainActivity activity = TestHost.startApp();
        RecyclerView list = openFromWeatherScreen(activity, R.id.daily_chart_menu_button);
        DailyChartFragment fragment = (DailyChartFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);

        // Unlike the forecast list, the chart screen hides the city name.
        assertEquals(View.GONE, activity.findViewById(R.id.cityName).getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            titles.add(text(list.getChildAt(i), R.id.chartTitle));
            LineData data = ((LineChart) list.getChildAt(i).findViewById(R.id.chart)).getData();
            // Each chart has two lines. The checks below show that set 0 holds the 15:00 values
            // and set 1 holds the night side.
            assertEquals(2, data.getDataSets().size());
            assertTrue(data.getDataSets().get(0).getValues().size() >= 4);
        }
        assertEquals(Arrays.asList("Temperature, \u2103", "Pressure, hPa", "Humidity, %"), titles);

        // 2026-12-19 is a Saturday: the night side then moves a week on.
        WeatherDataBase saturdayFirst = new CityForecast(Arrays.asList(forecast(19, 3, 1), forecast(19, 15, 11),
                forecast(20, 3, 2), forecast(20, 15, 12)), new CityInfo("Berlin", 13.4, 52.5, 1, 0));
        fragment.showData(saturdayFirst);
        TestHost.layOut(list, 4000);
        LineChart temperature = list.getChildAt(0).findViewById(R.id.chart);
        // Day positions run from Monday at 2 to Sunday at 8. The 15:00 forecasts of Saturday 19
        // and Sunday 20 therefore land at 7 and 8, while the night values sit 7 further on, at 14
        // and 15.
        assertEquals(Arrays.asList(7f, 8f), xs(temperature, 0));
        assertEquals(Arrays.asList(14f, 15f), xs(temperature, 1));
        assertEquals(Arrays.asList(11f, 12f), Arrays.asList(temperature.getData().getDataSets().get(0).getValues().get(0).getY(),
                temperature.getData().getDataSets().get(0).getValues().get(1).getY()));
        // Position 14 still reads 'Sat', so the formatter maps the week-shifted positions back to
        // weekday names.
        assertEquals("Sat", temperature.getXAxis().getValueFormatter().getFormattedValue(14f, null));
        assertEquals("Sun", temperature.getXAxis().getValueFormatter().getFormattedValue(8f, null));

        fragment.showData(new CityForecast(Arrays.asList(forecast(21, 15, 11), forecast(22, 15, 12),
                forecast(26, 15, 13), forecast(27, 15, 14)), new CityInfo("Berlin", 13.4, 52.5, 1, 0)));
        TestHost.layOut(list, 4000);
        // Monday 21 and Tuesday 22 give 2 and 3, and the following Saturday and Sunday give 7 and
        // 8, so skipped days leave gaps in x.
        assertEquals(Arrays.asList(2f, 3f, 7f, 8f), xs(list.getChildAt(0).findViewById(R.id.chart), 0));

        // With no 15:00 forecast there are night sides only.
        fragment.showData(new CityForecast(Arrays.asList(forecast(21, 3, 1)), new CityInfo("Berlin", 13.4, 52.5, 1, 0)));
        TestHost.layOut(list, 4000);
        // Monday's 03:00 entry lands at 2 in the night set, with no week shift.
        assertEquals(Arrays.asList(2f), xs(list.getChildAt(0).findViewById(R.id.chart), 1));
    }
}
