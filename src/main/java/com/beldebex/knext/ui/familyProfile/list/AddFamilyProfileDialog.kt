/*
 * Collects a name for a new family profile and passes it to a listener that newInstance sets.
 * onCreateDialog inflates the form and keeps the add button enabled only while the name field
 * holds text. On add, it calls the listener with the typed text and then dismisses; cancel only
 * dismisses.
 */
package com.beldebex.knext.ui.familyProfile.list

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

import com.beldebex.knext.R

class AddFamilyProfileDialog: DialogFragment() {

    interface AddListener {
        fun onAdd(familyProfileName: String)
    }

    private var addListener: AddListener? = null

    companion object {
        /**
         * The listener is kept in a plain field, not in the fragment arguments, so only this
         * instance carries it.
         */
        fun newInstance(addListener: AddListener?): AddFamilyProfileDialog{
            val dialog = AddFamilyProfileDialog()
            dialog.addListener = addListener
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system without its listener: it closes rather than drop the name unseen.
        if (addListener == null) dismiss()

        val inflater = activity.layoutInflater
        val view = inflater.inflate(R.layout.dialog_add_family_profile, null)

        val name: EditText = view.findViewById(R.id.name)
        val add: Button = view.findViewById(R.id.add)
        val cancel: Button = view.findViewById(R.id.cancel)

        name.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any non-empty text enables the button, so a single space counts as a name;
                // clearing the field disables it again.
                add.isEnabled = s.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })

        add.setOnClickListener {
            // The text is passed on untrimmed; with a null listener the callback is skipped and
            // the dialog still closes.
            addListener?.onAdd(name.text.toString())
            dismiss()
        }

        cancel.setOnClickListener{
            dismiss()
        }

        val builder = AlertDialog.Builder(activity)
        builder.setCancelable(false).setView(view)

        return builder.create()
    }

}
