/*
 * Declares the view contract for a device's firewall rule list: the presenter pushes interface
 * models to show and asks the view to open an editor for an existing rule or a creator for a new
 * one.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall

import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.AccessListItem
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IIFaceModel

import java.util.ArrayList

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IFireWallScreen : IScreen {
    /**
     * One-shot: a call made while no view is attached waits until one attaches, is delivered once
     * and is then dropped.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showList(list: ArrayList<IIFaceModel>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun edit(deviceModel: DeviceModel, interfacesList: InterfacesList,item: AccessListItem?, totalRulesCount: Int, rulePosition: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun create(deviceModel: DeviceModel, interfacesList: InterfacesList)

}
