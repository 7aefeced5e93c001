package com.calvobex.weather.ui.fragments;

import javax.inject.Provider;

import com.calvobex.weather.service.AnalyticsTracker;
import com.calvobex.weather.service.AppSettings;

import dagger.MembersInjector;

/**
 * Sets SettingsFragment's two fields from their providers on each injection.
 */
public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AppSettings> dataProvider;
  private final Provider<AnalyticsTracker> repositoryProvider;

  public SettingsFragmentMembersInjector(Provider<AppSettings> dataProvider, Provider<AnalyticsTracker> repositoryProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails at
    // injection.
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<AppSettings> dataProvider, Provider<AnalyticsTracker> repositoryProvider) {
    return new SettingsFragmentMembersInjector(dataProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // AppSettings goes to settingsManager and AnalyticsTracker to analytics. If the first get()
    // throws, neither field is set.
    instance.settingsManager = dataProvider.get();
    instance.analytics = repositoryProvider.get();
  }
}
