/*
 * Defines what the proxy connection screen can be told to show: the connection's field values,
 * picker dialogs, the schedule editor, traffic statistics and order, on top of the base screen
 * that has a save button. A presenter calls these methods through Moxy's view state. For each view
 * that attaches later, that state replays or drops each call according to the method's strategy.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface IProxyScreen : INewBaseFragmentWithSaveButtonScreen {
    /**
     * Methods marked OneExecutionStateStrategy reach a view once and are not replayed when a view
     * reattaches. Unmarked methods use AddToEndSingleStrategy, as the state class shows, so only
     * the latest call of each is kept and replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class) fun showConnectionName(value: String)
    @StateStrategyType(OneExecutionStateStrategy::class) fun showUseForInternet(value: Boolean)
    fun showProtocol(protocol: String)
    @StateStrategyType(OneExecutionStateStrategy::class) fun showServerAddress(address: String)
    fun showAuthType(authType: String)
    @StateStrategyType(OneExecutionStateStrategy::class) fun showUsername(username: String)
    @StateStrategyType(OneExecutionStateStrategy::class) fun showPassword(password: String)
    fun showSchedule(schedule: String)
    fun showConnectVia(connectVia: String)
    fun showRemoveButton(isVisible: Boolean)
    fun showAuthenticationFields(isVisible: Boolean)
    fun setListeners()
    /**
     * Each picker method takes the option list and the index of the current choice. Being
     * one-execution, a picker is not reopened when a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class) fun showProtocolDialog(protocols: List<String>, selected: Int)
    @StateStrategyType(OneExecutionStateStrategy::class) fun showAuthTypeDialog(authTypes: List<String>, selected: Int)
    @StateStrategyType(OneExecutionStateStrategy::class) fun showScheduleDialog(schedules: List<String>, selected: Int)
    @StateStrategyType(OneExecutionStateStrategy::class) fun showConnectViaDialog(connections: List<String>, selected: Int)
    @StateStrategyType(OneExecutionStateStrategy::class) fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String)
    @StateStrategyType(OneExecutionStateStrategy::class) fun showDeleteInterfaceAlert()
    fun setStatVisibility(visible: Boolean)
    fun setStat(rx: String, tx: String)
    fun setStringStringStat(stat: Map<String, String>)
    fun setOrderVisibility(isVisible: Boolean)
    fun setOrder(order: String)
    @StateStrategyType(OneExecutionStateStrategy::class) fun showOrderDialog(list: List<String>, selected: Int)
}
