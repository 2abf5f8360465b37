/*
 * Shows a list of checkable switches in an alert dialog and reports the list back when the user
 * presses OK. newInstance stores a copy of the list and a ResultReceiver in the fragment
 * arguments. onCreateDialog reads both back and hands the list to SelectSwitchAdapter. OK sends
 * that same list through the receiver, which passes it on to the optional listener. Cancel sends
 * nothing.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.selectSwitch

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import androidx.fragment.app.DialogFragment
import com.beldebex.knext.R
import com.beldebex.knext.databinding.DialogSelectSwitchBinding

class SelectSwitchDialog: DialogFragment() {
    private var _binding: DialogSelectSwitchBinding? = null
    /**
     * Throws if read before onCreateDialog has inflated the layout.
     */
    private val binding get() = _binding!!

    private var switches: ArrayList<CheckableSwitch>? = null
    private var onSelectSwitchResultReceiver: ResultReceiver? = null

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both arguments are required, so a dialog not built through newInstance fails here.
        switches = requireArguments().getParcelableArrayList(ARG_SWITCHES)!!
        onSelectSwitchResultReceiver = requireArguments().getParcelable(ARG_RESULT_RECEIVER)!!

        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.select_switch_dialog_title)

        val inflater = requireActivity().layoutInflater
        _binding = DialogSelectSwitchBinding.inflate(inflater, null, false)

        // The adapter gets the same list instance that OK sends back, so any changes it makes to
        // the elements end up in the result.
        binding.lvSwitch.adapter = SelectSwitchAdapter(switches!!, requireActivity())

        builder.setView(binding.root)

            .setPositiveButton(R.string.ok) { _, _ ->
                onSelectSwitchResultReceiver?.send(
                    Activity.RESULT_OK,
                    Bundle().apply {
                        putParcelableArrayList(ARG_SWITCHES, switches)
                    }
                )
            }
            .setNegativeButton(R.string.cancel) { _, _ ->

            }
        return builder.create()
    }

    companion object {
        private const val ARG_SWITCHES = "switches"
        private const val ARG_RESULT_RECEIVER = "onSelectSwitchResultReceiver"

        @JvmStatic
        fun newInstance(switches: List<CheckableSwitch>, onSelectSwitchListener: OnSelectSwitchListener?): SelectSwitchDialog {
            val dialog = SelectSwitchDialog()

            // The receiver is passed through the arguments so the callback survives recreation of the dialog
            dialog.onSelectSwitchResultReceiver = object : ResultReceiver(Handler()) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    // Missing result data gives an empty list. With no listener, the result is
                    // dropped.
                    onSelectSwitchListener?.onSelect(resultData?.getParcelableArrayList(ARG_SWITCHES) ?: listOf())
                }
            }

            val arguments = Bundle().apply {
                // Copies into an ArrayList because the Bundle stores only ArrayList for parcelable
                // lists.
                putParcelableArrayList(ARG_SWITCHES, ArrayList(switches))
                putParcelable(ARG_RESULT_RECEIVER, dialog.onSelectSwitchResultReceiver)
            }

            dialog.arguments = arguments

            return dialog
        }
    }
}
