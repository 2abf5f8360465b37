/*
 * Declares what a presenter can tell the IP editor screen in additional mode. Methods not marked
 * otherwise use AddToEndSingleStrategy, so the latest call of each is replayed to a view that
 * attaches later.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen

@StateStrategyType(AddToEndSingleStrategy::class)
interface IpEditorAdditionalModeView : IScreen {
    /**
     * The two values that showIpConfigurationMode can receive; that method also accepts null.
     */
    enum class IpConfiguration { AUTOMATIC, MANUAL }

    fun showProgress(isNeedShow: Boolean)
    fun onDataChanged()

    fun showIpConfigurationMode(ipConfiguration: IpConfiguration?)
    /**
     * One-shot: the dialog opens once and is not reopened when a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showChooseIpConfigurationDialog(preselected: Int)

    fun showIpAddress(address: String?)
    fun showIpAddressError(message: String?)

    fun showMask(mask: String?)
    /**
     * The mask dialog is one-shot for the same reason as the configuration dialog.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showChooseMaskDialog(masks: List<String>?, preselected: Int)

    fun showDefaultGateway(address: String?)
    fun showDefaultGatewayError(message: String?)

    fun showDns1(address: String?)
    fun showDns1Error(message: String?)

    fun showDns2(address: String?)
    fun showDns2Error(message: String?)

    fun showDns3(address: String?)
    fun showDns3Error(message: String?)

    fun showSaveAlert()
}
