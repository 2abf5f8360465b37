/*
 * Declares the calls a presenter makes on the Wi-Fi network editor screen, and gives each one the
 * Moxy strategy that decides whether the call is replayed to a view that attaches later. Calls
 * marked AddToEndSingleStrategy keep only their latest arguments and are reapplied on every
 * attach, so they carry lasting display state such as visibility flags, error messages and the QR
 * image. Calls marked OneExecutionStateStrategy are delivered once and then dropped; this covers
 * values such as setSsid, setPsw and setAllowWps, and the list and dialog calls.
 * WiFiEditorView$$State implements these calls by queueing and forwarding them.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings

import android.graphics.Bitmap

import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.ui.base.IScreen

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Default strategy for any method here without its own annotation. Every method declared in this
 * interface names one explicitly, so changing this line alone leaves their behaviour as it is.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface WiFiEditorView: IScreen {

    /**
     * One-shot: the value reaches the current view once, or the next view to attach if none is
     * attached. It is not replayed after that, so a later attach does not receive it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setEnabled(value: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSsid(value: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setHideSsid(value: Boolean)

    /**
     * Only the latest argument is kept, and it is reapplied to each newly attached view. So the
     * EAP security visibility survives a reattach, while the RADIUS server, port and secret values
     * below, being one-shot, do not.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEapSecurityVisible(isVisible: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setRadiusServer(address: String)
    /**
     * Null is taken as an ordinary value; a null call replaces the previously kept message in the
     * replay queue like any other.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRadiusServerError(message: String?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setRadiusPort(port: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRadiusPortError(message: String?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setRadiusSecret(secret: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRadiusSecretError(message: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPsw(value: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPswVisibility(value: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSecurityTypeName(value: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSchedule(name: String)

    /**
     * The latest Bitmap stays referenced by the view state until another setQr call replaces it.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setQr(bitmap: Bitmap)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setQrVisibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setAllowWps(value: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setAllowWpsPin(value: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAllowWpsPinValue(value: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setWpsRunVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setWpsStopVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setWpsTimeLeftVisibility(visible: Boolean)
    /**
     * Only the most recent call is kept, so a reattached view gets the current time text, left and
     * duration, not every earlier tick.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setWpsTimeLeftValue(time: String, left: Int, duration: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRemoveButtonVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setContentVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setContentChangeListeners()

    /**
     * The two setValidator overloads map to separate command classes, so each keeps its own latest
     * call in the replay queue rather than one replacing the other.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setValidator(apSecurity: WifiNetworkInfo.WifiNetworkSecurity)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setValidator(segments: List<OneSegment>, segment: OneSegment)

    /**
     * Runs once, so a reattached view does not show the dialog again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDataChangeDialog()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDataChangeStatus(isChange: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showScheduleEditor(schedule: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDeviceControlledByMWS(isControlled: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSchedulesList(schedules: List<Schedule>, selectedSchedule: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSecurityList(secList: List<String>, selected: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRemoveDialog()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showUiForEqAp(isEquals: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showIsWifiDisabled(isHardwareDisabled: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMloVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMLo(isChecked:Boolean)

}
