/*
 * Supplies the presenter's view state: each getViewState call here builds a new
 * IDashboardScreen$$State instance.
 */
package com.beldebex.knext.ui.dashboard;

import moxy.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class DashboardPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
		return new IDashboardScreen$$State();
    }
}
