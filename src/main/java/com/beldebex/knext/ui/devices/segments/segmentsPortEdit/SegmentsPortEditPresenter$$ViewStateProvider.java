/*
 * Gives the presenter framework a new ISegmentsPortEditScreen$$State each time a view state is
 * requested.
 */
package com.beldebex.knext.ui.devices.segments.segmentsPortEdit;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SegmentsPortEditPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ISegmentsPortEditScreen$$State();
    }
}
