/*
 * Moxy view contract for a tunnel connection screen that joins the save-button base screen with
 * the IPv6 and IPv4 form views. A presenter calls these methods, and Moxy's view state keeps or
 * drops each call according to its strategy. Visibility, validation flags and prefix limits keep
 * their latest call and are reapplied when a view reattaches. Field values, the connection name
 * and the delete alert are delivered only once.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel

import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen
import com.beldebex.knext.ui.designItems.forms.connections.ipv4Form.IKNFConnectionIpv4View
import com.beldebex.knext.ui.designItems.forms.connections.ipv6Form.IKNFConnectionIpv6View

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Default strategy for methods declared here without their own annotation; every method below
 * names one explicitly.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IIp6ToIp4TunnelScreen : INewBaseFragmentWithSaveButtonScreen, IKNFConnectionIpv6View, IKNFConnectionIpv4View {

    // CHECK BOXES
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIpv4Visibility(visible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIpv6Visibility(visible: Boolean)

    // IPv6

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    override fun setIpv6Address(address: String)

    /**
     * Sent once, so a reattached view does not get an old address or prefix pushed back into its
     * field.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    override fun setIpv6Prefix(prefix: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setForInternetState(enabled: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIpv6AddressVisibility(visible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIpv6PrefixVisibility(visible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIpv6AddressValidationFlag(flags: Int)

    /**
     * Only the latest min and max pair is kept, so a reattached view gets the current limits
     * rather than every earlier call.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIpv6PrefixLength(min: Int, max: Int)

    // IPv4

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIpv4IpAddressVisibility(visible: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    override fun setIpv4IpAddress(info: String)

    // INTERFACE CONNECTION VARIABLES

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setConnectionName(connectionName: String)

    /**
     * One execution only, so the delete confirmation is not shown again when the view is
     * recreated.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDeleteInterfaceAlert()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class)
    fun registerDataChangeListeners()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class)
    fun setStringStringStat(stat: Map<String, String>)

    @StateStrategyType(value = AddToEndSingleTagStrategy::class)
    fun setDeleteInterfaceBtnVisibility(visible: Boolean)

    /**
     * The rx and tx values arrive as already formatted strings.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class)
    fun setStat(rx: String, tx: String)

    @StateStrategyType(value = AddToEndSingleTagStrategy::class)
    fun setStatVisibility(visible: Boolean)

}
