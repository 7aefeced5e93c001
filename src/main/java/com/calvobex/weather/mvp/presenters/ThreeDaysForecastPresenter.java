/*
 * Configures ForecastPresenter with a forecast offset of 8 and the ForecastFilter.ALL_SLOTS_AFTER
 * time checker, and ForecastFilter.filterForecasts receives both. The constructor runs app
 * component injection right after super().
 */
package com.calvobex.weather.mvp.presenters;

import com.calvobex.weather.MyApplication;
import com.calvobex.weather.forecast.ForecastFilter;
import com.calvobex.weather.utils.functions.EqualityChecker;

import java.util.Calendar;

public class ThreeDaysForecastPresenter extends ForecastPresenter {

	public ThreeDaysForecastPresenter() {
		super();
		MyApplication.getAppComponent().inject(this);
	}

	@Override
	protected int getForecastOffset() {
		return 8;
	}

	@Override
	protected EqualityChecker<Calendar> getTimeChecker() {
		return ForecastFilter.ALL_SLOTS_AFTER;
	}
}
