/*
 * Supplies the view state for FindRemoteDevicePresenter: each call returns a fresh
 * IFindRemoteDeviceScreen$$State, which queues the screen commands the presenter issues and
 * replays them to attached views.
 */
package com.beldebex.knext.ui.devices.findRemoteDevice;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FindRemoteDevicePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IFindRemoteDeviceScreen$$State();
    }
}
