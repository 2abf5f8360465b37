/*
 * Shows a bottom sheet for editing a connected device's speed limit and sends the user's choice
 * back to the caller through a ResultReceiver. The create factory wraps the caller's two callbacks
 * in that receiver and places it, the traffic shape, the schedules and the speed bounds in the
 * fragment arguments. onViewCreated reads those arguments back and fills the fields through
 * setData, either from the traffic shape or from saved instance state. The kbit/s or Mbit/s unit
 * is held in speedLimitInKbits, and every unit change goes through speedUnitChange so the input
 * bounds match the unit. Save and Reset each send one result bundle and then dismiss the sheet.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card.dialog.speedLimit

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.beldebex.knext.R
import com.beldebex.knext.core.base.BaseBottomSheetMoxyFragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentCdSpeedLimitBottomSheetDialogBinding
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.models.connectedDevice.TrafficShape
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.ui.refactored.connectedDevices.card.ConnectedDeviceCardPresenter
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import java.util.Locale
import kotlin.math.min

class SpeedLimitBottomSheet
: BaseBottomSheetMoxyFragment(), OnBackPressListener {
    // Argument and saved-state keys are private to this sheet; the RESULT_RECEIVER keys are public
    // so the bundle contract is visible where the receiver reads it.
    companion object {
        private const val ARG_TRAFFIC_SHAPE = "TRAFFIC_SHAPE"
        private const val ARG_SCHEDULES = "SCHEDULES"
        private const val ARG_SCHEDULE_SELECTOR_IS_VISIBLE = "ARG_SCHEDULE_SELECTOR_IS_VISIBLE"
        private const val ARG_RESULT_LISTENER = "RESULT_LISTENER"

        private const val ARG_MIN_SPEED_IN_BITS_PER_SECOND = "MIN_SPEED_IN_BITS_PER_SECOND"
        private const val ARG_MAX_SPEED_IN_BITS_PER_SECOND = "MAX_SPEED_IN_BITS_PER_SECOND"

        const val RESULT_RECEIVER_SPEED_LIMIT_ENABLED = "RESULT_RECEIVER_SPEED_LIMIT_ENABLED"
        const val RESULT_RECEIVER_ASYMMETRIC_SHAPE_ENABLED = "RESULT_RECEIVER_ASYMMETRIC_SHAPE_ENABLED"
        const val RESULT_RECEIVER_TX_SPEED = "RESULT_RECEIVER_TX_SPEED"
        const val RESULT_RECEIVER_RX_SPEED = "RESULT_RECEIVER_RX_SPEED"
        const val RESULT_RECEIVER_SCHEDULE_ID = "RESULT_RECEIVER_SCHEDULE_ID"

        const val RESULT_RECEIVER_RESET_SPEED_LIMIT = "RESULT_RECEIVER_RESET_SPEED_LIMIT"

        private const val SAVED_STATE_SPEED_LIMIT_IN_KBITS = "SAVED_STATE_SPEED_LIMIT_IN_KBITS"

        private const val SAVED_STATE_SCHEDULE_ID = "SAVED_STATE_SCHEDULE_ID"
        private const val SAVED_STATE_ASYMMETRIC = "SAVED_STATE_ASYMMETRIC"
        private const val SAVED_STATE_TX_SPEED = "SAVED_STATE_TX_SPEED"
        private const val SAVED_STATE_RX_SPEED = "SAVED_STATE_RX_SPEED"

        private const val ASYMMETRIC_TAB_POSITION = 1

        /**
         * The callbacks are not stored on the fragment directly but inside a ResultReceiver in the
         * arguments bundle, so they are reached only through that Parcelable.
         */
        fun create(
            trafficShape: TrafficShape,
            schedules: List<Schedule> = emptyList(),
            minSpeedInBitsPerSecond: Int,
            maxSpeedInBitsPerSecond: Int,
            onResultListener: (
                isSpeedLimitActive: Boolean,
                isAsymmetricShapeActive: Boolean,
                receiveSpeedInBitsPerSecond: Long,
                downloadSpeedInBitsPerSecond: Long,
                scheduleId: String
            ) -> Unit,
            onResetSpeedLimitListener: () -> Unit,
            scheduleSelectorIsVisible: Boolean = true
        ) = SpeedLimitBottomSheet().apply {
            // The main-looper Handler makes onReceiveResult run on the main thread, so both
            // callbacks can touch UI.
            onResultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                    super.onReceiveResult(resultCode, resultData)

                    // Only the presence of the reset key is checked, not its value; Reset puts an
                    // empty string under it, and any bundle carrying the key skips the speed
                    // callback.
                    if (resultData.containsKey(RESULT_RECEIVER_RESET_SPEED_LIMIT)) {
                        onResetSpeedLimitListener()
                        return
                    } else {
                        // Missing keys fall back to false, 0 and the empty string, and an empty
                        // schedule id stands for no schedule.
                        onResultListener(
                            resultData.getBoolean(RESULT_RECEIVER_SPEED_LIMIT_ENABLED),
                            resultData.getBoolean(RESULT_RECEIVER_ASYMMETRIC_SHAPE_ENABLED),
                            resultData.getLong(RESULT_RECEIVER_TX_SPEED),
                            resultData.getLong(RESULT_RECEIVER_RX_SPEED),
                            resultData.getString(RESULT_RECEIVER_SCHEDULE_ID, "")
                        )
                    }
                }
            }

            arguments = Bundle()
                .apply {
                    putSerializable(ARG_TRAFFIC_SHAPE, trafficShape)
                    // Stored as an array so it can be serialized; onViewCreated casts it back to
                    // Array<Schedule>.
                    putSerializable(ARG_SCHEDULES, schedules.toTypedArray())
                    putInt(ARG_MIN_SPEED_IN_BITS_PER_SECOND, minSpeedInBitsPerSecond)
                    putInt(ARG_MAX_SPEED_IN_BITS_PER_SECOND, maxSpeedInBitsPerSecond)
                    putBoolean(ARG_SCHEDULE_SELECTOR_IS_VISIBLE, scheduleSelectorIsVisible)
                    putParcelable(ARG_RESULT_LISTENER, onResultReceiver)
                }
        }
    }

    // Set in onCreateView; the binding getter throws if it is read while this is still null.
    private var _binding: FragmentCdSpeedLimitBottomSheetDialogBinding? = null
    private val binding get() = _binding!!

    private lateinit var onResultReceiver: ResultReceiver

    // Null means no schedule is chosen; it is sent as the empty string on Save.
    private var scheduleId: String? = null
    // True while the inputs are in kbit/s and false while they are in Mbit/s; it decides the save
    // multiplier, the input bounds and the unit picker's selected row.
    private var speedLimitInKbits = true
    private lateinit var speedLimitMeasures: List<String>
    private var scheduleSelectorIsVisible = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCdSpeedLimitBottomSheetDialogBinding.inflate(inflater, container, false)

        // The order matters: index 0 must be kbit/s and index 1 Mbit/s, because the unit picker
        // maps row 0 to kbits and any other row to Mbits.
        speedLimitMeasures = listOf(
            getString(R.string.kbits_per_second),
            getString(R.string.mbits_per_second)
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.knbSave.setOnClickListener {
            // No result is sent unless both fields pass their min/max check, even when the TX
            // field is hidden on the symmetric tab.
            if (binding.knetRx.isValid() && binding.knetTx.isValid()) {
                val bundle = Bundle()
                bundle.putBoolean(RESULT_RECEIVER_SPEED_LIMIT_ENABLED, true)
                bundle.putBoolean(RESULT_RECEIVER_ASYMMETRIC_SHAPE_ENABLED, binding.tabLayout.selectedTabPosition == ASYMMETRIC_TAB_POSITION)

                // Converts the entered number to kbit units. For example, 5 entered in Mbit/s is
                // sent as 5000, while 5 entered in kbit/s is sent as 5.
                val multiplier = if (speedLimitInKbits) 1L else 1_000L

                bundle.putLong(
                    RESULT_RECEIVER_TX_SPEED,
                    (binding.knetRx.text.toIntOrNull() ?: 0) * multiplier
                )
                bundle.putLong(
                    RESULT_RECEIVER_RX_SPEED,
                    (binding.knetTx.text.toIntOrNull() ?: 0) * multiplier
                )
                // A null schedule is sent as the empty string, which matches the receiver's
                // fallback for a missing id.
                bundle.putString(RESULT_RECEIVER_SCHEDULE_ID, scheduleId ?: "")
                onResultReceiver.send(Activity.RESULT_OK, bundle)
                dismiss()
            }
        }

        binding.llSpeedMeasure.setOnClickListener {
            ListBottomSheetDialog.create(
                getString(R.string.activity_connected_device_card_speed_limit_speedUnit),
                speedLimitMeasures,
                selectedItem = if (speedLimitInKbits) 0 else 1,
                selectListener = { selectedIndex ->
                    speedUnitChange(selectedIndex == 0)
                }
            ).show(parentFragmentManager, null)
        }

        // Sends a bundle that holds only the reset key, so the receiver calls the reset listener
        // instead of the speed listener.
        binding.knbReset.setOnClickListener {
            Bundle()
                .apply {
                    putString(RESULT_RECEIVER_RESET_SPEED_LIMIT, "")
                    onResultReceiver.send(Activity.RESULT_OK, this)
                }
            dismiss()
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // The second field is shown only on the asymmetric tab, and the first field's
                    // hint switches between the download label and the symmetric label. setData
                    // applies the same two rules for the initial state.
                    binding.knetTx.setVisible(it.position == ASYMMETRIC_TAB_POSITION)
                    binding.knetRx.setHint(
                        if (it.position == ASYMMETRIC_TAB_POSITION)
                            R.string.activity_connected_device_card_speed_limit_donwload
                        else
                            R.string.activity_connected_device_card_speed_limit_symmetric
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })

        arguments?.let {
            // The !! throws if the sheet was built without create, because there would be no
            // receiver to send results to.
            onResultReceiver = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable(ARG_RESULT_LISTENER, ResultReceiver::class.java)!!
            else
                it.getParcelable(ARG_RESULT_LISTENER)!!

            scheduleSelectorIsVisible = it.getBoolean(ARG_SCHEDULE_SELECTOR_IS_VISIBLE)

            // The schedules array is stored as a Serializable array, so on older API levels it
            // comes back as Array<*> and is cast to Array<Schedule>.
            val schedules = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(ARG_SCHEDULES, Array<Schedule>::class.java)
            else
                it.getSerializable(ARG_SCHEDULES) as Array<*>) as Array<Schedule>

            val trafficShape = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(ARG_TRAFFIC_SHAPE, TrafficShape::class.java)
            else
                it.getSerializable(ARG_TRAFFIC_SHAPE) as TrafficShape

            binding.avSchedule.setVisible(scheduleSelectorIsVisible)
            // Reset is offered only when the current shape already has a limit; a null shape hides
            // it.
            binding.knbReset.setVisible(trafficShape?.hasLimit() == true)

            // A fresh open takes its values from the traffic shape, and a null shape leaves the
            // fields unset. A recreated view takes its values from the saved state, while keeping
            // the allowed-asymmetric flag from the arguments.
            if (savedInstanceState == null) {
                trafficShape?.apply {
                    setData(
                        schedule,
                        asymmetricTrafficShapeAllowed,
                        asymmetricShapeSet(),
                        rx,
                        tx,
                        schedules
                    )
                }
            } else {
                setData(
                    savedInstanceState.getString(SAVED_STATE_SCHEDULE_ID),
                    trafficShape?.asymmetricTrafficShapeAllowed ?: false,
                    savedInstanceState.getBoolean(SAVED_STATE_ASYMMETRIC),
                    savedInstanceState.getLong(SAVED_STATE_TX_SPEED),
                    savedInstanceState.getLong(SAVED_STATE_RX_SPEED),
                    schedules
                )

                // setData has just picked a unit from the saved speeds, and that unit can differ
                // from the one the user had chosen. In that case the texts are converted to the
                // saved unit before the unit itself is restored.
                val savedInKbits = savedInstanceState.getBoolean(SAVED_STATE_SPEED_LIMIT_IN_KBITS)
                if (savedInKbits != speedLimitInKbits) {
                    binding.knetRx.setText(rescaleText(binding.knetRx.text, savedInKbits))
                    binding.knetTx.setText(rescaleText(binding.knetTx.text, savedInKbits))
                }
                speedUnitChange(savedInKbits)
            }

            // Row 0 of the picker is "not selected", and each schedule sits one row below its
            // array index. The preselected row is the first schedule whose id matches scheduleId,
            // or row 0 if none matches.
            binding.avSchedule.setOnClickListener {
                val scheduleIds = mutableListOf<String>()
                scheduleIds.add(getString(R.string.activity_connected_device_card_access_schedule_not_selected))

                var index = 0
                schedules.forEach { schedule ->
                    scheduleIds.add(schedule.description)

                    if (index == 0 && schedule.id == scheduleId)
                        index = scheduleIds.size - 1
                }

                val title = getString(R.string.activity_connected_device_card_speed_limit_dialog_title)

                ListBottomSheetDialog.show(
                    childFragmentManager,
                    "scheduleSelect",
                    title,
                    scheduleIds,
                    index,
                    selectListener = { selectedIndex ->
                        if (selectedIndex == 0) {
                            // Choosing row 0 clears the schedule, and the label then reads as
                            // always on.
                            scheduleId = null
                            binding.avSchedule
                                .setBottomInfoText(R.string.activity_connected_device_card_speed_limit_dialog_alwaysOn)
                        } else {
                            scheduleId = schedules[selectedIndex - 1].id
                            binding.avSchedule
                                .setBottomInfoText(schedules[selectedIndex - 1].description)
                        }
                    }
                )
            }
        }
    }

    // Converts the text in place between units: to kbits it multiplies by 1000, to Mbits it
    // divides by 1000 and drops the remainder. For example, "3" becomes "3000", while "500"
    // becomes 0 and so turns into "". Text that is not a number is returned unchanged.
    private fun rescaleText(text: String, toKbits: Boolean): String {
        val value = text.toLongOrNull() ?: return text
        val result = if (toKbits) value * 1_000L else value / 1_000L
        return if (result < 1L) "" else result.toString()
    }

    // Updates the unit label and then the bounds, so the field limits always follow the current
    // unit.
    private fun speedUnitChange(kbits: Boolean) {
        speedLimitInKbits = kbits
        binding.llSpeedMeasure
            .setBottomInfoText(
                getString(
                    if (speedLimitInKbits)
                        R.string.kbits_per_second
                    else
                        R.string.mbits_per_second
                )
            )

        changeValidators()
    }

    // Reads the maximum from the arguments on each call. For example, with 100000 it allows
    // 64..100000 in kbit/s and 1..100 in Mbit/s. Integer division truncates, so 1500 gives an
    // Mbit/s maximum of 1.
    private fun changeValidators() {
        val maxSpeed = arguments!!.getInt(ARG_MAX_SPEED_IN_BITS_PER_SECOND)

        val maxSpeedInUnits = maxSpeed / 1000
        val measureId = if (speedLimitInKbits)
            R.string.kbits_per_second
        else
            R.string.mbits_per_second
        val minimumValue = if (speedLimitInKbits) 64
        else 1

        val maxSpeedInKbits = if (speedLimitInKbits) maxSpeed else maxSpeedInUnits

        binding.knetRx.setMinMax(minimumValue, maxSpeedInKbits)
        binding.knetRx.setInfoText("$minimumValue..$maxSpeedInKbits ${getString(measureId)}")

        binding.knetTx.setMinMax(minimumValue, maxSpeedInKbits)
        binding.knetTx.setInfoText("$minimumValue..$maxSpeedInKbits ${getString(measureId)}")
    }

    // Both speeds are stored together with the unit flag, so restoring can pass them to setData
    // and then correct the unit.
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(SAVED_STATE_SCHEDULE_ID, scheduleId)
        outState.putBoolean(SAVED_STATE_ASYMMETRIC, binding.tabLayout.selectedTabPosition == ASYMMETRIC_TAB_POSITION)
        outState.putBoolean(SAVED_STATE_SPEED_LIMIT_IN_KBITS, speedLimitInKbits)

        // Text that is not a number counts as 0. It is multiplied by 1000 and converted to Int
        // before being passed, with the min and max arguments, to getSpeedFromProgress.
        outState.putLong(
            SAVED_STATE_TX_SPEED,
            ConnectedDeviceCardPresenter.getSpeedFromProgress(
                ((binding.knetTx.text.toIntOrNull() ?: 0) * 1_000L).toInt(),
                arguments!!.getInt(ARG_MIN_SPEED_IN_BITS_PER_SECOND).toDouble(),
                arguments!!.getInt(ARG_MAX_SPEED_IN_BITS_PER_SECOND).toDouble()
            ).toLong()
        )

        outState.putLong(
            SAVED_STATE_RX_SPEED,
            ConnectedDeviceCardPresenter.getSpeedFromProgress(
                ((binding.knetRx.text.toIntOrNull() ?: 0) * 1_000L).toInt(),
                arguments!!.getInt(ARG_MIN_SPEED_IN_BITS_PER_SECOND).toDouble(),
                arguments!!.getInt(ARG_MAX_SPEED_IN_BITS_PER_SECOND).toDouble()
            ).toLong()
        )

        super.onSaveInstanceState(outState)
    }

    private fun setData(
        schedule: String?,
        asymmetricTrafficShapeAllowed: Boolean,
        asymmetricShapeSet: Boolean,
        tx: Long,
        rx: Long,
        schedules: Array<Schedule>
    ) {
        // The saved-state path passes its stored id here, so a restored sheet keeps its chosen
        // schedule.
        this.scheduleId = schedule

        // Tab 1 is the asymmetric tab, the same position as ASYMMETRIC_TAB_POSITION. It is
        // selected only when asymmetry is both allowed and set, and the whole tab bar is hidden
        // when asymmetry is not allowed.
        binding.tabLayout.getTabAt(if (asymmetricTrafficShapeAllowed && asymmetricShapeSet) 1 else 0)?.select()
        binding.tabLayout.setVisible(asymmetricTrafficShapeAllowed)
        // Uses kbit/s when either speed is not a whole multiple of 1000, and Mbit/s otherwise. For
        // example, 1500 and 0 give kbit/s, while 2000 and 3000 give Mbit/s.
        speedUnitChange((rx % 1_000L != 0L) || (tx % 1_000L != 0L))

        binding.knetRx.show()
        binding.knetTx.show()
        binding.llSpeedMeasure.show()
        if (scheduleSelectorIsVisible) {
            binding.avSchedule.show()
        }

        // A schedule id that is not in the list shows the same "not selected" label as a null id,
        // but scheduleId keeps the unknown value.
        if (schedule != null) {
            binding.avSchedule
                .setBottomInfoText(
                    schedules.find { it.id == schedule }?.description
                        ?: getString(R.string.activity_connected_device_card_access_schedule_not_selected)
                )
        } else {
            binding.avSchedule
                .setBottomInfoText(getString(R.string.activity_connected_device_card_access_schedule_not_selected))
        }

        binding.knetTx.setVisible(asymmetricTrafficShapeAllowed && asymmetricShapeSet)
        binding.knetRx.setHint(
            if (asymmetricTrafficShapeAllowed && asymmetricShapeSet)
                R.string.activity_connected_device_card_speed_limit_donwload
            else
                R.string.activity_connected_device_card_speed_limit_symmetric
        )

        // In Mbit/s mode the speed is divided by TrafficFormatter's divider, but never by more
        // than 1000.
        val powerTx = if (speedLimitInKbits) 1L
                    else min(TrafficFormatter.getBitsDivider(tx), 1_000L)
        val powerRx = if (!speedLimitInKbits) min(TrafficFormatter.getBitsDivider(rx), 1_000L)
                    else 1L

        val dSpeedTx = tx.toDouble() / powerTx
        val dSpeedRx = rx.toDouble() / powerRx

        // The value is rounded to a whole number, and anything below 1, including 0, leaves the
        // field empty.
        val txString = when {
            dSpeedTx < 1.0 -> ""
            else -> String.format(Locale.getDefault(), "%.0f", dSpeedTx)
        }

        binding.knetTx.setText(txString)

        val rxString = when {
            dSpeedRx < 1.0 -> ""
            else -> String.format(Locale.getDefault(), "%.0f", dSpeedRx)
        }

        binding.knetRx.setText(rxString)
    }

    // Closes the sheet on back and returns true.
    override fun onBackPress(): Boolean {
        dismiss()
        return true
    }

    override fun isHeightMathParent() = false
}
