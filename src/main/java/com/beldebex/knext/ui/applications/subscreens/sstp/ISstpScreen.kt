/*
 * Lists what a presenter may ask of the SSTP settings screen, on top of the base save-button
 * screen. Its annotations choose how ISstpScreen$$State queues each call for views that attach
 * later.
 */
package com.beldebex.knext.ui.applications.subscreens.sstp

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen

/**
 * Methods without their own annotation default to OneExecutionStateStrategy, as setPoolSize
 * through setActive do. Each of these calls reaches a view once and is not restored on reattach.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface ISstpScreen : INewBaseFragmentWithSaveButtonScreen {
    /**
     * The four AddToEndSingleStrategy methods keep only their latest call, which any
     * later-attached view receives.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setListeners()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUsers(users: List<UserModel>?, addressVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectIFace(value: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUrl(address: String?)

    fun showSelectIFaceDialog(items: List<String>?, selectedItem: Int)

    fun editUserAddress(user: UserModel?)

    fun setPoolSize(size: String?)

    fun setPoolStartIp(address: String?)

    fun setClientNatEnabled(enabled: Boolean)

    fun setMultiLoginEnabled(enabled: Boolean)

    fun startUsersActivity(deviceModel: DeviceModel?)

    fun setActiveEnabled(enabled: Boolean)

    fun setActive(enabled: Boolean)
}
