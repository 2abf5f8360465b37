/*
 * Declares what the OpenVPN connection editor view must do, adding to the shared interface-stat
 * editor screen. It covers filling in the profile, field errors, the via and schedule pickers,
 * MTU, and the DHCP reload controls. Moxy strategy annotations decide which calls the view state
 * keeps and replays to a reattached view.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn

import com.beldebex.knext.models.connectionsInterface.profiles.OpenVpnManagerProfile
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceStatEditorScreen

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This class-level strategy is the default for every method below that has no annotation of its
 * own: only the latest call of each is kept, and it is replayed on reattach.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface OpenVpnScreen : InterfaceStatEditorScreen {

    /**
     * One-execution calls run once on an attached view and are then dropped from the queue.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPppoeData(profile: OpenVpnManagerProfile)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDescriptionError(resId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConfigError(resId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onDataSaved()

    fun setDeleteBtnVisibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showViaSelectDialog(list: List<String>, selected: Int)

    fun setVia(via: String)

    fun setSchedule(scheduleName: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showScheduleSelectDialog(list: List<String>, selected: Int)

    fun onDataChanged()

    fun setMtu(mtu: String?)

    fun setDhcpReloadBtnVisibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun dhcpReloadConfirmDialog(warningText: String)
}
