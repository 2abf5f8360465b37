/*
 * Declares the operations the CIFS screen offers to its presenter, adding to the shared
 * save-button screen contract. The interface-level annotation makes each method one-execution
 * unless the method itself names the keep-latest strategy. The state class mirrors these choices
 * command by command.
 */
package com.beldebex.knext.ui.applications.subscreens.smb

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.router.LsModel
import com.beldebex.knext.models.show.ShareModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface ICifsScreen: INewBaseFragmentWithSaveButtonScreen {

    fun setActive(enabled: Boolean)

    fun startUsersActivity(deviceModel: DeviceModel)

    fun setAutoMountEnabled(enabled: Boolean)

    fun setAnonymousAccessEnabled(enabled: Boolean)

    fun setServerName(name: String)

    fun setWorkingGroupName(name: String)

    /**
     * This overrides the interface default, so the last call stays queued and is replayed on each
     * reattach.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setUsers(users: List<RouterUserInfo>)

    fun setUsersVisibility(isVisible: Boolean)

    fun setManageUsersVisibility(isVisible: Boolean)

    /**
     * Replayed on every attach, so each new view instance wires its own listeners.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setListeners()

    fun showStorageDialog(deviceModel: DeviceModel)

    /**
     * Keep-latest; the last list and LsModel pair is redelivered after reattach.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showShares(list: List<ShareModel>, ls: LsModel)

    /**
     * Unlike setUsersVisibility, this flag survives reattach because the last value stays queued.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setResourcesNotSelectedInfoVisibility(isVisible: Boolean)
}
