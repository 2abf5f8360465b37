/*
 * Declares the calls the IPsec presenter can make on its view, on top of the save-button base
 * screen, and picks a queueing strategy for each, so that IIpsecScreen$$State knows which calls to
 * deliver once and which to keep for reattached views.
 */
package com.beldebex.knext.ui.applications.subscreens.vpnIPsec

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen

/**
 * This strategy is the default for methods here that have no annotation of their own, such as
 * setPsk, setPoolSize and editUserAddress, so each is delivered once.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IIpsecScreen : INewBaseFragmentWithSaveButtonScreen {
    fun setActive(enabled: Boolean)
    fun setActiveEnabled(enabled: Boolean)
    fun startUsersActivity(deviceModel: DeviceModel)
    fun setPsk(psk: String)
    fun setMultiLoginEnabled(enabled: Boolean)
    fun setClientNatEnabled(enabled: Boolean)
    fun setPoolStartIp(address: String)
    fun setPoolSize(size: String)
    fun setDnsServer(address: String)

    /**
     * Each of the four AddToEndSingleStrategy methods keeps only its latest call queued, so a
     * reattached view receives the current value again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectOptimization(value: String)

    fun editUserAddress(user: UserModel)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUsers(users: List<UserModel>, addressVisible: Boolean)

    fun showOptimizationDialog(items: List<String>, selectedItem: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setOptimizationVisibility(visible: Boolean)

    /**
     * Replayed to every view that attaches, so a recreated view gets its listeners set without
     * another call.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setListeners()
}
