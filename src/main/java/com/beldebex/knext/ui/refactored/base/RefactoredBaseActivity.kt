/*
 * Provides a base activity that owns a progress dialog fragment and an alert error dialog, and
 * gates showing them on a paused flag kept by onPause and onResume. onCreate re-finds a surviving
 * progress fragment by tag so hideLoading can still dismiss it after recreation. Each show call
 * hides the previous fragment first, so only the newest one is tracked. onStart and onStop report
 * the activity to the application state, and onResume logs the screen name to analytics.
 */
package com.beldebex.knext.ui.refactored.base

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.ui.widgets.ProgressDialogFragment

abstract class RefactoredBaseActivity : AppCompatActivity(), IBaseActivity {

    companion object {
        /**
         * The same tag is used to show the progress fragment and to find it again in onCreate.
         */
        const val PROGRESS_FRAGMENT_TAG = "PROGRESS_FRAGMENT_TAG"
    }

    /**
     * Holds only the fragment this activity last showed or re-found, and hideLoading dismisses
     * only this one.
     */
    var progressDialogFragment: ProgressDialogFragment? = null
    /**
     * Set when showAlertError creates a dialog, even one not yet shown, and cleared when the user
     * taps OK or the dialog is dismissed.
     */
    var errorDialog: AlertDialog? = null
    /**
     * Starts true, so the show methods that check it do nothing until the first onResume.
     */
    private var isPaused: Boolean = true

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        // An error dialog created while paused is shown once the activity is visible again
        errorDialog?.let { it.show() }
        // logScreen skips the analytics call when the name is empty.
        logScreen(getActivityName())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation, the fragment manager restores a previously shown progress fragment,
        // and re-finding it here lets hideLoading dismiss it; this is null if there is none.
        progressDialogFragment = supportFragmentManager.findFragmentByTag(PROGRESS_FRAGMENT_TAG) as ProgressDialogFragment?
    }

    override fun onStart() {
        super.onStart()
        LogHelper.d("Activity onStart ${this.javaClass.simpleName}")
        // Paired with onActivityStopped in onStop, so the application state sees each start and
        // stop of this activity.
        KNextApplication.dependencyGraph.applicationState.onNewActivityStarted(this)
    }

    override fun onStop() {
        super.onStop()
        KNextApplication.dependencyGraph.applicationState.onActivityStopped(this)
    }

    override fun showLoading(stringResource: Int) {
        // Skipped while paused, because DialogFragment.show uses a normal commit, which throws
        // once state has been saved.
        if (isPaused) return

        // Dismisses any tracked fragment first, so only the new one is tracked.
        hideLoading()
        LogHelper.v("Show loading")

        progressDialogFragment = ProgressDialogFragment.newInstance(stringResource)
        progressDialogFragment?.show(supportFragmentManager, PROGRESS_FRAGMENT_TAG)
    }

    override fun showDefaultLoadingAnyway() {
        // Unlike showDefaultLoading, this ignores the paused flag and only bails out when the
        // activity is finishing or destroyed.
        if (fragmentManager == null || isFinishing) return
        // isDestroyed exists only from API 17.
        if (Build.VERSION.SDK_INT >= 17) {
            if (isDestroyed) return
        }

        hideLoading()
        LogHelper.v("Show loading anyway")

        progressDialogFragment = ProgressDialogFragment.newInstance(R.string.loading)
        progressDialogFragment?.let {
            // Committing with state loss lets the fragment be added even after state is saved, but
            // then it may not be restored.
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
        // The message is inserted into the activity_error_text format string and shown as a long
        // toast.
        Toast.makeText(this, getString(R.string.activity_error_text, errorMessage), Toast.LENGTH_LONG).show()
    }

    override fun showError(resourceId: Int) {
        Toast.makeText(this, getString(R.string.activity_error_text, getString(resourceId)), Toast.LENGTH_LONG).show()
    }

    override fun showAlertError(errorMessage: String) {
        // A dialog already on screen wins, and a later message is dropped rather than queued.
        if (errorDialog?.isShowing == true) return

        // Replaces any unshown dialog created while paused, so only the latest message waits for
        // onResume.
        errorDialog = AlertDialog.Builder(this)
                .setMessage(errorMessage)
                .setPositiveButton(R.string.ok) { _, _ -> errorDialog = null }
                .setOnDismissListener { errorDialog = null }
                .create()

        // While paused, the dialog is only stored and onResume shows it.
        if (!isPaused) {
            errorDialog?.show()
        }
    }

    override fun showToast(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show()
    }

    override fun hideLoading() {
        // Does nothing when no fragment is tracked, and dismissAllowingStateLoss also works after
        // state is saved.
        if (progressDialogFragment != null) {
            LogHelper.v("Hide loading")

            progressDialogFragment!!.dismissAllowingStateLoss()
            progressDialogFragment = null
        }
    }

    protected fun hideBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    protected fun hideActionBar() {
        supportActionBar?.hide()
    }

    /**
     * Returns null here, so getActivityName falls back to the class name.
     */
    protected fun getScreen(): AnalyticsHelper.SCREEN? = null

    protected fun getColorInt(colorRes: Int): Int {
        return ContextCompat.getColor(this, colorRes)
    }

    protected fun logScreen(screenName: String) {
        if (screenName.isNotEmpty()) {
            AnalyticsHelper.logScreen(this, screenName)
        }
    }

    protected fun logScreen(screen: AnalyticsHelper.SCREEN?) {
        if (screen != null) {
            AnalyticsHelper.logScreen(this, screen.id)
        }
    }

    fun getActivityName(): String {
        // Example: a subclass named LoginActivity reports "LoginActivity", because getScreen
        // yields null.
        return getScreen()?.id ?: javaClass.simpleName
    }

    fun showSoftInput() {
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    /**
     * Defaults to the focused view, and nothing happens when no view has focus.
     */
    fun hideSoftInput(view: View? = this.currentFocus) {
        view?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    protected fun setStatusBarColor(@ColorRes resId: Int) {
        // statusBarColor exists only from API 21, so older versions keep their default color.
        if (Build.VERSION.SDK_INT >= 21) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = resources.getColor(resId)
        }
    }

    fun openUrl(url: String) {
        try {
            // Failures, such as no app being able to handle the URL, are printed and swallowed, so
            // the caller gets no signal.
            this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int = R.string.dataCopied) {
        // An empty label or empty text returns early, with no clipboard change and no toast.
        if (label.isEmpty() || copiedText.isEmpty()) return

        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, copiedText))

        showToast(toastMessageId)
    }

    protected fun getEditTextStringOrEmpty(editText: EditText?): String =
            editText?.text?.toString() ?: ""

    override fun instance(): Activity = this
}
