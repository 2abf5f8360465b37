/*
 * Closed set of user intents for the connected-device settings screen, typed as MVI actions. Each
 * mode picker has a Click object for opening it and a Selected class that carries the chosen
 * value. Because the class is sealed, a `when` over these actions can be checked for
 * exhaustiveness.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation

import com.beldebex.knext.core.arch.mvi.MVIAction
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceDisplayMode
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceGroupMode
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceSortMode

sealed class CdSettingsAction : MVIAction {

    data object BackPress : CdSettingsAction()

    data object OnAutoRegisterNewClientsClick : CdSettingsAction()

    data object OnSelectDisplayModeClick : CdSettingsAction()

    data class OnDisplayModeSelected(val displayMode: ConnectedDeviceDisplayMode) : CdSettingsAction()

    data object OnSelectGroupModeClick : CdSettingsAction()

    data class OnGroupModeSelected(val groupMode: ConnectedDeviceGroupMode) : CdSettingsAction()

    data object OnSelectSortModeClick : CdSettingsAction()

    data class OnSortModeSelected(val sortMode: ConnectedDeviceSortMode) : CdSettingsAction()

    data object OnSpeedLimitClick : CdSettingsAction()

    /**
     * Carries no values, unlike the selection action below.
     */
    data object OnSpeedLimitResetClick : CdSettingsAction()

    /**
     * Delivers a whole speed-limit choice at once: both flags, tx and rx speeds, and a schedule
     * id.
     */
    data class OnSpeedLimitSelected(
        val speedLimitEnabled: Boolean,
        val asymmetricShapeEnabled: Boolean,
        val txSpeed: Long,
        val rxSpeed: Long,
        val scheduleId: String,
    ) : CdSettingsAction()
}
