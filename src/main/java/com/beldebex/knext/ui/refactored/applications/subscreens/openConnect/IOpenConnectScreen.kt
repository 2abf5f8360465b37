/*
 * Declares the OpenConnect screen contract a presenter drives, covering server address, access
 * segment, address pool, switches and the user list. Its strategy annotations tell Moxy which
 * calls a view that attaches later gets replayed.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.openConnect

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen
import com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.model.OCUser
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods annotated with AddToEndSingle are replayed to a recreated view; those with OneExecution
 * are delivered once. Each method here sets its own strategy, and the hand-written state class
 * must use the same one.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IOpenConnectScreen : INewBaseFragmentWithSaveButtonScreen {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setListeners()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setServerAddress(serverAddress: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setServerAddressVisibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSegmentAccess(segment: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSegmentAccessDialog(items: List<String>, selected: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPoolStart(poolStart: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPoolSize(poolSize: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setMultiLogin(enabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setNat(enabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setCamouflageMode(enabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startUsersActivity(deviceModel: DeviceModel)

    /**
     * Only the latest users list and its static-IP flag are kept for replay, so a recreated view
     * gets the list back.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUsers(users: List<OCUser>, showStaticIpField: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUsersVisibility(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUserEditDialog(userName: String, access: Boolean, ipAddress: String, busyIpList: List<String>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setManageUsersVisibility(isVisible: Boolean)
}
