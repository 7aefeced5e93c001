/*
 * Base for fragments that load weather data through a location-aware presenter and report progress
 * to their host activity. The host context has to implement both ReloadRegistrar and LoadingHost,
 * because onAttach casts it to each. The lifecycle sets the order: onAttach registers a reload
 * callback and keeps the host, and onViewCreated binds views, creates the presenter and starts a
 * load. onActivityCreated then asks the presenter to detect the location. Pull-to-refresh and the
 * host's reload hook both go back to the presenter.
 */
package com.calvobex.weather.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvobex.weather.R;
import com.calvobex.weather.data.model.WeatherDataBase;
import com.calvobex.weather.mvp.views.WeatherView;
import com.calvobex.weather.mvp.presenters.LocationAwarePresenter;
import com.calvobex.weather.ui.LoadingHost;

public abstract class BaseInteractionFragment<T extends WeatherDataBase> extends BaseLayoutFragment implements WeatherView {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    protected LocationAwarePresenter<WeatherView> presenter;
    private LoadingHost host;

    public interface ReloadListener {
        void onReload();
    }

    public interface ReloadRegistrar {
        void setReloadListener(ReloadListener reloadListener);
    }

    /**
     * Uses the presenter created in onViewCreated, so it must not run before that.
     */
    private void requestData() {
        presenter.detectLocation(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((ReloadRegistrar) context).setReloadListener(() -> BaseInteractionFragment.this.requestData());
        host = (LoadingHost) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Subclasses supply the presenter here, once per view creation, and loading starts
        // straight away.
        presenter = createPresenter();
        presenter.checkCitiesAndLoad();
        swipeLayout.setOnRefreshListener(() -> BaseInteractionFragment.this.presenter.checkCitiesAndLoad());
    }

    protected abstract LocationAwarePresenter<WeatherView> createPresenter();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestData();
    }

    @Override
    public void hideProgress() {
        host.hideProgress();
    }

    @Override
    public void showProgress() {
        host.showProgress();
    }

    @Override
    public void cancelRefresh() {
        // The null check covers calls that arrive while swipeLayout is not bound.
        if (swipeLayout != null)
            swipeLayout.setRefreshing(false);
    }
}
