/*
 * Declares what a presenter can ask of the IKEv2 VPN settings screen, in addition to the
 * save-button base screen's commands. The strategies hard-coded in IIKEv2Screen$$State match these
 * annotations: unannotated methods are one-shot, and the annotated setters keep only their latest
 * call for replay to views that attach later.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2

import com.beldebex.knext.models.show.PoolRange
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.refactored.applications.usersAdapter.UsersAdapter

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This strategy is the default for every method declared here without its own annotation, such as
 * editUserAddress and startUsersActivity. Such calls are delivered once and then dropped from the
 * queue.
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

    fun editUserAddress(
        user: UserModel,
        busyIpList: List<String>,
        ipPool: PoolRange?
    )

    fun startUsersActivity(deviceModel: DeviceModel)

    /**
     * This annotation overrides the default, so the newest user list is replayed to each view that
     * attaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUsers(users: List<UsersAdapter.UserForShown>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setListeners()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectOptimization(value: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setOptimizationVisibility(visible: Boolean)

    fun showOptimizationDialog(items: List<String>, selectedItem: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUrl(address: String)


    fun showActiveError(errorResourceToShown: Int)

}
