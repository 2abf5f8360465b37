/*
 * Declares the screen contract for editing IP settings: field values, their error texts, choice
 * dialogs, a save alert, progress and a data-changed flag, on top of the shared IScreen calls.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode

import com.beldebex.knext.models.connectionsInterface.ipSettings.IpConfiguration
import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every method without its own annotation uses AddToEndSingleStrategy, keeping only its newest
 * call for replay to a re-attached view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IpEditorAdditionalModeView: IScreen {
    fun showIpConfigurationMode(ipConfiguration: IpConfiguration)
    fun showIpAddress(address: String)
    fun showMask(mask: String)
    fun showDns1(address: String)
    fun showDns2(address: String)
    fun showDns3(address: String)
    fun showDefaultGateway(address: String)
    fun showIpAddressError(message: String?)
    fun showDns1Error(message: String?)
    fun showDns2Error(message: String?)
    fun showDns3Error(message: String?)
    fun showDefaultGatewayError(message: String?)

    /**
     * Dialogs are one-shot, so a re-attached view does not reopen them.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showChooseIpConfigurationDialog(options: List<String>, preselected: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showChooseMaskDialog(masks: List<String>, preselected: Int)

    fun showSaveAlert()
    fun showProgress(isNeedShow: Boolean)

    fun onDataChanged()
    fun resetDataChangedAfterSave()
}
