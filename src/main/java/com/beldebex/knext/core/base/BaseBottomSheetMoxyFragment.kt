/*
 * A bottom-sheet screen implementing IScreen. close dismisses the dialog, errors and messages
 * appear as toasts or a snackbar, URLs open through ACTION_VIEW, and text is copied to the
 * clipboard with a confirming toast. The loading, title, status-bar, info-dialog, analytics and
 * startActivities methods have empty bodies here.
 */
package com.beldebex.knext.core.base

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.beldebex.knext.R
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.ui.base.IScreen

abstract class BaseBottomSheetMoxyFragment : BaseBottomSheetFragment(), IScreen {

    override fun close() {
        dismiss()
    }

    override fun startActivities(intents: Array<Intent>) {
    }

    override fun showError(message: String) {
        // Every showError overload ends up here or in the resource variant, and the message is
        // wrapped in the activity_error_text template.
        Toast.makeText(context, getString(R.string.activity_error_text, message), Toast.LENGTH_LONG).show()
    }

    override fun showError(resourceId: Int) {
        Toast.makeText(context, getString(R.string.activity_error_text, getString(resourceId)), Toast.LENGTH_LONG).show()
    }

    override fun showError() {
        val text = getString(R.string.default_error)
        showError(text)
    }

    override fun showError(error: Throwable) {
        if (error is NdmError) {
            // An NdmError is shown as "(code) text" with each backslash-escaped quote turned into
            // a plain quote; code 5 with text a \"b\" shows as (5) a "b".
            showError("(" + error.code + ") " +
                    error.textToShow.replace("\\\"", "\""))
        } else {
            // Falls back from the localized message to the plain message and then to an empty
            // string, so the template still shows when both are null.
            showError(error.localizedMessage ?: error.message ?: "")
        }
    }

    override fun setStatusBarColor(resId: Int) {
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun showLoadingAnyway() {
    }

    override fun showTitle(title: String) {
    }

    override fun showToast(resId: Int) {
        showToast(getString(resId))
    }

    @Suppress("DEPRECATION")
    override fun showToast(msg: String) {

        val toast = Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG)

        // Any failure while recoloring the toast view is printed, and the toast is still shown
        // with its default styling.
        try {
            val view = toast.view

            if (view != null) {

                val bgColor = ContextCompat.getColor(requireContext(), R.color.toast_bg_color)

                // Q and above use BlendModeColorFilter; older versions use the PorterDuff form.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    view.background?.colorFilter = BlendModeColorFilter(bgColor, BlendMode.SRC_ATOP)
                } else {
                    view.background.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP)
                }

                val textColor = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.toast_text_color
                )
                val text = view.findViewById(android.R.id.message) as TextView
                text.setTextColor(textColor)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        toast.show()
    }

    override fun showInfoDialog(title: String, info: String) {
    }

    override fun showSnackBar(msg: String) {
        // A Snackbar needs an anchor view, so nothing is shown once the fragment's view is gone.
        if (view != null) {
            Snackbar.make(
                view!!,
                msg,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
    }

    override fun openUrl(url: String) {
        try {

            // Empty URLs are ignored. Failures from startActivity, such as no app handling the
            // intent, are caught and printed.
            if (url.isEmpty()) return

            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        copyToClipboard(label, copiedText, R.string.dataCopied)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {

        // An empty label or empty text copies nothing and shows no toast.
        if (label.isEmpty()) return
        if (copiedText.isEmpty()) return

        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(label, copiedText)
        clipboard.setPrimaryClip(clipData)

        // The two-argument overload passes R.string.dataCopied as the confirmation message.
        showToast(toastMessageId)
    }
}
