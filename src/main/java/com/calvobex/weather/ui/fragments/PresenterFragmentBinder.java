/*
 * Tells the presenter library how to supply and attach the presenter of a PresenterFragment.
 * getPresenterFields returns a fresh one-element list on each call. Its field creates a
 * ThreeDaysForecastPresenter and, in bind, stores it in the fragment's threeDaysForecastPresenter
 * field. That field is what PresenterFragment.createPresenter hands back.
 */
package com.calvobex.weather.ui.fragments;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.calvobex.weather.mvp.presenters.ThreeDaysForecastPresenter;

import java.util.ArrayList;
import java.util.List;

public class PresenterFragmentBinder extends PresenterBinder<PresenterFragment> {

    @Override
    public List<PresenterField<PresenterFragment>> getPresenterFields() {
        List<PresenterField<PresenterFragment>> list = new ArrayList<PresenterField<PresenterFragment>>();

        list.add(new PresenterFragmentField());

        return list;
    }

    
    /**
     * Registers one presenter under tag "presenter" and stores it in the fragment's
     * threeDaysForecastPresenter field.
     */
    public class PresenterFragmentField extends PresenterField<PresenterFragment> {

        public PresenterFragmentField() {
            // The arguments are the tag, the presenter type, a null presenter id and the presenter
            // class.
            super("presenter", PresenterType.LOCAL, null, ThreeDaysForecastPresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(PresenterFragment delegated) {
            // Makes a new presenter on each call. The delegated fragment is not read.
            return new ThreeDaysForecastPresenter();
        }

        @Override
        public void bind(PresenterFragment delegated, com.arellomobile.mvp.MvpPresenter presenter) {
            // Until this runs, createPresenter in PresenterFragment has no presenter to return.
            // The cast fails with ClassCastException for any other presenter class.
            delegated.threeDaysForecastPresenter = (ThreeDaysForecastPresenter) presenter;
        }
    }
}
