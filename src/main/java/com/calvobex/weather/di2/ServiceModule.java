/*
 * Builds the two remote API interfaces from two clients. Each client is created once with the
 * module and reused by every call. Each provide method asks its client for a service of the
 * requested interface type.
 */
package com.calvobex.weather.di2;

import com.calvobex.weather.network.GoogleMapsClient;
import com.calvobex.weather.network.OpenWeatherClient;
import com.calvobex.weather.network.api.TimeZoneApi;
import com.calvobex.weather.network.api.WeatherApi;

import javax.inject.Singleton;

public class ServiceModule {

    private GoogleMapsClient googleMapsClient = new GoogleMapsClient();

    private OpenWeatherClient openWeatherClient = new OpenWeatherClient();

    @Singleton
    public WeatherApi provideWeatherApi()
    {
        return openWeatherClient.createService(WeatherApi.class);
    }

    @Singleton
    public TimeZoneApi provideTimeZoneApi()
    {
        return googleMapsClient.createService(TimeZoneApi.class);
    }
}
