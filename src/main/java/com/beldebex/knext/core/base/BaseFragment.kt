/*
 * Ties an optional scope defined by subclasses to the fragment's real lifetime, and handles shared
 * UI work: lifecycle logging, error and keyboard events, a progress dialog, the in-app review
 * prompt and the status bar color. openScope runs in onCreate before super.onCreate. closeScope
 * runs in onPause only when the fragment is truly going away, not on a configuration change and
 * not on a removal after state was saved. The instanceStateSaved and scopeClosed flags carry that
 * decision between callbacks, and onResume reopens a scope that onPause closed.
 */
package com.beldebex.knext.core.base

import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.core.arch.ErrorView
import com.beldebex.knext.core.arch.mvi.ErrorEvent
import com.beldebex.knext.core.arch.mvi.HideKeyboardEvent
import com.beldebex.knext.core.arch.mvi.MVIUIEvent
import com.beldebex.knext.core.arch.mvi.ShowRateAppDialogEvent
import com.beldebex.knext.helpers.ktExtensions.hideKeyboard
import com.beldebex.knext.helpers.ktExtensions.showGeneralError
import com.beldebex.knext.helpers.ktExtensions.showText
import com.beldebex.knext.ui.widgets.ProgressDialogFragment

abstract class BaseFragment : Fragment(), ErrorView {

    companion object {
        private val TAG = this::class.simpleName
    }

    /**
     * True from onSaveInstanceState until the next onResume; during that window a removal counts
     * as temporary and the scope is kept.
     */
    private var instanceStateSaved: Boolean = false

    private var scopeClosed: Boolean = false

    /**
     * Looked up by tag again on each access; null when the tag is free or holds a fragment of
     * another type.
     */
    private val progressDialog: ProgressDialogFragment?
        get() {
            val baseFragment = childFragmentManager.findFragmentByTag(ProgressDialogFragment.TAG)
            if (baseFragment is ProgressDialogFragment) {
                return baseFragment
            }
            return null
        }

    private lateinit var lifecycleLogger: LifecycleLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycleLogger = LifecycleLogger(this)
        lifecycleLogger.onCreate()
        openScope()
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        lifecycleLogger.onStart()
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        instanceStateSaved = false
        if (scopeClosed) {
            scopeClosed = false
            openScope()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        instanceStateSaved = true
    }

    override fun onStop() {
        super.onStop()
        lifecycleLogger.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleLogger.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Example: a fragment popped from the back stack while visible has isRemoving true and no
        // saved state, so its scope closes; during a rotation the scope stays open.
        if (needCloseScope()) {
            closeScope()
            scopeClosed = true
        }
    }

    protected open fun openScope() {}

    protected open fun closeScope() {}

    /**
     * The configuration change is checked first, so it keeps the scope even while the activity is
     * finishing.
     */
    private fun needCloseScope(): Boolean {
        return when {
            activity?.isChangingConfigurations == true -> false
            activity?.isFinishing == true -> true
            else -> isRealRemoving()
        }
    }

    /**
     * Recurses up through BaseFragment parents, so a child also closes its scope when an ancestor
     * is removed without saved state.
     */
    private fun isRealRemoving(): Boolean {
        return (isRemoving && !instanceStateSaved) ||
            (parentFragment as? BaseFragment)?.isRealRemoving() == true
    }

    override fun showErrorText(text: String) {
        showText(text)
    }

    override fun showSomethingGoesWrong() {
        showGeneralError()
    }

    protected fun showProgress(showProgress: Boolean) {
        if (showProgress) {
            if (progressDialog == null) {
                ProgressDialogFragment.newInstance(R.string.loading)
                    .show(childFragmentManager, ProgressDialogFragment.TAG)
                // show commits asynchronously; running pending transactions now makes the dialog
                // findable by tag, so an immediate second call does not add another one.
                childFragmentManager.executePendingTransactions()
            } else {
                Log.w(TAG, "progress dialog is already showing!")
            }
        } else {
            progressDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * Other MVIUIEvent types are ignored; error messages go straight to showText, so an override
     * of showErrorText does not apply here.
     */
    fun processCommonEvent(notification: MVIUIEvent) {
        when (notification) {
            is ErrorEvent.ErrorMessageEvent -> showText(notification.message)
            is ErrorEvent.SomethingWrongEvent -> showSomethingGoesWrong()
            is HideKeyboardEvent -> hideKeyboard()
            is ShowRateAppDialogEvent -> showRateAppDialog()
        }
    }

    private fun showRateAppDialog() {
        val manager = ReviewManagerFactory.create(requireContext())
        val request = manager.requestReviewFlow()
        // The request completes asynchronously, possibly after the fragment is detached, hence the
        // activity check before requireActivity; in that detached case the exception is null and
        // nothing is logged.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful && activity != null) {
                manager.launchReviewFlow(requireActivity(), task.result)
            } else {
                task.exception?.let {
                    if (it is ReviewException) {
                        LogHelper.w("showRateAppDialog error ReviewException: ${it.errorCode}")
                    } else {
                        LogHelper.w("showRateAppDialog error: ${it.message}")
                    }
                }
            }
        }
    }

    protected fun setStatusBarColor(resId: Int) {
        activity?.window?.let {
            // let the window draw the system bar background:
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // clear FLAG_TRANSLUCENT_STATUS flag:
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // finally change the color
            it.statusBarColor = ContextCompat.getColor(requireContext(), resId)
        }
    }
}
