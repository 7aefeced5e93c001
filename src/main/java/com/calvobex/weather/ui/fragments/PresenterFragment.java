package com.calvobex.weather.ui.fragments;

import com.calvobex.weather.mvp.presenters.BaseGeneralInteractionFragment;
import com.calvobex.weather.mvp.presenters.LocationAwarePresenter;
import com.calvobex.weather.mvp.presenters.ThreeDaysForecastPresenter;
import com.calvobex.weather.mvp.views.WeatherView;

public class PresenterFragment extends BaseGeneralInteractionFragment {
	ThreeDaysForecastPresenter presenter4;

	@Override
	protected LocationAwarePresenter<WeatherView> createPresenter() {
		// Returns whatever PresenterFragmentBinder stored in presenter4. It is null until that
		// binding has run.
		return presenter4;
	}
}
