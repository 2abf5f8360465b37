/*
 * Declares what a presenter can ask of the IP editor screen: fill and flag errors on the address,
 * mask, DHCP pool, lease, gateway, DNS and relay fields, toggle the system-access, mDNS and NAT
 * switches, show progress and track unsaved changes. Calls reach the view through
 * IpEditorView$$State, which queues them according to the strategy annotations here.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router

import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.base.IScreen

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Any method without its own annotation keeps only its latest call and replays it to a view that
 * attaches later. For example, if showMask is called twice before any view exists, only the second
 * mask is replayed.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IpEditorView : IScreen {
    fun setSubtitle(subtitle: String)
    fun setSystemAccessVisibility(isVisible: Boolean)
    fun setSystemAccess(isEnabled: Boolean)
    fun setMdnsVisibility(isVisible: Boolean)
    fun setMdns(isEnabled: Boolean)
    fun showProgress(isNeedShow: Boolean)
    fun onDataChanged()
    fun resetDataChangedAfterSave()
    /**
     * The three chooser dialogs run once instead, so a view that re-attaches after a dialog was
     * shown does not open it again.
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
    fun showIpAddressError(message: String?)
    fun showStartAddressError(message: String?)
    fun showPoolSizeError(message: String?)
    fun showLeaseError(message: String?)
    fun showGatewayError(message: String?)
    fun showDns1Error(message: String?)
    fun showDns2Error(message: String?)
    fun showRelayAddressError(message: String?)
    fun setNatEnabled(isEnabled: Boolean)
}
