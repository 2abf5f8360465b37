/*
 * Supplies SstpPresenter's view state by returning a new ISstpScreen$$State instance on each
 * request.
 */
package com.beldebex.knext.ui.applications.subscreens.sstp

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SstpPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISstpScreen$$State`()
    }
}
