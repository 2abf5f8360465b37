/*
 * Dialog for editing or creating a DotModel entry, with address, domain, hash and port in text
 * fields and an interface chosen from one spinner. show or newInstance set the callback, the
 * interface names, the start selection and the model as properties. onViewCreated copies the model
 * into the fields, fills the spinner and wires the buttons. Save checks all four fields and, only
 * when every check passes, hands the texts and the spinner position to onEditListener and closes
 * the dialog. Only the interface names and the model go into the saved state, to be read back in
 * onViewCreated.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentManager
import com.beldebex.knext.databinding.FragmentDotEditorDialogBinding
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.ui.base.MvpAppCompatDialogFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models.DotModel

class DotEditorDialogFragment : MvpAppCompatDialogFragment() {

    private var _binding: FragmentDotEditorDialogBinding? = null
    private val binding get() = _binding!!

    lateinit var iFaceNames: List<String>
    /**
     * Arguments arrive as model (or null), address, domain, hash, interface position and port. The
     * port comes last, after the position, so callers must follow that order.
     */
    lateinit var onEditListener: (DotModel?, String, String, String, Int, String) -> Unit
    var selection: Int = 0
    var editableParam: DotModel? = null

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putStringArray("iFaceNames", iFaceNames.toTypedArray())
        // The model is written only when one exists, so onViewCreated can use containsKey to tell
        // whether one was given.
        if (editableParam != null) outState.putSerializable("editableParam", editableParam)
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDotEditorDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            // On recreation a missing names array becomes an empty list, which leaves the spinner
            // with no items rather than no adapter.
            iFaceNames = savedInstanceState.getStringArray("iFaceNames")?.toList() ?: listOf()

            if (savedInstanceState.containsKey("editableParam")) {
                editableParam = savedInstanceState.getSerializable("editableParam") as DotModel
            }
        }

        val spIFace = binding.spIFace
        editableParam?.let {
            binding.etAddress.setText(it.address)
            binding.etDomain.setText(it.fqdn)
            binding.etHash.setText(it.hash)
            binding.etPort.setText(it.port)
        }

        spIFace.adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_dropdown_item, iFaceNames)
        spIFace.setSelection(selection)

        binding.btnSave.setOnClickListener { onSaveClick() }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // The 24 dp transparent inset gives the full-width window a margin on every side.
        val px = LayoutHelper.convertDpToPx(24)
        dialog?.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), px, px, px, px))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun onSaveClick() {
        with(binding) {
            // Each result is stored before the test so all four checks run. A single `||` chain
            // would stop at the first failure; for example, a bad address would leave domain, hash
            // and port unchecked.
            val addressIsValid  = tilAddress.isValid()
            val domainIsValid  = tilDomain.isValid()
            val hashIsValid  = tilHash.isValid()
            val portIsValid  = tilPort.isValid()
            if (!addressIsValid || !domainIsValid || !hashIsValid || !portIsValid) return
            onEditListener(editableParam, etAddress.text.toString(), etDomain.text.toString(), etHash.text.toString(), spIFace.selectedItemPosition, etPort.text.toString())
            dismiss()
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager,
                 editableParam: DotModel?,
                 iFaceNames: List<String>,
                 selection: Int,
                 onEditListener: (DotModel?, String, String, String, Int, String) -> Unit) {

            newInstance(editableParam, iFaceNames, selection, onEditListener).show(fragmentManager, TAG)
        }

        fun newInstance(editableParam: DotModel?,
                        iFaceNames: List<String>,
                        selection: Int,
                        onEditListener: (DotModel?, String, String, String, Int, String) -> Unit): DotEditorDialogFragment {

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
