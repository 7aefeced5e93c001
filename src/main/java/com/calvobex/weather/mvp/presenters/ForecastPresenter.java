package com.calvobex.weather.mvp.presenters;

import com.calvobex.weather.forecast.ForecastFilter;
import com.calvobex.weather.data.Forecast;
import com.calvobex.weather.data.bundle.CityForecast;
import com.calvobex.weather.data.bundle.CurrentAndForecast;
import com.calvobex.weather.data.model.ForecastResponse;
import com.calvobex.weather.data.model.WeatherData;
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

/**
 * Loads current weather and forecast for the favourite stored city. Subclasses pick which forecast
 * entries are kept by giving an offset and a time checker.
 */
public abstract class ForecastPresenter extends LocationAwarePresenter<WeatherView> {
	/**
	 * The filter is stateless, so one shared instance serves every presenter.
	 */
	private static final Filter<CityInfo> FAVORITE_FILTER = new Filter<CityInfo>() {
		@Override
		public boolean test(CityInfo city) {
			return city.isFavorite();
		}
	};

	@Inject
	WeatherApi weatherRepository;

	@Override
	protected b.a.f_2<? extends WeatherData> createDataObservable() {
		return b.a.e_2.a(cityStorage.getCityRepository().getAll())
				.b(new b.a.d.e_2<List<CityInfo>, CityInfo>() {
					@Override
					public CityInfo a(List<CityInfo> cityInfos) throws Exception {
						// Only one city is forecast: the one chosen by FAVORITE_FILTER among all
						// stored cities.
						return CollectionUtils.find(cityInfos, FAVORITE_FILTER);
					}
				})
				.a(new b.a.d.e_2<CityInfo, b.a.f_2<CityForecast>>() {
					@Override
					public b.a.f_2<CityForecast> a(final CityInfo favoriteCity) throws Exception {
						// Coordinates come from the stored city, not from the current device
						// location.
						final CoordinatesRequest request
								= new CoordinatesRequest(locationProvider,
								favoriteCity.getLongitude(),
								favoriteCity.getLatitude());
						return loadForecast(favoriteCity, request);
					}
				});
	}

	/**
	 * Both requests use the same parameters. The merged result is filtered and paired with
	 * cityInfo so the view can show the city name.
	 */
	private b.a.f_2<CityForecast> loadForecast(final CityInfo cityInfo,
											   final CoordinatesRequest request) {
		// current weather and forecast are requested together and combined
		return b.a.e_2.a(weatherRepository.getWeather(request.toParams()),
				weatherRepository.getForecast(request.toParams()),
				new b.a.d.b_2<WeatherItem, ForecastResponse, CurrentAndForecast>() {
					@Override
					public CurrentAndForecast a(
							WeatherItem weather, ForecastResponse forecast) throws Exception {
						return new CurrentAndForecast(weather, forecast);
					}
				}).b(new b.a.d.e_2<CurrentAndForecast, CityForecast>() {
			@Override
			public CityForecast a(
					CurrentAndForecast currentAndForecast) throws Exception {
				// Offset and checker come from the subclass: 0 with SLOTS_2_14 for current
				// weather, 8 with ALL_SLOTS_AFTER for three days.
				final List<Forecast> forecasts
						= new ForecastFilter()
						.filterForecasts(currentAndForecast, getForecastOffset(), getTimeChecker());
				return new CityForecast(forecasts, cityInfo);
			}
		});
	}

	/**
	 * Offset passed to ForecastFilter.filterForecasts for this screen.
	 */
	protected abstract int getForecastOffset();

	/**
	 * Time checker passed to ForecastFilter.filterForecasts for this screen.
	 */
	protected abstract EqualityChecker<Calendar> getTimeChecker();
}
