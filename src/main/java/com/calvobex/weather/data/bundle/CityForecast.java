package com.calvobex.weather.data.bundle;

import com.calvobex.weather.data.Forecast;
import com.calvobex.weather.data.model.WeatherDataBase;
import com.calvobex.weather.model.CityInfo;

import java.util.List;

/**
 * The list and info are stored as given and are never checked for null.
 */
public class CityForecast extends WeatherDataBase {

    public CityForecast(List<Forecast> forecasts, CityInfo info) {
        this.forecasts = forecasts;
        this.info = info;
    }

    public List<Forecast> getForecasts() {
        return forecasts;
    }

    public CityInfo getInfo() {
        return info;
    }

    private final List<Forecast> forecasts;
    private final CityInfo info;
}
