/*
 * Dagger members injector for NetworkChecker. create wraps a Context provider, and injectMembers
 * assigns that provider's current Context to the instance's package-private context field.
 */
package com.calvobex.weather.service;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NetworkCheckerMembersInjector implements MembersInjector<NetworkChecker> {
    private final Provider<Context> contextProvider;

    public NetworkCheckerMembersInjector(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<NetworkChecker> create(Provider<Context> contextProvider) {
        return new NetworkCheckerMembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(NetworkChecker instance) {
        // A null instance throws NullPointerException before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();
    }
}
