/*
 * Tells the presenter library how to supply and attach a WeatherFragment's presenter.
 * getPresenterFields returns a new list with one field on each call. That field's providePresenter
 * creates a WeatherPresenter, and its bind writes the presenter into the fragment's
 * weatherPresenter field.
 */
package com.calvobex.weather.ui.fragments;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.calvobex.weather.mvp.presenters.WeatherPresenter;

import java.util.ArrayList;
import java.util.List;

public class WeatherPresenterBinder extends PresenterBinder<WeatherFragment> {

    @Override
    public List<PresenterField<WeatherFragment>> getPresenterFields() {
        List<PresenterField<WeatherFragment>> list = new ArrayList<PresenterField<WeatherFragment>>();

        list.add(new WeatherPresenterField());

        return list;
    }

    
    /**
     * Registers one presenter under tag "presenter" and stores it in the fragment's
     * weatherPresenter field.
     */
    public class WeatherPresenterField extends PresenterField<WeatherFragment> {

        public WeatherPresenterField() {
            // The arguments are the tag, the presenter type, a null presenter id and
            // WeatherPresenter as the class.
            super("presenter", PresenterType.LOCAL, null, WeatherPresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(WeatherFragment delegated) {
            // Creates a new WeatherPresenter each time, without reading the fragment.
            return new WeatherPresenter();
        }

        @Override
        public void bind(WeatherFragment delegated, com.arellomobile.mvp.MvpPresenter presenter) {
            // The unchecked cast throws ClassCastException if the library passes a presenter of
            // another class.
            delegated.weatherPresenter = (WeatherPresenter) presenter;
        }
    }
}
