/*
 * Declares the calls a presenter makes on this screen: switch states, pool start and size fields,
 * the user list, address editing and interface choice. It builds on the base save-button screen
 * contract. Moxy's view state records these calls, and each one's strategy decides whether it
 * survives view reattachment.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.sstp

import com.beldebex.knext.models.show.PoolRange
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.refactored.applications.usersAdapter.UsersAdapter
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * A method with no annotation of its own uses this one-shot strategy. The call reaches a view once
 * and waits if none is attached, but it is not replayed afterwards.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface ISstpScreen : INewBaseFragmentWithSaveButtonScreen {

    fun setActive(enabled: Boolean)
    fun setActiveEnabled(enabled: Boolean)

    fun startUsersActivity(deviceModel: DeviceModel)

    fun setMultiLoginEnabled(enabled: Boolean)
    fun setClientNatEnabled(enabled: Boolean)

    fun setPoolStartIp(address: String)
    fun setPoolSize(size: String)

    fun editUserAddress(user: UserModel, busyIpList: List<String>, ipPool: PoolRange)

    fun showSelectIFaceDialog(items: List<String>, selectedItem: Int)

    /**
     * Only the latest call is kept, and it is reapplied to each view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUrl(address: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectIFace(value: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUsers(users: List<UsersAdapter.UserForShown>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setListeners()

    fun showActiveError(errorResourceToShown: Int)
}
