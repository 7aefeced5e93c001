package com.calvobex.weather.ui;

/**
 * Implemented by the host activity, which shows the loading indicator for its fragments.
 */
public interface LoadingHost {
    void showProgress();

    void hideProgress();
}
