/*
 * Fills the settingsManager and analytics fields of a SettingsFragment. After rejecting a null
 * fragment, it calls get, in that order, on the two providers saved at construction.
 */
package com.calvobex.weather.ui.fragments;

import javax.inject.Provider;

import com.calvobex.weather.service.AnalyticsTracker;
import com.calvobex.weather.service.AppSettings;

import dagger.MembersInjector;

public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AppSettings> settingsManagerProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;

  public SettingsFragmentMembersInjector(Provider<AppSettings> settingsManagerProvider, Provider<AnalyticsTracker> analyticsProvider) {
    // The asserts hold only when assertions are enabled. Otherwise a null provider is accepted,
    // and its get call in injectMembers throws NullPointerException.
    assert settingsManagerProvider != null;
    this.settingsManagerProvider = settingsManagerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<AppSettings> settingsManagerProvider, Provider<AnalyticsTracker> analyticsProvider) {
    return new SettingsFragmentMembersInjector(settingsManagerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settingsManager = settingsManagerProvider.get();
    // Runs after settingsManager is assigned, so if this get throws, settingsManager stays set.
    instance.analytics = analyticsProvider.get();
  }
}
