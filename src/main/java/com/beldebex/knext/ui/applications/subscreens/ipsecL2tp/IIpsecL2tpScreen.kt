/*
 * Declares the calls a presenter uses to drive this settings screen, from switches and text fields
 * through pickers and the user list to errors. Each call passes through a view-state as a queued
 * command. The strategy annotation on each method decides whether that command runs once or is
 * kept and replayed to a newly attached view.
 */
package com.beldebex.knext.ui.applications.subscreens.ipsecL2tp

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen

/**
 * Methods without their own annotation use this one-shot strategy. The command is delivered to the
 * attached views and then dropped, so a view that is re-created never gets it again.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IIpsecL2tpScreen : INewBaseFragmentWithSaveButtonScreen {
    fun setActiveEnabled(enabled: Boolean)
    fun setActive(enabled: Boolean)

    fun startUsersActivity(deviceModel: DeviceModel)

    fun setPsk(pskText: String)

    fun setMultiLoginEnabled(enabled: Boolean)

    fun setClientNatEnabled(enabled: Boolean)

    fun setPoolStartIp(poolStartIp: String)

    fun setPoolSize(poolSize: String)

    fun editUserAddress(user: UserModel)

    /**
     * The dialog calls are one-shot, so an open dialog is not reopened after view re-creation. The
     * chosen value reaches the view separately, through setSelectIFace or setSelectOptimization.
     */
    fun showSelectIFaceDialog(selectIFaceTitles: List<String>, selectIFaceIndex: Int)

    fun showOptimizationDialog(mssTitles: List<String>, mssSelected: Int)

    /**
     * This method and the five below it use AddToEndSingleStrategy. The queue keeps only the
     * newest command of each kind and replays it to every view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectIFace(title: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectOptimization(title: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setOptimizationVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUsers(users: List<UserModel>, isShowAddress: Boolean)

    /**
     * This is replayed on each attach, so every new view instance gets its listeners bound without
     * the presenter calling it again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setListeners()

    /**
     * The PSK error stays queued after it is shown. It therefore reappears after re-attach until a
     * later showPskError call replaces it.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPskError(errorId: Int)
}
