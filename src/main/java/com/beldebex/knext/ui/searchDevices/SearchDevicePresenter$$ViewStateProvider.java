/*
 * Gives the presenter a new ISearchDevicesScreen$$State as its view state, which its getViewState
 * calls go through.
 */
package com.beldebex.knext.ui.searchDevices;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SearchDevicePresenter$$ViewStateProvider extends ViewStateProvider {


    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ISearchDevicesScreen$$State();
    }


}
