/*
 * Each get call builds a new AppSettings on the application context through AppModule. It throws
 * NullPointerException with a fixed message if null comes back. create returns it typed as a
 * Factory of AppSettings.
 */
package com.calvobex.weather.di2;

import com.calvobex.weather.service.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes AppModule.provideAppSettings, which builds an AppSettings, through the Factory interface.
 */
public final class StorageFactory implements Factory {
    private final AppModule module;

    public StorageFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<AppSettings> create(AppModule module) {
        return new StorageFactory(module);
    }

    public AppSettings provide() {
        return Preconditions.checkNotNull(module.provideAppSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
