/*
 * Shows a dialog for entering or editing a DoH entry: a domain, a hash, a format choice and an
 * interface choice. Callers use show or newInstance, which set the listener, both spinner name
 * lists, their starting indices and the optional entry being edited as plain properties before the
 * dialog is shown. onViewCreated binds the views, restores the lists and the entry from a saved
 * bundle, prefills the text fields and fills both spinners. Save checks both input layouts, passes
 * the results to the listener and then dismisses.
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
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models.DohModel
import com.beldebex.knext.ui.widgets.NextTextInputLayout

class DohEditorDialogFragment : MvpAppCompatDialogFragment() {

    @BindView(R.id.tilDomain)
    lateinit var tilDomain: NextTextInputLayout
    @BindView(R.id.etDomain)
    lateinit var etDomain: TextInputEditText
    @BindView(R.id.tilHash)
    lateinit var tilHash: NextTextInputLayout
    @BindView(R.id.etHash)
    lateinit var etHash: TextInputEditText
    @BindView(R.id.spFormat)
    lateinit var spFormat: Spinner
    @BindView(R.id.spIFace)
    lateinit var spIFace: Spinner

    /**
     * Arguments arrive in this order: editableParam (may be null), domain text, format index, hash
     * text, interface index.
     */
    lateinit var onEditListener: (DohModel?, String, Int, String, Int) -> Unit
    var editableParam: DohModel? = null
    lateinit var iFaceNames: List<String>
    /**
     * Index applied to spIFace in onViewCreated.
     */
    var iFacePosition: Int = 0
    lateinit var formatNames: List<String>
    var formatPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_doh_editor_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding must come first, because every lateinit view field used below is assigned here.
        ButterKnife.bind(this, view)
        super.onViewCreated(view, savedInstanceState)

        // On recreation, the values written by onSaveInstanceState replace the lists and the
        // entry. A missing array becomes an empty list, so its spinner is left empty.
        savedInstanceState?.apply {
            iFaceNames = getStringArray("iFaceNames")?.toList() ?: listOf()
            formatNames = getStringArray("formatNames")?.toList() ?: listOf()
            if (containsKey("editableParam"))
                editableParam = getSerializable("editableParam") as DohModel
        }

        // Text fields are prefilled only when an entry was supplied.
        editableParam?.let {
            etDomain.setText(it.url)
            etHash.setText(it.hash)
        }

        spFormat.adapter = ArrayAdapter<String>(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, formatNames)
        // Positions are indices into formatNames; for example, formatPosition 1 selects the second
        // name.
        spFormat.setSelection(formatPosition)

        spIFace.adapter = ArrayAdapter<String>(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, iFaceNames)
        spIFace.setSelection(iFacePosition)
    }

    @OnClick(R.id.btnCancel, R.id.btnSave)
    fun onClickListener(v: View) {
        when(v.id) {
            R.id.btnCancel -> dismiss()
            R.id.btnSave -> {
                // Kotlin's infix or evaluates both isValid calls rather than stopping at the
                // first. If either returns false, the dialog stays open and the listener is not
                // called.
                if (!tilDomain.isValid or !tilHash.isValid)
                    return
                // The spinner indices are passed rather than the names, so the caller maps them
                // back onto the lists it supplied.
                onEditListener.invoke(editableParam, etDomain.text.toString(), spFormat.selectedItemPosition,
                    etHash.text.toString(), spIFace.selectedItemPosition)
                dismiss()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the two name lists and the edited entry go into the bundle. The listener and the
        // starting positions are not written.
        outState.putStringArray("iFaceNames", iFaceNames.toTypedArray())
        outState.putStringArray("formatNames", formatNames.toTypedArray())
        editableParam?.let { outState.putSerializable("editableParam", it) }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The transparent InsetDrawable leaves a 24dp margin on each side. Combined with
        // MATCH_PARENT width, the dialog spans the window width minus those margins.
        val margin = LayoutHelper.convertDpToPx(24)
        dialog?.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT),
            margin, margin, margin, margin))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        /**
         * Used as the fragment manager tag in show.
         */
        private const val TAG = "DohEditorDialogFragment"

        /**
         * Assigns the values as properties rather than through fragment arguments.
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

        /**
         * Builds the dialog through newInstance and shows it under TAG.
         */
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
