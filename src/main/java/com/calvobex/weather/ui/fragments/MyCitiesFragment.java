/*
 * Lets the user keep a list of saved cities. A place chosen through the host's picker becomes a
 * city once its time zone offsets are fetched for its coordinates; the city is then inserted into
 * the city repository and shown in a RecyclerView. The adapter is built once in onActivityCreated.
 * onResume reloads every stored city on a background task and hands the list to showCities, which
 * rebinds the removal and reordering listeners to that list. Swiping an item left only marks it
 * for deletion in the adapter; the repository row is deleted later from the removal listener. The
 * host activity must implement both PlaceRequestListener and LoadingListener.
 */
package com.calvobex.weather.ui.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvobex.weather.MyApplication;
import com.calvobex.weather.R;
import com.calvobex.weather.components.decoration.DividerItemDecoration;
import com.calvobex.weather.components.swipe.SwipeToDeleteCallback;
import com.calvobex.weather.service.AppSettings;
import com.calvobex.weather.service.WeatherRepository;
import com.calvobex.weather.data.model.TimeZoneResponse;
import com.calvobex.weather.model.CityInfo;
import com.calvobex.weather.database.RepositoryProvider;
import com.calvobex.weather.network.api.TimeZoneApi;
import com.calvobex.weather.ui.adapters.CitiesAdapter;
import com.calvobex.weather.utils.DateUtils;
import com.calvobex.weather.utils.functions.Action;

import java.util.List;

import javax.inject.Inject;

public class MyCitiesFragment extends BaseLayoutFragment {

	@Inject
	TimeZoneApi timeZoneApi;

	@Inject
	AppSettings appSettings;

	@Inject
	RepositoryProvider dataStore;

	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	private CitiesAdapter adapter;

	private PlaceRequestListener pickerHost;
	private LoadingListener loadingHost;

	private WeatherRepository timeZoneLoader;

	/**
	 * Writes the place id, name, longitude and latitude to the debug log, one entry each.
	 */
	private void logPlace(com.google.android.gms.location.places.Place place) {
		Log.d(getClass().getName(), place.getId().toString());
		Log.d(getClass().getName(), place.getName().toString());
		Log.d(getClass().getName(), place.getLatLng().longitude + "");
		Log.d(getClass().getName(), place.getLatLng().latitude + "");
	}

	/**
	 * Both listeners capture this exact list, so each call replaces them, and later removals and
	 * selection changes index into the newest list.
	 */
	private void showCities(final List<CityInfo> cities) {
		adapter.setCities(cities);
		adapter.setRemovalListener(new CitiesAdapter.RemovalListener() {
			@Override
			public void onCityRemoved(int position, CityInfo item) {
				// When the removed city was the favorite and the list still has entries, the entry
				// at index 0 is made the favorite, redrawn and saved before the removed row is
				// deleted.
				if(item.isFavorite() && ! cities.isEmpty()) {
					CityInfo newFavorite = cities.get(0);
					newFavorite.setFavorite(true);
					adapter.updateItem(0);
					dataStore.getCityRepository().save(newFavorite);
				}
				// For cities added here, the id is the one returned by insert.
				dataStore.getCityRepository().deleteById(item.getId());
			}
		});

		adapter.setSelectionListener(new CitiesAdapter.SelectionListener() {
			@Override
			public void onSelectionChanged(final int from, final int to) {
				// Both saves run off the main thread, and the host's loading indicator is cleared
				// only in onPostExecute, after they finish.
				new AsyncTask<Void, Void, Void>() {
					@Override
					protected Void doInBackground(Void... params) {
						// from and to are list positions and must be valid indexes into cities,
						// otherwise get throws.
						CityInfo fromCity = cities.get(from);
						CityInfo toCity = cities.get(to);
						dataStore.getCityRepository().save(fromCity);
						dataStore.getCityRepository().save(toCity);
						return null;
					}

					@Override
					protected void onPostExecute(Void aVoid) {
						super.onPostExecute(aVoid);
						loadingHost.setLoading(false);
					}
				}.execute();
			}
		});
	}

	/**
	 * Attaches an ItemTouchHelper whose left swipe marks the row for deletion instead of removing
	 * it at once.
	 */
	private void setupSwipeToDelete() {
		// no drag directions, swipe to the left only
		SwipeToDeleteCallback swipeHandler = new SwipeToDeleteCallback(0, android.support.v7.widget.helper.ItemTouchHelper.LEFT, getActivity()) {
			@Override
			public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
				int position = viewHolder.getAdapterPosition();
				((CitiesAdapter) recyclerView.getAdapter()).markForDeletion(position);
			}

			@Override
			public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
				int position = viewHolder.getAdapterPosition();
				CitiesAdapter adapter = (CitiesAdapter) recyclerView.getAdapter();
				// A row already pending deletion reports no swipe directions, so it cannot be
				// swiped a second time.
				return adapter.isPendingDeletion(position) ? 0 : super.getSwipeDirs(recyclerView, viewHolder);
			}
		};

		android.support.v7.widget.helper.ItemTouchHelper itemTouchHelper = new android.support.v7.widget.helper.ItemTouchHelper(swipeHandler);
		itemTouchHelper.attachToRecyclerView(recyclerView);
		// The label and background color for swiped rows are set on the callback after the helper
		// is attached.
		swipeHandler.setLabel("Archive");
		swipeHandler.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.item_city_deleted));
	}

	/**
	 * Chains three asynchronous steps: the host shows a picker, the picked place's coordinates go
	 * to the time zone loader, and only a successful response creates and stores the city. A
	 * failure goes to MyApplication.handleError and nothing is stored.
	 */
	private void addCityFromPicker() {
		pickerHost.requestPlace(new PlaceCallback() {
			@Override
			public void onPlaceSelected(final com.google.android.gms.location.places.Place place) {
				final double lng = place.getLatLng().longitude;
				final double lat = place.getLatLng().latitude;
				timeZoneLoader.loadTimeZone(lat, lng, new Action<TimeZoneResponse>() {
					@Override
					public void accept(TimeZoneResponse data) {
						List<CityInfo> currentCities = dataStore.getCityRepository().findAll();
						int count = currentCities.size();
						// The raw and daylight saving offsets from the response are converted with
						// DateUtils.toHours before they are stored on the city.
						CityInfo city = new CityInfo(place.getName().toString(), lng, lat, DateUtils.toHours(data.getRawOffset().intValue()), DateUtils.toHours(data.getDstOffset().intValue()));
						// The first city stored becomes the favorite: with an empty repository,
						// count is 0 and the new city is flagged.
						if(count == 0) {
							city.setFavorite(true);
						}
						long id = dataStore.getCityRepository().insert(city);
						// The removal listener later uses the new row id as the delete key.
						city.setId(id);
						// The list read before the insert does not hold the new city yet, so it is
						// appended by hand instead of querying again.
						currentCities.add(city);
						showCities(currentCities);
						// Marks location permission as granted in the settings each time a city is
						// added.
						appSettings.setLocationPermissionGranted();
						logPlace(place);
					}
				}, new Action<Throwable>() {
					@Override
					public void accept(Throwable throwable) {
						MyApplication.handleError(getContext(), throwable);
					}
				});
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		if(view != null) {
			ButterKnife.bind(this, view);
		}
		return view;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// These casts throw ClassCastException if the host context does not implement both
		// interfaces.
		pickerHost = (PlaceRequestListener) context;
		loadingHost = (LoadingListener) context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must run first, because the loader below takes the injected timeZoneApi.
		MyApplication.getAppComponent().inject(this);
		this.timeZoneLoader = new WeatherRepository(timeZoneApi, getContext());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_cities_layout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Sets up a vertical list with divider lines. The adapter must exist before onResume calls
		// showCities.
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), true));
		adapter = new CitiesAdapter(getContext());
		recyclerView.setAdapter(adapter);
		// Set up once a view: showCities runs on each resume and addition.
		setupSwipeToDelete();
	}

	@OnClick(R.id.add_button)
	public void onAddButtonClick(View view) {
		addCityFromPicker();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reads all cities on a background thread and applies them on the main thread, so the list
		// matches the repository each time the fragment resumes.
		new AsyncTask<Integer, Void, List<CityInfo>>() {
			@Override
			protected List<CityInfo> doInBackground(Integer... params) {
				return dataStore.getCityRepository().findAll();
			}

			@Override
			protected void onPostExecute(List<CityInfo> citiesList) {
				super.onPostExecute(citiesList);
				showCities(citiesList);
			}
		}.execute();
	}

	/**
	 * Receives the place the user picked through the host's picker.
	 */
	public interface PlaceCallback {
		void onPlaceSelected(com.google.android.gms.location.places.Place place);
	}

	/**
	 * Implemented by the host activity, which starts place selection and reports back through the
	 * callback.
	 */
	public interface PlaceRequestListener {
		void requestPlace(PlaceCallback callback);
	}

	/**
	 * Implemented by the host activity to show or hide a loading indicator.
	 */
	public interface LoadingListener {
		void setLoading(boolean loading);
	}
}
