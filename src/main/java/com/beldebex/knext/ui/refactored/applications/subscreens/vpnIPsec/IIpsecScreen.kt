/*
 * Declares the calls a presenter can make on the IPsec settings screen. These cover the switches,
 * the text fields, the address pool, the user list and the optimization picker, and the screen
 * also takes on the save-button calls it inherits. The class-level strategy makes each call that
 * lacks its own annotation run once on a view. Each annotated call keeps only its newest value and
 * is replayed to a view that attaches later.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec

import com.beldebex.knext.models.show.PoolRange
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.refactored.applications.usersAdapter.UsersAdapter
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface IIpsecScreen: INewBaseFragmentWithSaveButtonScreen {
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
     * Runs once, like the other unannotated calls, so a view that attaches after delivery does not
     * reopen this editor.
     */
    fun editUserAddress(user: UserModel, busyIpList: List<String>, ipPool: PoolRange)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectOptimization(value: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setOptimizationVisibility(visible: Boolean)

    fun showOptimizationDialog(items: List<String>, selectedItem: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUsers(users: List<UsersAdapter.UserForShown>)

    /**
     * Takes no arguments, so under this strategy only one queued copy ever exists, and each newly
     * attached view gets it.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setListeners()

    fun showActiveError(errorResourceToShown: Int)
}
