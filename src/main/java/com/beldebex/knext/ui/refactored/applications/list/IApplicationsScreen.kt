/*
 * Defines the calls the applications list presenter can make on its screen. These cover showing
 * the application list, refreshing one row, and opening a per-application screen, the stats dialog
 * or the add flow, plus the members inherited from IScreen. The interface-level
 * AddToEndSingleStrategy keeps the latest list in the saved view state, so a view that attaches
 * later still receives it. Every other method here is one-execution: it is delivered once, to the
 * live view or to the next view that attaches, and never repeated.
 */
package com.beldebex.knext.ui.refactored.applications.list

import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.applications.list.adapter.ApplicationsListItemWrapper
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Only showApplications has no annotation of its own, so it is the one method here that inherits
 * this strategy. Any new method added without an annotation would also be replayed on every
 * attach.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IApplicationsScreen : IScreen {

    /**
     * One-execution keeps a call made while no view is attached until the next attach, runs it
     * there once and then drops it. Returning to the screen therefore does not start the add flow
     * again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun startAddApplication()

    /**
     * A new call replaces the queued one rather than adding to it, so a reattached view gets only
     * the most recent list.
     */
    fun showApplications(data: List<ApplicationsListItemWrapper>)

    /**
     * Every open…Screen method takes the same device and application pair and follows the same
     * one-execution rule. A new application screen needs a method here and a matching command in
     * the view state class.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openOpenConnect(deviceModel: DeviceModel, applicationInfo: ApplicationInfo)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openTorrentScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openDlnaScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openWebDavScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openSFTPScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openFTPScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openTorrentSettingsScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openVpnIPsecScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openVpnIKEv2Screen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openVpnIPsecL2tpScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openVpnSstpScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openVpnPptpScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openCifsScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openAfpScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openUdpProxyScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo)

    /**
     * The position is passed through unchanged; nothing on this path checks it against the size of
     * the list.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun notifyItemChange(pos: Int)

    /**
     * Takes no arguments, so each call simply asks the view to show the dialog once.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openStatDialog()
}
