/*
 * Declares the calls a presenter makes on a screen fed an OpenVpnManagerProfile, adding profile
 * data, field errors and a saved notice to the inherited IInterfaceViaScreen contract.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.connectionsInterface.profiles.OpenVpnManagerProfile
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.IInterfaceViaScreen

/**
 * The type-level AddToEndSingleStrategy applies only to members declared here without their own
 * annotation, and every method below sets OneExecutionStateStrategy.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface OpenVpnScreen : IInterfaceViaScreen {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPppoeData(profile: OpenVpnManagerProfile)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDescriptionError(resId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConfigError(resId: Int)

    /**
     * Redeclared so that the inherited clearErrors is one-shot for this screen and is not replayed
     * when a view re-attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun clearErrors()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onDataSaved()
}
