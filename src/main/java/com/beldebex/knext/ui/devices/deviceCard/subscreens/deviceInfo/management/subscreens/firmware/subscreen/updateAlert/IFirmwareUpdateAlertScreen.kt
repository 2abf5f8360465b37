/*
 * Contract for the firmware update alert view: a create-file call, a download section that is
 * shown or hidden, and a progress value. The annotations set how each call is kept for views that
 * attach later.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen

@StateStrategyType(AddToEndSingleStrategy::class)
interface IFirmwareUpdateAlertScreen: IScreen {
    /**
     * Not stored, so a call made while no view is attached is lost.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showCreateFile(fileName: String)

    fun showDownloadInProgressPart()

    fun hideDownloadInProgressPart()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setDownloadProgress(progress: Int)
}
