/*
 * Gives the MVP library a new IFirmwareScreen$$State object each time a view state for
 * FirmwarePresenter is requested.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FirmwarePresenter$$ViewStateProvider extends ViewStateProvider{

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IFirmwareScreen$$State();
    }
}
