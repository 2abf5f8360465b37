/*
 * Defines the dashboard's UI events as sealed subtypes of MVIUIEvent, so a when over them can be
 * exhaustive. Two are singletons with no data. The three dialog events carry the DeviceModel they
 * concern, and the other two carry an update manager or a link.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.presentation

import com.beldebex.knext.core.arch.mvi.MVIUIEvent
import com.beldebex.knext.managers.InAppUpdateManager
import com.beldebex.knext.models.userAccount.device.DeviceModel

sealed class DashboardEvent : MVIUIEvent {
    object OpenProfileScreenEvent : DashboardEvent()
    object OpenConnectedDevicesPreferenceScreenEvent : DashboardEvent()
    data class OpenChangePasswordDialog(val device: DeviceModel) : DashboardEvent()
    data class OpenEmptyAdminPasswordSetDialog(val device: DeviceModel) : DashboardEvent()
    data class OpenEmptyAdminPasswordNotLocalDialog(val device: DeviceModel) : DashboardEvent()
    data class InAppUpdateEvent(val inAppUpdateManager: InAppUpdateManager) : DashboardEvent()
    data class OpenLink(val link: String) : DashboardEvent()
}
