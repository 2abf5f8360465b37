/*
 * Shows a framework dialog with a title, an optional image and an OK view that dismisses it, then
 * calls the close listener.
 */
package com.beldebex.knext.ui.widgets

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.beldebex.knext.R

class OkDialog : DialogFragment() {

    private var listener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_ok, null)
        // The !! throws if the layout has no view with id ok.
        dialogView.findViewById<View>(R.id.ok)!!.setOnClickListener {
            dismiss()
        }
        (dialogView.findViewById<View>(R.id.title) as TextView).text = arguments.getString(TITLE)
        (dialogView.findViewById<View>(R.id.cloudWelcome) as ImageView).visibility = if (arguments.getBoolean(IS_SHOW_ICON)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        builder.setView(dialogView)
        return builder.create()
    }

    /**
     * Runs on every dismissal, not only the OK click, so the listener is called each time the
     * dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.invoke()
    }

    companion object {
        private const val TITLE = "title"
        private const val IS_SHOW_ICON = "is show icon"
        /**
         * The listener lives in a field, not in the arguments Bundle, unlike the title and icon
         * flag.
         */
        fun newInstance(onCloseListener: () -> Unit, title: String?, isShowIcon: Boolean): OkDialog {
            val fragment = OkDialog()
            val args = Bundle()
            args.putString(TITLE, title)
            args.putBoolean(IS_SHOW_ICON, isShowIcon)
            fragment.arguments = args
            fragment.listener = onCloseListener
            return fragment
        }
    }

    interface Listener {
        fun onClose()
    }
}
