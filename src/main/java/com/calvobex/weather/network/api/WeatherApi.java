package com.calvobex.weather.network.api;

import b.a.e_2;

import com.calvobex.weather.data.model.ForecastResponse;
import com.calvobex.weather.data.model.WeatherItem;

import f.c.f_2;
import f.c.u;

import java.util.Map;

public interface WeatherApi {

    /**
     * Both calls take the same kind of options map. weather yields one WeatherItem; forecast
     * yields a ForecastResponse whose list holds WeatherItem entries.
     */
    @f_2(a = "weather")
    e_2<WeatherItem> getWeather(
            @u Map<String, String> options);

    @f_2(a = "forecast")
    e_2<ForecastResponse> getForecast(
            @u Map<String, String> options);
}
