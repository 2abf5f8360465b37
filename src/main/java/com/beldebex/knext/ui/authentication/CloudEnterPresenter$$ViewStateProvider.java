/*
 * Each call returns a fresh ICloudEnterScreen$$State object to serve as the presenter's view
 * state.
 */
package com.beldebex.knext.ui.authentication;

import moxy.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CloudEnterPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ICloudEnterScreen$$State();
    }
}
