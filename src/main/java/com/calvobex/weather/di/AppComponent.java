/*
 * Lists the types whose fields the dependency graph can fill: one inject overload per presenter,
 * fragment, activity or service. Callers pass an instance they have already constructed, and the
 * matching overload sets its members. Overloads are chosen by the argument's compile-time type, so
 * a subclass passed through a variable of a base type gets only the base type's fields.
 * DaggerAppComponent implements each overload with a members injector built once, when the
 * component is constructed.
 */
package com.calvobex.weather.di;

import com.calvobex.weather.mvp.presenters.BaseGeneralInteractionFragment;
import com.calvobex.weather.mvp.presenters.CurrentWeatherPresenter;
import com.calvobex.weather.mvp.presenters.MainPresenter;
import com.calvobex.weather.mvp.presenters.ThreeDaysForecastPresenter;
import com.calvobex.weather.mvp.presenters.WeatherPresenter;
import com.calvobex.weather.service.NetworkChecker;
import com.calvobex.weather.ui.activities.MainActivity;
import com.calvobex.weather.ui.fragments.AboutFragment;
import com.calvobex.weather.ui.fragments.MyCitiesFragment;
import com.calvobex.weather.ui.fragments.SettingsFragment;
import com.calvobex.weather.ui.fragments.WeatherFragment;

import javax.inject.Singleton;

@Singleton
public interface AppComponent {
    void inject(NetworkChecker networkChecker);

    void inject(BaseGeneralInteractionFragment baseGeneralInteractionFragment);

    void inject(CurrentWeatherPresenter currentWeatherPresenter);

    void inject(ThreeDaysForecastPresenter threeDaysForecastPresenter);

    void inject(MainPresenter mainPresenter);

    void inject(WeatherPresenter weatherPresenter);

    void inject(MainActivity mainActivity);

    void inject(AboutFragment aboutFragment);

    void inject(MyCitiesFragment myCitiesFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(WeatherFragment weatherFragment);
}
