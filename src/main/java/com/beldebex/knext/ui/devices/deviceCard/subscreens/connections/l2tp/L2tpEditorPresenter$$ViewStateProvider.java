/*
 * Gives the MVP framework the view-state object for L2tpEditorPresenter, and builds a new
 * L2tpEditorScreen$$State on each getViewState call.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.l2tp;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * ViewStateProvider for mvp presenter 
 */
public class L2tpEditorPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new L2tpEditorScreen$$State();
  }
}
