/*
 * Gives the presenter an IAssignDeviceScreen$$State as its view state, which relays viewState
 * commands to the attached screen.
 */
package com.beldebex.knext.ui.refactored.familyProfile.assignDevice;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AssignDevicePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IAssignDeviceScreen$$State();
    }
}
