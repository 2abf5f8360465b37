/*
 * Supplies the view-state object that this presenter's screen commands are routed through, namely
 * an IIKEv2Screen$$State instance.
 */
package com.beldebex.knext.ui.applications.subscreens.vpnIkev2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class IKEv2Presenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IIKEv2Screen$$State();
    }
}
