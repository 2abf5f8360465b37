/*
 * MVP view contract that extends the scheduled screen with a part built from an interface type and
 * a profile name. The default strategy replays the latest call of each command to a reattached
 * view.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile

@StateStrategyType(AddToEndSingleStrategy::class)
interface IInterfaceViaScreen : IInterfaceScheduledScreen
{
    // This command runs once per call and is not kept for replay, so the part is not rebuilt when
    // the view is attached again.
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun initViaPart(type: InternetManagerProfile.InterfaceType, profileName: String)
}
