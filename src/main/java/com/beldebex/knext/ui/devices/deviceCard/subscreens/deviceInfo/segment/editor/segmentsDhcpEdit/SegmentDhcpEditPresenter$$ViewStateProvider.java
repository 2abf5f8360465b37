/*
 * Supplies Moxy with a new ISegmentDhcpEditScreen$$State, the object that getViewState() returns
 * to this presenter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsDhcpEdit;

import moxy.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SegmentDhcpEditPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ISegmentDhcpEditScreen$$State();
    }

}
