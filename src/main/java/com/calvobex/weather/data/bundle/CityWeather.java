/*
 * Groups one current WeatherItem with its DailyForecast ranges and CityInfo as public final
 * fields, fixed at construction and not checked for null; it extends the empty WeatherDataBase
 * type.
 */
package com.calvobex.weather.data.bundle;

import com.calvobex.weather.data.DailyForecast;
import com.calvobex.weather.data.model.WeatherDataBase;
import com.calvobex.weather.data.model.WeatherItem;
import com.calvobex.weather.model.CityInfo;

import java.util.List;

public class CityWeather extends WeatherDataBase{

    public final List<DailyForecast> ranges;
    public final CityInfo metadata;
    public final WeatherItem weatherItem;

    public CityWeather(WeatherItem weather, List<DailyForecast> ranges, CityInfo metadata) {
        this.weatherItem = weather;
        this.ranges = ranges;
        this.metadata = metadata;
    }
}
