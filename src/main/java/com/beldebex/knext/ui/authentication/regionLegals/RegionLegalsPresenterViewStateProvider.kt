/*
 * Gives Moxy a new RegionLegalsView$$State instance as the view state for RegionLegalsPresenter.
 */
package com.beldebex.knext.ui.authentication.regionLegals

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RegionLegalsPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RegionLegalsView$$State`()
}
