/*
 * Builds the dialog's layout in code. newInstance keeps a string resource id in the arguments,
 * onCreate forbids cancelling, and onCreateView adds a spinner and, when the id is set, a text.
 * Callers show it, usually under TAG, and dismiss it themselves.
 */
package com.beldebex.knext.ui.widgets

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * The loading dialog of the base screens: a spinner with an optional message. It can't be
 * cancelled by the user; the screen dismisses it when loading ends.
 */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set before the dialog exists, so neither back nor a touch outside closes it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // This is 16 dp in pixels. At density 2.0 it is 32 px, used around the row and between the
        // spinner and the text.
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            // getInt gives 0 for a missing key, so missing arguments, a missing key or a zero id
            // all leave the text out.
            arguments?.getInt(ARG_MESSAGE)?.takeIf { it != 0 }?.let { messageResId ->
                addView(TextView(context).apply {
                    setText(messageResId)
                    setPadding(padding, 0, 0, 0)
                })
            }
        }
    }

    companion object {
        const val TAG = "ProgressDialogFragment"
        private const val ARG_MESSAGE = "message"

        fun newInstance(messageResId: Int) = ProgressDialogFragment().apply {
            arguments = bundleOf(ARG_MESSAGE to messageResId)
        }
    }
}
