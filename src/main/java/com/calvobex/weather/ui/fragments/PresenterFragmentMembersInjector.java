/*
 * Supplies a PresenterFragment with four dependencies from providers kept in final fields. The
 * constructor and create take them in one fixed order. After rejecting a null fragment,
 * injectMembers forwards each provider, unresolved, to the matching static method of
 * BaseGeneralInteractionFragment_MembersInjector. PresenterFragment therefore receives its
 * dependencies through the routine written for its base class, BaseGeneralInteractionFragment.
 */
package com.calvobex.weather.ui.fragments;

import javax.inject.Provider;

import com.calvobex.weather.service.AnalyticsTracker;
import com.calvobex.weather.service.AppSettings;
import com.calvobex.weather.database.RepositoryProvider;
import com.calvobex.weather.mvp.presenters.BaseGeneralInteractionFragment_MembersInjector;
import com.calvobex.weather.network.api.WeatherApi;

import dagger.MembersInjector;

public final class PresenterFragmentMembersInjector implements MembersInjector<PresenterFragment> {
  /**
   * Providers, not values, are held, so each injection may receive new or shared objects depending
   * on how each provider was bound.
   */
  private final Provider<WeatherApi> weatherApiProvider;
  private final Provider<RepositoryProvider> cityStorageProvider;
  private final Provider<AnalyticsTracker> trackerProvider;
  private final Provider<AppSettings> appSettingsProvider;

  public PresenterFragmentMembersInjector(
      Provider<WeatherApi> weatherApiProvider,
      Provider<RepositoryProvider> cityStorageProvider,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<AppSettings> appSettingsProvider) {
    // The asserts run only with assertions enabled. Otherwise a null provider is accepted here and
    // passed along unchanged when injecting.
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
   * Returns a new injector on every call, with the parameters in the constructor's order.
   */
  public static MembersInjector<PresenterFragment> create(Provider<WeatherApi> weatherApiProvider, Provider<RepositoryProvider> cityStorageProvider, Provider<AnalyticsTracker> trackerProvider, Provider<AppSettings> appSettingsProvider) {
    return new PresenterFragmentMembersInjector(weatherApiProvider, cityStorageProvider, trackerProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(PresenterFragment instance) {
    // Thrown before any provider is passed on, so nothing is injected for a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are passed as they are, not resolved here. Argument position alone decides the
    // pairing: WeatherApi feeds injectWeatherApi, RepositoryProvider injectCityStorage,
    // AnalyticsTracker injectTracker, AppSettings injectAppSettings.
    BaseGeneralInteractionFragment_MembersInjector.injectWeatherApi(instance, weatherApiProvider);
    BaseGeneralInteractionFragment_MembersInjector.injectCityStorage(instance, cityStorageProvider);
    BaseGeneralInteractionFragment_MembersInjector.injectTracker(instance, trackerProvider);
    BaseGeneralInteractionFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider);
  }
}
