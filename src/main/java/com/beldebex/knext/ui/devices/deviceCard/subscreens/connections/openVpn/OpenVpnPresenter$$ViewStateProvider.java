/*
 * Supplies the presenter's view state: each call returns a new OpenVpnScreen$$State, the Moxy
 * object that keeps and replays commands to the screen.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.openVpn;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class OpenVpnPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OpenVpnScreen$$State();
    }
}
