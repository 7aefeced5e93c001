/*
 * Gets the user's city from the device location and loads weather data for the stored cities into
 * a WeatherView. detectLocation acts only while the location-permission setting is unset. It
 * listens for a location, fetches the time zone for it, geocodes an address, and stores the result
 * as the favourite city when the repository is empty. checkCitiesAndLoad then either reports that
 * no city exists or starts loadWeather. loadWeather waits for online status, asks the subclass's
 * createDataObservable for data on an IO thread, and delivers data, progress and errors to the
 * view state on the main thread.
 */
package com.calvobex.weather.mvp.presenters;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.arellomobile.mvp.MvpPresenter;
import com.calvobex.weather.MyApplication;
import com.calvobex.weather.R;
import com.calvobex.weather.service.AppSettings;
import com.calvobex.weather.service.LocationProvider;
import com.calvobex.weather.service.NetworkChecker;
import com.calvobex.weather.service.WeatherRepository;
import com.calvobex.weather.data.model.TimeZoneResponse;
import com.calvobex.weather.data.model.WeatherDataBase;
import com.calvobex.weather.model.CityInfo;
import com.calvobex.weather.database.RepositoryProvider;
import com.calvobex.weather.mvp.views.WeatherView;
import com.calvobex.weather.network.api.TimeZoneApi;
import com.calvobex.weather.utils.DateUtils;
import com.calvobex.weather.utils.functions.Action;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public abstract class LocationAwarePresenter<T extends WeatherView>
		extends MvpPresenter<T> {

	@Inject
	TimeZoneApi timeZoneApi;
	@Inject
	RepositoryProvider cityStorage;
	@Inject
	NetworkChecker networkChecker;
	@Inject
	LocationProvider locationDetector;
	@Inject
	AppSettings appSettings;

	/**
	 * Replaced with a new WeatherRepository on every location update and held only in this field.
	 */
	private WeatherRepository timeZoneLoader;

	/**
	 * Progress is not hidden here, because loadWeather's doOnTerminate does that when the stream
	 * ends.
	 */
	private void showForecast(WeatherDataBase forecast) {
		getViewState().showData(forecast);
		getViewState().cancelRefresh();
	}

	/**
	 * Both indicators are cleared first, whichever message is chosen below.
	 */
	private void showLoadError(Throwable error) {
		getViewState().cancelRefresh();
		getViewState().hideProgress();
		// loadWeather also throws UnknownHostException when the device is offline, so being
		// offline and failing to resolve a host give the same message.
		if (error instanceof UnknownHostException) {
			getViewState().showErrorMessage(R.string.internet_connection_error);
		} else if (error instanceof retrofit2.HttpException) {
			getViewState().showErrorMessage(R.string.http_server_response_error);
		} else {
			// Every error that is neither UnknownHostException nor HttpException also gets the connection
			// message.
			getViewState().showErrorMessage(R.string.internet_connection_error);
		}
	}

	private void loadWeather() {
		// data is requested only while the device is online
		networkChecker.observeOnline()
				.flatMap(new io.reactivex.functions.Function<Boolean, io.reactivex.ObservableSource<? extends WeatherDataBase>>() {
					@Override
					public io.reactivex.ObservableSource<? extends WeatherDataBase> apply(Boolean isOnline) throws Exception {
						if (isOnline) {
							return createDataObservable();
						} else {
							throw new UnknownHostException();
						}
					}
				}).subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
					// showProgress runs when the subscription is made, before any data has been
					// requested.
					@Override
					public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
						showProgress();
					}
				}).doOnTerminate(new io.reactivex.functions.Action() {
			// doOnTerminate fires on both completion and error, so progress is hidden either way,
			// but it does not fire on disposal.
			@Override
			public void run() throws Exception {
				hideProgress();
			}
		}).subscribe(new io.reactivex.functions.Consumer<WeatherDataBase>() {
			@Override
			public void accept(WeatherDataBase forecast) throws Exception {
				showForecast(forecast);
			}
		}, new io.reactivex.functions.Consumer<Throwable>() {
			@Override
			public void accept(Throwable error) throws Exception {
				showLoadError(error);
			}
		});
	}

	/**
	 * Supplies the data stream once the device is online; ForecastPresenter builds it from the
	 * favourite city.
	 */
	protected abstract io.reactivex.ObservableSource<? extends WeatherDataBase> createDataObservable();

	private void hideProgress() {
		getViewState().hideProgress();
	}

	private void showProgress() {
		getViewState().showProgress();
	}

	/**
	 * Does nothing once appSettings records the permission as granted, which happens below after
	 * the first detected city is stored.
	 */
	public void detectLocation(final Activity activity) {
		if (!appSettings.isLocationPermissionGranted()) {
			// The listener is registered before buildClient and connect, so the first location
			// update reaches it.
			locationDetector.setLocationListener(new LocationProvider.LocationListener() {
				@Override
				public void onLocationChanged(final Location location) {
					showProgress();
					final double longitude = location.getLongitude();
					final double latitude = location.getLatitude();

					// Each update creates a new WeatherRepository bound to this activity.
					timeZoneLoader = new WeatherRepository(timeZoneApi, activity);
					timeZoneLoader.loadTimeZone(latitude, longitude,
							new Action<TimeZoneResponse>() {
								@Override
								public void accept(TimeZoneResponse timeZone) {
									final Geocoder gcd = new Geocoder(activity, Locale.getDefault());
									try {
										// maxResults 1 asks for at most one address; an empty list
										// makes get(0) throw IndexOutOfBoundsException and a null
										// list throws NullPointerException, and the catch below
										// handles both.
										final List<Address> addresses
												= gcd.getFromLocation(latitude, longitude, 1);
										final String currentCity = addresses.get(0).getAddressLine(0);

										// rawOffset and dstOffset are narrowed to int before
										// DateUtils.toHours, and a null offset throws
										// NullPointerException that the catch below handles.
										final CityInfo cityInfo = new CityInfo(currentCity,
												longitude,
												latitude,
												DateUtils.toHours(timeZone.getRawOffset().intValue()),
												DateUtils.toHours(timeZone.getDstOffset().intValue())
										);
										// Marking the city as favourite lets FAVORITE_FILTER in
										// ForecastPresenter pick it.
										cityInfo.setFavorite(true);
										// the detected city is stored only when no city exists yet
										if (cityStorage.getCityRepository().count() == 0) {
											cityStorage.getCityRepository().insert(cityInfo);
											// Once this is set, later detectLocation calls return
											// at once, so detection repeats only until a city has
											// been stored.
											appSettings.setLocationPermissionGranted();
										}

										// Loading runs whether or not this city was inserted, so
										// with an existing city list the stored cities are used.
										checkCitiesAndLoad();
										hideProgress();
									} catch (IOException | NullPointerException | IndexOutOfBoundsException e) {
										hideProgress();
										getViewState().showErrorMessage(R.string.detecting_location_error);
										MyApplication.handleError(activity, e);
									}
								}
							}, new Action<Throwable>() {
								// A failed time zone request gets the same handling as a failed
								// geocoding step.
								@Override
								public void accept(Throwable error) {
									hideProgress();
									getViewState().showErrorMessage(R.string.detecting_location_error);
									MyApplication.handleError(activity, error);
								}
							});

				}
			});
			locationDetector.buildClient(activity);
			locationDetector.connect();
		}
	}

	public void checkCitiesAndLoad() {
		// With no stored city there is nothing to load, so the error is shown and both indicators
		// are cleared instead.
		if (cityStorage.getCityRepository().count() == 0) {
			getViewState().showErrorMessage(R.string.detecting_location_error);
			getViewState().hideProgress();
			getViewState().cancelRefresh();
		} else {
			loadWeather();
		}
	}

}
