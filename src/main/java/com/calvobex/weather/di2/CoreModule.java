/*
 * Supplies a navigation history and a network checker, creating a new one on each call. The module
 * keeps no state.
 */
package com.calvobex.weather.di2;

import com.calvobex.weather.service.NavigationHistory;
import com.calvobex.weather.service.NetworkChecker;

import javax.inject.Singleton;

public class CoreModule {

    @Singleton
    NavigationHistory provideNavigationHistory() {
        return new NavigationHistory();
    }

    @Singleton
    NetworkChecker provideNetworkChecker() {
        return new NetworkChecker();
    }
}
