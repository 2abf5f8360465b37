/*
 * Adds a one-shot command that sets up the "via" part of the screen from an interface type and a
 * profile name.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile

@StateStrategyType(AddToEndSingleStrategy::class)
interface IInterfaceViaScreen : IInterfaceScheduledScreen {
    /**
     * Both arguments are nullable, so the view has to handle a missing type or name.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun initViaPart(type: InternetManagerProfile.InterfaceType?, profileName: String?)
}
