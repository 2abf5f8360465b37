/*
 * Declares the commands a presenter can send to the applications list screen. These cover showing
 * the application items, starting the add flow, opening one per-device screen for each service,
 * refreshing one row and opening a stats dialog. Each method is marked with how its call is kept
 * for views that attach later, and the screen's other commands come from IScreen.
 */
package com.beldebex.knext.ui.applications.list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.list.adapter.ApplicationsListItemWrapper
import com.beldebex.knext.ui.base.IScreen

/**
 * The class-level AddToEndSingleStrategy applies to every method here that has no annotation of
 * its own, which is only showApplications: each new list replaces any queued one and is replayed
 * to views that attach afterwards.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IApplicationsScreen: IScreen {
    fun showApplications(data: List<ApplicationsListItemWrapper>)

    /**
     * With OneExecutionStateStrategy a navigation call runs once, for the attached views or the
     * next one to attach, and is then dropped, so reattaching a view does not reopen the screen.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startAddApplication()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTorrentScreen(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDlnaScreen(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openWebDavScreen(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSFTPScreen(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openFTPScreen(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTorrentSettingsScreen(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openVpnIPsecScreen(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openVpnIKEv2Screen(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openVpnIPsecL2tpScreen(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openVpnSstpScreen(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openVpnPptpScreen(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCifsScreen(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openAfpScreen(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openUdpProxyScreen(deviceModel: DeviceModel)

    /**
     * Each call is queued as its own command, so several rows changed while no view is attached
     * are all delivered, in call order.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun notifyItemChange(pos: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openStatDialog()
}
