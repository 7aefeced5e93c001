/*
 * Tells the presenter library how to supply and attach the presenter of a DailyChartFragment.
 * getPresenterFields returns a new one-element list on each call. Its single field builds a
 * CurrentWeatherPresenter in providePresenter and writes the presenter into the fragment's
 * currentWeatherPresenter field in bind.
 */
package com.calvobex.weather.ui.fragments;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.calvobex.weather.mvp.presenters.CurrentWeatherPresenter;

import java.util.ArrayList;
import java.util.List;

public class DailyChartPresenterBinder extends PresenterBinder<DailyChartFragment> {

    @Override
    public List<PresenterField<DailyChartFragment>> getPresenterFields() {
        List<PresenterField<DailyChartFragment>> list = new ArrayList<PresenterField<DailyChartFragment>>();

        list.add(new DailyChartPresenterField());

        return list;
    }

    
    /**
     * Registers one presenter under tag "presenter" and stores it in the fragment's
     * currentWeatherPresenter field.
     */
    public class DailyChartPresenterField extends PresenterField<DailyChartFragment> {

        public DailyChartPresenterField() {
            // The arguments are the tag, the presenter type, a presenter id (null here) and the
            // presenter class.
            super("presenter", PresenterType.LOCAL, null, CurrentWeatherPresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(DailyChartFragment delegated) {
            // Returns a new instance on every call and does not use the delegated fragment.
            return new CurrentWeatherPresenter();
        }

        @Override
        public void bind(DailyChartFragment delegated, com.arellomobile.mvp.MvpPresenter presenter) {
            // The unchecked cast throws ClassCastException if a presenter of another class is
            // passed in.
            delegated.currentWeatherPresenter = (CurrentWeatherPresenter) presenter;
        }
    }
}
