/*
 * Declares what a presenter can show on the DSL line diagnostics screen. This covers hardware and
 * firmware strings, connection parameters, rates, noise, power and attenuation figures, and
 * traffic. It also covers the controls for a line diagnostics run and a disconnect report.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics

import com.beldebex.knext.ui.base.IScreen

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Calls are kept as the latest state per method and replayed to a view that attaches later, so a
 * re-created screen gets every field back; showCreateFile overrides this to run only once.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IDslDiagnosticsScreen : IScreen {
    // Hardware & Firmware
    fun showHw(value: String)
    fun showFw(value: String)
    fun showDriver(value: String)
    // Connection
    fun showStandart(value: String)
    fun showLine(value: String)
    fun showOpmode(value: String)
    fun showProfile(value: String)
    fun showAnnex(value: String)
    // Channel rates
    fun showConnSpeed(value: String)
    fun showAttSpeed(value: String)
    // Parameters
    fun showNoise(value: String)
    fun showPower(value: String)
    fun showAtten(value: String)
    // Traffic
    fun showTraffic(value: Map<String, String>)
    // Diag
    fun setLineDiagnosticsButtonText(value: String)
    fun setLineDiagnosticsDeleteButtonVisibility(isVisible: Boolean)
    fun setLineDiagnosticsReportVisibility(isVisible: Boolean)
    fun setLineDiagnosticsReportFileName(value: String)
    fun setLineDiagnosticsStartBtnEnabled(isEnable: Boolean)
    // Disconnect
    fun setLineDisconnectSwitchEnabled(isEnable: Boolean)
    fun setLineDisconnectSwitchChecked(isChecked: Boolean)
    fun setLineDisconnectReportFileName(value: String)
    // File creation
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCreateFile(fileName: String)
}
