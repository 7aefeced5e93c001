package com.calvobex.weather.mvp.presenters;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.calvobex.weather.service.AppSettings;
import com.calvobex.weather.service.LocationProvider;
import com.calvobex.weather.service.NetworkChecker;
import com.calvobex.weather.database.RepositoryProvider;
import com.calvobex.weather.network.api.TimeZoneApi;
import com.calvobex.weather.network.api.WeatherApi;

/**
 * Fills the package-private fields of LocationAwarePresenter and ForecastPresenter, so it only
 * works from their package.
 */
public final class CurrentWeatherPresenter_MembersInjector implements MembersInjector<CurrentWeatherPresenter> {
  /**
   * Supplies the TimeZoneApi that ends up in weatherService, whatever this field is called.
   */
  private final Provider<TimeZoneApi> presenterProvider;

  private final Provider<RepositoryProvider> cityStorageProvider;

  private final Provider<NetworkChecker> networkCheckerProvider;

  /**
   * Supplies the LocationProvider that ends up in locationDetector.
   */
  private final Provider<LocationProvider> weatherLoaderProvider;

  private final Provider<AppSettings> locationProviderProvider;

  private final Provider<WeatherApi> weatherRepositoryProvider;

  public CurrentWeatherPresenter_MembersInjector(Provider<TimeZoneApi> presenterProvider, Provider<RepositoryProvider> cityStorageProvider, Provider<NetworkChecker> networkCheckerProvider, Provider<LocationProvider> weatherLoaderProvider, Provider<AppSettings> locationProviderProvider, Provider<WeatherApi> weatherRepositoryProvider) {  
    // The asserts only run with assertions enabled. Otherwise a null provider fails later in
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert cityStorageProvider != null;
    this.cityStorageProvider = cityStorageProvider;
    assert networkCheckerProvider != null;
    this.networkCheckerProvider = networkCheckerProvider;
    assert weatherLoaderProvider != null;
    this.weatherLoaderProvider = weatherLoaderProvider;
    assert locationProviderProvider != null;
    this.locationProviderProvider = locationProviderProvider;
    assert weatherRepositoryProvider != null;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  public static MembersInjector<CurrentWeatherPresenter> create(Provider<TimeZoneApi> presenterProvider, Provider<RepositoryProvider> cityStorageProvider, Provider<NetworkChecker> networkCheckerProvider, Provider<LocationProvider> weatherLoaderProvider, Provider<AppSettings> locationProviderProvider, Provider<WeatherApi> weatherRepositoryProvider) {  
      return new CurrentWeatherPresenter_MembersInjector(presenterProvider, cityStorageProvider, networkCheckerProvider, weatherLoaderProvider, locationProviderProvider, weatherRepositoryProvider);
  }

  @Override
  public void injectMembers(CurrentWeatherPresenter instance) {  
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // weatherLoader is never injected; detectLocation creates it on each location update.
    instance.weatherService = presenterProvider.get();
    instance.cityStorage = cityStorageProvider.get();
    instance.networkChecker = networkCheckerProvider.get();
    instance.locationDetector = weatherLoaderProvider.get();
    instance.locationProvider = locationProviderProvider.get();
    instance.weatherRepository = weatherRepositoryProvider.get();
  }
}
