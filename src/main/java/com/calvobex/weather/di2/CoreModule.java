package com.calvobex.weather.di2;

import com.calvobex.weather.service.NavigationHistory;
import com.calvobex.weather.service.NetworkChecker;

import javax.inject.Singleton;

/**
 * Both objects are built with no arguments, so this module takes no constructor input.
 */
public class CoreModule {

    @Singleton
    NavigationHistory provideParser() {
        return new NavigationHistory();
    }

    @Singleton
    NetworkChecker provideValidator() {
        return new NetworkChecker();
    }
}
