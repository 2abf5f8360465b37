/*
 * Shows a single-choice list dialog with OK, cancel and an optional neutral button, and reports
 * the checked position to a caller. newInstance puts the configuration in fields and wraps the
 * listeners in ResultReceivers. onSaveInstanceState writes the position, string list, title,
 * neutral text and receivers to the bundle, and onCreateDialog reads them back when the dialog is
 * recreated. OK sends the position under "pos". Neutral sends an empty bundle, and cancel does
 * nothing.
 */
package com.beldebex.knext.ui.refactored.dialogs.selectElement

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.widget.ListAdapter

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.beldebex.knext.R

class SelectElementDialog : DialogFragment() {

    // Parcelable receivers keep the callbacks alive across dialog recreation
    private lateinit var onElementSelectedResultReceiver: ResultReceiver
    /**
     * Stays null unless newInstance was given a neutral-button listener.
     */
    private var onNeutralButtonClickReceiver: ResultReceiver? = null

    /**
     * Index of the checked item, sent on OK and kept across recreation; it defaults to 0, the
     * first item.
     */
    private var currentSelectedElementPosition = 0
    private var adapter: ListAdapter? = null
    private var elementsString: List<String>? = null
    private var title: String? = null
    private var neutralButtonTextResource: Int? = null

    companion object {
        val TAG = SelectElementDialog::class.java.simpleName

        /**
         * Must be used to create the dialog, since onCreateDialog reads
         * onElementSelectedResultReceiver, which only this method or the saved state sets.
         */
        fun newInstance(
            title: String? = null,
            adapter: ListAdapter? = null,
            elementsString: List<String>? = null,
            onElementSelectedListener: OnElementSelectedListener,
            startElementSelected: Int? = null,
            neutralButtonTextResource: Int? = null,
            onNeutralButtonClickListener: OnNeutralButtonClick? = null
        ): SelectElementDialog {
            return SelectElementDialog().apply {
                arguments = Bundle()
                this.adapter = adapter
                this.elementsString = elementsString
                currentSelectedElementPosition = startElementSelected ?: 0
                this.neutralButtonTextResource = neutralButtonTextResource
                this.title = title
                // The Handler is created on the calling thread, so onReceiveResult runs on that
                // thread's looper.
                onElementSelectedResultReceiver = object : ResultReceiver(Handler()) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        onElementSelectedListener.onElementSelected(
                            resultData?.getInt("pos") ?: 0
                        )
                    }
                }
                onNeutralButtonClickListener?.let {
                    onNeutralButtonClickReceiver = object : ResultReceiver(Handler()) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            onNeutralButtonClickListener.onNeutralButtonClick()
                        }
                    }
                }
            }
        }
    }

    interface OnNeutralButtonClick {
        fun onNeutralButtonClick()
    }

    interface OnElementSelectedListener {
        fun onElementSelected(selectedElementPosition: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        savedInstanceState?.let {
            // getInt gives 0 when the key is absent.
            currentSelectedElementPosition = it.getInt("currentSelectedElementPosition")
            // An adapter is not kept in the saved state (only a string list is): a dialog recreated
            // from one closes rather than show an empty list.
            if (it.getStringArray("elementsString") == null) dismiss()
            // With no saved array the list falls back to empty, so the dialog can still be built
            // while dismissal is pending.
            elementsString = savedInstanceState.getStringArray("elementsString")?.toList() ?: listOf()
            title = savedInstanceState.getString("title")
            neutralButtonTextResource = savedInstanceState.getInt("neutralButtonTextResource")

            // The !! relies on onSaveInstanceState always storing this receiver.
            onElementSelectedResultReceiver = savedInstanceState.getParcelable("onElementSelectedResultReceiver")!!
            onNeutralButtonClickReceiver = savedInstanceState.getParcelable("onNeutralButtonClickReceiver")
        }

        val builderDialog = MaterialAlertDialogBuilder(requireContext())
            .setNegativeButton(
                getString(R.string.cancel)
            ) { _, _ -> }
            .setPositiveButton(
                getString(R.string.ok)
            ) { _, _ ->
                onElementSelectedResultReceiver.send(RESULT_OK, Bundle().apply {
                    putInt("pos", currentSelectedElementPosition)
                })
            }

        title?.let {
            builderDialog.setTitle(it)
        }

        // Both null and 0 mean no neutral button, because a restored state yields 0 when the value
        // was never saved.
        if (neutralButtonTextResource != null && neutralButtonTextResource != 0) {
            builderDialog.setNeutralButton(neutralButtonTextResource!!) { _, _ ->
                onNeutralButtonClickReceiver?.send(RESULT_OK, Bundle())
            }
        }

        // With a custom adapter the list starts checked at currentSelectedElementPosition, and
        // taps update it.
        if (adapter != null) {
            builderDialog.setSingleChoiceItems(
                adapter,
                currentSelectedElementPosition
            ) { _, position ->
                currentSelectedElementPosition = position
            }
        } else {
            builderDialog.setSingleChoiceItems(elementsString?.toTypedArray(), currentSelectedElementPosition) { _, position ->
                currentSelectedElementPosition = position
            }
        }

        // The dialog closes after OK, cancel or neutral presses; only OK and neutral report
        // anything.
        return builderDialog.create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("currentSelectedElementPosition", currentSelectedElementPosition)
        outState.putStringArray("elementsString", elementsString?.toTypedArray())
        outState.putString("title", title)
        // The neutral receiver is saved only alongside a non-null text resource, so a receiver
        // without text is not kept.
        neutralButtonTextResource?.let {
            outState.putInt("neutralButtonTextResource", neutralButtonTextResource!!)
            outState.putParcelable("onNeutralButtonClickReceiver", onNeutralButtonClickReceiver)
        }

        // Saved unconditionally, which the non-null read in onCreateDialog depends on.
        outState.putParcelable("onElementSelectedResultReceiver", onElementSelectedResultReceiver)
        super.onSaveInstanceState(outState)
    }
}
