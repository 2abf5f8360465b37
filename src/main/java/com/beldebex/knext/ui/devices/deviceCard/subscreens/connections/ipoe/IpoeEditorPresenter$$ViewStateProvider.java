/*
 * Supplies the view state for the IPoE editor presenter: each getViewState call returns a new
 * IIpoeEditorScreen$$State.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.ipoe;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class IpoeEditorPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IIpoeEditorScreen$$State();
    }
}
