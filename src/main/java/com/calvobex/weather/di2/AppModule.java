/*
 * Supplies application-wide services: the Application itself as the Context, plus settings, a
 * repository provider, a location provider and an analytics tracker, each built on the application
 * context. Every provide call creates a new object; nothing here caches one, whatever the
 * @Singleton marks say.
 */
package com.calvobex.weather.di2;

import android.app.Application;
import android.content.Context;

import com.calvobex.weather.database.DatabaseHelper;
import com.calvobex.weather.database.RepositoryProvider;
import com.calvobex.weather.service.AnalyticsTracker;
import com.calvobex.weather.service.AppSettings;
import com.calvobex.weather.service.LocationProvider;

import javax.inject.Singleton;

public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        // Read by every provide method, so it must not be null.
        this.application = application;
    }

    @Singleton
    public Context provideContext()
    {
        return application;
    }

    @Singleton
    public AppSettings provideAppSettings()
    {
        return new AppSettings(application.getApplicationContext());
    }

    @Singleton
    public RepositoryProvider provideRepositoryProvider()
    {
        // Each call also creates its own DatabaseHelper.
        return new RepositoryProvider(new DatabaseHelper(application.getApplicationContext()));
    }

    @Singleton
    public LocationProvider provideLocationProvider()
    {
        return new LocationProvider(application.getApplicationContext());
    }

    @Singleton
    AnalyticsTracker provideAnalyticsTracker() {
        return new AnalyticsTracker(application.getApplicationContext());
    }
}
