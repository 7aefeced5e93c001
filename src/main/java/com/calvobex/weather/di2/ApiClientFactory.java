/*
 * Each get call asks AppModule for a new RepositoryProvider, built over a new DatabaseHelper on
 * the application context. Nothing is cached, so every call yields a separate provider and helper.
 */
package com.calvobex.weather.di2;

import com.calvobex.weather.database.RepositoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes AppModule.provideRepositoryProvider, which builds a RepositoryProvider, through the Factory
 * interface.
 */
public final class ApiClientFactory implements Factory {
    private final AppModule module;

    public ApiClientFactory(AppModule module) {
        // Checked only when assertions are enabled; otherwise a null module fails at provide.
        assert module != null;
        this.module = module;
    }

    public static Factory<RepositoryProvider> create(AppModule module) {
        return new ApiClientFactory(module);
    }

    public RepositoryProvider provide() {
        // Throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(module.provideRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
