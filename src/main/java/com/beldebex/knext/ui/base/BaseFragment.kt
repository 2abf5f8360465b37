/*
 * Base fragment that gives subclasses the app dependency graph, colour lookup and toolbar setup,
 * and satisfies IScreen with empty bodies. Every IScreen method here does nothing except openUrl,
 * which forwards to the host when it is a BaseActivity, so subclasses override the ones they need.
 */
package com.beldebex.knext.ui.base

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.dependencyInjection.AppDependencyGraph
import com.beldebex.knext.multipleFlavor.AppAnalytics

open class BaseFragment : Fragment(), IScreen {

    protected fun dependencyGraph(): AppDependencyGraph {
        return KNextApplication.dependencyGraph
    }

    protected fun getColorInt(colorRes: Int): Int {
        // Throws instead of returning a colour when the fragment is detached, so call it only
        // while attached.
        if (context == null) throw RuntimeException("Try to call null getContext()")
        return ContextCompat.getColor(context!!, colorRes)
    }

    protected fun toolBarSetup(toolbar: Toolbar) {
        // Does nothing unless the host is an MvpActivity; otherwise the toolbar becomes the action
        // bar with an up arrow, a title and a transparent icon in place of a logo.
        if (activity == null || activity !is MvpActivity<*>)
            return
        val lifecycleActivity = activity as MvpActivity<*>
        lifecycleActivity.setSupportActionBar(toolbar)
        if (lifecycleActivity.supportActionBar != null) {
            lifecycleActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            lifecycleActivity.supportActionBar!!.setDisplayShowHomeEnabled(true)
            lifecycleActivity.supportActionBar!!.setDisplayShowTitleEnabled(true)
            lifecycleActivity.supportActionBar!!.setDisplayUseLogoEnabled(false)
            lifecycleActivity.supportActionBar!!.setIcon(R.drawable.transparent_icon)
        }
        // Needed for this fragment's onCreateOptionsMenu overrides, such as the save menu in
        // BaseFragmentWithSaveLogic, to be called.
        setHasOptionsMenu(true)
    }

    override fun showError() {

    }

    override fun showError(message: String) {

    }

    override fun showError(resourceId: Int) {

    }

    override fun showError(error: Throwable) {

    }

    override fun showToast(msg: String) {

    }

    override fun showToast(resId: Int) {

    }

    override fun showTitle(title: String) {

    }

    override fun showSnackBar(msg: String) {

    }

    override fun showInfoDialog(title: String, info: String) {

    }

    override fun setStatusBarColor(resId: Int) {

    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {

    }

    override fun logEvent(event: AppAnalytics.EVENT) {

    }

    override fun showLoadingAnyway() {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun startActivities(intents: Array<Intent>) {

    }

    override fun openUrl(url: String) {
        // The URL is silently dropped when the host is not a BaseActivity.
        if (activity is BaseActivity<*>) {
            (activity as BaseActivity<*>).openUrl(url)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {

    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {

    }

    override fun close() {

    }
}
