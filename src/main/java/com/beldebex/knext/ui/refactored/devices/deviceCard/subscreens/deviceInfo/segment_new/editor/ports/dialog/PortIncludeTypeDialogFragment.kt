/*
 * A dialog lets the user choose how one port of a segment is included: excluded, included, or
 * included with a VLAN. The caller sets the segment, port name, starting type, VLAN id, busy VLAN
 * list, editability and a callback through newInstance before the dialog is shown. onViewCreated
 * copies these fields into the radio group and the VLAN input. The VLAN input is visible only
 * while the VLAN option is selected. Save reads the selection back, passes it to the callback and
 * closes the dialog. The same fields are written to the saved-state bundle and read back when the
 * view is recreated.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentPortIncludeTypeDialogBinding
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.base.MvpAppCompatDialogFragment

class PortIncludeTypeDialogFragment : MvpAppCompatDialogFragment() {

    private var _binding: FragmentPortIncludeTypeDialogBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding: FragmentPortIncludeTypeDialogBinding get() = _binding!!

    /**
     * Called at most once per Save press, with the segment and port name unchanged and the type
     * and VLAN taken from the UI.
     */
    lateinit var onEditListener: (segment: OneSegment, port: String, type: Switch.INCLUDE_TYPE, vlan: Int?) -> Unit

    lateinit var segment: OneSegment

    /**
     * The same "0" is the fallback when restoring a bundle that has no port name.
     */
    var portName: String = "0"

    var type: Switch.INCLUDE_TYPE = Switch.INCLUDE_TYPE.EXCLUDE

    var vlanId: Int? = null

    /**
     * Must be set before the view is created or saved, because onViewCreated and
     * onSaveInstanceState both read it.
     */
    lateinit var busyVlans: List<String>

    var vlanEditable: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With retainInstance off, the fragment is rebuilt after a configuration change, so its
        // fields return only through the bundle handled below.
        retainInstance = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPortIncludeTypeDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only on recreation and overwrites the fields newInstance set. A missing editability
        // flag becomes true, and a missing busy list becomes empty.
        savedInstanceState?.apply {
            segment = getSerializable(SEGMENT) as OneSegment
            portName = getString(PORT_NAME, "0")
            type = getSerializable(TYPE) as Switch.INCLUDE_TYPE
            // A null VLAN id was stored as a null serializable, so it is read back as null.
            vlanId = getSerializable(VLAN_ID) as Int?
            vlanEditable = getSerializable(VLAN_EDITABLE) as Boolean? ?: true
            busyVlans = getStringArray(BUSY_VLANS)?.toList() ?: emptyList()
        }

        when(type) {
            Switch.INCLUDE_TYPE.EXCLUDE -> binding.rgType.check(R.id.rbExclude)
            Switch.INCLUDE_TYPE.INCLUDE -> binding.rgType.check(R.id.rbInclude)
            Switch.INCLUDE_TYPE.INCLUDE_WITH_VLAN -> binding.rgType.check(R.id.rbIncludeWithVlan)
        }

        binding.tilVlanId.isEnabled = vlanEditable
        // The field starts visible only when both conditions hold. For example, INCLUDE_WITH_VLAN
        // with a null id starts hidden.
        if (vlanId != null && type == Switch.INCLUDE_TYPE.INCLUDE_WITH_VLAN) {
            binding.tilVlanId.show()
        } else {
            binding.tilVlanId.hide()
        }

        // The listener is attached after the initial check, so setting the starting selection does
        // not change visibility. Only a later change of selection does.
        binding.rgType.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbIncludeWithVlan) {
                binding.tilVlanId.show()
            } else {
                binding.tilVlanId.hide()
            }
        }

        // The busy list goes to the custom input layout, whose isValid() decides below whether
        // Save proceeds.
        binding.tilVlanId.setBusyVlans(busyVlans)
        binding.etVlanId.setText(vlanId?.toString() ?: "")

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnSave.setOnClickListener {
            // Validation runs whatever type is selected. If it fails, the dialog stays open and
            // the callback is not called.
            val valid = binding.tilVlanId.isValid()

            if (!valid) {
                return@setOnClickListener
            }

            // If no radio button is checked, the else branch maps the result to EXCLUDE.
            val editedType = when(binding.rgType.checkedRadioButtonId) {
                R.id.rbExclude -> Switch.INCLUDE_TYPE.EXCLUDE
                R.id.rbInclude -> Switch.INCLUDE_TYPE.INCLUDE
                R.id.rbIncludeWithVlan -> Switch.INCLUDE_TYPE.INCLUDE_WITH_VLAN
                else -> Switch.INCLUDE_TYPE.EXCLUDE
            }

            // The VLAN text is parsed only for INCLUDE_WITH_VLAN. "12" becomes 12, while "" or
            // "abc" becomes null.
            onEditListener(
                segment,
                portName,
                editedType,
                if (editedType == Switch.INCLUDE_TYPE.INCLUDE_WITH_VLAN) binding.etVlanId.text.toString().toIntOrNull()
                else null
            )

            dismiss()
        }
    }

    /**
     * The values saved here are the fields, which nothing shown updates from the radio group or
     * the text input.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(SEGMENT, segment)
        outState.putString(PORT_NAME, portName)
        outState.putSerializable(TYPE, type)
        outState.putSerializable(VLAN_ID, vlanId)
        outState.putSerializable(VLAN_EDITABLE, vlanEditable)
        outState.putStringArray(BUSY_VLANS, busyVlans.toTypedArray())

        super.onSaveInstanceState(outState)
    }

    /**
     * The transparent background is inset by 24 dp on every side, so the window fills the width
     * minus those margins and its height wraps the content.
     */
    override fun onStart() {
        super.onStart()
        val margin = LayoutHelper.convertDpToPx(24)

        dialog?.window?.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                margin,
                margin,
                margin,
                margin
            )
        )

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    companion object {
        private const val TAG = "PortIncludeTypeDialogFragment"
        private const val SEGMENT = "segment"
        private const val PORT_NAME = "portName"
        private const val TYPE = "type"
        private const val VLAN_ID = "vlanId"
        private const val VLAN_EDITABLE = "vlanEditable"
        private const val BUSY_VLANS = "busyVlans"

        /**
         * Values are assigned straight to the fields, not passed through an arguments bundle.
         */
        fun newInstance(
            segment: OneSegment,
            portName: String,
            type: Switch.INCLUDE_TYPE,
            vlanId: Int?,
            busyVlans: List<String>,
            vlanEditable: Boolean,
            onEditListener: (segment: OneSegment, port: String, type: Switch.INCLUDE_TYPE, vlan: Int?) -> Unit
        ): PortIncludeTypeDialogFragment {
            val fragment = PortIncludeTypeDialogFragment()
            fragment.onEditListener = onEditListener
            fragment.segment = segment
            fragment.portName = portName
            fragment.type = type
            fragment.vlanId = vlanId
            fragment.busyVlans = busyVlans
            fragment.vlanEditable = vlanEditable

            return fragment
        }

        /**
         * The dialog is added under TAG.
         */
        fun show(
            fragmentManager: FragmentManager,
            segment: OneSegment,
            portName: String,
            type: Switch.INCLUDE_TYPE,
            vlanId: Int?,
            busyVlans: List<String>,
            vlanEditable: Boolean,
            onEditListener: (segment: OneSegment, port: String, type: Switch.INCLUDE_TYPE, vlan: Int?) -> Unit
        ) {
            newInstance(
                segment = segment,
                portName = portName,
                type = type,
                vlanId = vlanId,
                busyVlans = busyVlans,
                vlanEditable = vlanEditable,
                onEditListener = onEditListener
            ).show(fragmentManager, TAG)
        }
    }
}
