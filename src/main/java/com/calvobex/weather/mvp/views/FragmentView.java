/*
 * Lets a presenter ask its view to show a given fragment as the current screen.
 */
package com.calvobex.weather.mvp.views;

import com.arellomobile.mvp.MvpView;
import com.calvobex.weather.ui.fragments.BaseLayoutFragment;

public interface FragmentView extends MvpView {
    void showFragment(BaseLayoutFragment fragment);
}
