/*
 * Stands in for FragmentView on the presenter side. showFragment wraps the call in a tagged
 * command, hands it to the command queue, and then shows the fragment on each attached view.
 */
package com.calvobex.weather.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.calvobex.weather.ui.fragments.BaseLayoutFragment;

/**
 * The view state of FragmentView: each command is kept and replayed to a view that attaches.
 */
public class FragmentPresenter extends MvpViewState<FragmentView> implements FragmentView {

    @Override
    public void showFragment(final BaseLayoutFragment fragment) {
        // The tag and AddToEndStrategy.class travel with the command. That strategy class is a key
        // in MoxyReflector's strategy map.
        ViewCommand<FragmentView> command = new ViewCommand<FragmentView>("showFragment", AddToEndStrategy.class) {
            @Override
            public void apply(FragmentView view) {
                view.showFragment(fragment);
            }
        };
        // The command is queued before the views are checked, so it is kept even when nothing is
        // attached.
        mViewCommands.beforeApply(command);
        // With no view attached, afterApply is skipped and the command stays queued.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FragmentView view : mViews) {
            view.showFragment(fragment);
        }
        mViewCommands.afterApply(command);
    }
}
