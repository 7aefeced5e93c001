package com.calvobex.weather.ui.fragments;

import javax.inject.Provider;

import com.calvobex.weather.service.AppSettings;
import com.calvobex.weather.service.LocationProvider;
import com.calvobex.weather.service.NavigationHistory;
import com.calvobex.weather.database.RepositoryProvider;
import com.calvobex.weather.network.api.TimeZoneApi;
import com.calvobex.weather.network.api.WeatherApi;

import dagger.MembersInjector;

/**
 * Sets WeatherFragment's six fields from their providers on each injection.
 */
public final class WeatherFragmentMembersInjector implements MembersInjector<WeatherFragment> {
  private final Provider<WeatherApi> dataProvider;
  private final Provider<TimeZoneApi> cacheProvider;
  private final Provider<RepositoryProvider> settingsProvider;
  private final Provider<LocationProvider> locationProvider;
  private final Provider<NavigationHistory> weatherProvider;
  private final Provider<AppSettings> apiProvider;

  public WeatherFragmentMembersInjector(
      Provider<WeatherApi> dataProvider,
      Provider<TimeZoneApi> cacheProvider,
      Provider<RepositoryProvider> settingsProvider,
      Provider<LocationProvider> locationProvider,
      Provider<NavigationHistory> weatherProvider,
      Provider<AppSettings> apiProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, at injection.
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert weatherProvider != null;
    this.weatherProvider = weatherProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<WeatherFragment> create(Provider<WeatherApi> dataProvider, Provider<TimeZoneApi> cacheProvider, Provider<RepositoryProvider> settingsProvider, Provider<LocationProvider> locationProvider, Provider<NavigationHistory> weatherProvider, Provider<AppSettings> apiProvider) {
    return new WeatherFragmentMembersInjector(dataProvider, cacheProvider, settingsProvider, locationProvider, weatherProvider, apiProvider);
  }

  @Override
  public void injectMembers(WeatherFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The types decide the pairing: WeatherApi to weatherStore, TimeZoneApi to preferences,
    // RepositoryProvider to cityRepository, LocationProvider to weatherUpdater, NavigationHistory
    // to settingsProvider, AppSettings to settingsStore. Fields are set in order, so a throwing
    // get() leaves the earlier ones assigned.
    instance.weatherStore = dataProvider.get();
    instance.preferences = cacheProvider.get();
    instance.cityRepository = settingsProvider.get();
    instance.weatherUpdater = locationProvider.get();
    instance.settingsProvider = weatherProvider.get();
    instance.settingsStore = apiProvider.get();
  }
}
