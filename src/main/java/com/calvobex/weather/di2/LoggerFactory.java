/*
 * Each get call asks ServiceModule for a TimeZoneApi made by the module's GoogleMapsClient. It
 * throws NullPointerException with a fixed message on a null result. That client is shared by
 * every call.
 */
package com.calvobex.weather.di2;

import com.calvobex.weather.network.api.TimeZoneApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes ServiceModule.provideTimeZoneApi, which builds a TimeZoneApi, through the Factory interface.
 */
public final class LoggerFactory implements Factory {
    private final ServiceModule module;

    public LoggerFactory(ServiceModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<TimeZoneApi> create(ServiceModule module) {
        return new LoggerFactory(module);
    }

    public TimeZoneApi provide() {
        return Preconditions.checkNotNull(module.provideTimeZoneApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
