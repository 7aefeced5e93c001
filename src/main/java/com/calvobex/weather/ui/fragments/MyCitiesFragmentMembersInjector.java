/*
 * Sets three fields of a MyCitiesFragment from providers held since construction. injectMembers
 * refuses a null fragment, then calls get on each provider in turn. It writes the results straight
 * into dataStore, timeZoneApi and appSettings, so the fragment keeps resolved objects rather than
 * providers.
 */
package com.calvobex.weather.ui.fragments;

import javax.inject.Provider;

import com.calvobex.weather.service.AppSettings;
import com.calvobex.weather.database.RepositoryProvider;
import com.calvobex.weather.network.api.TimeZoneApi;

import dagger.MembersInjector;

public final class MyCitiesFragmentMembersInjector implements MembersInjector<MyCitiesFragment> {
  private final Provider<RepositoryProvider> repositoryProvider;
  private final Provider<TimeZoneApi> timeZoneApiProvider;
  private final Provider<AppSettings> appSettingsProvider;

  public MyCitiesFragmentMembersInjector(Provider<RepositoryProvider> repositoryProvider, Provider<TimeZoneApi> timeZoneApiProvider, Provider<AppSettings> appSettingsProvider) {
    // Checked only when assertions are enabled. Without them, a null provider is kept, and its get
    // call throws NullPointerException inside injectMembers.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert timeZoneApiProvider != null;
    this.timeZoneApiProvider = timeZoneApiProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Builds a new injector on every call. The argument order matches the constructor's.
   */
  public static MembersInjector<MyCitiesFragment> create(Provider<RepositoryProvider> repositoryProvider, Provider<TimeZoneApi> timeZoneApiProvider, Provider<AppSettings> appSettingsProvider) {
    return new MyCitiesFragmentMembersInjector(repositoryProvider, timeZoneApiProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(MyCitiesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, so if a get() throws, the earlier fields stay assigned.
    instance.dataStore = repositoryProvider.get();
    instance.timeZoneApi = timeZoneApiProvider.get();
    instance.appSettings = appSettingsProvider.get();
  }
}
