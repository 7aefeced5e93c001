/*
 * Assigns the six dependency fields of a ThreeDaysForecastPresenter from Dagger providers.
 * timeZoneApi, cityStorage, networkChecker, locationDetector and appSettings come from
 * LocationAwarePresenter, and weatherApi from ForecastPresenter. Because all six are
 * package-private here, injectMembers writes them directly. Each injectMembers call asks every
 * stored provider for one value.
 */
package com.calvobex.weather.mvp.presenters;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.calvobex.weather.service.AppSettings;
import com.calvobex.weather.service.LocationProvider;
import com.calvobex.weather.service.NetworkChecker;
import com.calvobex.weather.database.RepositoryProvider;
import com.calvobex.weather.network.api.TimeZoneApi;
import com.calvobex.weather.network.api.WeatherApi;

public final class ThreeDaysForecastPresenter_MembersInjector implements MembersInjector<ThreeDaysForecastPresenter> {
  private final Provider<TimeZoneApi> timeZoneApiProvider;

  private final Provider<RepositoryProvider> cityStorageProvider;

  private final Provider<NetworkChecker> networkCheckerProvider;

  private final Provider<LocationProvider> locationDetectorProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<WeatherApi> weatherApiProvider;

  /**
   * These null checks apply only with Java assertions enabled; otherwise a null provider is kept
   * and fails on its first get().
   */
  public ThreeDaysForecastPresenter_MembersInjector(Provider<TimeZoneApi> timeZoneApiProvider, Provider<RepositoryProvider> cityStorageProvider, Provider<NetworkChecker> networkCheckerProvider, Provider<LocationProvider> locationDetectorProvider, Provider<AppSettings> appSettingsProvider, Provider<WeatherApi> weatherApiProvider) {  
    assert timeZoneApiProvider != null;
    this.timeZoneApiProvider = timeZoneApiProvider;
    assert cityStorageProvider != null;
    this.cityStorageProvider = cityStorageProvider;
    assert networkCheckerProvider != null;
    this.networkCheckerProvider = networkCheckerProvider;
    assert locationDetectorProvider != null;
    this.locationDetectorProvider = locationDetectorProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert weatherApiProvider != null;
    this.weatherApiProvider = weatherApiProvider;
  }

  /**
   * Each call builds a separate injector with the same providers the constructor would take.
   */
  public static MembersInjector<ThreeDaysForecastPresenter> create(Provider<TimeZoneApi> timeZoneApiProvider, Provider<RepositoryProvider> cityStorageProvider, Provider<NetworkChecker> networkCheckerProvider, Provider<LocationProvider> locationDetectorProvider, Provider<AppSettings> appSettingsProvider, Provider<WeatherApi> weatherApiProvider) {  
      return new ThreeDaysForecastPresenter_MembersInjector(timeZoneApiProvider, cityStorageProvider, networkCheckerProvider, locationDetectorProvider, appSettingsProvider, weatherApiProvider);
  }

  @Override
  public void injectMembers(ThreeDaysForecastPresenter instance) {  
    // The null check comes first, so a null presenter leaves every provider unasked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // timeZoneLoader is never injected; detectLocation creates it on each location update.
    instance.timeZoneApi = timeZoneApiProvider.get();
    // This is the same repository that createDataObservable reads cities from and detectLocation
    // inserts the detected city into.
    instance.cityStorage = cityStorageProvider.get();
    instance.networkChecker = networkCheckerProvider.get();
    instance.locationDetector = locationDetectorProvider.get();
    instance.appSettings = appSettingsProvider.get();
    // weatherApi is the one field here that ForecastPresenter declares; the other five belong to
    // LocationAwarePresenter.
    instance.weatherApi = weatherApiProvider.get();
  }
}
