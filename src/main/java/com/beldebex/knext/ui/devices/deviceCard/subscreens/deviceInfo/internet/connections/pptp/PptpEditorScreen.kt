/*
 * Declares what the PPTP profile editor view must do, on top of the shared IInterfaceViaScreen
 * contract. A presenter calls it, and the generated state class turns each call into a queued
 * command.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.connectionsInterface.profiles.PPTPManagerProfile
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.IInterfaceViaScreen

/**
 * Methods without their own annotation default to AddToEndSingleStrategy. Each of the four methods
 * declared here overrides that default with one-shot execution.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface PptpEditorScreen : IInterfaceViaScreen {

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setPptpData(profile: PPTPManagerProfile)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onDataSaved()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setActiveVisibility(visible: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setDescriptionVisibility(visible: Boolean)
}
