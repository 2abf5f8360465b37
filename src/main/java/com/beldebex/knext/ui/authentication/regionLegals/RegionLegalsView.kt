/*
 * Declares the region legals screen's commands; unless a method overrides it, Moxy keeps only the
 * latest call of each and replays it to any reattached view.
 */
package com.beldebex.knext.ui.authentication.regionLegals

import com.beldebex.knext.models.regions.RegionLegalOneLocalBaseModel
import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface RegionLegalsView : IScreen {

    fun showLegals(legalsList: List<RegionLegalOneLocalBaseModel.RegionLegalOneLocaleModel>,
                   legalsText:RegionLegalOneLocalBaseModel.RegionLegalTextOneLocaleModel)

    /**
     * Delivered once, so navigation does not repeat after a reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToNetworks()

    fun setMigrationVisibility(visible: Boolean)
}
