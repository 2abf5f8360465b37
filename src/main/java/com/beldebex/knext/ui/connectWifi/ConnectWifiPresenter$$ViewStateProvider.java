/*
 * Supplies the view-state object that records and replays commands to the Wi-Fi connect screen for
 * its presenter.
 */
package com.beldebex.knext.ui.connectWifi;

import moxy.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ConnectWifiPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new IConnectWifiScreen$$State();
	}
}
