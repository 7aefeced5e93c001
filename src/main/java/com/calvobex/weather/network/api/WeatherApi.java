/*
 * Retrofit GET calls to weather and forecast, each sending the caller's map as query parameters.
 * Each subscription makes the call and emits the parsed WeatherItem or ForecastResponse.
 */
package com.calvobex.weather.network.api;

import io.reactivex.Observable;

import com.calvobex.weather.data.model.ForecastResponse;
import com.calvobex.weather.data.model.WeatherItem;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface WeatherApi {

    @GET("weather")
    Observable<WeatherItem> getWeather(
            @QueryMap Map<String, String> options);

    @GET("forecast")
    Observable<ForecastResponse> getForecast(
            @QueryMap Map<String, String> options);
}
