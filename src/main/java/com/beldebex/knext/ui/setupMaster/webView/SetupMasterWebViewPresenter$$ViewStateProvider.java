/*
 * Supplies the presenter's view state. Each call returns a new ISetupMasterWebViewScreen$$State.
 */
package com.beldebex.knext.ui.setupMaster.webView;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SetupMasterWebViewPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ISetupMasterWebViewScreen$$State();
  }
}
