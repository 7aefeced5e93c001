/*
 * Turns a list of forecast items into at most five DailyForecast entries taken from daytime hours.
 * build walks the items in order, and emitIfDaytime turns each timestamp into a calendar with the
 * timezone offset, calling back only for hours 6 through 21. emitEntry then pulls the icon,
 * description and temperature and calls back again, where the entry is added. The callbacks run
 * synchronously, so addedCount is current when build checks it after each item. build resets the
 * counter at its start, so calls on one instance must not overlap.
 */
package com.calvobex.weather.forecast;

import com.calvobex.weather.data.DailyForecast;
import com.calvobex.weather.data.model.MainData;
import com.calvobex.weather.data.model.WeatherCondition;
import com.calvobex.weather.data.model.WeatherItem;
import com.calvobex.weather.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class DailyForecastBuilder {

  interface CalendarCallback<T> {
    void onResult(T calendar);
  }

  interface WeatherCallback<T1, T2, T3> {
    void onResult(T1 t1, T2 t2, T3 t3);
  }
  private int addedCount = 0;
  private void emitIfDaytime(WeatherItem item, int timezoneOffset,
      CalendarCallback<Calendar> listener) {
    GregorianCalendar cal = DateUtils.calendarWithOffset(item.getTimestamp(), timezoneOffset, true);

    int hour = cal.get(Calendar.HOUR_OF_DAY);
    // Hours 0–5 and 22–23 are dropped; for items at 00, 03, …, 21 only 06 through 21 pass.
    if (hour < 6 || hour > 21) {
      return;
    }
    listener.onResult(cal);
  }

  private void emitEntry(WeatherItem item,
      WeatherCallback<String, String, Double> listener) {

    double temp = 0;
    String icon = null;
    String description = null;

    List<WeatherCondition> weather = item.getWeather();
    if (weather != null) {
      // Only the first condition is used, and get(0) throws on an empty, non-null list.
      WeatherCondition weatherCondition = weather.get(0);
      icon = weatherCondition.getIcon();
      description = weatherCondition.getDescription();
    }

    MainData mainData = item.getMain();
    if (mainData != null) {
      temp = mainData.getTemp();
    }
    // Missing parts arrive as a null icon or description and a temperature of 0.
    listener.onResult(icon, description, temp);
  }

  public List<DailyForecast> build(List<WeatherItem> forecastItems, int timezoneOffset) {
    final List<DailyForecast> forecasts = new ArrayList<>();
    addedCount = 0;

    for (final WeatherItem item : forecastItems) {
      CalendarCallback<Calendar> calendarListener = new CalendarCallback<Calendar>() {
        @Override
        public void onResult(final Calendar calendar) {

          WeatherCallback<String, String, Double> weatherListener =
              new WeatherCallback<String, String, Double>() {

                @Override
                public void onResult(String icon, String description, Double temp) {
                  DailyForecast forecast = new DailyForecast(calendar, icon, description, temp,
                      item.getWeather() == null ? 0 : item.getWeather().get(0).getConditionId());
                  forecasts.add(forecast);
                  addedCount++;
                }
              };
          emitEntry(item, weatherListener);
        }
      };
      emitIfDaytime(item, timezoneOffset, calendarListener);

      // Example: with items every 3 hours from midnight, the entries at 06, 09, 12, 15 and 18 fill
      // the five slots, and the loop stops before 21.
      if (addedCount >= 5) {
        break;
      }
    }

    return forecasts;
  }

}
