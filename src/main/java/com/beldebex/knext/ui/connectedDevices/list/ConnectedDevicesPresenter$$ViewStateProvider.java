/*
 * Supplies Moxy with a new ConnectedDevicesScreen$$State each time getViewState is called,
 * recording commands for the list screen.
 */
package com.beldebex.knext.ui.connectedDevices.list;

import moxy.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ConnectedDevicesPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ConnectedDevicesScreen$$State();
    }
}
