package com.calvobex.weather.ui.fragments;

import com.calvobex.weather.mvp.presenters.BaseGeneralInteractionFragment;
import com.calvobex.weather.mvp.presenters.LocationAwarePresenter;
import com.calvobex.weather.mvp.presenters.ThreeDaysForecastPresenter;
import com.calvobex.weather.mvp.views.WeatherView;

public class PresenterFragment extends BaseGeneralInteractionFragment {
	ThreeDaysForecastPresenter threeDaysForecastPresenter;

	@Override
	protected LocationAwarePresenter<WeatherView> createPresenter() {
		// Returns whatever PresenterFragmentBinder stored in threeDaysForecastPresenter. It is null
		// until that binding has run.
		return threeDaysForecastPresenter;
	}
}
