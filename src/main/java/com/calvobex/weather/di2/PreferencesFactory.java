/*
 * Each get call builds a new AnalyticsTracker on the application context through AppModule's
 * package-private method. This class can reach that method because it shares the package. A null
 * result throws NullPointerException with a fixed message.
 */
package com.calvobex.weather.di2;

import com.calvobex.weather.service.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes AppModule.provideAnalyticsTracker, which builds an AnalyticsTracker, through the Factory
 * interface.
 */
public final class PreferencesFactory implements Factory {
    private final AppModule module;

    public PreferencesFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<AnalyticsTracker> create(AppModule module) {
        return new PreferencesFactory(module);
    }

    public AnalyticsTracker provide() {
        return Preconditions.checkNotNull(module.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
