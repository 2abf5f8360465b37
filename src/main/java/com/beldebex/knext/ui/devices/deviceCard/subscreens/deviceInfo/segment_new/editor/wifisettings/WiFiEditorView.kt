/*
 * Declares what the Wi-Fi editor screen must handle beyond IScreen: field values, error texts,
 * visibility toggles, WPS controls, validators, dialogs and pickers. The @StateStrategyType
 * annotations set how the matching commands in WiFiEditorView$$State are queued.
 * AddToEndSingleStrategy is the default for any method without its own annotation.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings

import android.graphics.Bitmap
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.ui.base.IScreen

/**
 * By default an unmarked method keeps only its latest call queued, and that call is replayed to
 * each newly attached view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface WiFiEditorView : IScreen {
    /**
     * Methods marked with this strategy run once on a view and are then dropped. Changing an
     * annotation decides whether a recreated screen gets the value back, and the command in
     * WiFiEditorView$$State names the same strategy.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setEnabled(value: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSsid(value: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setHideSsid(value: Boolean)

    fun setEapSecurityVisible(isVisible: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setRadiusServer(address: String)
    fun setRadiusServerError(message: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setRadiusPort(port: String)
    fun setRadiusPortError(message: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setRadiusSecret(secret: String)
    fun setRadiusSecretError(message: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPsw(value: String)

    fun setPswVisibility(value: Boolean)

    fun setSecurityTypeName(value: String)

    fun setSchedule(name: String)

    fun setQr(bitmap: Bitmap)

    fun setQrVisibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setAllowWps(value: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setAllowWpsPin(value: Boolean)

    fun setAllowWpsPinValue(value: String)

    fun setWpsRunVisibility(visible: Boolean)

    fun setWpsStopVisibility(visible: Boolean)

    fun setWpsTimeLeftVisibility(visible: Boolean)

    fun setWpsTimeLeftValue(time: String, left: Int, duration: Int)


    fun setRemoveButtonVisibility(visible: Boolean)

    fun setContentVisibility(visible: Boolean)

    fun setContentChangeListeners()

    /**
     * These overloads are separate command kinds in the state, so each keeps its own latest call
     * queued.
     */
    fun setValidator(apSecurity: WifiNetworkInfo.WifiNetworkSecurity)
    fun setValidator(segments: List<OneSegment>, segment: OneSegment)

    /**
     * The dialog is shown once per call, while setDataChangeStatus below keeps its latest flag for
     * replay.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDataChangeDialog()
    fun setDataChangeStatus(isChange: Boolean)
    fun showScheduleEditor(schedules: List<Schedule>, schedule: String)
    fun showDeviceControlledByMWS(isControlled: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSchedulesList(schedules: List<Schedule>, selectedSchedule: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSecurityList(secList: MutableList<String>, selected: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRemoveDialog()

    fun showUiForEqAp(isEquals: Boolean)
}
