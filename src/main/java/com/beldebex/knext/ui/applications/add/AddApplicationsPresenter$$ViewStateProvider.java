/*
 * Gives AddApplicationsPresenter its view state; each getViewState call creates a new
 * IAddApplicationsScreen$$State.
 */
package com.beldebex.knext.ui.applications.add;

import moxy.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AddApplicationsPresenter$$ViewStateProvider extends ViewStateProvider {

    public AddApplicationsPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IAddApplicationsScreen$$State();
    }
}
