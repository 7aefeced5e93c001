/*
 * Loads a city name and a list of forecasts from one CityForecast, or shows an error text in place
 * of the list. Android calls onCreate first, which injects the service fields. It then calls
 * onCreateView, which binds the three views, and onActivityCreated, which installs the layout
 * manager, divider and adapter and reports the screen to the tracker. After that, showData and
 * showErrorMessage switch between the list and the error text, so exactly one of the two is
 * visible after either call.
 */
package com.calvobex.weather.mvp.presenters;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvobex.weather.MyApplication;
import com.calvobex.weather.R;
import com.calvobex.weather.components.decoration.DividerItemDecoration;
import com.calvobex.weather.service.AnalyticsTracker;
import com.calvobex.weather.service.AppSettings;
import com.calvobex.weather.data.bundle.CityForecast;
import com.calvobex.weather.data.model.WeatherDataBase;
import com.calvobex.weather.database.RepositoryProvider;
import com.calvobex.weather.network.api.WeatherApi;
import com.calvobex.weather.ui.adapters.Forecast3DaysAdapter;
import com.calvobex.weather.ui.fragments.BaseInteractionFragment;

import javax.inject.Inject;

public abstract class BaseGeneralInteractionFragment extends BaseInteractionFragment<CityForecast> {

	/**
	 * The injected fields are package-private because the members injector in this package assigns
	 * them directly.
	 */
	@Inject
	WeatherApi weatherApi;
	@Inject
	RepositoryProvider cityStorage;
	@Inject
	AnalyticsTracker tracker;
	@Inject
	AppSettings appSettings;

	/**
	 * ButterKnife.bind fills these fields in onCreateView, and the view binding's unbind sets them
	 * back to null.
	 */
	@BindView(R.id.cityName)
	TextView tvCityName;
	@BindView(R.id.recyclerView)
	protected RecyclerView recyclerView;
	@BindView(R.id.errorMessage)
	protected TextView errorMessage;

	private Forecast3DaysAdapter adapter;

	@Override
	public View onCreateView(final LayoutInflater inflater,
							 final ViewGroup container,
							 final Bundle savedInstanceState) {
		final View view = super.onCreateView(inflater, container, savedInstanceState);
		// If super.onCreateView returns null, binding is skipped and the view fields stay null.
		if (view != null) {
			ButterKnife.bind(this, view);
		}
		return view;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection runs after the superclass call, so the injected fields are still unset while
		// super.onCreate(...) runs.
		MyApplication.getAppComponent().inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_weather_3_days_forecast_layout;
	}

	@Override
	public void showData(WeatherDataBase data) {
		// Hiding the error and showing the list undoes an earlier showErrorMessage.
		errorMessage.setVisibility(View.GONE);
		recyclerView.setVisibility(View.VISIBLE);
		// Any WeatherDataBase that is not a CityForecast throws ClassCastException here.
		final CityForecast cityForecast = (CityForecast) data;
		tvCityName.setText(cityForecast.getInfo().getName());
		// adapter is only assigned in onActivityCreated(...), so that must run before any data arrives.
		adapter.setForecasts(cityForecast.getForecasts());
	}

	@Override
	public void showErrorMessage(int resourceId) {
		// This reverses showData: the text is shown and the list hidden, while the adapter keeps
		// its last forecasts.
		errorMessage.setText(getString(resourceId));
		errorMessage.setVisibility(View.VISIBLE);
		recyclerView.setVisibility(View.GONE);
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The layout manager and adapter are set once here, and both must exist before showData
		// feeds the list.
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		final DividerItemDecoration divider
				= new DividerItemDecoration(getContext(), false, "#777777");
		recyclerView.addItemDecoration(divider);
		adapter = new Forecast3DaysAdapter(getContext());
		recyclerView.setAdapter(adapter);

		// getClass() reports the concrete subclass, so each screen built on this base is tracked
		// under its own class.
		tracker.trackScreen(getClass());
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
