/*
 * Drives the segment restriction editor screen. On first attach it finds the segment whose
 * innerName matches segmentId, loads the device's schedules and pushes the speed limits and the
 * chosen schedule to the view. Limits are kept as text in the chosen unit, and speedLimitInKbits
 * records whether that unit is Kbit/s or Mbit/s. View callbacks update these fields and mark the
 * data as changed. saveSettings turns the text back into Kbit/s and sends the limits and schedule
 * through the interactor. Every method that reads currentSegment depends on onFirstViewAttach
 * having found it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.maxSpeedLimitInMbit
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.ui.base.NewBasePresenter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class SegmentRestrictionEditorPresenter @Inject constructor(
    private val segmentId : String,
    private val device: DeviceModel,
    private val segmentsInteractor: SegmentsInteractor,
    private val stringsProvider: AndroidStringManager,
    private val scheduleManager: ScheduleManager
): NewBasePresenter<SegmentRestrictionEditorView>() {

    /**
     * Set only in onFirstViewAttach; if no segment matched, the screen closes and any later access
     * would throw.
     */
    private lateinit var currentSegment : OneSegment
    private var schedules: List<Schedule>? = null

    /**
     * Speed-limit text exactly as shown or typed, in the current unit; an empty string means no
     * limit.
     */
    private var trafficLimit = ""
    /**
     * Stays empty until the segment has an upstream limit or the user types one.
     */
    private var trafficLimitUpstream : String? = ""
    private var speedLimitInKbits = true

    private val speedLimitMeasures = listOf(
            stringsProvider.getString(R.string.kbits_per_second),
            stringsProvider.getString(R.string.mbits_per_second)
    )

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Without the interfaces list the screen closes before currentSegment is set or anything
        // is loaded.
        if (segmentsInteractor.interfacesList == null) {
            viewState.close()
            return
        }

        val current = segmentsInteractor.currentSegments.firstOrNull { it.innerName == segmentId }

        if (current == null){
            viewState.showError(R.string.fragment_segments_general_error)
            viewState.close()
            return
        } else {
            currentSegment = current
        }

        addDisposable(
            scheduleManager.getSchedulesList(device)
                .subscribe(
                        { schedules ->
                            this.schedules = schedules
                            // The callback reads currentSegment, so it has to be assigned before
                            // this subscription.
                            viewState.showSchedules(schedules, currentSegment.schedule)
                        },
                        { throwable -> handleThrowable(throwable) }
                )
        )

        showData()
    }

    private fun showData() {
        // Kbit/s unless both limits are whole megabits
        speedLimitInKbits =
            if (currentSegment.segmentTrafficShapeLimit % 1000 == 0){
                // Whole megabits upstream keeps Mbit/s; no upstream limit also keeps Mbit/s.
                // Example: 5000 down and 2500 up gives Kbit/s. A downstream of 0 counts as whole
                // megabits.
                currentSegment.segmentTrafficUpstreamLimit?.let { it % 1000 != 0 } ?: false
            } else {
                true
            }

        viewState.setSpeedLimitMeasure(speedLimitMeasures[if (!speedLimitInKbits) 1 else 0])
        viewState.isShowSpeedLimitActive(isSpeedLimitActive())

        trafficLimit =
            when {
                // Zero shows an empty field, not "0".
                currentSegment.segmentTrafficShapeLimit == 0 -> ""
                speedLimitInKbits -> currentSegment.segmentTrafficShapeLimit.toString()
                else -> (currentSegment.segmentTrafficShapeLimit / 1000).toString()
            }

        updateSpeedLimitMinMax()
        viewState.showSpeedLimitValue(trafficLimit)

        currentSegment.segmentTrafficUpstreamLimit?.let {
            trafficLimitUpstream =
                if (speedLimitInKbits) it.toString()
                else (it / 1000).toString()

            // The non-null assertion reads the string assigned just above.
            viewState.showSpeedLimitUpstreamValue(trafficLimitUpstream!!)
            viewState.showSpeedLimitInAsyncMode(true)
        } ?: viewState.showSpeedLimitInAsyncMode(false)

        viewState.setSpeedLimitMeasure(speedLimitMeasures[if (!speedLimitInKbits) 1 else 0])
    }

    private fun updateSpeedLimitMinMax() {
        val maxSpeedLimit =
            when {
                speedLimitInKbits -> device.maxSpeedLimitInMbit * 1000
                else -> device.maxSpeedLimitInMbit
            }

        // Bounds follow the unit: 64 to max×1000 in Kbit/s, or 1 to max in Mbit/s.
        val minSpeedLimit = if (speedLimitInKbits) 64 else 1
        val speedLimitMeasure = stringsProvider.getString(if (speedLimitInKbits) R.string.kbits_per_second else R.string.mbits_per_second)

        viewState.setMaxAndMinSpeedLimitValues(minSpeedLimit, maxSpeedLimit, speedLimitMeasure)
    }

    fun saveSettings(isAsymmetricEnabled : Boolean){
        val trafficLogLimit =
            if (isSpeedLimitActive())
                (trafficLimit.toIntOrNull() ?: 0).let {
                    // Stored values are in Kbit/s, so Mbit/s input is scaled: "5" becomes 5000.
                    // Empty or non-numeric text saves 0.
                    if (!speedLimitInKbits) it * 1000 else it
                }
            else
                null

        // Null unless traffic control is available and the asymmetric switch is on; unparseable
        // text is also null.
        val trafficLimitUpstream =
            if (isSpeedLimitActive() && isAsymmetricEnabled)
                this.trafficLimitUpstream?.toIntOrNull()?.let {
                    if (!speedLimitInKbits) it * 1000 else it
                }
            else
                null

        addDisposable(
            segmentsInteractor
                .saveSegmentRestrictions(currentSegment, trafficLogLimit, trafficLimitUpstream, currentSegment.schedule)
                .doOnSubscribe { viewState.showProgress(true) }
                .doFinally { viewState.showProgress(false) }
                .subscribe(
                        { viewState.showToast(R.string.global_msg_savedSuccessfully)
                        // Runs only after a successful save, so failures leave the changed-data
                        // flag set.
                        viewState.resetDataChangedAfterSave()},
                        {e -> handleThrowable(e)})
        )
    }

    fun onTrafficShape(trafficLimitValue: String){
        // Re-sending the same text does not mark the data as changed.
        if (trafficLimit == trafficLimitValue)
            return

        viewState.onDataChanged()
        this.trafficLimit = trafficLimitValue
    }

    fun onTrafficShapeUpstream(trafficLimitUpstreamValue: String){
        if (trafficLimitUpstream == trafficLimitUpstreamValue)
            return

        viewState.onDataChanged()
        this.trafficLimitUpstream = trafficLimitUpstreamValue
    }

    private fun isSpeedLimitActive(): Boolean =
        device.deviceType == DeviceType.ROUTER
            && device.isComponentInstalled("trafficcontrol")

    fun onSpeedMeasureClick() {
        viewState.showSpeedLimitMeasures(
            stringsProvider.getString(R.string.fragment_segments_restrictions_speedlimit_speed),
            speedLimitMeasures,
            if (!speedLimitInKbits) 1 else 0
        )
    }

    fun onSpeedMeasureSelect(position: Int) {
        // Choosing the unit already in use is a no-op. A switch keeps the typed numbers and reads
        // them in the new unit when saving.
        if (speedLimitInKbits == (position == 0))
            return

        speedLimitInKbits = position == 0

        viewState.setSpeedLimitMeasure(speedLimitMeasures[position])
        updateSpeedLimitMinMax()
        viewState.onDataChanged()
    }

    fun onScheduleClick() {
        val schedule = mutableListOf<String>()
        schedule.add(stringsProvider.getString(R.string.activity_connected_device_card_access_schedule_not_selected))
        schedules?.forEach { schedule.add(it.description) }
        // The list is shifted by one because "not selected" sits at index 0. An unknown id or an
        // unloaded list gives -1 + 1 = 0.
        val currentSchedulePosition = (schedules?.indexOfFirst { it.id == currentSegment.schedule } ?: -1) + 1
        viewState.showScheduleDialog(schedule, currentSchedulePosition)
    }

    fun onScheduleEditSelected() = viewState.openScheduleEditor(device, currentSegment.schedule)

    fun onScheduleChange(pos: Int) {
        viewState.onDataChanged()
        // Position 0 clears the schedule, and position n maps back to schedules[n - 1].
        val id = if (pos > 0) schedules?.get(pos - 1)?.id else null
        currentSegment.schedule = id
        viewState.showSchedules(schedules.orEmpty(), currentSegment.schedule)
    }

    fun onAsymmetricChecked(isChecked: Boolean) {
        // Only the view changes here; saveSettings gets the switch state as its argument.
        viewState.showSpeedLimitInAsyncMode(isChecked)
        viewState.onDataChanged()
    }
}
