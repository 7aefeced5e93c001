/*
 * Loads the weather for the favourite city and turns it into a CityForecast for the view.
 * LocationAwarePresenter calls createDataObservable while the device is online. That method reads
 * all stored cities, picks the favourite, and hands its coordinates to loadForecast. loadForecast
 * pairs the current weather with the forecast response and filters the result, using the offset
 * and time checker that each subclass supplies through the two abstract methods.
 */
package com.calvobex.weather.mvp.presenters;

import com.calvobex.weather.forecast.ForecastFilter;
import com.calvobex.weather.data.Forecast;
import com.calvobex.weather.data.bundle.CityForecast;
import com.calvobex.weather.data.bundle.CurrentAndForecast;
import com.calvobex.weather.data.model.ForecastResponse;
import com.calvobex.weather.data.model.WeatherDataBase;
import com.calvobex.weather.data.model.WeatherItem;
import com.calvobex.weather.model.CityInfo;
import com.calvobex.weather.mvp.views.WeatherView;
import com.calvobex.weather.network.api.WeatherApi;
import com.calvobex.weather.network.api.request.CoordinatesRequest;
import com.calvobex.weather.utils.CollectionUtils;
import com.calvobex.weather.utils.functions.EqualityChecker;
import com.calvobex.weather.utils.functions.Filter;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public abstract class ForecastPresenter extends LocationAwarePresenter<WeatherView> {
	/**
	 * Matches the city marked as favourite, which is the flag detectLocation in
	 * LocationAwarePresenter sets on the city it stores.
	 */
	static final Filter<CityInfo> FAVORITE_FILTER = new Filter<CityInfo>() {
		@Override
		public boolean test(CityInfo city) {
			return city.isFavorite();
		}
	};

	@Inject
	WeatherApi weatherApi;

	@Override
	protected io.reactivex.ObservableSource<? extends WeatherDataBase> createDataObservable() {
		// findAll runs when createDataObservable is called, not on subscription, because
		// Observable.just takes a value that is already computed.
		return io.reactivex.Observable.just(cityStorage.getCityRepository().findAll())
				.map(new io.reactivex.functions.Function<List<CityInfo>, CityInfo>() {
					@Override
					public CityInfo apply(List<CityInfo> cityInfos) throws Exception {
						return CollectionUtils.find(cityInfos, FAVORITE_FILTER);
					}
				})
				.flatMap(new io.reactivex.functions.Function<CityInfo, io.reactivex.ObservableSource<CityForecast>>() {
					@Override
					public io.reactivex.ObservableSource<CityForecast> apply(final CityInfo favoriteCity) throws Exception {
						// CoordinatesRequest takes longitude before latitude, the same order
						// CityInfo's constructor uses.
						final CoordinatesRequest request
								= new CoordinatesRequest(appSettings,
								favoriteCity.getLongitude(),
								favoriteCity.getLatitude());
						return loadForecast(favoriteCity, request);
					}
				});
	}

	private io.reactivex.ObservableSource<CityForecast> loadForecast(final CityInfo cityInfo,
											   final CoordinatesRequest request) {
		// current weather and forecast are requested together and combined
		return io.reactivex.Observable.zip(weatherApi.getWeather(request.toParams()),
				weatherApi.getForecast(request.toParams()),
				new io.reactivex.functions.BiFunction<WeatherItem, ForecastResponse, CurrentAndForecast>() {
					// zip emits only after both calls have produced a value, and an error from
					// either call ends the stream and reaches showLoadError in
					// LocationAwarePresenter.
					@Override
					public CurrentAndForecast apply(
							WeatherItem weather, ForecastResponse forecast) throws Exception {
						return new CurrentAndForecast(weather, forecast);
					}
				}).map(new io.reactivex.functions.Function<CurrentAndForecast, CityForecast>() {
			@Override
			public CityForecast apply(
					CurrentAndForecast currentAndForecast) throws Exception {
				// getForecastOffset and getTimeChecker are read on each emission, so the subclass
				// decides which forecast entries reach the CityForecast; for example,
				// CurrentWeatherPresenter passes 0 and SLOTS_2_14.
				final List<Forecast> forecasts
						= new ForecastFilter()
						.filterForecasts(currentAndForecast, getForecastOffset(), getTimeChecker());
				return new CityForecast(forecasts, cityInfo);
			}
		});
	}

	/**
	 * This value goes unchanged to ForecastFilter.filterForecasts; the subclasses in this package
	 * return 0 or 8.
	 */
	protected abstract int getForecastOffset();

	protected abstract EqualityChecker<Calendar> getTimeChecker();
}
