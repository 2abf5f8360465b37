/*
 * Declares the calls the presenter makes on the SMB/CIFS settings screen and how Moxy should queue
 * each one. The interface default is one-time delivery, and four methods switch to replaying only
 * their latest call.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.smb

import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.router.LsModel
import com.beldebex.knext.models.show.ShareModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Default for every method declared here with no strategy of its own: delivered once, then removed
 * from the queue.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface ICifsScreen : INewBaseFragmentWithSaveButtonScreen {
    fun setActive(enabled: Boolean)
    fun setAutoMountEnabled(enabled: Boolean)
    fun setAnonymousAccessEnabled(enabled: Boolean)
    fun setServerName(name: String)
    fun setWorkingGroupName(name: String)
    /**
     * Overrides the default, so the latest user list is replayed to each view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUsers(users: List<RouterUserInfo>)
    fun setUsersVisibility(isVisible: Boolean)
    fun setManageUsersVisibility(isVisible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setListeners()
    fun startUsersActivity(deviceModel: DeviceModel)
    fun showStorageDialog(deviceModel: DeviceModel)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showShares(list: List<ShareModel>, ls: LsModel)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setResourcesNotSelectedInfoVisibility(isVisible: Boolean)
    fun showActiveError(errorResourceToShown: Int)
}
