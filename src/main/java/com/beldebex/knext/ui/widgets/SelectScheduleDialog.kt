/*
 * Shows a title-less dialog listing schedules and lets the user pick one or open schedule editing;
 * either action dismisses the dialog first and then runs the matching callback. The schedule list
 * and the selected id are written to the saved state bundle and read back in onCreateView. The two
 * callbacks are set only through newInstance.
 */
package com.beldebex.knext.ui.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.ui.refactored.global.schedule.list.adapter.SchedulesListAdapter
import com.beldebex.knext.ui.refactored.global.schedule.list.adapter.SchedulesListWrapper

import kotlin.jvm.JvmStatic

class SelectScheduleDialog : DialogFragment() {

    companion object {
        const val TAG = "SelectScheduleDialog"

        @JvmStatic
        fun newInstance(scheduleList: List<SchedulesListWrapper>,
                        onScheduleSelected: ((scheduleName: String?) -> Unit),
                        onEditSelected: (() -> Unit),
                        selectedScheduleId: String?): SelectScheduleDialog =
                SelectScheduleDialog().apply {
                    // The list is copied into an ArrayList so that onSaveInstanceState can store
                    // it with putSerializable.
                    this.scheduleList = ArrayList(scheduleList)
                    this.onScheduleSelected = onScheduleSelected
                    this.onEditSelected = onEditSelected
                    this.selectedScheduleId = selectedScheduleId
                }
    }

    private lateinit var scheduleList: ArrayList<SchedulesListWrapper>
    private var selectedScheduleId:String? = null
    lateinit var onScheduleSelected: ((scheduleName: String?) -> Unit)
    lateinit var onEditSelected: (() -> Unit)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        savedInstanceState?.let {
            // When restoring, a missing key or a value that is not an ArrayList leaves the dialog
            // with an empty list rather than failing the cast.
            scheduleList = it.getSerializable("scheduleList") as? ArrayList<SchedulesListWrapper> ?: ArrayList()
            selectedScheduleId = it.getString("selectedScheduleId")
        }
        val rootView = inflater.inflate(R.layout.dialog_select_schedule, container, false)
        val lvSchedules = rootView.findViewById<RecyclerView>(R.id.lvSchedules)
        val tvEdit = rootView.findViewById<TextView>(R.id.tvEditSchedules)

        // Whatever the adapter passes to this lambda goes straight to onScheduleSelected, and that
        // value may be null.
        val adapter = SchedulesListAdapter.newInstance {
            // The dialog is dismissed before the callback runs, so the callback starts with the
            // dialog already closing.
            dismiss()
            onScheduleSelected.invoke(it)
        }
        lvSchedules.adapter = adapter
        adapter.setData(scheduleList)

        tvEdit.setOnClickListener {
            dismiss()
            onEditSelected.invoke()
        }

        return rootView
    }

    /**
     * These keys must match the ones read in onCreateView, or the restored dialog will show an
     * empty list.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("scheduleList", scheduleList)
        outState.putString("selectedScheduleId", selectedScheduleId)
        super.onSaveInstanceState(outState)
    }
}
