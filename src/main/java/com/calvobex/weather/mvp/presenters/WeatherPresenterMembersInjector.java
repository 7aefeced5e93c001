/*
 * Dagger's members injector for WeatherPresenter. It keeps one provider per injected field. On
 * each injectMembers call it asks every provider for a value and writes it straight into the
 * presenter's fields. Five of the six fields are inherited and the last is the presenter's own,
 * and all of them must be reachable from this package.
 */
package com.calvobex.weather.mvp.presenters;

import com.calvobex.weather.database.RepositoryProvider;
import com.calvobex.weather.network.api.TimeZoneApi;
import com.calvobex.weather.network.api.WeatherApi;
import com.calvobex.weather.service.AppSettings;
import com.calvobex.weather.service.LocationProvider;
import com.calvobex.weather.service.NetworkChecker;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills the package-private fields of LocationAwarePresenter and WeatherPresenter.
 */
public final class WeatherPresenterMembersInjector implements MembersInjector<WeatherPresenter> {
  /**
   * One provider per field, in the same order the fields are written. Whether get() returns a
   * shared or a new object depends on how each provider was built.
   */
  private final Provider<TimeZoneApi> timeZoneApiProvider;
  private final Provider<RepositoryProvider> cityStorageProvider;
  private final Provider<NetworkChecker> networkCheckerProvider;
  private final Provider<LocationProvider> locationDetectorProvider;
  private final Provider<AppSettings> appSettingsProvider;
  private final Provider<WeatherApi> weatherApiProvider;

  public WeatherPresenterMembersInjector(Provider<TimeZoneApi> timeZoneApiProvider, Provider<RepositoryProvider> cityStorageProvider, Provider<NetworkChecker> networkCheckerProvider, Provider<LocationProvider> locationDetectorProvider, Provider<AppSettings> appSettingsProvider, Provider<WeatherApi> weatherApiProvider) {
    this.timeZoneApiProvider = timeZoneApiProvider;
    this.cityStorageProvider = cityStorageProvider;
    this.networkCheckerProvider = networkCheckerProvider;
    this.locationDetectorProvider = locationDetectorProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.weatherApiProvider = weatherApiProvider;
  }

  /**
   * Same argument order as the constructor. The six provider types all differ, so a mixed-up order
   * fails to compile.
   */
  public static MembersInjector<WeatherPresenter> create(Provider<TimeZoneApi> timeZoneApiProvider, Provider<RepositoryProvider> cityStorageProvider, Provider<NetworkChecker> networkCheckerProvider, Provider<LocationProvider> locationDetectorProvider, Provider<AppSettings> appSettingsProvider, Provider<WeatherApi> weatherApiProvider) {
    return new WeatherPresenterMembersInjector(timeZoneApiProvider, cityStorageProvider, networkCheckerProvider, locationDetectorProvider, appSettingsProvider, weatherApiProvider);
  }

  @Override
  public void injectMembers(WeatherPresenter instance) {
    // A null presenter is refused before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written one after another. If a provider throws, the fields already written stay
    // set and the rest keep their old values.
    instance.timeZoneApi = timeZoneApiProvider.get();
    instance.cityStorage = cityStorageProvider.get();
    instance.networkChecker = networkCheckerProvider.get();
    instance.locationDetector = locationDetectorProvider.get();
    instance.appSettings = appSettingsProvider.get();
    // weatherApi is WeatherPresenter's own field and is written last.
    instance.weatherApi = weatherApiProvider.get();
  }
}
