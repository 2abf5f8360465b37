// Stand-in for old Moxy 1 (com.arellomobile.mvp, not served by any registry): hands on to Moxy 2 (moxy.*).
package com.arellomobile.mvp.viewstate;

import moxy.viewstate.strategy.StateStrategy;

/** One recorded call on a view; its strategy decides whether it is kept for views attached later. */
public abstract class ViewCommand<View extends moxy.MvpView> extends moxy.viewstate.ViewCommand<View> {
    protected ViewCommand(String tag, Class<? extends StateStrategy> stateStrategyType) {
        super(tag, stateStrategyType);
    }
}
