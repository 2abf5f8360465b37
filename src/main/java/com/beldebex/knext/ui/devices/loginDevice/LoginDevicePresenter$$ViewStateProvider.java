/*
 * Supplies the view state for the login-device presenter; every getViewState call builds a new
 * ILoginDeviceScreen$$State instance.
 */
package com.beldebex.knext.ui.devices.loginDevice;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class LoginDevicePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ILoginDeviceScreen$$State();
    }
}
