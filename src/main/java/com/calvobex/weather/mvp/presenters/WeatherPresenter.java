/*
 * Loads the weather for the stored city that passes the favourite filter. It finds the city, then
 * subscribes to the current-weather and forecast calls for its coordinates together and joins both
 * answers into one CityWeather. cityStorage and appSettings are inherited fields. All fields are
 * injected in the constructor, before createDataObservable can run.
 */
package com.calvobex.weather.mvp.presenters;

import com.calvobex.weather.MyApplication;
import com.calvobex.weather.data.bundle.CityWeather;
import com.calvobex.weather.data.model.ForecastResponse;
import com.calvobex.weather.data.model.WeatherDataBase;
import com.calvobex.weather.data.model.WeatherItem;
import com.calvobex.weather.forecast.DailyForecastBuilder;
import com.calvobex.weather.model.CityInfo;
import com.calvobex.weather.mvp.views.WeatherView;
import com.calvobex.weather.network.api.WeatherApi;
import com.calvobex.weather.network.api.request.CoordinatesRequest;
import com.calvobex.weather.utils.CollectionUtils;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

/**
 * Current weather of the favourite stored city, with the daytime entries of its forecast.
 */
public class WeatherPresenter extends LocationAwarePresenter<WeatherView> {

	/**
	 * WeatherPresenterMembersInjector assigns this directly, so it must stay package-private.
	 */
	@Inject
	WeatherApi weatherApi;

	public WeatherPresenter() {
		super();
		// Fields are injected in the constructor, before any load can start.
		MyApplication.getAppComponent().inject(this);
	}

	@Override
	protected ObservableSource<? extends WeatherDataBase> createDataObservable() {
		// The city lookup runs once, when createDataObservable is called, not on each
		// subscription. A later change of favourite therefore needs a new call.
		final CityInfo favorite = CollectionUtils.find(cityStorage.getCityRepository().findAll(),
				ForecastPresenter.FAVORITE_FILTER);
		return Observable.just(favorite).flatMap(new Function<CityInfo, ObservableSource<CityWeather>>() {
			@Override
			public ObservableSource<CityWeather> apply(final CityInfo city) throws Exception {
				// The constructor takes longitude before latitude. Each toParams call below builds
				// its own map.
				final CoordinatesRequest request
						= new CoordinatesRequest(appSettings, city.getLongitude(), city.getLatitude());
				// zip waits for one item from each call and pairs them. An error from either call
				// ends the stream with that error.
				return Observable.zip(weatherApi.getWeather(request.toParams()),
						weatherApi.getForecast(request.toParams()),
						new BiFunction<WeatherItem, ForecastResponse, CityWeather>() {
							@Override
							public CityWeather apply(WeatherItem weather, ForecastResponse forecast) {
								// The forecast list is reshaped using the city's hour offset. The
								// current weather goes in as it came.
								return new CityWeather(weather,
										new DailyForecastBuilder().build(forecast.getList(), city.getOffsetHours()), city);
							}
						});
			}
		});
	}
}
