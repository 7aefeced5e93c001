/*
 * Maps a menu position to a new fragment and asks the FragmentView state to show it. The
 * constructor injects navigationRepository through the app component.
 */
package com.calvobex.weather.mvp.presenters;

import com.arellomobile.mvp.MvpPresenter;
import com.calvobex.weather.MyApplication;
import com.calvobex.weather.service.NavigationHistory;
import com.calvobex.weather.mvp.views.FragmentView;
import com.calvobex.weather.ui.fragments.AboutFragment;
import com.calvobex.weather.ui.fragments.BaseLayoutFragment;
import com.calvobex.weather.ui.fragments.DailyChartFragment;
import com.calvobex.weather.ui.fragments.MyCitiesFragment;
import com.calvobex.weather.ui.fragments.PresenterFragment;
import com.calvobex.weather.ui.fragments.SettingsFragment;
import com.calvobex.weather.ui.fragments.WeatherFragment;

import javax.inject.Inject;

public class MainPresenter extends MvpPresenter<FragmentView> {

	@Inject
	NavigationHistory navigationRepository;

	public MainPresenter() {
		MyApplication.getAppComponent().inject(this);
	}

	/**
	 * Positions 0, 1 and 3 to 6 each create a new fragment on every call; any other position
	 * leaves fragment null.
	 */
	public void openScreen(final int position) {
		BaseLayoutFragment fragment = null;
		switch (position) {
			case 0:
				fragment = new WeatherFragment();
				break;
			case 1:
				fragment = new PresenterFragment();
				break;
			case 3:
				fragment = new DailyChartFragment();
				break;
			case 4:
				fragment = new MyCitiesFragment();
				break;
			case 5:
				fragment = new SettingsFragment();
				break;
			case 6:
				fragment = new AboutFragment();
				break;
			default:
				break;
		}
		// Skipping null means showFragment is never called for a position that has no case.
		if (fragment != null) {
			getViewState().showFragment(fragment);
		}
	}
}
