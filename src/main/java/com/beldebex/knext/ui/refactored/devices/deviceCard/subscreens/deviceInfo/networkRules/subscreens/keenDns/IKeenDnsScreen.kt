/*
 * Declares the calls a presenter can make on the KeenDNS settings screen, on top of the common
 * IScreen calls. Calls marked with OneExecutionStateStrategy are delivered once and are not
 * replayed. The paired state class queues every other call declared here with
 * AddToEndSingleStrategy, so its latest value is reapplied to a view that attaches again.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns

import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The presenter talks to this contract only through IKeenDnsScreen$$State, which buffers each call
 * before it reaches a real view.
 */
interface IKeenDnsScreen: IScreen {
    fun setCustomNameParamsVisibility(visible: Boolean, isShowIpv6: Boolean)
    fun setDefaultNameParamsVisibility(visible: Boolean)
    fun setCustomName(name: String)
    fun setDefaultName(name: String)
    fun setAccessModeIpV4(mode: String)
    fun setCurrentIpV4AutoAccessStatus(status: String)
    fun setCurrentIpV4AutoAccessStatusVisibility(visible: Boolean)
    fun setAccessModeIpV6(mode: String)
    fun setSslCertificateVisibility(visible: Boolean)
    fun setSslCertificateState(state: String)
    fun setSslCertificateIcon(iconResId: Int)
    fun setSslCertificateIconTintColor(colorResId: Int)
    /**
     * The switch state is one-shot, like the dialogs below it, so a view that attaches after
     * delivery does not get the last checked value again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setRemoteAccessState(checked: Boolean)
    fun setRemoteAccessWarningVisibility(visible: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBookNameDialog()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showReleaseNameAlert()
    fun setOtherViewsVisibility(visible: Boolean)
    /**
     * The selected index is passed with the options list so the dialog can mark the current mode
     * when it opens.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showIpv4ModesDialog(values: List<String>, selected: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showIpv6ModesDialog(values: List<String>, selected: Int)
    fun setIPv6Visibility(visible: Boolean)
    fun setIPv6Enabled(isEnabled: Boolean)
    fun setErrorText(errorText: String)
    fun setErrorTextVisibility(visible: Boolean)
}
