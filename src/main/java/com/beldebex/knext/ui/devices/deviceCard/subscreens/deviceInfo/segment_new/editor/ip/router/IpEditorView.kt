/*
 * Declares what a screen for editing a segment's IP settings must show: the address and mask, the
 * DHCP status and pool fields, the gateway and DNS addresses, the relay interface and relay
 * address, an error setter per field, progress and NAT toggles, and three choice dialogs. Calls
 * reach attached views through IpEditorView$$State, which queues each one under the strategy named
 * here.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.base.IScreen

/**
 * Default for every method below without its own annotation: only the newest call of each method
 * stays queued and is replayed to a view that attaches later, so a re-created screen shows current
 * values.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IpEditorView: IScreen {
    fun showProgress(isNeedShow: Boolean)
    fun onDataChanged()
    /**
     * Dialogs use OneExecutionStateStrategy, so a queued dialog opens once on the next attached
     * view and does not open again on later re-attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showChooseDhcpStatusDialog(presected: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showChooseRelayInterfaceDialog(interfaces: List<String>, presected: Int)
    fun showIpAddress(ipAddress: String)
    fun showMask(mask: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showChooseMaskDialog(masks: List<String>, preselected: Int)
    fun showDHCPStatus(dhcpStatus: OneSegment.DhcpStatus)
    fun showStartAddress(startAddress: String)
    fun showPoolSize(size: Int)
    fun showLeaseTime(leaseTime: Int)
    fun showGatewayAddress(gatewayAddress: String)
    fun showDns1Address(dns1Address: String)
    fun showDns2Address(dns2Address: String)
    fun showRelayInterface(relayInterface: String)
    fun showRelayAddress(relayAddress: String)
    fun showIpAddressError(message: String)
    fun showStartAddressError(message: String)
    fun showPoolSizeError(message: String)
    fun showLeaseError(message: String)
    fun showGatewayError(message: String)
    fun showDns1Error(message: String)
    fun showDns2Error(message: String)
    fun showRelayAddressError(message: String)
    fun setNatEnabled(isEnabled: Boolean)
}
