/*
 * Shows a Material alert dialog with a positive button that always appears and an optional title,
 * message and negative button. newInstance wraps the Kotlin callbacks in ResultReceivers and
 * stores them, together with the texts, in the fragment's arguments Bundle. onCreateDialog reads
 * everything back from those arguments. Each button click sends a result through its receiver,
 * which then invokes the matching callback. The fragment must be built with newInstance, because
 * onCreateDialog requires the positive receiver in its arguments.
 */
package com.beldebex.knext.ui.widgets

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.beldebex.knext.R

class ConfirmDialog : DialogFragment() {

    private lateinit var onPosClickResultReceiver: ResultReceiver
    private var onNegClickResultReceiver: ResultReceiver? = null // Listeners are optional

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Reading from the arguments instead of the field means an instance recreated by the
        // fragment manager, whose fields are unset, still gets its receivers. The !! throws if the
        // key is absent.
        onPosClickResultReceiver = requireArguments().getParcelable("onPosClickResultReceiver")!!
        onNegClickResultReceiver = requireArguments().getParcelable("onNegClickResultReceiver")

        val builder = MaterialAlertDialogBuilder(requireContext())
        // Falls back to the app's OK string when no positive text was given.
        val posText = requireArguments().getString("positiveButtonText") ?: getString(R.string.dialog_ok)

        builder.setPositiveButton(posText) { _, _ ->
            onPosClickResultReceiver.send(Activity.RESULT_OK, Bundle())
        }

        // The negative button exists only when its text was given, so negListener never fires
        // without negativeButtonText.
        requireArguments().getString("negativeButtonText")?.let { negText ->
            builder.setNegativeButton(negText) { _, _ ->
                onNegClickResultReceiver?.send(Activity.RESULT_OK, Bundle())
            }
        }

        requireArguments().getString("title")?.let {
            builder.setTitle(it)
        }

        requireArguments().getString("msg")?.let {
            builder.setMessage(it)
        }

        return builder.create()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            onPosClickListener: (() -> Unit)? = null,
            msg: String? = null,
            positiveButtonText: String? = null,
            negativeButtonText: String? = null,
            title: String? = null,
            negListener: (() -> Unit)? = null
        ): ConfirmDialog {
            val args = Bundle()
            val dialog = ConfirmDialog()

            // The Handler binds delivery to the calling thread's Looper, so the callback runs on
            // that thread. The result code and data are ignored.
            dialog.onPosClickResultReceiver = object : ResultReceiver(Handler()) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    onPosClickListener?.invoke()
                }
            }
            dialog.onNegClickResultReceiver = object : ResultReceiver(Handler()) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    negListener?.invoke()
                }
            }

            args.putString("title", title)
            args.putString("msg", msg)
            args.putString("positiveButtonText", positiveButtonText)
            args.putString("negativeButtonText", negativeButtonText)
            args.putParcelable("onPosClickResultReceiver", dialog.onPosClickResultReceiver)
            args.putParcelable("onNegClickResultReceiver", dialog.onNegClickResultReceiver)

            dialog.arguments = args

            return dialog
        }
    }

    interface Listener {
        fun onPositive()
    }

}
