/*
 * Dialog for adding or editing a name server entry, with an address, a domain and an interface
 * chosen from a spinner. Callers go through the companion factory, which hands over the entry
 * being edited (null for a new one), the interface names, the starting spinner position and a
 * callback. onViewCreated binds the views, restores the names and entry from saved state, then
 * fills the fields and spinner. Save calls the callback only when both input layouts report valid,
 * and onSaveInstanceState writes the same keys that onViewCreated reads back.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.textfield.TextInputEditText
import com.beldebex.knext.R
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.models.router.ip.NameServerModel
import com.beldebex.knext.ui.base.MvpAppCompatDialogFragment
import com.beldebex.knext.ui.widgets.NextTextInputLayout

class DnsEditorDialogFragment : MvpAppCompatDialogFragment() {

    companion object {
        private const val TAG = "DnsEditorDialogFragment"

        /**
         * Assigns the callback and data straight to the new instance's properties; onViewCreated
         * reads them, so they must be set before the dialog is shown.
         */
        public fun newInstance(
            editableParam: NameServerModel?, iFaceNames: List<String>, selection: Int,
            onEditListener: (NameServerModel?, String, String, Int) -> Unit,
        ): DnsEditorDialogFragment =
            DnsEditorDialogFragment().apply {
                this.onEditListener = onEditListener
                this.iFaceNames = iFaceNames
                this.editableParam = editableParam
                this.selection = selection
            }

        /**
         * Builds the dialog through newInstance and shows it under TAG.
         */
        public fun show(
            fragmentManager: FragmentManager, editableParam: NameServerModel?,
            iFaceNames: List<String>, selection: Int,
            onEditListener: (NameServerModel?, String, String, Int) -> Unit,
        ): Unit =
            newInstance(editableParam, iFaceNames, selection, onEditListener)
                .show(fragmentManager, TAG)
    }

    /**
     * Receives, in order, the entry passed in (null for a new one), the address text, the domain
     * text and the selected spinner position.
     */
    lateinit var onEditListener: (NameServerModel?, String, String, Int) -> Unit
    var editableParam: NameServerModel? = null
    lateinit var iFaceNames: List<String>
    /**
     * Index into iFaceNames that the spinner selects when the view is created; 0 picks the first
     * name.
     */
    var selection: Int = 0

    @BindView(R.id.tilAddress)
    lateinit var tilAddress: NextTextInputLayout

    @BindView(R.id.etAddress)
    lateinit var etAddress: TextInputEditText

    @BindView(R.id.tilDomain)
    lateinit var tilDomain: NextTextInputLayout

    @BindView(R.id.etDomain)
    lateinit var etDomain: TextInputEditText

    @BindView(R.id.spIFace)
    lateinit var spIFace: Spinner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is recreated on configuration change, which is why onSaveInstanceState
        // keeps the names and the entry.
        retainInstance = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.fragment_dns_editor_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before any @BindView field is touched, because those lateinit properties are
        // unset until binding.
        ButterKnife.bind(this, view)

        super.onViewCreated(view, savedInstanceState)

        // Only non-null after recreation. A missing array becomes an empty list, and the entry key
        // exists only if it was non-null when saved, so a new-entry dialog stays null.
        savedInstanceState?.run {
            iFaceNames = getStringArray("iFaceNames")?.toList().orEmpty()
            if (containsKey("editableParam")) {
                editableParam = getSerializable("editableParam") as NameServerModel
            }
        }

        // Prefill only when editing; for a new entry the fields keep their inflated contents.
        editableParam?.let {
            etAddress.setText(it.address)
            etDomain.setText(it.domain)
        }

        spIFace.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            iFaceNames
        )
        spIFace.setSelection(selection)
    }

    @OnClick(R.id.btnCancel, R.id.btnSave)
    fun onClickListener(v: View) {
        when (v.id) {
            R.id.btnSave -> {
                // Both results are read before the check instead of inside &&, so the domain is
                // still validated when the address fails.
                val isAddrValid = tilAddress.isValid
                val isDomainValid = tilDomain.isValid

                if (isAddrValid && isDomainValid) {
                    // Invalid input skips this, so the dialog stays open for correction.
                    onEditListener(editableParam, etAddress.text.toString(), etDomain.text.toString(), spIFace.selectedItemPosition)
                    dismiss()
                }
            }
            R.id.btnCancel -> {
                dismiss()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        with(outState) {
            // Keys must match those read back in onViewCreated.
            putStringArray("iFaceNames", iFaceNames.toTypedArray())
            editableParam?.let {
                putSerializable("editableParam", it)
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // The transparent inset background combined with the full-width layout below leaves a 24
        // dp margin on every side of the dialog.
        val sideMargin = LayoutHelper.convertDpToPx(24)
        dialog?.window?.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                sideMargin, sideMargin, sideMargin, sideMargin
            )
        )

        // Runs in onStart because the dialog's window exists by then.
        dialog?.window?.setLayout(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }
}
