/*
 * Supplies a new IAddFoundDeviceScreen$$State each time the view state for this presenter is
 * requested.
 */
package com.beldebex.knext.ui.devices.addFoundDevice;

import moxy.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AddFoundDevicePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IAddFoundDeviceScreen$$State();
    }
}
