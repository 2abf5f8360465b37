/*
 * Sits between a presenter and any attached SelectCountryView screens. Each view method wraps its
 * arguments in a ViewCommand, hands it to the inherited command queue, forwards the call to every
 * attached view, and then tells the queue the command was applied. The queue keeps commands so a
 * view that attaches later can have them replayed. Add-to-end-single commands such as the country
 * list, title, loading state and status bar color persist, while one-execution commands such as
 * navigation, toasts, errors and intents are meant to run once. Each method keeps the order
 * beforeApply, delivery, afterApply.
 */
package com.beldebex.knext.ui.authentication.selectCountry

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.authentication.selectCountry.model.CountryModelForShown

class `SelectCountryView$$State` : MvpViewState<SelectCountryView>(), SelectCountryView {
    /**
     * beforeApply runs first so the command is queued even when no view is attached. Under
     * add-to-end-single, an earlier queued list command is dropped, so a view that attaches later
     * gets only the newest list.
     */
    override fun showCountryList(countryList: List<CountryModelForShown>) {
        val command = ShowCountryListCommand(countryList)
        mViewCommands.beforeApply(command)

        // With no attached view this returns before afterApply, so the command stays queued and is
        // applied when a view attaches. For one-execution commands, this is how a navigation or
        // toast issued while detached still reaches the next view.
        if (mViews == null || mViews!!.isEmpty()) return

        // Every attached view gets the same list the command holds, so live views and later
        // replays see identical data.
        for (view in mViews!!) {
            view.showCountryList(countryList)
        }

        // afterApply lets the strategy act on delivery: a one-execution command is removed from
        // the queue here, while an add-to-end-single command stays for replay.
        mViewCommands.afterApply(command)
    }

    /**
     * Follows the same queue, deliver, afterApply sequence; once delivered, the one-execution
     * strategy drops the command, so a re-attached screen does not navigate twice.
     */
    override fun navigateToRegionLegals() {
        val command = NavigateToRegionLegalsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view.navigateToRegionLegals()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * apply is what the queue calls when replaying to a newly attached view; the tag and strategy
     * class passed to ViewCommand tell the queue how to treat this command.
     */
    inner class ShowCountryListCommand internal constructor(val countryList: List<CountryModelForShown>) : ViewCommand<SelectCountryView>("showCountryList", AddToEndSingleStrategy::class.java) {
        override fun apply(viewSelectCountry: SelectCountryView) {
            viewSelectCountry.showCountryList(countryList)
        }
    }

    /**
     * Takes no arguments, so every instance replays identically.
     */
    inner class NavigateToRegionLegalsCommand internal constructor() : ViewCommand<SelectCountryView>("navigateToRegionLegals", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSelectCountry: SelectCountryView) {
            viewSelectCountry.navigateToRegionLegals()
        }
    }

    /**
     * Backs close(), which the interface inherits; it is one-execution, so a closed screen is not
     * closed again on re-attach.
     */
    inner class CloseCommand internal constructor() : ViewCommand<SelectCountryView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSelectCountry: SelectCountryView) {
            viewSelectCountry.close()
        }
    }

    /**
     * The four showError overloads each get their own command class, but all carry the tag
     * "showError" and the one-execution strategy. Each class stores only its own argument, which
     * is a message, a resource id, nothing, or a Throwable.
     */
    inner class ShowErrorCommand internal constructor(val message: String) : ViewCommand<SelectCountryView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSelectCountry: SelectCountryView) {
            viewSelectCountry.showError(message)
        }
    }

    inner class ShowError1Command internal constructor(val resourceId: Int) : ViewCommand<SelectCountryView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSelectCountry: SelectCountryView) {
            viewSelectCountry.showError(resourceId)
        }
    }

    inner class ShowError2Command internal constructor() : ViewCommand<SelectCountryView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSelectCountry: SelectCountryView) {
            viewSelectCountry.showError()
        }
    }

    inner class ShowError3Command internal constructor(val error: Throwable) : ViewCommand<SelectCountryView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSelectCountry: SelectCountryView) {
            viewSelectCountry.showError(error)
        }
    }

    /**
     * The two showToast overloads differ only in taking a resource id or a ready string, and both
     * are one-execution.
     */
    inner class ShowToastCommand internal constructor(val resId: Int) : ViewCommand<SelectCountryView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSelectCountry: SelectCountryView) {
            viewSelectCountry.showToast(resId)
        }
    }

    inner class ShowToast1Command internal constructor(val msg: String) : ViewCommand<SelectCountryView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSelectCountry: SelectCountryView) {
            viewSelectCountry.showToast(msg)
        }
    }

    /**
     * Unlike showLoading, this is one-execution, so it is not replayed after delivery and does not
     * stay in the queue as part of the screen's lasting state.
     */
    inner class ShowLoadingAnywayCommand internal constructor() : ViewCommand<SelectCountryView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSelectCountry: SelectCountryView) {
            viewSelectCountry.showLoadingAnyway()
        }
    }

    /**
     * Add-to-end-single keeps only the latest title, so a re-attached view shows the most recent
     * one.
     */
    inner class ShowTitleCommand internal constructor(val title: String) : ViewCommand<SelectCountryView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(viewSelectCountry: SelectCountryView) {
            viewSelectCountry.showTitle(title)
        }
    }

    /**
     * showLoading and hideLoading are separate add-to-end-single commands, so both can sit in the
     * queue, each at the spot of its latest call. For example, showLoading then hideLoading gives
     * a queue of [showLoading, hideLoading], and a replay ends with loading hidden. In the reverse
     * order, the replay ends with loading shown.
     */
    inner class ShowLoadingCommand internal constructor() : ViewCommand<SelectCountryView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewSelectCountry: SelectCountryView) {
            viewSelectCountry.showLoading()
        }
    }

    inner class HideLoadingCommand internal constructor() : ViewCommand<SelectCountryView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewSelectCountry: SelectCountryView) {
            viewSelectCountry.hideLoading()
        }
    }

    /**
     * The logging commands use one-execution, so each logEvent command is dropped after delivery
     * and is not applied again to a view that attaches later.
     */
    inner class LogEventCommand internal constructor(val event: AppAnalytics.EVENT) : ViewCommand<SelectCountryView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSelectCountry: SelectCountryView) {
            viewSelectCountry.logEvent(event)
        }
    }

    /**
     * Same as LogEventCommand but also carries an Int value passed through to the view unchanged.
     */
    inner class LogEvent1Command internal constructor(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<SelectCountryView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSelectCountry: SelectCountryView) {
            viewSelectCountry.logEvent(event, value)
        }
    }

    /**
     * One-execution, so a URL is opened once and not again after re-attach.
     */
    inner class OpenUrlCommand internal constructor(val url: String) : ViewCommand<SelectCountryView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSelectCountry: SelectCountryView) {
            viewSelectCountry.openUrl(url)
        }
    }

    /**
     * The second copyToClipboard overload also carries a toast message resource id; both share the
     * "copyToClipboard" tag.
     */
    inner class CopyToClipboardCommand internal constructor(val label: String, val copiedText: String) : ViewCommand<SelectCountryView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSelectCountry: SelectCountryView) {
            viewSelectCountry.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command internal constructor(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<SelectCountryView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSelectCountry: SelectCountryView) {
            viewSelectCountry.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Holds the intent array it was given and passes that same array to each view.
     */
    inner class StartActivitiesCommand internal constructor(val intents: Array<Intent>) : ViewCommand<SelectCountryView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSelectCountry: SelectCountryView) {
            viewSelectCountry.startActivities(intents)
        }
    }

    inner class StartActivityCommand internal constructor(val intent: Intent) : ViewCommand<SelectCountryView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSelectCountry: SelectCountryView) {
            viewSelectCountry.startActivity(intent)
        }
    }

    /**
     * Add-to-end-single, so only the latest status bar color is kept and replayed.
     */
    inner class SetStatusBarColorCommand internal constructor(val resId: Int) : ViewCommand<SelectCountryView>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(viewSelectCountry: SelectCountryView) {
            viewSelectCountry.setStatusBarColor(resId)
        }
    }

    /**
     * close and the following overrides implement members that SelectCountryView gets through
     * IScreen, each with the same queue, deliver, afterApply steps.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view.close()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the error command stays queued and is shown once a view attaches.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view.showError(resourceId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The no-argument variant leaves the error text entirely to the view.
     */
    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view.showError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The resource id is not resolved here; each view receives the raw id.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view.showToast(resId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view.showToast(msg)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Shares the loading indicator with showLoading but uses a separate one-execution command, so
     * it does not replace the queued showLoading or hideLoading.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view.showLoadingAnyway()
        }

        mViewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view.showTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Queued as persistent state, so a view attaching mid-load still shows the indicator until a
     * hideLoading arrives.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view.showLoading()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The logging call is routed through the view like any other command, so an event logged while
     * no view is attached waits in the queue.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view.logEvent(event)
        }

        mViewCommands.afterApply(command)
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view.logEvent(event, value)
        }

        mViewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view.openUrl(url)
        }

        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every attached view starts the same array of intents.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view.startActivities(intents)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A single intent, kept separate from startActivities.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view.startActivity(intent)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each call moves the color command to the end of the queue, replacing the earlier one.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view.setStatusBarColor(resId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same sequence as the methods above: queue, deliver to each view, then afterApply.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        mViewCommands.beforeApply(command)

        // This guard is written without !!. mViews comes from the Java base class, so Kotlin
        // treats it as a platform type and accepts the direct calls after the null check.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSnackBar(msg)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Title and info travel together in one command, so a replay shows the dialog with the same
     * pair.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showInfoDialog(title, info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution, so a delivered snackbar is not shown again when the screen re-attaches.
     */
    inner class ShowSnackBarCommand internal constructor(val msg: String) : ViewCommand<SelectCountryView>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectCountryView) {
            view.showSnackBar(msg)
        }
    }

    /**
     * Both strings are stored on the command and passed to the view in the same order.
     */
    inner class ShowInfoDialogCommand internal constructor(val title: String, val info: String) : ViewCommand<SelectCountryView>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectCountryView) {
            view.showInfoDialog(title, info)
        }
    }
}
