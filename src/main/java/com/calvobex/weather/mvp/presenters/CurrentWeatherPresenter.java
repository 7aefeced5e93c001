/*
 * Configures ForecastPresenter with a forecast offset of 0 and the ForecastFilter.SLOTS_2_14 time
 * checker, and both values go to ForecastFilter.filterForecasts. The constructor injects the
 * dependencies through the app component as soon as the object is built.
 */
package com.calvobex.weather.mvp.presenters;

import com.calvobex.weather.MyApplication;
import com.calvobex.weather.forecast.ForecastFilter;
import com.calvobex.weather.utils.functions.EqualityChecker;

import java.util.Calendar;

public class CurrentWeatherPresenter extends ForecastPresenter {

	public CurrentWeatherPresenter() {
		super();
		MyApplication.getAppComponent().inject(this);
	}

	@Override
	protected int getForecastOffset() {
		return 0;
	}

	@Override
	protected EqualityChecker<Calendar> getTimeChecker() {
		return ForecastFilter.SLOTS_2_14;
	}
}
