/*
 * Declares the commands a presenter sends to a screen on top of Moxy's MvpView, where each
 * method's strategy decides what the view state keeps for a view that is reattached or recreated.
 * With the default AddToEndSingleStrategy, only the latest call of each command is kept and
 * replayed, so loading, title and status-bar colour come back after recreation. Errors, toasts,
 * snackbars, navigation, clipboard and dialogs use OneExecutionStateStrategy, so each runs once
 * and is not replayed. Analytics calls use SkipStrategy, so they are never stored and are dropped
 * when no view is attached.
 */
package com.beldebex.knext.ui.base

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This interface-level default covers every method without its own annotation, which here means
 * showLoading, hideLoading, showTitle and setStatusBarColor.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IScreen : MvpView {

    fun showLoading()

    /**
     * Unlike showLoading, this runs once and is not restored when the view is recreated.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showLoadingAnyway()

    fun hideLoading()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(message: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(resourceId: Int)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showToast(resId: Int)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showToast(msg: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSnackBar(msg: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun close()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun copyToClipboard(label: String, copiedText: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openUrl(url: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showInfoDialog(title: String, info: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun startActivities(intents: Array<Intent>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun startActivity(intent: Intent)

    @StateStrategyType(value = SkipStrategy::class)
    fun logEvent(event: AppAnalytics.EVENT)

    @StateStrategyType(value = SkipStrategy::class)
    fun logEvent(event: AppAnalytics.EVENT, value: Int)

    fun showTitle(title: String)
    fun setStatusBarColor(resId: Int)
}
