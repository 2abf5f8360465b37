/*
 * Supplies the Moxy view state for the port editing presenter; each call to getViewState builds a
 * new ISegmentsPortEditScreen$$State.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsPortEdit;

import moxy.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SegmentsPortEditPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ISegmentsPortEditScreen$$State();
    }
}
