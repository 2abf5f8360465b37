/*
 * Declares the calls the PPTP screen presenter makes on its view, with Moxy strategies deciding
 * which calls are replayed when a view attaches.
 */
package com.beldebex.knext.ui.applications.subscreens.pptp

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen

/**
 * Methods without their own annotation use OneExecutionStateStrategy: applied once, or once to the
 * next view if none is attached.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IPptpScreen : INewBaseFragmentWithSaveButtonScreen {
    fun startUsersActivity(currentDevice: DeviceModel)
    /**
     * Only the latest user list and flag are kept and replayed to each newly attached view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUsers(users: List<UserModel>, hasAddressesFullInfo: Boolean)
    fun setActive(value: Boolean)
    fun setMultiLoginEnabled(value: Boolean)
    fun setPoolStartIp(value: String)
    fun setPoolSize(value: String)
    fun setEncryptEnabled(value: Boolean)
    fun setClientNatEnabled(value: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectIFace(value: String)
    fun showSelectIFaceDialog(interfaceList: List<String>, selectedItem: Int)
    fun editUserAddress(user: UserModel)
    /**
     * Kept queued so that every view that attaches gets its listeners wired.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setListeners()
}
