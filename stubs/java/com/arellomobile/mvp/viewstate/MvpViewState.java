// Stand-in for old Moxy 1 (com.arellomobile.mvp, not served by any registry): hands on to Moxy 2 (moxy.*).
package com.arellomobile.mvp.viewstate;

import java.util.Set;

import moxy.viewstate.ViewCommands;

/**
 * Base of the generated $$State classes, which read Moxy 1's field names: mViewCommands and mViews
 * are Moxy 2's own command queue and attached views under those names.
 */
public abstract class MvpViewState<View extends moxy.MvpView> extends moxy.viewstate.MvpViewState<View> {
    protected ViewCommands<View> mViewCommands = viewCommands;
    protected Set<View> mViews = views;
}
