/*
 * Declares the firewall screen's view contract on top of IScreen, with Moxy strategies deciding
 * which calls are kept for views that attach later; IFireWallScreen$$State implements it by
 * queuing commands.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.AccessListItem
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IIFaceModel

import java.util.ArrayList

/**
 * The default for methods declared here without their own annotation is to keep only the latest
 * call of each kind for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IFireWallScreen: IScreen {

    /**
     * Overrides that default: showList, edit and create are applied once and then dropped from the
     * queue.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showList(list: ArrayList<IIFaceModel>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun edit(deviceModel: DeviceModel, interfacesList: InterfacesList, item: AccessListItem, totalRulesCount: Int, rulePosition: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun create(deviceModel: DeviceModel, interfacesList: InterfacesList)


}
