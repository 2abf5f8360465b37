/*
 * Declares the calls that can be made on the IPsec L2TP screen view. Through its StateStrategyType
 * annotations, it also fixes how IIpsecL2tpScreen$$State stores each call for replay.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp

import com.beldebex.knext.models.show.PoolRange
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.refactored.applications.usersAdapter.UsersAdapter
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This interface-level strategy is the default for every method declared here without its own
 * annotation. As a result, setActive through showOptimizationDialog, and showActiveError, are
 * one-shot and dropped after their first delivery.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IIpsecL2tpScreen : INewBaseFragmentWithSaveButtonScreen {
    fun setActive(enabled: Boolean)
    fun setActiveEnabled(enabled: Boolean)

    fun startUsersActivity(deviceModel: DeviceModel)

    fun setPsk(psk: String)
    fun setMultiLoginEnabled(enabled: Boolean)
    fun setClientNatEnabled(enabled: Boolean)
    fun setPoolStartIp(address: String)
    fun setPoolSize(size: String)

    fun editUserAddress(user: UserModel, busyIpList: List<String>, ipPool: PoolRange)
    fun showSelectIFaceDialog(items: List<String>, selectedItem: Int)
    fun showOptimizationDialog(items: List<String>, selectedItem: Int)

    /**
     * Method annotations override the default. AddToEndSingleStrategy keeps only the newest call
     * of each of these methods and replays it to every view that attaches, as for setSelectIFace
     * after a view is recreated.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setSelectIFace(value: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setSelectOptimization(value: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setOptimizationVisibility(visible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setUsers(users: List<UsersAdapter.UserForShown>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setListeners()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showPskError(resId: Int)

    fun showActiveError(errorResourceToShown: Int)
}
