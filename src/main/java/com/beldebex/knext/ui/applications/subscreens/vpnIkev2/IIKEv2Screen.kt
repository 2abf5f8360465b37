/*
 * Declares the calls a presenter can make on the IKEv2 settings screen, and gives each one the
 * Moxy strategy that decides how long a pending call stays queued while no view is attached.
 */
package com.beldebex.knext.ui.applications.subscreens.vpnIkev2

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen

/**
 * This default makes each call run once on a view and then leave the queue; the methods below that
 * carry their own annotation override it.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IIKEv2Screen : INewBaseFragmentWithSaveButtonScreen {
    fun setActive(enabled: Boolean)
    fun setActiveEnabled(enabled: Boolean)
    fun setMultiLoginEnabled(enabled: Boolean)
    fun setClientNatEnabled(enabled: Boolean)
    fun setPoolStartIp(address: String)
    fun setPoolSize(size: String)
    fun setDnsServer(address: String)
    fun editUserAddress(user: UserModel)
    fun startUsersActivity(deviceModel: DeviceModel)

    /**
     * The five AddToEndSingle methods keep only their latest call, so a view that attaches again
     * gets back the current list, listeners, selection, visibility and URL.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUsers(users: List<UserModel>, addressVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setListeners()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectOptimization(value: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setOptimizationVisibility(visible: Boolean)

    fun showOptimizationDialog(items: List<String>, selectedItem: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUrl(address: String)
}
