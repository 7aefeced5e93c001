/*
 * Resolves six dependencies of a WeatherFragment from providers stored since construction. The
 * constructor and create accept them in one order: weather API, time zone API, city storage,
 * location, navigation history, settings. After refusing a null fragment, injectMembers calls get
 * on each provider in that same order and assigns the results directly to the fragment's fields,
 * with no base-class helper involved.
 */
package com.calvobex.weather.ui.fragments;

import javax.inject.Provider;

import com.calvobex.weather.service.AppSettings;
import com.calvobex.weather.service.LocationProvider;
import com.calvobex.weather.service.NavigationHistory;
import com.calvobex.weather.database.RepositoryProvider;
import com.calvobex.weather.network.api.TimeZoneApi;
import com.calvobex.weather.network.api.WeatherApi;

import dagger.MembersInjector;

public final class WeatherFragmentMembersInjector implements MembersInjector<WeatherFragment> {
  /**
   * Providers rather than values are kept, so each injectMembers call asks for the objects again.
   * Whether they come back new or shared depends on each provider's binding.
   */
  private final Provider<WeatherApi> weatherApiProvider;
  private final Provider<TimeZoneApi> timeZoneApiProvider;
  private final Provider<RepositoryProvider> cityStorageProvider;
  private final Provider<LocationProvider> locationProviderProvider;
  private final Provider<NavigationHistory> navigationHistoryProvider;
  private final Provider<AppSettings> appSettingsProvider;

  public WeatherFragmentMembersInjector(
      Provider<WeatherApi> weatherApiProvider,
      Provider<TimeZoneApi> timeZoneApiProvider,
      Provider<RepositoryProvider> cityStorageProvider,
      Provider<LocationProvider> locationProviderProvider,
      Provider<NavigationHistory> navigationHistoryProvider,
      Provider<AppSettings> appSettingsProvider) {
    // These are assertions only. With assertions disabled, a null provider is stored, and
    // injectMembers later throws NullPointerException on its get.
    assert weatherApiProvider != null;
    this.weatherApiProvider = weatherApiProvider;
    assert timeZoneApiProvider != null;
    this.timeZoneApiProvider = timeZoneApiProvider;
    assert cityStorageProvider != null;
    this.cityStorageProvider = cityStorageProvider;
    assert locationProviderProvider != null;
    this.locationProviderProvider = locationProviderProvider;
    assert navigationHistoryProvider != null;
    this.navigationHistoryProvider = navigationHistoryProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Creates a new injector per call, with parameters in exactly the constructor's order.
   */
  public static MembersInjector<WeatherFragment> create(Provider<WeatherApi> weatherApiProvider, Provider<TimeZoneApi> timeZoneApiProvider, Provider<RepositoryProvider> cityStorageProvider, Provider<LocationProvider> locationProviderProvider, Provider<NavigationHistory> navigationHistoryProvider, Provider<AppSettings> appSettingsProvider) {
    return new WeatherFragmentMembersInjector(weatherApiProvider, timeZoneApiProvider, cityStorageProvider, locationProviderProvider, navigationHistoryProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(WeatherFragment instance) {
    // Thrown before any assignment, so no field of any fragment is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in order, so a throwing get() leaves the earlier ones assigned.
    instance.weatherApi = weatherApiProvider.get();
    instance.timeZoneApi = timeZoneApiProvider.get();
    instance.cityStorage = cityStorageProvider.get();
    instance.locationProvider = locationProviderProvider.get();
    instance.navigationHistory = navigationHistoryProvider.get();
    instance.appSettings = appSettingsProvider.get();
  }
}
