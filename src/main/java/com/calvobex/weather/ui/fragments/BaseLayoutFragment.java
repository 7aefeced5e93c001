/*
 * Inflates the layout a subclass names through getLayoutId, and applies the app locale to the
 * fragment's context each time the fragment is created.
 */
package com.calvobex.weather.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvobex.weather.utils.ResourceUtils;

public abstract class BaseLayoutFragment extends com.arellomobile.mvp.MvpAppCompatFragment {

	protected abstract int getLayoutId();

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(getLayoutId(), container, false);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate and before onCreateView inflates the layout, so the inflated
		// views use the locale applied here.
		ResourceUtils.applyLocale(getContext());
	}
}
