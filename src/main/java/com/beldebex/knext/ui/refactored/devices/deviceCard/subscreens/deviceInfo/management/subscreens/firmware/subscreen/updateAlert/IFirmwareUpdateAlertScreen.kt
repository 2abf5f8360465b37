/*
 * Declares the firmware update alert screen's view calls and how each is kept for replay. By
 * default a newer call replaces an earlier queued one; file creation is never queued, and progress
 * and the no-internet toast are each delivered once.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert

import com.beldebex.knext.ui.base.IScreen

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IFirmwareUpdateAlertScreen : IScreen{
    @StateStrategyType(SkipStrategy::class)
    fun showCreateFile(fileName: String)
    fun showDownloadInProgressPart()
    fun hideDownloadInProgressPart()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setDownloadProgress(progress: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNoInternetToast()
}
