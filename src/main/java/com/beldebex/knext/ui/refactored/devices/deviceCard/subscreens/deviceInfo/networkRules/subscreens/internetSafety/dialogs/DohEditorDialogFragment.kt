/*
 * Dialog for editing or creating a DohModel entry, with a domain and a hash in text fields and a
 * format and an interface chosen from two spinners. Callers use show or newInstance, which set the
 * callback, the name lists, the starting positions and the model as plain properties before the
 * dialog is shown. onViewCreated copies the model into the fields, fills the spinners from the
 * lists and wires the buttons. On Save it reports the texts and the chosen spinner positions
 * through onEditListener, then closes. The name lists and the model are written to the saved state
 * and read back in onViewCreated when the dialog is recreated.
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
import com.beldebex.knext.databinding.FragmentDohEditorDialogBinding
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.ui.base.MvpAppCompatDialogFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models.DohModel

class DohEditorDialogFragment : MvpAppCompatDialogFragment() {

    private var _binding: FragmentDohEditorDialogBinding? = null
    /**
     * Usable only from onCreateView onward; reading it before the view is inflated throws because
     * of the !!.
     */
    private val binding get() = _binding!!

    /**
     * Receives the model given at creation (or null), the domain text, the format position, the
     * hash text and the interface position, in that order.
     */
    lateinit var onEditListener: (DohModel?, String, Int, String, Int) -> Unit
    var editableParam: DohModel? = null
    lateinit var iFaceNames: List<String>
    var iFacePosition: Int = 0
    lateinit var formatNames: List<String>
    var formatPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDohEditorDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bundle is non-null only on recreation. The saved values then replace whatever the
        // properties held, and a missing array becomes an empty list so each spinner still gets an
        // adapter.
        savedInstanceState?.apply {
            iFaceNames = getStringArray("iFaceNames")?.toList() ?: listOf()
            formatNames = getStringArray("formatNames")?.toList() ?: listOf()
            if (containsKey("editableParam"))
                editableParam = getSerializable("editableParam") as DohModel
        }

        editableParam?.let {
            binding.etDomain.setText(it.url)
            binding.etHash.setText(it.hash)
        }

        val spFormat = binding.spFormat
        val spIFace = binding.spIFace
        spFormat.adapter = ArrayAdapter<String>(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, formatNames)
        spFormat.setSelection(formatPosition)

        spIFace.adapter = ArrayAdapter<String>(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, iFaceNames)
        spIFace.setSelection(iFacePosition)

        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnSave.setOnClickListener {
            // `or` does not short-circuit, so both isValid calls always run; with `||`, a failing
            // domain would leave the hash field unchecked.
            if (!binding.tilDomain.isValid() or !binding.tilHash.isValid())
                return@setOnClickListener
            onEditListener.invoke(editableParam, binding.etDomain.text.toString(), spFormat.selectedItemPosition,
                binding.etHash.text.toString(), spIFace.selectedItemPosition)
            dismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putStringArray("iFaceNames", iFaceNames.toTypedArray())
        outState.putStringArray("formatNames", formatNames.toTypedArray())
        editableParam?.let { outState.putSerializable("editableParam", it) }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The 24 dp transparent inset on each side keeps the MATCH_PARENT width from reaching the
        // screen edges.
        val margin = LayoutHelper.convertDpToPx(24)
        dialog?.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT),
            margin, margin, margin, margin))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        private const val TAG = "DohEditorDialogFragment"

        /**
         * Builds the dialog without showing it; the arguments go into properties, not into a
         * Bundle.
         */
        fun newInstance(editableParam: DohModel?,
                        iFaceNames: List<String>, iFacePosition: Int,
                        formatNames: List<String>, formatPosition: Int,
                        onEditListener: (DohModel?, String, Int, String, Int) -> Unit
        ): DohEditorDialogFragment {
            val instance = DohEditorDialogFragment()
            instance.onEditListener = onEditListener
            instance.iFaceNames = iFaceNames
            instance.editableParam = editableParam
            instance.iFacePosition = iFacePosition
            instance.formatNames = formatNames
            instance.formatPosition = formatPosition

            return instance
        }

        fun show(fragmentManager: FragmentManager,
                 editableParam: DohModel?,
                 iFaceNames: List<String>, iFacePosition: Int,
                 formatNames: List<String>, formatPosition: Int,
                 onEditListener: (DohModel?, String, Int, String, Int) -> Unit
        ) {
            newInstance(editableParam,
                iFaceNames, iFacePosition, formatNames, formatPosition, onEditListener
            )
                .show(
                    fragmentManager,
                    TAG
                )
        }
    }
}
