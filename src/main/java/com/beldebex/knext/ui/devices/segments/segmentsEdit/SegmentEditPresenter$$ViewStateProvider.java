/*
 * Supplies the view-state factory for SegmentEditPresenter, returning a fresh
 * ISegmentEditScreen$$State whenever the MVP library asks for one.
 */
package com.beldebex.knext.ui.devices.segments.segmentsEdit;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SegmentEditPresenter$$ViewStateProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new ISegmentEditScreen$$State();
    }
}
