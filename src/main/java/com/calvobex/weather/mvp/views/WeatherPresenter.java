/*
 * Stands in for WeatherView on the presenter side. Every view method wraps its call in a Command
 * named after the method and passes it to execute. execute queues the command and then applies it
 * to each attached view.
 */
package com.calvobex.weather.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.calvobex.weather.data.model.WeatherDataBase;

/**
 * The view state of WeatherView: each command is kept and replayed to a view that attaches.
 */
public class WeatherPresenter extends MvpViewState<WeatherView> implements WeatherView {

    /**
     * Fixes AddToEndStrategy for every command, so each method supplies only its tag and the call
     * to make.
     */
    private abstract class Command extends ViewCommand<WeatherView> {
        Command(String tag) {
            super(tag, AddToEndStrategy.class);
        }
    }

    /**
     * beforeApply runs first, so the command is stored even with no view attached. afterApply runs
     * only after every attached view has received the call.
     */
    private void execute(Command command) {
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (WeatherView view : mViews) {
            command.apply(view);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showData(final WeatherDataBase data) {
        // The data reference is captured, not copied, so a replay hands the views the same object.
        execute(new Command("showData") {
            @Override
            public void apply(WeatherView view) {
                view.showData(data);
            }
        });
    }

    @Override
    public void showErrorMessage(final int resourceId) {
        execute(new Command("showErrorMessage") {
            @Override
            public void apply(WeatherView view) {
                view.showErrorMessage(resourceId);
            }
        });
    }

    @Override
    public void showProgress() {
        // showProgress and hideProgress are separate commands under the same strategy, so a replay
        // runs them in their original order.
        execute(new Command("showProgress") {
            @Override
            public void apply(WeatherView view) {
                view.showProgress();
            }
        });
    }

    @Override
    public void hideProgress() {
        execute(new Command("hideProgress") {
            @Override
            public void apply(WeatherView view) {
                view.hideProgress();
            }
        });
    }

    @Override
    public void cancelRefresh() {
        execute(new Command("cancelRefresh") {
            @Override
            public void apply(WeatherView view) {
                view.cancelRefresh();
            }
        });
    }
}
