/*
 * Declares the screen calls a presenter makes on this view, on top of the base save-button screen.
 * The annotations choose how the matching commands in IAfpScreen$$State are queued.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.afp

import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.router.LsModel
import com.beldebex.knext.models.show.ShareModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Default for methods declared here without their own annotation: each call is delivered once and
 * then dropped from the queue.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface IAfpScreen : INewBaseFragmentWithSaveButtonScreen {

    fun setActive(enabled: Boolean)

    fun setAutoMountEnabled(enabled: Boolean)

    fun setAnonymousAccessEnabled(enabled: Boolean)

    fun setServerName(name: String)

    /**
     * Overrides the default, so the newest users list stays queued and is re-applied to views that
     * attach later.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setUsers(users: List<RouterUserInfo>)

    fun setUsersVisibility(isVisible: Boolean)

    fun setManageUsersVisibility(isVisible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setListeners()

    fun startUsersActivity(deviceModel: DeviceModel)

    fun showStorageDialog(deviceModel: DeviceModel)

    /**
     * Same override: the latest list and ls pair is kept in the queue for later views.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showShares(list: List<ShareModel>, ls: LsModel)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setResourcesNotSelectedInfoVisibility(isVisible: Boolean)

    fun showActiveError(errorResourceToShown: Int)
}
