/*
 * Base activity that hands each lifecycle step to a Moxy MvpDelegate, builds the subclass's view
 * binding as its content, and offers shared screen helpers: one progress dialog, error toasts and
 * sheets, styled toasts, toolbar setup, the keyboard, the clipboard and the status bar. In
 * onCreate, the night mode is set before super.onCreate, then the progress dialog is looked up
 * again by tag, then the binding becomes the content, and setToolbar runs. The isPaused flag makes
 * most show calls do nothing between onPause and the next onResume.
 */
package com.beldebex.knext.ui.base

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.google.android.material.snackbar.Snackbar
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.widgets.ProgressDialogFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog

import moxy.MvpDelegate

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), IBaseActivity {
    /**
     * Set in onCreate; reading binding before then throws, since the property is lateinit.
     */
    private lateinit var _binding: VB
    val binding: VB
        get() = _binding

    /**
     * Made on first use by getMvpDelegate, so the call in onCreate creates it.
     */
    private var mvpDelegate: MvpDelegate<out BaseActivity<VB>>? = null
    /**
     * The only progress dialog this activity tracks; each show first dismisses the previous one
     * through hideLoading.
     */
    private var progressDialogFragment: ProgressDialogFragment? = null
    /**
     * A non-null screen makes activityName use its id for analytics; null falls back to the
     * class's simple name.
     */
    open fun getScreen(): AppAnalytics.SCREEN? = null

    private fun getMvpDelegate(): MvpDelegate<out BaseActivity<VB>> {
        if (mvpDelegate == null) {
            mvpDelegate = MvpDelegate(this)
        }
        return mvpDelegate!!
    }

    override fun instance(): Activity {
        return this
    }

    /**
     * True only when the activity is finishing for good; a rotation gives false because
     * isChangingConfigurations is true.
     */
    protected fun needCloseScope(): Boolean {
        return if (isChangingConfigurations) false else isFinishing
    }

    /**
     * Starts true, so show calls made before the first onResume are dropped.
     */
    private var isPaused = true
    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        // onAttach also runs in onStart, so each start-then-resume cycle attaches twice.
        getMvpDelegate().onAttach()
        isPaused = false
        // activityName is a String, so the private overload runs, and it skips logging for an
        // empty name.
        logScreen(activityName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getMvpDelegate().onCreate(savedInstanceState)
        // Set before super.onCreate, so AppCompat creates this activity with the stored theme
        // mode.
        AppCompatDelegate.setDefaultNightMode(SharedPrefManager(this).getThemePreference())
        super.onCreate(savedInstanceState)
        // After recreation the FragmentManager restores a showing dialog; finding it by tag lets
        // hideLoading still dismiss it.
        progressDialogFragment =
            supportFragmentManager.findFragmentByTag(PROGRESS_FRAGMENT_TAG) as ProgressDialogFragment?
        _binding = getViewBinding()
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        LogHelper.d("Activity onStart " + this.javaClass.simpleName)
        KNextApplication.Companion.dependencyGraph.applicationState.onNewActivityStarted(
            this
        )
        getMvpDelegate().onAttach()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onNewActivityStarted in onStart.
        KNextApplication.Companion.dependencyGraph.applicationState.onActivityStopped(this)
        getMvpDelegate().onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        getMvpDelegate().onDestroyView()
        // The delegate's views are released on every destroy, but the delegate itself is destroyed
        // only when finishing, not when the activity is recreated.
        if (isFinishing) {
            getMvpDelegate().onDestroy()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        getMvpDelegate().onSaveInstanceState(outState)
        // Detaches after saving, so views get no further commands after their state is saved.
        getMvpDelegate().onDetach()
    }


    abstract fun getViewBinding(): VB

    /**
     * Both overloads call setToolbar after the layout is set, so the my_toolbar lookup sees the
     * new views.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        setToolbar()
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        setToolbar()
    }

    override fun showLoading(stringResource: Int) {
        // Dropped while paused; otherwise any dialog already shown is dismissed first.
        if (isPaused) return
        hideLoading()
        LogHelper.v("Show loading")
        progressDialogFragment = ProgressDialogFragment.Companion.newInstance(stringResource)
        progressDialogFragment!!.show(supportFragmentManager, PROGRESS_FRAGMENT_TAG)
    }

    override fun showDefaultLoadingAnyway() {
        // Unlike showDefaultLoading, this ignores isPaused and commits allowing state loss, so it
        // can show after state is saved; it returns early only when finishing or destroyed.
        if (fragmentManager == null || isFinishing || isDestroyed) return

        hideLoading()
        LogHelper.v("Show loading anyway")
        progressDialogFragment = ProgressDialogFragment.Companion.newInstance(R.string.loading)
        supportFragmentManager.beginTransaction()
            .add(progressDialogFragment!!, PROGRESS_FRAGMENT_TAG)
            .commitAllowingStateLoss()
    }

    override fun showDefaultLoading() {
        if (isPaused) return
        hideLoading()
        LogHelper.v("Show loading")
        progressDialogFragment = ProgressDialogFragment.Companion.newInstance(R.string.loading)
        progressDialogFragment!!.show(supportFragmentManager, PROGRESS_FRAGMENT_TAG)
    }

    override fun showError(message: String) {
        if (isPaused) return
        // The message is inserted into the activity_error_text format string.
        Toast.makeText(
            this,
            getString(R.string.activity_error_text, message),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showError(resourceId: Int) {
        if (isPaused) return
        Toast.makeText(
            this,
            getString(R.string.activity_error_text, getString(resourceId)),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showAlertError(errorMessage: String) {
        // Nothing is shown while a fragment tagged with the message text exists; the paused check
        // runs only after that lookup.
        if (supportFragmentManager.findFragmentByTag(errorMessage) == null) {
            if (isPaused) return
            ConfirmBottomSheetDialog.Companion.show(
                supportFragmentManager,
                errorMessage,
                null,
                errorMessage,
                getString(R.string.ok)
            )
        }
    }

    override fun showToast(resId: Int) {
        showToast(getString(resId))
    }

    /**
     * Tints the toast's own view; when the platform returns no view the toast shows unstyled, and
     * any styling exception is printed while the toast still shows.
     */
    fun showToast(msg: String) {
        val toast = Toast.makeText(this, msg, Toast.LENGTH_LONG)
        try {
            val toastView = toast.view
            if (toastView != null) {
                val bgColor = ContextCompat.getColor(this, R.color.toast_bg_color)
                // API 29 and above use BlendModeColorFilter, older ones the PorterDuff call;
                // SRC_ATOP tints the background while keeping its shape.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    toastView.background.colorFilter = BlendModeColorFilter(
                        bgColor,
                        BlendMode.SRC_ATOP
                    )
                } else {
                    toastView.background.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP)
                }
                val text = toastView.findViewById<View>(android.R.id.message) as TextView
                text.setTextColor(ContextCompat.getColorStateList(this, R.color.toast_text_color))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        toast.show()
    }

    override fun showSnackBar(msg: String) {
        // Anchored to android.R.id.content, the root that holds the activity's content.
        Snackbar.make(
            findViewById(android.R.id.content),
            msg,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    override fun hideLoading() {
        if (progressDialogFragment != null) {
            LogHelper.v("Hide loading")
            // Dismissing with state loss allowed lets this work after state is saved; clearing the
            // field makes repeat calls do nothing.
            progressDialogFragment!!.dismissAllowingStateLoss()
            progressDialogFragment = null
        }
    }

    protected fun hideBackButton() {
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(false)
    }

    protected fun hideActionBar() {
        val actionBar = supportActionBar
        actionBar?.hide()
    }

    /**
     * The empty title and transparent icon leave only the up arrow visible.
     */
    protected fun actionBarShowOnlyArrow() {
        val actionBar = supportActionBar
        actionBar?.let {
            it.title = ""
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayUseLogoEnabled(false)
            it.setIcon(R.drawable.transparent_icon)
        }
    }

    protected open fun showTitle(title: String) {
        val actionBar = supportActionBar
        actionBar?.let {
            it.title = title
            it.setDisplayShowTitleEnabled(true)
        }
    }

    protected fun setToolbar() {
        // Without my_toolbar in the layout this returns and the themed action bar is left
        // unchanged.
        val toolbar: Toolbar = findViewById(R.id.my_toolbar) ?: return
        setSupportActionBar(toolbar)
        // Hides the home icon and shows the up arrow, which onSupportNavigateUp handles.
        supportActionBar!!.setDisplayShowHomeEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    // The manifest names no parents: the up arrow goes back as Back does, through this screen's onBackPressed (its
    // save question included). Screens that answer the arrow themselves never reach this.
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    protected fun getColorInt(@ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(this, colorRes)
    }

    private fun logScreen(screenName: String) {
        if (screenName.isNotEmpty()) {
            AppAnalytics.logScreen(this, screenName)
        }
    }

    protected open fun logScreen(screen: AppAnalytics.SCREEN) {
        AppAnalytics.logScreen(this, screen.id)
    }

    /**
     * For example, with a null screen an activity class named MainActivity logs "MainActivity".
     */
    open val activityName: String
        get() = getScreen()?.id ?: this.javaClass.simpleName

    fun showSoftInput() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    /**
     * JvmOverloads gives Java callers a no-argument form that uses currentFocus; a null view, for
     * example when nothing has focus, does nothing.
     */
    @JvmOverloads
    fun hideSoftInput(view: View? = currentFocus) {
        if (view != null) {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun setStatusBarColor(@ColorRes resId: Int) {
        val window = window
        // The bar-background flag must be set and translucency cleared for statusBarColor to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ContextCompat.getColor(this, resId)
    }

    open fun openUrl(url: String) {
        try {
            // Any exception, such as having no app to handle the URI, is printed and ignored.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun copyToClipboard(label: String, copiedText: String) {
        copyToClipboard(label, copiedText, R.string.dataCopied)
    }

    open fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        // An empty label or empty text copies nothing and shows no toast.
        if (label.isEmpty() || copiedText.isEmpty()) {
            return
        }
        val clipManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipManager.setPrimaryClip(ClipData.newPlainText(label, copiedText))
        showToast(toastMessageId)
    }

    protected fun getEditTextStringOrEmpty(editText: EditText?): String {
        // Returns "" for a null EditText or null text.
        return if (editText != null && editText.text != null) editText.text.toString() else ""
    }

    companion object {
        /**
         * Shared by the show calls and by the lookup in onCreate, so both refer to the same
         * fragment.
         */
        const val PROGRESS_FRAGMENT_TAG = "PROGRESS_FRAGMENT_TAG"
    }
}
