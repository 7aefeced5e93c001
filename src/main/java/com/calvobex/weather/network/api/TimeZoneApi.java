/*
 * Retrofit GET of timezone/json, relative to the client's base URL; each map entry becomes a query
 * parameter, and the reply parses into TimeZoneResponse.
 */
package com.calvobex.weather.network.api;

import io.reactivex.Observable;

import com.calvobex.weather.data.model.TimeZoneResponse;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface TimeZoneApi {
    @GET("timezone/json")
    Observable<TimeZoneResponse> getTimeZone(
            @QueryMap Map<String, String> options);
}
