/*
 * Shows a dialog for entering or editing one DotModel entry, with text fields for address, domain,
 * hash and port plus a spinner of interface names. Callers open it through show or newInstance,
 * which set the listener, names, initial selection and entry directly on the fragment.
 * onViewCreated fills the fields from the entry, if any, and sets up the spinner. On save, all
 * four inputs are validated before the typed values go to the listener and the dialog closes.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.textfield.TextInputEditText
import com.beldebex.knext.R
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.ui.base.MvpAppCompatDialogFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models.DotModel
import com.beldebex.knext.ui.widgets.NextTextInputLayout

class DotEditorDialogFragment : MvpAppCompatDialogFragment() {

    @BindView(R.id.tilAddress) lateinit var tilAddress: NextTextInputLayout
    @BindView(R.id.tilDomain) lateinit var tilDomain: NextTextInputLayout
    @BindView(R.id.tilHash) lateinit var tilHash: NextTextInputLayout
    @BindView(R.id.tilPort) lateinit var tilPort: NextTextInputLayout
    @BindView(R.id.spIFace) lateinit var spIFace: Spinner
    @BindView(R.id.etAddress) lateinit var etAddress: TextInputEditText
    @BindView(R.id.etDomain) lateinit var etDomain: TextInputEditText
    @BindView(R.id.etHash) lateinit var etHash: TextInputEditText
    @BindView(R.id.etPort) lateinit var etPort: TextInputEditText

    lateinit var iFaceNames: List<String>
    /**
     * Arguments in order: the entry being edited or null, address, domain, hash, the spinner's
     * selected position, port.
     */
    lateinit var onEditListener: (DotModel?, String, String, String, Int, String) -> Unit
    /**
     * Spinner position applied in onViewCreated; it is not written in onSaveInstanceState.
     */
    var selection: Int = 0
    /**
     * Null means a new entry and the fields start empty. Otherwise the fields are prefilled and
     * the same object is handed back to the listener.
     */
    var editableParam: DotModel? = null

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putStringArray("iFaceNames", iFaceNames.toTypedArray())
        // Written only when non-null, so onViewCreated checks containsKey before casting.
        if (editableParam != null) outState.putSerializable("editableParam", editableParam)
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_dot_editor_dialog, container, false)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding must come before any access to the lateinit views below.
        ButterKnife.bind(this, view)
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            // A restored state replaces the names set by newInstance. If the array is missing, the
            // spinner gets an empty list.
            iFaceNames = savedInstanceState.getStringArray("iFaceNames")?.toList() ?: listOf()

            if (savedInstanceState.containsKey("editableParam")) {
                editableParam = savedInstanceState.getSerializable("editableParam") as DotModel
            }
        }

        editableParam?.let {
            etAddress.setText(it.address)
            etDomain.setText(it.fqdn)
            etHash.setText(it.hash)
            etPort.setText(it.port)
        }

        // Built after the restore step so the adapter uses the restored names.
        spIFace.adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_dropdown_item, iFaceNames)
        spIFace.setSelection(selection)
    }

    override fun onStart() {
        super.onStart()
        // A transparent background inset by 24dp on every side, together with MATCH_PARENT width,
        // leaves a 24dp margin around the dialog.
        val px = LayoutHelper.convertDpToPx(24)
        dialog?.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), px, px, px, px))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @OnClick(R.id.btnSave, R.id.btnCancel)
    fun onClickListener(v: View) {
        when (v.id) {
            R.id.btnSave -> {
                // Each isValid runs on its own line, so all four are called even when an earlier
                // one fails, unlike a short-circuiting chain.
                val addressIsValid  = tilAddress.isValid()
                val domainIsValid  = tilDomain.isValid()
                val hashIsValid  = tilHash.isValid()
                val portIsValid  = tilPort.isValid()
                if (!addressIsValid || !domainIsValid || !hashIsValid || !portIsValid) return
                // Passes the spinner index rather than the interface name; fields are sent as raw
                // text.
                onEditListener(editableParam, etAddress.text.toString(), etDomain.text.toString(), etHash.text.toString(), spIFace.selectedItemPosition, etPort.text.toString())
                dismiss()
            }
            R.id.btnCancel -> dismiss()
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager,
                 editableParam: DotModel?,
                 iFaceNames: List<String>,
                 selection: Int,
                 onEditListener: (DotModel?, String, String, String, Int, String) -> Unit) {

            // Uses the private TAG as the fragment's transaction tag.
            newInstance(editableParam, iFaceNames, selection, onEditListener).show(fragmentManager, TAG)
        }

        fun newInstance(editableParam: DotModel?,
                        iFaceNames: List<String>,
                        selection: Int,
                        onEditListener: (DotModel?, String, String, String, Int, String) -> Unit): DotEditorDialogFragment {

            // Values are assigned to properties rather than an arguments bundle, so only
            // iFaceNames and editableParam are saved in onSaveInstanceState.
            val f = DotEditorDialogFragment()
            f.onEditListener = onEditListener
            f.iFaceNames = iFaceNames
            f.editableParam = editableParam
            f.selection = selection
            return f
        }

        private const val TAG = "DotEditorDialogFragment"
    }
}
