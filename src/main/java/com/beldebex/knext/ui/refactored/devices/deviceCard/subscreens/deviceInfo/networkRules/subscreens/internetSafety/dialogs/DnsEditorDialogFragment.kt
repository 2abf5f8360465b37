/*
 * Dialog for adding or editing a DNS name server entry. It shows address and domain fields and a
 * spinner of interface names. On a valid save it passes four things to the caller's callback: the
 * entry being edited (null when adding), the two typed strings and the chosen interface index. The
 * callback, names, entry and starting selection are set on the fragment by newInstance before it
 * is shown. Only the names and the edited entry are written to the saved state and read back in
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
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ArrayAdapter

import androidx.fragment.app.FragmentManager

import com.beldebex.knext.databinding.FragmentDnsEditorDialogBinding
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.models.router.ip.NameServerModel
import com.beldebex.knext.ui.base.MvpAppCompatDialogFragment

class DnsEditorDialogFragment : MvpAppCompatDialogFragment() {
  private var _binding: FragmentDnsEditorDialogBinding? = null
  /**
   * Throws if read before onCreateView has assigned _binding.
   */
  private val binding
    get() = _binding!!

  /**
   * Invoked only from the save button. Calling it before it has been assigned throws
   * UninitializedPropertyAccessException.
   */
  lateinit var onEditListener: (editableParam: NameServerModel?, address:String, domain:String, iFaceIndex:Int) -> Unit
  lateinit var iFaceNames: List<String>
  /**
   * Index into iFaceNames that the spinner starts on. It is applied in onViewCreated and is not
   * written to the saved state bundle.
   */
  var selection = 0
  /**
   * Null means a new entry is being added. Non-null fills the fields in advance and is handed back
   * unchanged to the callback.
   */
  var editableParam: NameServerModel? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    retainInstance = false
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentDnsEditorDialogBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs only when the dialog is recreated. A missing array gives an empty list, so the spinner
    // is built with no items instead of reading an unset lateinit.
    savedInstanceState?.apply {
      getStringArray("iFaceNames")?.let {
        iFaceNames = it.toList()
      } ?: run {
        iFaceNames = emptyList()
      }
      if (containsKey("editableParam")) {
        // The cast expects the NameServerModel that onSaveInstanceState stored under this key.
        editableParam = getSerializable("editableParam") as NameServerModel
      }
    }
    editableParam?.let {
      binding.etAddress.setText(it.address)
      binding.etDomain.setText(it.domain)
    }
    binding.spIFace.adapter =
        ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, iFaceNames)
    binding.spIFace.setSelection(selection)
    binding.btnCancel.setOnClickListener { dismiss() }
    binding.btnSave.setOnClickListener {
      // Both checks run before the test, so the domain check happens even when the address check
      // fails.
      val valid1 = binding.tilAddress.isValid()
      val valid2 = binding.tilDomain.isValid()
      if (valid1 && valid2) {
        // If either field is invalid the dialog stays open and nothing is reported.
        onEditListener.invoke(editableParam, binding.etAddress.text.toString(), binding.etDomain.text.toString(), binding.spIFace.selectedItemPosition)
        dismiss()
      }
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.apply {
      // Kept so the spinner can be rebuilt after recreation. The callback and selection are not
      // stored here.
      putStringArray("iFaceNames", iFaceNames.toTypedArray())
      editableParam?.let {
        putSerializable("editableParam", it)
      }
    }
    super.onSaveInstanceState(outState)
  }

  override fun onStart() {
    super.onStart()
    // A transparent background inset by 24 dp on every side, together with MATCH_PARENT width,
    // gives a full-width dialog with a margin around it.
    val inset = LayoutHelper.convertDpToPx(24)
    dialog?.window?.setBackgroundDrawable(
        InsetDrawable(
            ColorDrawable(Color.TRANSPARENT),
            inset,
            inset,
            inset,
            inset
        )
    )
    // Done in onStart because the dialog's window exists by this point.
    dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
  }

  companion object {

    /**
     * Tag under which show adds the dialog to the FragmentManager.
     */
    private const val TAG = "DnsEditorDialogFragment"

    fun newInstance(
            editableParam:NameServerModel?,
            iFaceNames:List<String>,
            selection:Int,
        onEditListener: (editableParam:NameServerModel?, address:String, domain:String, iFaceIndex:Int) -> Unit
    ): DnsEditorDialogFragment =
        DnsEditorDialogFragment().apply {
          // Inside apply the parameter has the same name as the property, so the this@apply label
          // is needed to assign the property rather than the parameter to itself.
          this@apply.onEditListener = onEditListener
          this@apply.iFaceNames = iFaceNames
          this@apply.editableParam = editableParam
          this@apply.selection = selection
        }

    fun show(
        fragmentManager: FragmentManager,
        editableParam:NameServerModel?,
        iFaceNames:List<String>,
        selection:Int,
        onEditListener: (editableParam:NameServerModel?, address:String, domain:String, iFaceIndex:Int) -> Unit
    ) {
      // Builds the fragment with every field set, then adds it under TAG.
      newInstance(editableParam, iFaceNames, selection, onEditListener).show(
          fragmentManager,
          TAG
      )
    }
  }
}
