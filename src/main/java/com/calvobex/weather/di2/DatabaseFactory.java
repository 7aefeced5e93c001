/*
 * Each get call builds a new LocationProvider on the application context through AppModule. It
 * throws NullPointerException with a fixed message if the module returns null. create returns it
 * typed as a Factory of LocationProvider.
 */
package com.calvobex.weather.di2;

import com.calvobex.weather.service.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes AppModule.provideLocationProvider, which builds a LocationProvider, through the Factory
 * interface.
 */
public final class DatabaseFactory implements Factory {
    private final AppModule module;

    public DatabaseFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<LocationProvider> create(AppModule module) {
        return new DatabaseFactory(module);
    }

    public LocationProvider provide() {
        return Preconditions.checkNotNull(module.provideLocationProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
