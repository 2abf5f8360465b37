/*
 * Creates the view state for ProfilePresenter and returns a new IProfileScreen$$State on every
 * call.
 */
package com.beldebex.knext.ui.profile;

import moxy.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProfilePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IProfileScreen$$State();
    }
}
