/*
 * Sets MainPresenter's package-private navigationRepository field from a Dagger provider. get() is
 * called once per injectMembers call, and a null presenter is rejected with NullPointerException
 * before that call.
 */
package com.calvobex.weather.mvp.presenters;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.calvobex.weather.service.NavigationHistory;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<NavigationHistory> navigationRepositoryProvider;

  public MainPresenter_MembersInjector(Provider<NavigationHistory> navigationRepositoryProvider) {  
    // Checked only when Java assertions are enabled; otherwise a null provider fails at its first
    // get().
    assert navigationRepositoryProvider != null;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  public static MembersInjector<MainPresenter> create(Provider<NavigationHistory> navigationRepositoryProvider) {  
      return new MainPresenter_MembersInjector(navigationRepositoryProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationRepository = navigationRepositoryProvider.get();
  }
}
