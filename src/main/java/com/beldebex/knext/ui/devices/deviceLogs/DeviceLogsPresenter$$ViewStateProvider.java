/*
 * Supplies a new IDeviceLogsScreen$$State object each time the view state for DeviceLogsPresenter
 * is requested.
 */
package com.beldebex.knext.ui.devices.deviceLogs;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class DeviceLogsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IDeviceLogsScreen$$State();
    }
}
