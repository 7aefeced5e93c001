/*
 * Supplies a new WeatherPresenter as the MvpViewState each time getViewState is called; no
 * instance is kept between calls.
 */
package com.calvobex.weather.mvp.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.calvobex.weather.mvp.views.WeatherPresenter;

public class CurrentWeatherDelegate extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new WeatherPresenter();
	}
}
