/*
 * Gives Moxy a fresh INetworksListScreen$$State, which the presenter's getViewState commands pass
 * through.
 */
package com.beldebex.knext.ui.networks.list;

import moxy.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NetworksListPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new INetworksListScreen$$State();
  }
}
