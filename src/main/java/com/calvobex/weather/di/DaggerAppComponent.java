/*
 * Wires the app's dependency graph: build creates each provider and members injector once, and
 * each inject overload then copies provider values into the fields of the instance it is given.
 * Providers come from factory methods on AppModule, ServiceModule and CoreModule and are wrapped
 * with DoubleCheck, so each yields one shared instance per component. The same provider object
 * goes to every injector that needs that type. Components are only created through builder(),
 * which requires an AppModule.
 */
package com.calvobex.weather.di;

import android.content.Context;

import com.calvobex.weather.database.RepositoryProvider;
import com.calvobex.weather.di2.ApiClientFactory;
import com.calvobex.weather.di2.AppModule;
import com.calvobex.weather.di2.ContextFactory;
import com.calvobex.weather.di2.CoreModule;
import com.calvobex.weather.di2.DatabaseFactory;
import com.calvobex.weather.di2.LoggerFactory;
import com.calvobex.weather.di2.ParserFactory;
import com.calvobex.weather.di2.PreferencesFactory;
import com.calvobex.weather.di2.RouterFactory;
import com.calvobex.weather.di2.ServiceModule;
import com.calvobex.weather.di2.StorageFactory;
import com.calvobex.weather.di2.ValidatorFactory;
import com.calvobex.weather.mvp.presenters.BaseGeneralInteractionFragment;
import com.calvobex.weather.mvp.presenters.BaseGeneralInteractionFragment_MembersInjector;
import com.calvobex.weather.mvp.presenters.CurrentWeatherPresenter;
import com.calvobex.weather.mvp.presenters.CurrentWeatherPresenter_MembersInjector;
import com.calvobex.weather.mvp.presenters.MainPresenter;
import com.calvobex.weather.mvp.presenters.MainPresenter_MembersInjector;
import com.calvobex.weather.mvp.presenters.ThreeDaysForecastPresenter;
import com.calvobex.weather.mvp.presenters.ThreeDaysForecastPresenter_MembersInjector;
import com.calvobex.weather.mvp.presenters.WeatherPresenter;
import com.calvobex.weather.mvp.presenters.WeatherPresenterMembersInjector;
import com.calvobex.weather.network.api.TimeZoneApi;
import com.calvobex.weather.network.api.WeatherApi;
import com.calvobex.weather.service.AnalyticsTracker;
import com.calvobex.weather.service.AppSettings;
import com.calvobex.weather.service.LocationProvider;
import com.calvobex.weather.service.NavigationHistory;
import com.calvobex.weather.service.NetworkChecker;
import com.calvobex.weather.service.NetworkCheckerMembersInjector;
import com.calvobex.weather.ui.activities.MainActivity;
import com.calvobex.weather.ui.activities.MainActivityMembersInjector;
import com.calvobex.weather.ui.fragments.AboutFragment;
import com.calvobex.weather.ui.fragments.DailyChartFragment;
import com.calvobex.weather.ui.fragments.DailyChartFragmentMembersInjector;
import com.calvobex.weather.ui.fragments.MyCitiesFragment;
import com.calvobex.weather.ui.fragments.MyCitiesFragmentMembersInjector;
import com.calvobex.weather.ui.fragments.PresenterFragment;
import com.calvobex.weather.ui.fragments.PresenterFragmentMembersInjector;
import com.calvobex.weather.ui.fragments.SettingsFragment;
import com.calvobex.weather.ui.fragments.SettingsFragmentMembersInjector;
import com.calvobex.weather.ui.fragments.WeatherFragment;
import com.calvobex.weather.ui.fragments.WeatherFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field is assigned exactly once, inside initialize; Provider fields hold DoubleCheck
   * wrappers and MembersInjector fields hold one injector per injectable type.
   */
  private Provider<NavigationHistory> navigationHistoryProvider;

  private Provider<RepositoryProvider> repositoryProvider;

  private Provider<AppSettings> appSettingsProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<WeatherApi> weatherApiProvider;

  private MembersInjector<BaseGeneralInteractionFragment>
      baseGeneralInteractionFragmentMembersInjector;

  private Provider<TimeZoneApi> timeZoneApiProvider;

  private Provider<LocationProvider> locationProviderProvider;

  private MembersInjector<WeatherFragment> weatherFragmentMembersInjector;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private MembersInjector<MyCitiesFragment> myCitiesFragmentMembersInjector;

  private MembersInjector<PresenterFragment> presenterFragmentMembersInjector;

  private MembersInjector<DailyChartFragment> dailyChartFragmentMembersInjector;

  private Provider<Context> contextProvider;

  private MembersInjector<NetworkChecker> networkCheckerMembersInjector;

  private MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private Provider<NetworkChecker> networkCheckerProvider;

  private MembersInjector<WeatherPresenter> weatherPresenterMembersInjector;

  private MembersInjector<ThreeDaysForecastPresenter>
      threeDaysForecastPresenterMembersInjector;

  private MembersInjector<CurrentWeatherPresenter>
      currentWeatherPresenterMembersInjector;

  /**
   * Only Builder.build calls this, after filling in the defaults, so builder is non-null; the
   * assert checks that only when assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for creating a component; callers must set appModule before calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives a field's current value, so assigning a provider after an injector
   * that needs it would hand that injector null; the order below keeps every provider ahead of its
   * first use.
   */
  private void initialize(final Builder builder) {
    // The NavigationHistory provider comes from ParserFactory on coreModule; DoubleCheck makes the
    // first get create the instance and later calls return that same instance.
    this.navigationHistoryProvider = DoubleCheck.provider(
        ParserFactory.create(builder.coreModule));
    // RepositoryProvider, AppSettings and AnalyticsTracker each come from an AppModule factory and
    // are cached the same way.
    this.repositoryProvider =
        DoubleCheck.provider(ApiClientFactory.create(builder.appModule));
    this.appSettingsProvider =
        DoubleCheck.provider(StorageFactory.create(builder.appModule));
    this.analyticsTrackerProvider =
        DoubleCheck.provider(PreferencesFactory.create(builder.appModule));
    // MainActivity receives navigation history, repositories, settings and analytics, sharing
    // these cached instances with every other injector below.
    this.mainActivityMembersInjector = MainActivityMembersInjector.create(
        navigationHistoryProvider,
        repositoryProvider,
        appSettingsProvider,
        analyticsTrackerProvider);
    // WeatherApi comes from ServiceModule through RouterFactory; the module is present because
    // build creates a default one.
    this.weatherApiProvider =
        DoubleCheck.provider(RouterFactory.create(builder.serviceModule));
    // Takes the weather API, repositories, analytics and settings; the presenter-fragment and
    // daily-chart injectors below take these same four providers in the same order.
    this.baseGeneralInteractionFragmentMembersInjector =
        BaseGeneralInteractionFragment_MembersInjector.create(
            weatherApiProvider,
            repositoryProvider,
            analyticsTrackerProvider,
            appSettingsProvider);
    // TimeZoneApi comes from ServiceModule through LoggerFactory, and LocationProvider from
    // AppModule through DatabaseFactory; the weather fragment injector needs both.
    this.timeZoneApiProvider =
        DoubleCheck.provider(LoggerFactory.create(builder.serviceModule));
    this.locationProviderProvider =
        DoubleCheck.provider(DatabaseFactory.create(builder.appModule));
    // WeatherFragment takes six providers, more than any other fragment here, so every provider it
    // names must already be assigned at this point.
    this.weatherFragmentMembersInjector = WeatherFragmentMembersInjector.create(
        weatherApiProvider,
        timeZoneApiProvider,
        repositoryProvider,
        locationProviderProvider,
        navigationHistoryProvider,
        appSettingsProvider);
    this.settingsFragmentMembersInjector =
        SettingsFragmentMembersInjector.create(
            appSettingsProvider, analyticsTrackerProvider);
    this.myCitiesFragmentMembersInjector =
        MyCitiesFragmentMembersInjector.create(
            repositoryProvider, timeZoneApiProvider, appSettingsProvider);
    this.presenterFragmentMembersInjector =
        PresenterFragmentMembersInjector.create(
            weatherApiProvider,
            repositoryProvider,
            analyticsTrackerProvider,
            appSettingsProvider);
    this.dailyChartFragmentMembersInjector =
        DailyChartFragmentMembersInjector.create(
            weatherApiProvider,
            repositoryProvider,
            analyticsTrackerProvider,
            appSettingsProvider);
    // Context comes from AppModule through ContextFactory and is cached; in this class only the
    // NetworkChecker members injector uses it.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));
    this.networkCheckerMembersInjector =
        NetworkCheckerMembersInjector.create(contextProvider);
    // MainPresenter receives only navigation history.
    this.mainPresenterMembersInjector =
        MainPresenter_MembersInjector.create(navigationHistoryProvider);
    // A separate source of NetworkChecker: ValidatorFactory on coreModule supplies the instance
    // the presenters receive, while inject(NetworkChecker) fills the fields of an instance passed
    // in.
    this.networkCheckerProvider =
        DoubleCheck.provider(ValidatorFactory.create(builder.coreModule));
    // The weather, three-day forecast and current weather presenters take one provider list in one
    // order, so all three see the same cached API clients, repositories, settings and location
    // source.
    this.weatherPresenterMembersInjector =
        WeatherPresenterMembersInjector.create(
            timeZoneApiProvider,
            repositoryProvider,
            networkCheckerProvider,
            locationProviderProvider,
            appSettingsProvider,
            weatherApiProvider);
    this.threeDaysForecastPresenterMembersInjector =
        ThreeDaysForecastPresenter_MembersInjector.create(
            timeZoneApiProvider,
            repositoryProvider,
            networkCheckerProvider,
            locationProviderProvider,
            appSettingsProvider,
            weatherApiProvider);
    this.currentWeatherPresenterMembersInjector =
        CurrentWeatherPresenter_MembersInjector.create(
            timeZoneApiProvider,
            repositoryProvider,
            networkCheckerProvider,
            locationProviderProvider,
            appSettingsProvider,
            weatherApiProvider);
  }

  /**
   * Fills the given NetworkChecker's fields from the cached Context provider.
   */
  @Override
  public void inject(NetworkChecker networkChecker) {
    networkCheckerMembersInjector.injectMembers(networkChecker);
  }

  /**
   * Each overload delegates to the injector built for exactly that type; those fields are set in
   * the constructor, so they are never null when an overload runs.
   */
  @Override
  public void inject(BaseGeneralInteractionFragment baseGeneralInteractionFragment) {
    baseGeneralInteractionFragmentMembersInjector.injectMembers(baseGeneralInteractionFragment);
  }

  @Override
  public void inject(CurrentWeatherPresenter currentWeatherPresenter) {
    currentWeatherPresenterMembersInjector.injectMembers(currentWeatherPresenter);
  }

  @Override
  public void inject(ThreeDaysForecastPresenter threeDaysForecastPresenter) {
    threeDaysForecastPresenterMembersInjector.injectMembers(threeDaysForecastPresenter);
  }

  @Override
  public void inject(MainPresenter mainPresenter) {
    mainPresenterMembersInjector.injectMembers(mainPresenter);
  }

  @Override
  public void inject(WeatherPresenter weatherPresenter) {
    weatherPresenterMembersInjector.injectMembers(weatherPresenter);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * AboutFragment has nothing to inject; the no-op injector leaves the instance unchanged.
   */
  @Override
  public void inject(AboutFragment aboutFragment) {
    MembersInjectors.<AboutFragment>noOp().injectMembers(aboutFragment);
  }

  @Override
  public void inject(MyCitiesFragment myCitiesFragment) {
    myCitiesFragmentMembersInjector.injectMembers(myCitiesFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    settingsFragmentMembersInjector.injectMembers(settingsFragment);
  }

  @Override
  public void inject(WeatherFragment weatherFragment) {
    weatherFragmentMembersInjector.injectMembers(weatherFragment);
  }

  /**
   * Collects modules before construction; its private constructor means builder() is the only way
   * to get one.
   */
  public static final class Builder {
    /**
     * Required; set only through appModule.
     */
    private AppModule appModule;

    /**
     * Created with defaults in build.
     */
    private ServiceModule serviceModule;

    private CoreModule coreModule;

    private Builder() {
    }

    /**
     * coreModule and serviceModule have no setter, so they are always created here. appModule has
     * no default: build throws IllegalStateException naming AppModule if appModule was
     * never called.
     */
    public AppComponent build() {
      if (coreModule == null) {
        this.coreModule = new CoreModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // The builder passes itself, so initialize reads the three modules, which are now all
      // non-null.
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so a null module fails here rather than
     * later in build; calling this twice keeps the last module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
