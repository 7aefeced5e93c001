/*
 * Each get call asks ServiceModule for a WeatherApi made by its OpenWeatherClient and throws
 * NullPointerException with a fixed message on null. create returns it typed as a Factory of
 * WeatherApi.
 */
package com.calvobex.weather.di2;

import com.calvobex.weather.network.api.WeatherApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes ServiceModule.provideWeatherApi, which builds a WeatherApi, through the Factory interface.
 */
public final class RouterFactory implements Factory {
    private final ServiceModule module;

    public RouterFactory(ServiceModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<WeatherApi> create(ServiceModule module) {
        return new RouterFactory(module);
    }

    public WeatherApi provide() {
        return Preconditions.checkNotNull(module.provideWeatherApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
