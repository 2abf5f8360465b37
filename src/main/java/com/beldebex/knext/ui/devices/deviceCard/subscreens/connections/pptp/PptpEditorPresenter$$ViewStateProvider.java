/*
 * Gives Moxy a fresh PptpEditorScreen$$State whenever a view state is requested, which queues and
 * replays the presenter's calls to the screen.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PptpEditorPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new PptpEditorScreen$$State();
  }
}
