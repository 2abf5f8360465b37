/*
 * Supplies Moxy with a new ModemEditorScreen$$State view state object each time getViewState is
 * called.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.modem;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ModemEditorPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ModemEditorScreen$$State();
    }
}
