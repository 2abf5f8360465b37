/*
 * Supplies the MVP framework with a new ConnectedDeviceCardScreen$$State each time a view state is
 * requested for this presenter.
 */
package com.beldebex.knext.ui.connectedDevices.card;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ConnectedDeviceCardPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ConnectedDeviceCardScreen$$State();
    }
}
