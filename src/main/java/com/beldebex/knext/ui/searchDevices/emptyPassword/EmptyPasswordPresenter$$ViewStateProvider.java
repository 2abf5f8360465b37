/*
 * Builds a new IEmptyPasswordScreen$$State on each getViewState call, as the view state that the
 * presenter's screen commands go through.
 */
package com.beldebex.knext.ui.searchDevices.emptyPassword;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class EmptyPasswordPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        IEmptyPasswordScreen$$State viewState = new IEmptyPasswordScreen$$State();
        return viewState;
    }
}
