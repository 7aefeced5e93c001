/*
 * The calls a weather screen takes: data, an error given by resource id, progress on and off, and
 * ending a refresh.
 */
package com.calvobex.weather.mvp.views;

import com.arellomobile.mvp.MvpView;
import com.calvobex.weather.data.model.WeatherDataBase;

public interface WeatherView extends MvpView {
    void showData(WeatherDataBase data);

    void showErrorMessage(int resourceId);

    void showProgress();

    void hideProgress();

    void cancelRefresh();
}
