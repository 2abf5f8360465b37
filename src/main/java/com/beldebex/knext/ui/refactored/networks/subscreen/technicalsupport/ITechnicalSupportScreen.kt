/*
 * Moxy view contract for the technical support screen; applySupportConfig is added to the IScreen
 * commands, and AddToEndStrategy keeps every config queued for replay.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport

import com.beldebex.knext.ui.base.IScreen

import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ITechnicalSupportScreen : IScreen {

    @StateStrategyType(AddToEndStrategy::class)
    fun applySupportConfig(config: TechnicalSupportConfig)

}
