/*
 * Declares the calls a presenter can make on this screen's view, on top of the base save-button
 * screen contract. The class-level OneExecutionStateStrategy makes each call run once and then be
 * forgotten. The four methods annotated with AddToEndSingleStrategy instead keep only their latest
 * call and replay it to any view that attaches later.
 */
package com.beldebex.knext.ui.applications.subscreens.afp

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.router.LsModel
import com.beldebex.knext.models.show.ShareModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen

@StateStrategyType(OneExecutionStateStrategy::class)
interface IAfpScreen: INewBaseFragmentWithSaveButtonScreen {
    fun setActive(enabled: Boolean)
    fun startUsersActivity(deviceModel: DeviceModel?)
    fun setAutoMountEnabled(enabled:Boolean)
    fun setAnonymousAccessEnabled(enabled: Boolean)
    fun setServerName(name: String?)
    /**
     * Users, listeners, shares and the not-selected notice are replayed on reattach; toggles,
     * visibility flags and the server name are not.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUsers(users: List<RouterUserInfo>?)
    fun setUsersVisibility(isVisible: Boolean)
    fun setManageUsersVisibility(isVisible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setListeners()
    fun showStorageDialog(deviceModel: DeviceModel?)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showShares(list: List<ShareModel>?, ls: LsModel?)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setResourcesNotSelectedInfoVisibility(isVisible: Boolean)
}
