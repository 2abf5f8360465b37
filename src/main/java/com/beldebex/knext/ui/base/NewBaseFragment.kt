/*
 * Gives screen fragments default IScreen behaviour: progress as a tagged child dialog, errors and
 * messages as styled long toasts, snackbars, clipboard copies, info bottom sheets and navigation
 * up. Its scope lifecycle matches the dialog base, with openScope before super.onCreate and
 * closeScope in onDestroy only on a real removal or a finishing activity, not on a configuration
 * change. instanceStateSaved, set on save and cleared on resume, blocks new progress transactions
 * while state is saved, but a hide request can still dismiss the dialog.
 */
package com.beldebex.knext.ui.base

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.beldebex.knext.R
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.ui.widgets.ProgressDialogFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.infoBottomSheetDialog.InfoBottomSheetDialog

abstract class NewBaseFragment : MvpAppCompatFragment(), IScreen {

    /**
     * Subclasses override this to inflate a layout; leaving NO_RES_ID makes onCreateView return
     * null, so the fragment has no view.
     */
    open val layoutRes: Int = NO_RES_ID

    private var instanceStateSaved: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        openScope()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        if (layoutRes != NO_RES_ID) {
            inflater.inflate(layoutRes, container, false)
        } else {
            null
        }

    override fun onResume() {
        super.onResume()
        instanceStateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        instanceStateSaved = true
    }


    override fun onDestroy() {
        super.onDestroy()
        if (needCloseScope()) {
            closeScope()
        }
    }

    protected open fun openScope() {
        // override
    }

    protected open fun closeScope() {
        // override
    }

    /**
     * Stays false during rotation even if the fragment is being removed; true when the activity is
     * finishing or the removal is real.
     */
    private fun needCloseScope(): Boolean =
        ((activity?.isChangingConfigurations != true) &&
                (activity?.isFinishing == true || isRealRemoving()))

    /**
     * Checks only parents that are NewBaseFragment; any other parent type ends the check.
     */
    private fun isRealRemoving(): Boolean =
        (isRemoving && !instanceStateSaved) || (parentFragment as? NewBaseFragment)?.isRealRemoving() == true

    /**
     * Showing needs the fragment added and its state not saved. A hide request is still honoured
     * otherwise, since dismissAllowingStateLoss may run after state is saved.
     */
    open fun showProgress(isNeedShow: Boolean) {
        if (isAdded && !instanceStateSaved) {
            val fr = childFragmentManager.findFragmentByTag(PROGRESS_TAG)
            if (fr != null && !isNeedShow) {
                (fr as ProgressDialogFragment).dismissAllowingStateLoss()
                childFragmentManager.executePendingTransactions()
            } else if (fr == null && isNeedShow) {
                ProgressDialogFragment().show(childFragmentManager, PROGRESS_TAG)
                childFragmentManager.executePendingTransactions()
            }
        } else {
            val fr = childFragmentManager.findFragmentByTag(PROGRESS_TAG)
            if (!isNeedShow && fr != null) {
                (fr as ProgressDialogFragment).dismissAllowingStateLoss()
                childFragmentManager.executePendingTransactions()
            }
        }
    }

    /**
     * Skips the isAdded and saved-state checks that showProgress makes and only avoids adding a
     * second dialog under the same tag.
     */
    override fun showLoadingAnyway() {
        val isProgressAdded = childFragmentManager.findFragmentByTag(PROGRESS_TAG) != null
        if (!isProgressAdded) {
            ProgressDialogFragment().show(childFragmentManager, PROGRESS_TAG)
            childFragmentManager.executePendingTransactions()
        }
    }

    override fun showLoading() {
        showProgress(true)
    }

    override fun hideLoading() {
        showProgress(false)
    }

    override fun showError(message: String) {
        // The message is inserted into the activity_error_text format string and shown as a long
        // toast.
        Toast.makeText(context, getString(R.string.activity_error_text, message), Toast.LENGTH_LONG)
            .show()
    }

    override fun showError(resourceId: Int) {
        Toast.makeText(context, getString(R.string.activity_error_text, getString(resourceId)), Toast.LENGTH_LONG).show()

    }

    override fun showError() {
        showError(getString(R.string.default_error))
    }

    override fun showError(error: Throwable) {
        // Example: code 42 with text say \"hi\" is shown as (42) say "hi", since escaped quotes
        // become plain ones.
        if (error is NdmError) {
            showError("(${error.code}) ${error.textToShow.replace("\\\"", "\"")}")
        } else {
            // Falls back from localizedMessage to message, then to an empty string, so an error
            // with neither still shows the bare error format.
            showError(error.localizedMessage ?: error.message ?: "")
        }
    }

    override fun showToast(resId: Int) {
        showToast(getString(resId))
    }

    override fun showToast(msg: String) {
        val toast = Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG)
        try {
            // Styling happens only when the toast exposes a view. Any failure while tinting it is
            // printed and skipped, so the toast is still shown.
            toast.view?.let {
                val coloredBackground = ContextCompat.getColor(requireContext(), R.color.toast_bg_color)
                // BlendModeColorFilter needs API 29 (Q); older versions use the PorterDuff
                // overload instead.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    it.background.colorFilter = BlendModeColorFilter(coloredBackground, BlendMode.SRC_ATOP)
                } else {
                    it.background.setColorFilter(coloredBackground, PorterDuff.Mode.SRC_ATOP)
                }

                it.findViewById<TextView>(android.R.id.message).setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.toast_text_color))
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        toast.show()
    }

    override fun showSnackBar(msg: String) {
        // Nothing is shown while the fragment has no view.
        view?.let { root ->
            Snackbar.make(root, msg, Snackbar.LENGTH_SHORT)
                .show()
        }

    }

    override fun copyToClipboard(label: String, copiedText: String) {
        copyToClipboard(label, copiedText, R.string.dataCopied)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        // An empty label or empty text copies nothing and shows no toast.
        if (label.isNotEmpty() && copiedText.isNotEmpty()) {
            val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(label, copiedText)
            clipboard.setPrimaryClip(clip)
            showToast(toastMessageId)
        }
    }

    override fun close() {
        // Closing pops this destination off the navigation back stack instead of finishing the
        // activity.
        findNavController().navigateUp()
    }

    override fun showInfoDialog(title: String, info: String) {
        InfoBottomSheetDialog.show(title, info, childFragmentManager)
    }

    companion object {
        /**
         * Shared sentinel for layoutRes, visible to subclasses.
         */
        protected const val NO_RES_ID = -1
        private const val PROGRESS_TAG = "basefragment_progress"
    }
}
