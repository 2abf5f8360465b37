/*
 * A dialog that asks for a family profile name and passes it to a listener supplied through
 * newInstance. newInstance stores the listener in a plain field and not in the fragment arguments.
 * onCreateDialog inflates the form, wires the field and both buttons, and wraps the view in an
 * AlertDialog. Add hands the typed text to onAdd and then closes the dialog, while Cancel only
 * closes it.
 */
package com.beldebex.knext.ui.refactored.familyProfile.list

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import com.beldebex.knext.R

class AddFamilyProfileDialog : DialogFragment() {
    /**
     * This is set only by newInstance, so it is null whenever the system rebuilds the fragment
     * with its no-argument constructor.
     */
    private var addListener: AddListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system without its listener: it closes rather than drop the name unseen.
        if (addListener == null) dismiss()
        val layoutInflater = activity.layoutInflater
        val v = layoutInflater.inflate(R.layout.dialog_add_family_profile, null)
        val name = v.findViewById(R.id.name) as EditText
        val add = v.findViewById(R.id.add) as Button
        val cancel = v.findViewById(R.id.cancel) as Button

        name.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The button state follows every edit: clearing the field disables Add, and typing
                // any character enables it again.
                add.isEnabled = s.isNotEmpty()
            }
        })

        add.setOnClickListener {
            // The listener may be null, in which case the name is dropped but the dialog still
            // closes.
            addListener?.onAdd(name.text.toString())
            dismiss()
        }

        cancel.setOnClickListener {
            dismiss()
        }

        val builder = AlertDialog.Builder(activity)
        builder.setCancelable(false)
            .setView(v)

        return builder.create()
    }

    interface AddListener {
        fun onAdd(familyProfileName: String)
    }

    companion object {
        fun newInstance(addListener: AddListener?): AddFamilyProfileDialog {
            val dialog = AddFamilyProfileDialog()
            dialog.addListener = addListener
            return dialog
        }
    }
}
