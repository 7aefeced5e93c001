/*
 * Shows two spinners, temperature unit and language, each preselected from AppSettings. When the
 * user picks an entry, the chosen position is written back to AppSettings. Both spinners are
 * filled in onActivityCreated, after ButterKnife has bound them in onCreateView and Dagger has
 * injected the settings and analytics in onCreate. A language change also asks the host, which
 * must implement MyCitiesFragment.LoadingListener, to show its loading indicator.
 */
package com.calvobex.weather.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvobex.weather.MyApplication;
import com.calvobex.weather.R;
import com.calvobex.weather.service.AnalyticsTracker;
import com.calvobex.weather.service.AppSettings;
import com.calvobex.weather.service.model.Language;
import com.calvobex.weather.utils.CollectionUtils;
import com.calvobex.weather.utils.functions.Transformer;

import java.util.List;

import javax.inject.Inject;

public class SettingsFragment extends BaseLayoutFragment {

	@BindView(R.id.settings_units_spinner)
	Spinner sUnits;

	@BindView(R.id.settings_languages_spinner)
	Spinner sLanguages;

	@Inject
	AppSettings settingsManager;

	@Inject
	AnalyticsTracker analytics;

	private MyCitiesFragment.LoadingListener loadingListener;

	private void setupLanguageSpinner() {
		// Titles follow the order of Language.values(), so spinner position i is the i-th
		// language, and setLanguage receives that position.
		List<String> titles = CollectionUtils.map(Language.values(), new Transformer<Language, String>() {
			@Override
			public String transform(Language language) {
				return getString(language.nameResId);
			}
		});

		ArrayAdapter adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, titles);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sLanguages.setAdapter(adapter);
		// The stored language's id is used as the spinner position, so it selects the right row
		// only when ids match the enum order. Passing false skips the selection animation.
		sLanguages.setSelection(settingsManager.getLanguage().id, false);
		sLanguages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// getLanguage is read before setLanguage, so the tracked code is the language
				// being replaced, not the new one.
				analytics.trackScreen(getClass().getName() + ": " + settingsManager.getLanguage().code);
				settingsManager.setLanguage(position);
				loadingListener.setLoading(true);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	private void setupUnitsSpinner() {
		// The order of this array resource must match the unit enum's order, since the initial
		// selection uses ordinal and the listener stores the raw position.
		String[] units = getResources().getStringArray(R.array.settings_temperature_units);
		ArrayAdapter adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, units);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sUnits.setAdapter(adapter);
		sUnits.setSelection(settingsManager.getUnit().ordinal());
		sUnits.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				settingsManager.setUnit(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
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
		// Throws ClassCastException when the host does not implement the listener.
		this.loadingListener = (MyCitiesFragment.LoadingListener) context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getAppComponent().inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_settings_layout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupUnitsSpinner();
		setupLanguageSpinner();
	}
}
