/*
 * Base activity that provides the shared UI feedback behind IBaseActivity: a single tagged
 * progress dialog, toasts, snackbars, and alert sheets. It also holds small window, keyboard,
 * clipboard, and URL helpers. Lifecycle callbacks keep an isPaused flag, report starts and stops
 * to the application state, and log a screen name on each resume. Most dialog display paths check
 * isPaused, so they are skipped while the activity is not in the foreground.
 */
package com.beldebex.knext.ui.base

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.widgets.ProgressDialogFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog

@Suppress("LeakingThis")
abstract class RefactoredBaseActivity : AppCompatActivity(), IBaseActivity {

    private var progressDialogFragment: ProgressDialogFragment? = null
    /**
     * Starts true, so showLoading and showDefaultLoading do nothing before the first onResume.
     */
    private var isPaused: Boolean = true

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        logScreen(getActivityName())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation, the framework may restore the dialog under the same tag; re-finding it
        // lets hideLoading dismiss it.
        progressDialogFragment = supportFragmentManager.findFragmentByTag(
            PROGRESS_FRAGMENT_TAG
        ) as ProgressDialogFragment?

    }

    override fun onStart() {
        super.onStart()

        LogHelper.d("Activity onStart ${this::class.java.simpleName}")

        // Paired with the notification in onStop, so the application state can track which
        // activity is visible.
        KNextApplication.dependencyGraph.applicationState.onNewActivityStarted(this)
    }

    override fun onStop() {
        super.onStop()

        KNextApplication.dependencyGraph.applicationState.onActivityStopped(this)
    }

    override fun showLoading(stringResource: Int) {

        if (isPaused) return

        // The previous dialog is dismissed first, so a new show never leaves an older tracked
        // dialog on screen.
        hideLoading()
        LogHelper.v("Show loading")
        progressDialogFragment = ProgressDialogFragment.newInstance(
            stringResource)
        progressDialogFragment?.show(supportFragmentManager, PROGRESS_FRAGMENT_TAG)
    }

    override fun showDefaultLoadingAnyway() {
        // Unlike showDefaultLoading, this ignores isPaused and commits with state loss allowed; it
        // stops only when the activity is finishing or destroyed, or when fragmentManager is null.
        if (fragmentManager == null || (this.isFinishing || this.isDestroyed)) return

        hideLoading()
        LogHelper.v("Show loading anyway")
        progressDialogFragment = ProgressDialogFragment.newInstance(R.string.loading)
        progressDialogFragment?.let {
            supportFragmentManager.beginTransaction()
                .add(it, PROGRESS_FRAGMENT_TAG)
                .commitAllowingStateLoss()
        }
    }

    override fun showDefaultLoading() {

        if (isPaused) return

        hideLoading()
        LogHelper.v("Show loading")
        progressDialogFragment = ProgressDialogFragment.newInstance(R.string.loading)
        progressDialogFragment?.show(supportFragmentManager, PROGRESS_FRAGMENT_TAG)
    }

    override fun showError(errorMessage: String) {
        // The message is inserted into the activity_error_text template rather than shown raw.
        Toast.makeText(this, getString(R.string.activity_error_text, errorMessage), Toast.LENGTH_LONG).show()
    }

    override fun showError(resourceId: Int) {
        Toast.makeText(this, getString(R.string.activity_error_text, getString(resourceId)), Toast.LENGTH_LONG).show()
    }

    override fun showAlertError(errorMessage: String) {
        // The message doubles as the fragment tag, so an identical alert that is already showing
        // is not stacked; alerts are also skipped while paused.
        if (supportFragmentManager.findFragmentByTag(errorMessage) == null && !isPaused) {
            ConfirmBottomSheetDialog.show(supportFragmentManager, errorMessage, message = errorMessage, positiveButtonText = getString(R.string.ok))
        }
    }

    override fun showToast(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show()
    }

    override fun showSnackBar(msg: String) {
        val mainView = findViewById<View>(android.R.id.content)
        Snackbar.make(mainView, msg, Snackbar.LENGTH_SHORT).show()
    }

    override fun hideLoading() {
        progressDialogFragment?.let {
            LogHelper.v("Hide loading")
            // Allows state loss, so hiding works even after onSaveInstanceState; the field is
            // cleared so a later hide is a no-op.
            it.dismissAllowingStateLoss()
            progressDialogFragment = null
        }
    }

    protected fun hideBackButton() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
        }
    }

    protected fun hideActionBar() {
        supportActionBar?.apply {
            hide()
        }
    }

    protected fun getColorInt(@ColorRes colorRes: Int) =
        ContextCompat.getColor(this, colorRes)



    private fun logScreen(screenName: String) {
        // Empty names are not reported to analytics.
        if (screenName.isNotEmpty()) {
            AppAnalytics.logScreen(this, screenName)
        }
    }

    protected val screen: AppAnalytics.SCREEN?
        get() = null

    private fun getActivityName(): String {
        // Uses the analytics screen id when screen is not null, otherwise the runtime class's
        // simple name.
        return screen?.id ?: javaClass.simpleName
    }

    fun showSoftInput() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    @JvmOverloads
    fun hideSoftInput(view: View? = currentFocus) {
        view?.let {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    protected fun setStatusBarColor(resId: Int) {
        window.apply {
            // Drawing system bar backgrounds and clearing translucent status are both needed for
            // statusBarColor to take visible effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = ContextCompat.getColor(this@RefactoredBaseActivity, resId)
        }
    }

    @Suppress("DEPRECATION")
    fun openUrl(url: String) {
        try {
            // Any exception, such as no app being able to handle the URL, is printed and
            // swallowed.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmOverloads
    fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int = R.string.dataCopied) {
        // Nothing is copied and no toast is shown if either the label or the text is empty.
        if (label.isEmpty() || copiedText.isEmpty()) return
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, copiedText)
        clipboard.setPrimaryClip(clip)
        showToast(toastMessageId)
    }

    protected fun getEditTextStringOrEmpty(editText: EditText?): String = editText?.text?.toString() ?: ""

    override fun instance(): Activity {
        return this
    }

    companion object {
        /**
         * Shared by the show paths and the onCreate lookup; changing it in one place would break
         * restored-dialog dismissal.
         */
        const val PROGRESS_FRAGMENT_TAG = "PROGRESS_FRAGMENT_TAG"
    }
}
