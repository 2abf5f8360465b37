/*
 * Asks the user to accept or decline a peer key mismatch for one device. newInstance stores the
 * device and callbacks on the fragment, show attaches the presenter with them, and onCreateDialog
 * builds the dialog from the dialog_confirm layout. Decline runs the negative callback directly.
 * Confirm goes through the presenter, which saves the device and then runs the positive callback.
 * onDestroy detaches the presenter.
 */
package com.beldebex.knext.ui.widgets.peerMismatchAlert

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.models.userAccount.device.DeviceModel

class PeerMismatchAlertDialog : DialogFragment(), IPeerMismatchAlert {

    /**
     * Assigned only in show, so it stays unset for a dialog the system recreates.
     */
    private lateinit var presenter: PeerMismatchAlertPresenter
    private var onPositiveClickListener: (() -> Unit)? = null
    private var onNegativeClickListener: (() -> Unit)? = null
    private var deviceModel: DeviceModel? = null

    companion object {
        @JvmOverloads
        fun newInstance(
                deviceModel: DeviceModel?,
                onPositiveClickListener: (() -> Unit)?,
                onNegativeClickListener: (() -> Unit)? = null
        ): PeerMismatchAlertDialog {
            // Device and callbacks are kept in plain fields, not fragment arguments, so they are
            // lost when the system recreates the fragment.
            val dialog: PeerMismatchAlertDialog = PeerMismatchAlertDialog()
            dialog.deviceModel = deviceModel
            dialog.onPositiveClickListener = onPositiveClickListener
            dialog.onNegativeClickListener = onNegativeClickListener
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        LogHelper.d("onCreateDialog");

        // Recreated by the system without the device and listeners newInstance set: it closes.
        if (this.deviceModel == null) {
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }

        val builder = AlertDialog.Builder(activity)
        val layoutInflater = requireActivity().layoutInflater
        val view: View = layoutInflater.inflate(R.layout.dialog_confirm, null)
        val title: TextView = view.findViewById(R.id.title)
        val positiveButton: Button = view.findViewById(R.id.positiveButton)
        val negativeButton: Button = view.findViewById(R.id.negativeButton)

        // deviceModel is non-null here because the null case returned above; its name fills the
        // title.
        title.text = this.getString(R.string.peer_key_mismatch_error_title, this.deviceModel!!.name)
        positiveButton.setText(R.string.peer_key_mismatch_error_confirm)
        negativeButton.setText(R.string.peer_key_mismatch_error_decline)

        negativeButton.setOnClickListener {
            this.onNegativeClickListener?.invoke()
            dismiss()
        }

        // The positive listener is run by the presenter after the device is saved
        positiveButton.setOnClickListener {
            this.presenter.onPeerMismatchConfirmed()
            dismiss()
        }

        builder.setCancelable(false)
        builder.setView(view)

        return builder.create()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Covers the case where show never ran, as with a recreated dialog.
        if (::presenter.isInitialized) presenter.detachView(this)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // The presenter is taken from the app's dependency graph each time show is called.
        presenter = KNextApplication.dependencyGraph.peerMismatchAlertPresenter
        presenter.attachView(this, this.deviceModel, this.onPositiveClickListener)
    }
}
