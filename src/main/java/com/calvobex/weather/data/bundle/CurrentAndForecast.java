/*
 * Pairs a current WeatherItem with a ForecastResponse, the two types WeatherApi returns, fixed at
 * construction and not checked for null.
 */
package com.calvobex.weather.data.bundle;

import com.calvobex.weather.data.model.ForecastResponse;
import com.calvobex.weather.data.model.WeatherItem;

public class CurrentAndForecast {

    public final WeatherItem current;
    public final ForecastResponse forecast;

    public CurrentAndForecast(WeatherItem current, ForecastResponse forecast) {
        this.current = current;
        this.forecast = forecast;
    }

}
