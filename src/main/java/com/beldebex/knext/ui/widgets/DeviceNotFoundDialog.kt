package com.beldebex.knext.ui.widgets

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import com.beldebex.knext.R

/**
 * Tells that no router was found by the entered id; OK only closes it.
 */
class DeviceNotFoundDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(activity)
            .setMessage(R.string.activity_find_device_not_found)
            .setPositiveButton(R.string.ok, null)
            .create()
}
