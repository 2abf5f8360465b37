/*
 * Declares the IPoE editor view contract, built on top of the shared ping-check and statistics
 * screen. The interface-level AddToEndSingleStrategy is the default for any of its methods that
 * lack their own annotation. All five methods declared here use OneExecutionStateStrategy,
 * matching the commands in IIpoeEditorScreen$$State.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.connectionsInterface.profiles.EthernetManagerProfile
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfacePingCheckAndStatEditorScreen
import com.beldebex.knext.ui.widgets.selectSwitch.CheckableSwitch

@StateStrategyType(AddToEndSingleStrategy::class)
interface IIpoeEditorScreen : InterfacePingCheckAndStatEditorScreen {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setEthernetData(ethernetProfile: EthernetManagerProfile)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectSwitchesDialog(switches: List<CheckableSwitch>)

    /**
     * This override exists to give the inherited method a one-shot strategy.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setDataChangeListeners()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updatePortInfo(ethernetProfile: EthernetManagerProfile)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onDataSaved()
}
