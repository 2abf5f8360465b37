/*
 * Supplies the view state for the Wi-Fi segment editor presenter; each getViewState call builds a
 * fresh ISegmentWifiEditScreen$$State.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsWifiEdit;

import moxy.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SegmentWifiEditPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ISegmentWifiEditScreen$$State();
    }
}
