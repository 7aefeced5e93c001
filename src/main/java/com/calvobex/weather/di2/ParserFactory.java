/*
 * Each get call takes a new NavigationHistory from CoreModule and throws NullPointerException with
 * a fixed message if it is null. Nothing is cached, so two calls give two separate histories.
 */
package com.calvobex.weather.di2;

import com.calvobex.weather.service.NavigationHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes CoreModule.provideNavigationHistory, which builds a NavigationHistory, through the Factory
 * interface.
 */
public final class ParserFactory implements Factory {
    private final CoreModule module;

    public ParserFactory(CoreModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<NavigationHistory> create(CoreModule module) {
        return new ParserFactory(module);
    }

    public NavigationHistory provide() {
        return Preconditions.checkNotNull(module.provideNavigationHistory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
