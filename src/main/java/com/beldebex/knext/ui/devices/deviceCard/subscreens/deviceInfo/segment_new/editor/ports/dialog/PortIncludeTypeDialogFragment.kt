/*
 * Lets the user choose how one port takes part in a segment (excluded, included, or included with
 * a VLAN id) and hands the choice to a callback. The companion builds the fragment by assigning
 * its properties directly and shows it under a fixed tag. On view creation those properties are
 * read back from saved state when there is any. A radio button is then preselected, and the VLAN
 * field is shown only while the VLAN option is checked. Save validates the field, maps the checked
 * button back to a type, calls the listener and dismisses.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.RadioGroup

import androidx.fragment.app.FragmentManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.textfield.TextInputEditText
import com.beldebex.knext.R
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.base.MvpAppCompatDialogFragment
import com.beldebex.knext.ui.widgets.NextTextInputLayout

import kotlin.Unit

class PortIncludeTypeDialogFragment : MvpAppCompatDialogFragment() {
    companion object {
        private const val TAG = "PortIncludeTypeDialogFragment"

        /**
         * Inputs go into plain properties, not fragment arguments. onSaveInstanceState writes all
         * of them except the listener.
         */
        fun newInstance(
            segment: OneSegment,
            portName: String,
            type: Switch.INCLUDE_TYPE,
            vlanId: Int?,
            busyVlans: List<String>,
            vlanEditable: Boolean,
            onEditListener: (OneSegment, portName: String, type: Switch.INCLUDE_TYPE, vlanId: Int?) -> Unit
        ): PortIncludeTypeDialogFragment {
            val instance = PortIncludeTypeDialogFragment()
            instance.onEditListener = onEditListener
            instance.segment = segment
            instance.portName = portName
            instance.type = type
            instance.vlanId = vlanId
            instance.busyVlans = busyVlans
            instance.vlanEditable = vlanEditable

            return instance
        }

        fun show(
            fragmentManager: FragmentManager,
            segment: OneSegment,
            portName: String,
            type: Switch.INCLUDE_TYPE,
            vlanId: Int?,
            busyVlans: List<String>,
            vlanEditable: Boolean,
            onEditListener: (OneSegment, portName: String, type: Switch.INCLUDE_TYPE, vlanId: Int?) -> Unit
        ) {
            newInstance(segment, portName, type, vlanId, busyVlans, vlanEditable, onEditListener)
                .show(fragmentManager, TAG)
        }
    }

    /**
     * Must be assigned before the view is built or state is saved, or the lateinit access throws.
     */
    lateinit var segment: OneSegment
    var portName: String = "0"
    var type: Switch.INCLUDE_TYPE = Switch.INCLUDE_TYPE.EXCLUDE
    var vlanEditable: Boolean = true
    lateinit var onEditListener: (OneSegment, portName: String, type: Switch.INCLUDE_TYPE, vlanId: Int?) -> Unit
    var vlanId: Int? = null
    lateinit var busyVlans: List<String>

    @BindView(R.id.rgType)
    lateinit var rgType: RadioGroup

    @BindView(R.id.tilVlanId)
    lateinit var tilVlanId: NextTextInputLayout

    @BindView(R.id.etVlanId)
    lateinit var etVlanId: TextInputEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is not kept across configuration changes, so the bundle written in
        // onSaveInstanceState is what carries the state.
        retainInstance = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_port_include_type_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding comes first so that rgType, tilVlanId and etVlanId exist before anything below
        // touches them.
        ButterKnife.bind(this, view)

        super.onViewCreated(view, savedInstanceState)

        // This only runs after recreation. Missing entries fall back to portName "0", vlanEditable
        // true and an empty busyVlans list.
        savedInstanceState?.run {
            segment = getSerializable("segment") as OneSegment
            portName = getString("portName", "0")
            type = getSerializable("type") as Switch.INCLUDE_TYPE
            vlanId = getSerializable("vlanId") as Int?
            vlanEditable = getSerializable("vlanEditable") as Boolean? ?: true
            val busyVlansStr = getStringArray("busyVlans")
            busyVlans = busyVlansStr?.toList() ?: emptyList()
        }

        // If type matches none of these three, no button is checked.
        when(type) {
            Switch.INCLUDE_TYPE.EXCLUDE -> rgType.check(R.id.rbExclude)
            Switch.INCLUDE_TYPE.INCLUDE -> rgType.check(R.id.rbInclude)
            Switch.INCLUDE_TYPE.INCLUDE_WITH_VLAN -> rgType.check(R.id.rbIncludeWithVlan)
            else -> {}
        }

        tilVlanId.isEnabled = vlanEditable

        // Initial visibility needs both a VLAN type and a non-null id. For example,
        // INCLUDE_WITH_VLAN with vlanId null starts with the field hidden.
        if (vlanId != null && type == Switch.INCLUDE_TYPE.INCLUDE_WITH_VLAN) {
            tilVlanId.show()
        } else {
            tilVlanId.hide()
        }

        // This listener is registered after the preselection above, so that check does not trigger
        // it. From here on, only the checked id decides visibility.
        rgType.setOnCheckedChangeListener{ _, checkId ->
            if (checkId == R.id.rbIncludeWithVlan) {
                tilVlanId.show()
            } else {
                tilVlanId.hide()
            }
        }

        // The busy list is handed to the VLAN layout, which owns how it is used.
        tilVlanId.setBusyVlans(busyVlans)

        // A null id leaves the field empty.
        etVlanId.setText(vlanId?.toString() ?: "")
    }

    @OnClick(R.id.btnCancel, R.id.btnSave)
    fun onClickListener(v: View) {
        when (v.id) {
            R.id.btnCancel -> {
                dismiss()
            }
            R.id.btnSave -> {
                // The layout's isValid check gates every save, whichever type is checked.
                if (!(tilVlanId.isValid())) {
                    return
                }

                // This local shadows the property. A group with nothing checked maps to EXCLUDE.
                val type =
                    when (rgType.checkedRadioButtonId) {
                        R.id.rbExclude -> Switch.INCLUDE_TYPE.EXCLUDE
                        R.id.rbInclude -> Switch.INCLUDE_TYPE.INCLUDE
                        R.id.rbIncludeWithVlan -> Switch.INCLUDE_TYPE.INCLUDE_WITH_VLAN
                        else -> Switch.INCLUDE_TYPE.EXCLUDE
                    }

                val vlanId =
                    if (type == Switch.INCLUDE_TYPE.INCLUDE_WITH_VLAN)
                        // "12" gives 12; empty or non-numeric text gives null.
                        etVlanId.text.toString().toIntOrNull()
                    else null

                // The listener receives the new choice; the fragment's own type and vlanId
                // properties stay unchanged.
                onEditListener(segment, portName, type, vlanId)

                dismiss()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keys must match those read in onViewCreated. vlanId and vlanEditable go in as
        // Serializable so they can be cast back as nullable values.
        outState.putSerializable("segment", segment)
        outState.putString("portName", portName)
        outState.putSerializable("type", type)
        outState.putSerializable("vlanId", vlanId)
        outState.putSerializable("vlanEditable", vlanEditable)
        outState.putStringArray("busyVlans", busyVlans.toTypedArray())

        super.onSaveInstanceState(outState)
    }

    /**
     * Sizing is applied in onStart because the dialog window exists by then. The window spans the
     * full width and wraps its height.
     */
    override fun onStart() {
        super.onStart()
        val width = LayoutParams.MATCH_PARENT
        val height = LayoutParams.WRAP_CONTENT
        val inset = LayoutHelper.convertDpToPx(24)

        // The transparent inset drawable leaves a 24-unit margin (passed through
        // LayoutHelper.convertDpToPx) on every side around the content.
        dialog?.window?.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                inset,inset,inset,inset
            )
        )
        dialog?.window?.setLayout(width, height)
    }
}
