/*
 * Supplies the ADSL editor presenter with its view state, a new AdslEditorScreen$$State instance
 * for each getViewState call.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.adsl;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AdslEditorPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AdslEditorScreen$$State();
    }
}
