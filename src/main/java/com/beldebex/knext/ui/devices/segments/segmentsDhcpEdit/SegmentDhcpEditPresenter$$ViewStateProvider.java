/*
 * Supplies the Moxy view state for the presenter, a new ISegmentDhcpEditScreen$$State on each
 * call, through which getViewState() commands reach the screen.
 */
package com.beldebex.knext.ui.devices.segments.segmentsDhcpEdit;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SegmentDhcpEditPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ISegmentDhcpEditScreen$$State();
  }
}
