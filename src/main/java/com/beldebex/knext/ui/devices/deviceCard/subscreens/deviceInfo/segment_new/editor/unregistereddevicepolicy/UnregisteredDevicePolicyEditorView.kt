/*
 * Declares the calls a presenter makes on this editor screen, on top of IScreen. Methods default
 * to AddToEndSingleStrategy, so the latest call of each is replayed to a reattached view.
 * showPolicyChooseDialog is marked one-shot, so the dialog is not reopened.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen

@StateStrategyType(AddToEndSingleStrategy::class)
interface UnregisteredDevicePolicyEditorView : IScreen {
    fun showProgress(isNeedShow: Boolean)
    fun showCurrentPolicy(policy: String, policyConnections: List<ReadablePolicyConnections>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPolicyChooseDialog(items: Array<String>, preselected: Int)

    fun onDataChanged()

    data class ReadablePolicyConnections(val connectionName:String, val isEnabled: Boolean)
}
