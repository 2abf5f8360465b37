package com.beldebex.knext.ui.base

import androidx.viewbinding.ViewBinding
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.dependencyInjection.AppDependencyGraph
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.infoBottomSheetDialog.InfoBottomSheetDialog

/**
 * Base of the Moxy screens that are activities: BaseActivity (binding, Moxy delegate, loading and
 * messages) plus the rest of IScreen.
 */
abstract class MvpActivity<VB : ViewBinding> : BaseActivity<VB>(), IScreen {

    /**
     * The screen's presenter, for subclasses that expose it; none by default.
     */
    open fun getPresenter(): BasePresenter<IScreen>? = null

    // A presenter handed over through getPresenter() is attached to this screen as Moxy's delegate
    // attaches the @InjectPresenter ones: while started, and destroyed when the screen finishes.
    override fun onStart() {
        super.onStart()
        getPresenter()?.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        getPresenter()?.detachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        getPresenter()?.let {
            it.destroyView(this)
            if (isFinishing) it.onDestroy()
        }
    }

    protected fun dependencyGraph(): AppDependencyGraph = KNextApplication.dependencyGraph

    override fun showLoading() {
        showDefaultLoading()
    }

    override fun showLoadingAnyway() {
        showDefaultLoadingAnyway()
    }

    override fun showError() {
        showError(getString(R.string.default_error))
    }

    override fun showError(error: Throwable) {
        if (error is NdmError) {
            showError("(${error.code}) ${error.textToShow.replace("\\\"", "\"")}")
        } else {
            showError(error.localizedMessage ?: error.message ?: "")
        }
    }

    override fun close() {
        finish()
    }

    override fun showInfoDialog(title: String, info: String) {
        InfoBottomSheetDialog.show(title, info, supportFragmentManager)
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        AppAnalytics.logEvent(event)
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        AppAnalytics.logEvent(event, value)
    }

    public override fun showTitle(title: String) {
        super.showTitle(title)
    }
}
