/*
 * Supplies the Moxy view-state object for SegmentWifiEditPresenter, so view commands are routed
 * through an ISegmentWifiEditScreen$$State instance.
 */
package com.beldebex.knext.ui.devices.segments.segmentsWifiEdit;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SegmentWifiEditPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ISegmentWifiEditScreen$$State();
    }
}
