/*
 * Supplies the presenter's view state by returning a new WispEditorScreen$$State on every call, so
 * no two requests share an instance.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class WispEditorPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new WispEditorScreen$$State();
    }
}
