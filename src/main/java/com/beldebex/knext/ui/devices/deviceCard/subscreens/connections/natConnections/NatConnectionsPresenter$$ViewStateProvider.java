/*
 * Supplies the presenter with a new NatConnectionsScreen$$State to serve as its view state.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.natConnections;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NatConnectionsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NatConnectionsScreen$$State();
    }
}
