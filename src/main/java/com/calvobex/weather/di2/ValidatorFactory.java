/*
 * Each get call takes a new NetworkChecker from CoreModule, which keeps no state, and throws
 * NullPointerException with a fixed message on null. The constructor's assert checks the module
 * only when assertions are enabled.
 */
package com.calvobex.weather.di2;

import com.calvobex.weather.service.NetworkChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes CoreModule.provideNetworkChecker, which builds a NetworkChecker, through the Factory
 * interface.
 */
public final class ValidatorFactory implements Factory {
    private final CoreModule module;

    public ValidatorFactory(CoreModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<NetworkChecker> create(CoreModule module) {
        return new ValidatorFactory(module);
    }

    public NetworkChecker provide() {
        return Preconditions.checkNotNull(module.provideNetworkChecker(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
