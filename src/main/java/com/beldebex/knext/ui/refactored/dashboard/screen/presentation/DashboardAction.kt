/*
 * Defines the closed set of dashboard user events as MVIAction values: singleton objects for
 * events without data, and data classes for events carrying a search text, group, MAC string,
 * DeviceModel or password.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.presentation

import com.beldebex.knext.core.arch.mvi.MVIAction
import com.beldebex.knext.models.userAccount.device.DeviceModel

/**
 * Because the class is sealed, a `when` expression over DashboardAction must cover every subtype
 * or add an else branch, so a new subtype here affects each such handler.
 */
sealed class DashboardAction : MVIAction {
    object BackPress : DashboardAction()
    object OpenConnectedDevicesArchiveClick : DashboardAction()
    object OpenConnectedDevicesSettingsClick : DashboardAction()
    /**
     * Data class equality is by value, so two events with the same search text compare equal.
     */
    data class CDSearchTextChanged(val searchText: String): DashboardAction()
    data class CdGroupClick(val group: String): DashboardAction()
    object OpenNetworksClick : DashboardAction()
    object OpenWifiSystemSettingsClick : DashboardAction()
    object OpenUsbClick : DashboardAction()
    object OpenFamilyProfilesClick : DashboardAction()
    object OpenAppsClick : DashboardAction()
    object OpenTrafficDetailsClick : DashboardAction()
    object OpenEventsClick : DashboardAction()
    object OnNetworkSettingsClick : DashboardAction()
    data class OpenPeerMismatchAlertConnectClick(val deviceModel: DeviceModel): DashboardAction()
    data class OpenPeerMismatchAlertDeleteClick(val deviceModel: DeviceModel): DashboardAction()
    data class OpenDeviceCardClick(val deviceModel: DeviceModel): DashboardAction()
    object OpenProfileClick: DashboardAction()
    data class OpenConnectedDeviceCardClick(val mac: String): DashboardAction()
    object CloseMwsAlertClick : DashboardAction()
    object WeakPasswordLearnMoreClick: DashboardAction()
    data class WeakPasswordChangeClick(val deviceModel: DeviceModel): DashboardAction()
    data class NewAdminPasswordConfirmed(val deviceModel: DeviceModel, val newAdminPassword: String): DashboardAction()
    /**
     * This has the same fields as NewAdminPasswordConfirmed, so only the class tells the two
     * events apart.
     */
    data class AdminPasswordChanged(val deviceModel: DeviceModel, val newAdminPassword: String): DashboardAction()
}
