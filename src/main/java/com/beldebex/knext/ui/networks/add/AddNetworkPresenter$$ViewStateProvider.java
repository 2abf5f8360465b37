/*
 * Returns a new IAddNetworkScreen$$State on each call as the view state for the add-network
 * presenter.
 */
package com.beldebex.knext.ui.networks.add;

import moxy.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AddNetworkPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new IAddNetworkScreen$$State();
	}
}
