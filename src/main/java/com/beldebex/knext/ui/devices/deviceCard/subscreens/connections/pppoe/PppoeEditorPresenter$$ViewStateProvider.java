/*
 * Supplies PppoeEditorScreen$$State as the view state that the presenter's getViewState() returns,
 * queueing commands for attached views.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pppoe;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PppoeEditorPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PppoeEditorScreen$$State();
    }
}
