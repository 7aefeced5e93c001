/*
 * Dagger's members injector for MainActivity. It keeps four providers from construction. Each
 * injectMembers call asks every provider for a value and writes it straight into the activity's
 * package-private fields.
 */
package com.calvobex.weather.ui.activities;

import com.calvobex.weather.database.RepositoryProvider;
import com.calvobex.weather.service.AnalyticsTracker;
import com.calvobex.weather.service.AppSettings;
import com.calvobex.weather.service.NavigationHistory;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets MainActivity's four fields from their providers on each injection.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NavigationHistory> navigationHistoryProvider;
  private final Provider<RepositoryProvider> repositoryProvider;
  private final Provider<AppSettings> appSettingsProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public MainActivityMembersInjector(Provider<NavigationHistory> navigationHistoryProvider, Provider<RepositoryProvider> repositoryProvider, Provider<AppSettings> appSettingsProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.navigationHistoryProvider = navigationHistoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Same argument order as the constructor. The four provider types all differ, so a wrong order
   * fails to compile.
   */
  public static MembersInjector<MainActivity> create(Provider<NavigationHistory> navigationHistoryProvider, Provider<RepositoryProvider> repositoryProvider, Provider<AppSettings> appSettingsProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new MainActivityMembersInjector(navigationHistoryProvider, repositoryProvider, appSettingsProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is refused before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in order. If a provider throws, the fields before it stay set.
    instance.navigationHistory = navigationHistoryProvider.get();
    instance.repositoryProvider = repositoryProvider.get();
    instance.appSettings = appSettingsProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
