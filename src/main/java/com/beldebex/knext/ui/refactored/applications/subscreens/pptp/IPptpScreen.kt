/*
 * Lists the commands a presenter can send to the PPTP settings screen: toggles for the server and
 * its options, the address pool fields, per-user address editing, interface selection and the user
 * list. Each call is routed through Moxy's view state, which decides whether a command is kept and
 * replayed when the screen attaches again.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.pptp

import com.beldebex.knext.models.show.PoolRange
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.refactored.applications.usersAdapter.UsersAdapter
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * With Moxy, every method here without its own annotation runs once on an attached view and is
 * then dropped.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IPptpScreen : INewBaseFragmentWithSaveButtonScreen {
    fun setActive(enabled: Boolean)
    fun startUsersActivity(deviceModel: DeviceModel)
    fun setMultiLoginEnabled(enabled: Boolean)
    fun setEncryptEnabled(enabled: Boolean)
    fun setClientNatEnabled(enabled: Boolean)
    fun setPoolStartIp(address: String)
    fun setPoolSize(size: String)
    fun editUserAddress(user: UserModel, busyIpList: List<String>, ipPool: PoolRange)
    fun showSelectIFaceDialog(items: List<String>, selectedItem: Int)
    /**
     * Only the latest call to each of these three methods is kept and replayed to every newly
     * attached view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectIFace(value: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUsers(users: List<UsersAdapter.UserForShown>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setListeners()
    fun showActiveError(errorResourceToShown: Int)
}
