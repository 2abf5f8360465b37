/*
 * Declares what the policy editor screen can be told: the current policy with its per-connection
 * rows, a choice dialog, progress, and the unsaved-changes flag. The class-level strategy keeps
 * only the latest call of each method and replays it to a view that attaches later.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy

import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface UnregisteredDevicePolicyEditorView : IScreen {
    fun showCurrentPolicy(policy: String, policyConnections: List<ReadablePolicyConnections>)

    /**
     * One-shot, so the dialog is delivered once and not reopened each time a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPolicyChooseDialog(items: Array<String>, preselected: Int)
    fun showProgress(isNeedShow: Boolean)
    fun onDataChanged()
    fun resetDataChangedAfterSave()

    data class ReadablePolicyConnections(
        val connectionName: String,
        val isIncludedInPolicy: Boolean,
        val networkStatus: InterfacePolicyStatus
    )


    enum class InterfacePolicyStatus {
        ACTIVE,
        ENABLED,
        DISABLED
    }
}
