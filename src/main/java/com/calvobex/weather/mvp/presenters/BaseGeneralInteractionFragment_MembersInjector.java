package com.calvobex.weather.mvp.presenters;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.calvobex.weather.service.AnalyticsTracker;
import com.calvobex.weather.service.AppSettings;
import com.calvobex.weather.database.RepositoryProvider;
import com.calvobex.weather.network.api.WeatherApi;

public final class BaseGeneralInteractionFragment_MembersInjector implements MembersInjector<BaseGeneralInteractionFragment> {
  private final Provider<WeatherApi> weatherRepositoryProvider;

  private final Provider<RepositoryProvider> cityStorageProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<AppSettings> locationProviderProvider;

  public BaseGeneralInteractionFragment_MembersInjector(Provider<WeatherApi> weatherRepositoryProvider, Provider<RepositoryProvider> cityStorageProvider, Provider<AnalyticsTracker> trackerProvider, Provider<AppSettings> locationProviderProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later
    // with NullPointerException inside injectMembers.
    assert weatherRepositoryProvider != null;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    assert cityStorageProvider != null;
    this.cityStorageProvider = cityStorageProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert locationProviderProvider != null;
    this.locationProviderProvider = locationProviderProvider;
  }

  public static MembersInjector<BaseGeneralInteractionFragment> create(Provider<WeatherApi> weatherRepositoryProvider, Provider<RepositoryProvider> cityStorageProvider, Provider<AnalyticsTracker> trackerProvider, Provider<AppSettings> locationProviderProvider) {  
      return new BaseGeneralInteractionFragment_MembersInjector(weatherRepositoryProvider, cityStorageProvider, trackerProvider, locationProviderProvider);
  }

  @Override
  public void injectMembers(BaseGeneralInteractionFragment instance) {  
    // A null instance is rejected up front with an explicit message, before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so whether instances are shared depends on each provider.
    instance.weatherRepository = weatherRepositoryProvider.get();
    instance.cityStorage = cityStorageProvider.get();
    instance.tracker = trackerProvider.get();
    instance.locationProvider = locationProviderProvider.get();
  }

  /**
   * The single-field helpers do no null check; a null instance throws NullPointerException on
   * assignment.
   */
  public static void injectWeatherRepository(BaseGeneralInteractionFragment instance, Provider<WeatherApi> weatherRepositoryProvider) {
    instance.weatherRepository = weatherRepositoryProvider.get();
  }

  public static void injectCityStorage(BaseGeneralInteractionFragment instance, Provider<RepositoryProvider> cityStorageProvider) {
    instance.cityStorage = cityStorageProvider.get();
  }

  public static void injectTracker(BaseGeneralInteractionFragment instance, Provider<AnalyticsTracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectLocationProvider(BaseGeneralInteractionFragment instance, Provider<AppSettings> locationProviderProvider) {
    instance.locationProvider = locationProviderProvider.get();
  }
}
