/*
 * Supplies a new FragmentPresenter as the MvpViewState each time getViewState is called, so no
 * view state instance is shared between calls.
 */
package com.calvobex.weather.mvp.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.calvobex.weather.mvp.views.FragmentPresenter;

public class MainPresenterDelegate extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new FragmentPresenter();
	}
}
