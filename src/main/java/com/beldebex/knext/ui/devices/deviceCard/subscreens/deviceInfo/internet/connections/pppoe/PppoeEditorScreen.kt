/*
 * Declares what a presenter may call on the PPPoE profile editor view; the type-level
 * AddToEndSingleStrategy would replay the latest call of a command on re-attach, but each method
 * declared here overrides it so its call runs once.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.IInterfaceViaScreen

@StateStrategyType(AddToEndSingleStrategy::class)
interface PppoeEditorScreen: IInterfaceViaScreen {
    /**
     * Runs once on an attached view, or waits queued until one attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPppoeData(ethernetProfile: PPPoEManagerProfile)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onDataSaved()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setActiveVisibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setDescriptionVisibility(visible: Boolean)
}
