/*
 * Maps classes to the objects Moxy needs to wire them together: a view state provider for each
 * presenter class, a binder list for each view class, and one strategy instance for each strategy
 * class. The static block fills all three maps once, when the class loads. The three getters only
 * read the maps. Lookups match the exact registered class only, so an unregistered class gets
 * null, and so does a subclass of a registered one.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.calvobex.weather.mvp.presenters.CurrentWeatherDelegate;
import com.calvobex.weather.mvp.presenters.CurrentWeatherPresenter;
import com.calvobex.weather.mvp.presenters.MainPresenter;
import com.calvobex.weather.mvp.presenters.MainPresenterDelegate;
import com.calvobex.weather.mvp.presenters.ThreeDaysForecastDelegate;
import com.calvobex.weather.mvp.presenters.ThreeDaysForecastPresenter;
import com.calvobex.weather.mvp.presenters.WeatherPresenter;
import com.calvobex.weather.ui.activities.MainActivity;
import com.calvobex.weather.ui.activities.MainPresenterBinder;
import com.calvobex.weather.ui.fragments.DailyChartFragment;
import com.calvobex.weather.ui.fragments.DailyChartPresenterBinder;
import com.calvobex.weather.ui.fragments.PresenterFragment;
import com.calvobex.weather.ui.fragments.PresenterFragmentBinder;
import com.calvobex.weather.ui.fragments.WeatherFragment;
import com.calvobex.weather.ui.fragments.WeatherPresenterBinder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Moxy's lookup tables, which its annotation processor would generate: the presenter binders of
 * each view, the view state provider of each presenter, and the command strategies.
 */
public final class MoxyReflector {

    /**
     * Keyed by presenter class. HashMap keys on Class compare by identity, so subclasses do not
     * match.
     */
    private static final Map<Class<?>, ViewStateProvider> viewStateProviders = new HashMap<>();
    private static final Map<Class<?>, List<Object>> presenterBinders = new HashMap<>();
    private static final Map<Class<?>, Object> strategies = new HashMap<>();

    static {
        viewStateProviders.put(MainPresenter.class, new MainPresenterDelegate());
        viewStateProviders.put(CurrentWeatherPresenter.class, new CurrentWeatherDelegate());
        viewStateProviders.put(ThreeDaysForecastPresenter.class, new ThreeDaysForecastDelegate());
        // WeatherPresenter is served by the same delegate type as CurrentWeatherPresenter, each
        // key with its own instance.
        viewStateProviders.put(WeatherPresenter.class, new CurrentWeatherDelegate());

        // Each list is a one-element singletonList, so callers of getPresenterBinders cannot add
        // to it or remove from it.
        presenterBinders.put(MainActivity.class, Collections.<Object>singletonList(new MainPresenterBinder()));
        presenterBinders.put(WeatherFragment.class, Collections.<Object>singletonList(new WeatherPresenterBinder()));
        presenterBinders.put(PresenterFragment.class, Collections.<Object>singletonList(new PresenterFragmentBinder()));
        presenterBinders.put(DailyChartFragment.class, Collections.<Object>singletonList(new DailyChartPresenterBinder()));

        strategies.put(AddToEndStrategy.class, new AddToEndStrategy());
    }

    /**
     * A presenter class with no provider gets null. Otherwise this returns whatever the provider's
     * getViewState gives.
     */
    public static Object getViewState(Class<?> presenterClass) {
        ViewStateProvider provider = viewStateProviders.get(presenterClass);
        return provider == null ? null : provider.getViewState();
    }

    /**
     * Returns the stored list itself, or null for a view class that was never registered.
     */
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        return presenterBinders.get(delegated);
    }

    /**
     * Every call returns the same shared strategy object. Any class other than AddToEndStrategy
     * gets null.
     */
    public static Object getStrategy(Class<?> strategyClass) {
        return strategies.get(strategyClass);
    }
}
