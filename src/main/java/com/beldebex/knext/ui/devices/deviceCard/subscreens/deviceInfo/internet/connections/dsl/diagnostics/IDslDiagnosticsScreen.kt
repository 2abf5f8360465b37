/*
 * Declares the calls the diagnostics screen accepts, mostly setters for displayed text, buttons,
 * switches and report file names, and how the view state queues each one for views that attach
 * later.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen

/**
 * Methods declared here default to AddToEndSingleStrategy, so only the latest call of each kind is
 * kept and replayed when a view attaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IDslDiagnosticsScreen : IScreen {
    fun showHw(value: String)
    fun showFw(value: String)
    fun showDriver(value: String)
    fun showStandart(value: String)
    fun showLine(value: String)
    fun showOpmode(value: String)
    fun showProfile(value: String)
    fun showAnnex(value: String)
    fun showConnSpeed(value: String)
    fun showAttSpeed(value: String)
    fun showNoise(value: String)
    fun showPower(value: String)
    fun showAtten(value: String)
    fun showTraffic(value: Map<String, String>)

    fun setLineDiagnosticsButtonText(value: String)
    fun setLineDiagnosticsDeleteButtonVisibility(isVisible: Boolean)
    fun setLineDiagnosticsReportVisibility(isVisible: Boolean)
    fun setLineDiagnosticsReportFileName(value: String)
    fun setLineDiagnosticsStartBtnEnabled(isEnable: Boolean)
    fun setLineDisconnectSwitchEnabled(isEnable: Boolean)
    fun setLineDisconnectSwitchChecked(isChecked: Boolean)
    fun setLineDisconnectReportFileName(value: String)

    /**
     * Overrides the default so a file creation request is delivered once and then dropped instead
     * of being replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCreateFile(fileName: String)
}
