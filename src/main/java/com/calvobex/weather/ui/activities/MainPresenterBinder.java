/*
 * Tells Moxy how MainActivity gets its presenter through a single field. That field creates a
 * MainPresenter when Moxy asks and writes the instance Moxy hands back into the activity.
 */
package com.calvobex.weather.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.calvobex.weather.mvp.presenters.MainPresenter;

import java.util.Collections;
import java.util.List;

public class MainPresenterBinder extends PresenterBinder<MainActivity> {

    @Override
    public List<PresenterField<MainActivity>> getPresenterFields() {
        // Builds a fresh one-element list on every call.
        return Collections.<PresenterField<MainActivity>>singletonList(new MainPresenterField());
    }

    /**
     * Registers one presenter under tag "presenter" and stores it in the activity's presenter
     * field.
     */
    public class MainPresenterField extends PresenterField<MainActivity> {

        public MainPresenterField() {
            // Registered as LOCAL with a null third argument. MainPresenter.class must match the
            // cast in bind.
            super("presenter", PresenterType.LOCAL, null, MainPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(MainActivity delegated) {
            // The activity argument is not used. Each call makes a new presenter.
            return new MainPresenter();
        }

        @Override
        public void bind(MainActivity delegated, MvpPresenter presenter) {
            // The cast holds because the presenter Moxy passes for this tag is one that
            // providePresenter created.
            delegated.presenter = (MainPresenter) presenter;
        }
    }
}
