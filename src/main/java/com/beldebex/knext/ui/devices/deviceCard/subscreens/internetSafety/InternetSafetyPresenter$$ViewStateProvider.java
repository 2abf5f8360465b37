/*
 * Supplies the view-state for InternetSafetyPresenter; each call returns a new
 * InternetSafetyScreen$$State through which view commands pass.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class InternetSafetyPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new InternetSafetyScreen$$State();
    }
}
