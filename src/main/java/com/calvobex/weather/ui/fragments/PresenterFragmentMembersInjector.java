package com.calvobex.weather.ui.fragments;

import javax.inject.Provider;

import com.calvobex.weather.service.AnalyticsTracker;
import com.calvobex.weather.service.AppSettings;
import com.calvobex.weather.database.RepositoryProvider;
import com.calvobex.weather.mvp.presenters.BaseGeneralInteractionFragment_MembersInjector;
import com.calvobex.weather.network.api.WeatherApi;

import dagger.MembersInjector;

/**
 * Sets only the BaseGeneralInteractionFragment members. Nothing specific to PresenterFragment is
 * injected here.
 */
public final class PresenterFragmentMembersInjector implements MembersInjector<PresenterFragment> {
  private final Provider<WeatherApi> dataProvider;
  private final Provider<RepositoryProvider> settingsProvider;
  private final Provider<AnalyticsTracker> repositoryProvider;
  private final Provider<AppSettings> apiProvider;

  public PresenterFragmentMembersInjector(
      Provider<WeatherApi> dataProvider,
      Provider<RepositoryProvider> settingsProvider,
      Provider<AnalyticsTracker> repositoryProvider,
      Provider<AppSettings> apiProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, at injection.
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PresenterFragment> create(Provider<WeatherApi> dataProvider, Provider<RepositoryProvider> settingsProvider, Provider<AnalyticsTracker> repositoryProvider, Provider<AppSettings> apiProvider) {
    return new PresenterFragmentMembersInjector(dataProvider, settingsProvider, repositoryProvider, apiProvider);
  }

  @Override
  public void injectMembers(PresenterFragment instance) {
    // A null fragment is rejected up front instead of failing inside the base injectors.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are passed as they are, not resolved here. Argument position alone decides the
    // pairing: WeatherApi feeds injectWeatherRepository, RepositoryProvider injectCityStorage,
    // AnalyticsTracker injectTracker, AppSettings injectLocationProvider.
    BaseGeneralInteractionFragment_MembersInjector.injectWeatherRepository(instance, dataProvider);
    BaseGeneralInteractionFragment_MembersInjector.injectCityStorage(instance, settingsProvider);
    BaseGeneralInteractionFragment_MembersInjector.injectTracker(instance, repositoryProvider);
    BaseGeneralInteractionFragment_MembersInjector.injectLocationProvider(instance, apiProvider);
  }
}
