/*
 * Picks forecast items whose local time passes a pluggable time test and turns each into a
 * Forecast. filterForecasts takes the current observation's timestamp as the reference. For every
 * item, addIfMatches derives the next day's start from that reference, converts the item's
 * timestamp and asks the EqualityChecker. On a match, addForecast builds the Forecast and the
 * nested callbacks append it and raise addedCount. The three constant checkers supply ready-made
 * time tests.
 */
package com.calvobex.weather.forecast;

import com.calvobex.weather.data.Forecast;
import com.calvobex.weather.data.bundle.CurrentAndForecast;
import com.calvobex.weather.data.model.MainData;
import com.calvobex.weather.data.model.WeatherCondition;
import com.calvobex.weather.data.model.WeatherItem;
import com.calvobex.weather.utils.DateUtils;
import com.calvobex.weather.utils.functions.EqualityChecker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class ForecastFilter {

  interface ForecastCallback<T> {
    void onResult(T forecast);
  }

  /**
   * Ignores both calendars, so every item matches.
   */
  public static final EqualityChecker<Calendar> ACCEPT_ALL = new EqualityChecker<Calendar>() {
    @Override
    public boolean areEqual(Calendar dayStart, Calendar entry) {
      return true;
    }
  };

  /**
   * Needs the entry to be later than dayStart and its hour to be in 8–10, 14–16 or 20–22; an entry
   * not after dayStart fails whatever its hour.
   */
  public static final EqualityChecker<Calendar> ALL_SLOTS_AFTER = new EqualityChecker<Calendar>() {
    @Override
    public boolean areEqual(Calendar dayStart, Calendar entry) {
      int hour = entry.get(Calendar.HOUR_OF_DAY);
      return entry.after(dayStart) &&
          (hour >= 8 && hour <= 10 || hour >= 14 && hour <= 16 || hour >= 20 && hour <= 22);
    }
  };

  /**
   * Ignores dayStart, so any day's entries with hours 2–4 or 14–16 pass.
   */
  public static final EqualityChecker<Calendar> SLOTS_2_14 = new EqualityChecker<Calendar>() {
    @Override
    public boolean areEqual(Calendar dayStart, Calendar entry) {
      int hour = entry.get(Calendar.HOUR_OF_DAY);
      return (hour >= 2 && hour <= 4) || (hour >= 14 && hour <= 16);
    }
  };

  /**
   * Counts the forecasts added by the current filterForecasts call, which resets it.
   */
  private int addedCount = 0;

  private void addForecast(WeatherItem item, Calendar cal,
      ForecastCallback<Forecast> listener) {
    double temp = 0;
    String icon = null;
    int humidity = 0;
    String desc = null;
    int windSpeed = 0;
    int pressure = 0;
    int conditionCode = 0;

    List<WeatherCondition> weather = item.getWeather();
    if (weather != null) {
      WeatherCondition weatherCondition = weather.get(0);
      icon = weatherCondition.getIcon();
      desc = weatherCondition.getDescription();
      // Pressure is read only when the weather list is present as well, and is cut to int.
      pressure = item.getMain() == null ? 0 : (int) item.getMain().getPressure();
      conditionCode = weatherCondition.getConditionId();
    }

    MainData mainData = item.getMain();
    if (mainData != null) {
      temp = mainData.getTemp();
      humidity = mainData.getHumidity();
    }

    if (item.getWind() != null) {
      // Speed is truncated toward zero, e.g. 4.7 becomes 4.
      windSpeed = (int) item.getWind().getSpeed();
    }

    Forecast forecast =
        new Forecast(cal, icon, temp, desc, humidity, windSpeed, pressure, conditionCode);
    listener.onResult(forecast);
  }

  private void addIfMatches(WeatherItem item, GregorianCalendar nextDay,
      EqualityChecker<Calendar> timeChecker, ForecastCallback<Calendar> listener) {

    // Reassigning the parameter leaves the caller's variable on the same calendar, so the start is
    // derived from it again for every item.
    nextDay = DateUtils.nextDayStart(nextDay);
    GregorianCalendar curr =
        DateUtils.calendarFromTime(item.getTimestamp(), true);

    if (timeChecker.areEqual(nextDay, curr)) {
      listener.onResult(curr);
    }
  }

  public List<Forecast> filterForecasts(CurrentAndForecast forecastResponses, final int maxDays,
                                        final EqualityChecker<Calendar> timeChecker) {

    final List<Forecast> forecasts = new ArrayList<>();
    addedCount = 0;

    List<WeatherItem> forecastItems = forecastResponses.forecast.getList();
    // The reference is the current conditions' timestamp, not the first forecast item's.
    GregorianCalendar nextDay = DateUtils.calendarFromTime(forecastResponses.current.getTimestamp(), true);

    for (final WeatherItem item : forecastItems) {
      ForecastCallback<Calendar> calendarListener = new ForecastCallback<Calendar>() {
        @Override
        public void onResult(Calendar calendar) {
          ForecastCallback<Forecast> forecastListener = new ForecastCallback<Forecast>() {
            @Override
            public void onResult(Forecast forecast) {
              forecasts.add(forecast);
              addedCount++;
            }
          };
          addForecast(item, calendar, forecastListener);
        }
      };
      addIfMatches(item, nextDay, timeChecker, calendarListener);

      // A maxDays of zero or less means no limit. Otherwise the check runs after the add, so the
      // loop ends once addedCount exceeds maxDays; e.g. maxDays 4 stops after the fifth forecast.
      if (maxDays > 0 && addedCount > maxDays) {
        break;
      }
    }

    return forecasts;
  }
}
