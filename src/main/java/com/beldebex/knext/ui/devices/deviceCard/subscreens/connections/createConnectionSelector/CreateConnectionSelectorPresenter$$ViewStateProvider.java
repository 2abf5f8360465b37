/*
 * Supplies the presenter's view state: each call builds a new
 * CreateConnectionSelectorScreen$$State, which records and relays the screen commands.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.createConnectionSelector;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CreateConnectionSelectorPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CreateConnectionSelectorScreen$$State();
    }
}
