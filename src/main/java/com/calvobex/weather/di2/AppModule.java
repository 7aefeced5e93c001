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
        this.application = application;
    }

    @Singleton
    public Context provideContext()
    {
        // The Application itself serves as the Context.
        return application;
    }

    @Singleton
    public AppSettings provideStorage()
    {
        return new AppSettings(application.getApplicationContext());
    }

    @Singleton
    public RepositoryProvider provideApiClient()
    {
        return new RepositoryProvider(new DatabaseHelper(application.getApplicationContext()));
    }

    @Singleton
    public LocationProvider provideDatabase()
    {
        return new LocationProvider(application.getApplicationContext());
    }

    @Singleton
    AnalyticsTracker providePreferences() {
        return new AnalyticsTracker(application.getApplicationContext());
    }
}
