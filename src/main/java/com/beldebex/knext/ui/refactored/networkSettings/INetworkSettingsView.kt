/*
 * Declares what the network settings screen can be told to do, where each call becomes a view
 * command that can be kept and replayed.
 */
package com.beldebex.knext.ui.refactored.networkSettings

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.networkSettings.adapter.ManagerItem

/**
 * By default, each command keeps only its latest call, so a view that attaches later sees the
 * newest state.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface INetworkSettingsView : IScreen {
    fun setData(
            data: NetworkModel,
            managers: List<ManagerItem>,
            isNeedShowDeleteNetwork: Boolean,
            isNeedShowMws: Boolean
    )

    fun showDebugData(uid: String, userCid: String, fpList: List<String>)

    /**
     * This overrides the interface default: the alert is applied once and then dropped, instead of
     * staying queued for replay.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showWrongManagerEmailAlert(msg: String?)
}
