/*
 * Returns a new INetworkDevicesScreen$$State on each call, giving the network devices presenter
 * its view state.
 */
package com.beldebex.knext.ui.devices.list;

import moxy.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NetworkDevicesPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new INetworkDevicesScreen$$State();
	}
}
