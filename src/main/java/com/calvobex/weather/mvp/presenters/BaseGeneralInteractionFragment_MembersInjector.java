/*
 * Fills the four service fields of a BaseGeneralInteractionFragment from Dagger providers. The
 * constructor, or create, stores one provider per field. injectMembers then asks each provider for
 * a value and assigns it straight to the fragment's package-private field, which is why this class
 * sits in the same package. The static inject methods each set a single field from a given
 * provider.
 */
package com.calvobex.weather.mvp.presenters;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.calvobex.weather.service.AnalyticsTracker;
import com.calvobex.weather.service.AppSettings;
import com.calvobex.weather.database.RepositoryProvider;
import com.calvobex.weather.network.api.WeatherApi;

public final class BaseGeneralInteractionFragment_MembersInjector implements MembersInjector<BaseGeneralInteractionFragment> {
  private final Provider<WeatherApi> weatherApiProvider;

  private final Provider<RepositoryProvider> cityStorageProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled; with them off, a null
   * provider fails later at its first get().
   */
  public BaseGeneralInteractionFragment_MembersInjector(Provider<WeatherApi> weatherApiProvider, Provider<RepositoryProvider> cityStorageProvider, Provider<AnalyticsTracker> trackerProvider, Provider<AppSettings> appSettingsProvider) {  
    assert weatherApiProvider != null;
    this.weatherApiProvider = weatherApiProvider;
    assert cityStorageProvider != null;
    this.cityStorageProvider = cityStorageProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * This static factory does the same as the constructor but returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<BaseGeneralInteractionFragment> create(Provider<WeatherApi> weatherApiProvider, Provider<RepositoryProvider> cityStorageProvider, Provider<AnalyticsTracker> trackerProvider, Provider<AppSettings> appSettingsProvider) {  
      return new BaseGeneralInteractionFragment_MembersInjector(weatherApiProvider, cityStorageProvider, trackerProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(BaseGeneralInteractionFragment instance) {  
    // A null fragment is rejected before any provider is asked for a value, so no get() runs for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once per provider; whether that returns a new object or a shared
    // one depends on how the provider is bound.
    instance.weatherApi = weatherApiProvider.get();
    instance.cityStorage = cityStorageProvider.get();
    instance.tracker = trackerProvider.get();
    instance.appSettings = appSettingsProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers have no null check, so a null instance throws
   * NullPointerException at the assignment.
   */
  public static void injectWeatherApi(BaseGeneralInteractionFragment instance, Provider<WeatherApi> weatherApiProvider) {
    instance.weatherApi = weatherApiProvider.get();
  }

  public static void injectCityStorage(BaseGeneralInteractionFragment instance, Provider<RepositoryProvider> cityStorageProvider) {
    instance.cityStorage = cityStorageProvider.get();
  }

  public static void injectTracker(BaseGeneralInteractionFragment instance, Provider<AnalyticsTracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectAppSettings(BaseGeneralInteractionFragment instance, Provider<AppSettings> appSettingsProvider) {
    instance.appSettings = appSettingsProvider.get();
  }
}
