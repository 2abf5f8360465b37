/*
 * Creates the IFirmwareScreen$$State view state that Moxy uses for FirmwarePresenter, through
 * which getViewState() commands reach the screen.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FirmwarePresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new IFirmwareScreen$$State();
  }
}
