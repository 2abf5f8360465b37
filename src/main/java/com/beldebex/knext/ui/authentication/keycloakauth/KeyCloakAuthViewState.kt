/*
 * Turns every KeyCloakAuthView call into a ViewCommand so that calls made while no view is
 * attached are not lost. Each override builds a command holding its arguments and passes it to
 * mViewCommands.beforeApply. It then forwards the call directly to every attached view and calls
 * afterApply. With no views it returns early, and the command stays queued for replay. The inner
 * command classes carry the arguments and re-issue the same call in apply when replaying; all use
 * the one-execution strategy except the status-bar colour command, which uses add-to-end-single.
 */
package com.beldebex.knext.ui.authentication.keycloakauth

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.multipleFlavor.AppAnalytics

/**
 * Extends MvpViewState, whose mViews set and mViewCommands queue are the shared state every
 * override below reads; it also implements the view interface, so callers can treat it as the view
 * itself.
 */
class `KeyCloakAuthView$$State` : MvpViewState<KeyCloakAuthView>(), KeyCloakAuthView {

    /**
     * The interface default forceClear = false applies to callers going through KeyCloakAuthView;
     * this override declares no default of its own, so whatever value arrives reaches the command
     * and every view unchanged.
     */
    override fun loadUrl(url: String, forceClear: Boolean) {
        val command = LoadUrlCommand(url, forceClear)
        // beforeApply runs before the null/empty check because registering the command first is
        // what keeps it queued when no view is attached; under the one-execution strategy it is
        // appended to the queue here.
        mViewCommands.beforeApply(command)

        // Example: loadUrl called before any view attaches leaves LoadUrlCommand queued, and when
        // a view attaches it is replayed once through LoadUrlCommand.apply and then dropped, so
        // the page still loads.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Attached views get the call directly rather than through the command; with two attached
        // views loadUrl runs twice, once per view, while afterApply below runs only once.
        for (view in mViews) {
            view.loadUrl(url, forceClear)
        }

        // afterApply removes the one-execution command again, so a later attach does not load the
        // same URL a second time.
        mViewCommands.afterApply(command)
    }

    /**
     * Same before/forward/after sequence as loadUrl; a navigation issued while detached is
     * delivered once on the next attach.
     */
    override fun navigateToNetworkList() {
        val command = NavigateToNetworkListCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.navigateToNetworkList()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Queued like the others, so an error raised while detached still reaches the view once it
     * attaches.
     */
    override fun showWebViewError() {
        val command = ShowWebViewErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showWebViewError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * close and the methods from here down to startActivity, plus the three after the command
     * classes, are inherited through IScreen and follow the identical pattern.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.close()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each showError overload gets its own command class (ShowErrorCommand, ShowError1Command and
     * so on) because one class cannot hold the differing argument lists.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores the resource id exactly as given; nothing checks it before it is queued or forwarded.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(resourceId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Even with no arguments, each call creates a fresh ShowError2Command, so two calls while
     * detached queue two separate entries and replay twice.
     */
    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The Throwable is held by the queued command until it is replayed or removed, keeping it
     * reachable while no view is attached.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Two showToast overloads follow, one for a resource id and one for text, each with its own
     * command class.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showToast(resId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showToast(msg)
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoadingAnyway()
        }

        mViewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Loading commands queue like any other: showLoading followed by hideLoading while detached
     * replays both in that order on attach, so hideLoading is the last call the view sees.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Analytics events use the same queue, so an event logged while detached is passed to a view
     * only once one attaches.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.logEvent(event)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This overload carries an extra Int value and needs LogEvent1Command to hold both arguments.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.logEvent(event, value)
        }

        mViewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openUrl(url)
        }

        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps a reference to the intents array, and that same array object is passed to
     * the view on replay.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startActivities(intents)
        }

        mViewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startActivity(intent)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * An inner class, so each command holds a reference to this state object as well as its
     * arguments; apply replays the call on a view that attaches later.
     */
    inner class LoadUrlCommand(val url: String, val forceClear: Boolean) :
        ViewCommand<KeyCloakAuthView>("loadUrl",
            OneExecutionStateStrategy::class.java) {
        /**
         * Passes the stored arguments back unchanged, including forceClear, so a replayed load
         * matches the original call.
         */
        override fun apply(view: KeyCloakAuthView) {
            view.loadUrl(url, forceClear)
        }
    }

    inner class NavigateToNetworkListCommand :
        ViewCommand<KeyCloakAuthView>("navigateToNetworkList",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.navigateToNetworkList()
        }
    }

    /**
     * Replays showWebViewError with no arguments to carry, so the command is just the call.
     */
    inner class ShowWebViewErrorCommand : ViewCommand<KeyCloakAuthView>("showWebViewError",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.showWebViewError()
        }
    }

    inner class CloseCommand :
        ViewCommand<KeyCloakAuthView>("close",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.close()
        }
    }

    /**
     * All four showError commands pass the same tag "showError"; the tag is a name, while queuing
     * behaviour is chosen by the strategy class given beside it.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<KeyCloakAuthView>("showError",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<KeyCloakAuthView>("showError",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.showError(resourceId)
        }
    }

    inner class ShowError2Command :
        ViewCommand<KeyCloakAuthView>("showError",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) :
        ViewCommand<KeyCloakAuthView>("showError",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<KeyCloakAuthView>("showToast",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) :
        ViewCommand<KeyCloakAuthView>("showToast",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.showToast(msg)
        }
    }

    inner class ShowLoadingAnywayCommand :
        ViewCommand<KeyCloakAuthView>("showLoadingAnyway",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(val title: String) :
        ViewCommand<KeyCloakAuthView>("showTitle",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.showTitle(title)
        }
    }

    inner class ShowLoadingCommand :
        ViewCommand<KeyCloakAuthView>("showLoading",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand :
        ViewCommand<KeyCloakAuthView>("hideLoading",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.hideLoading()
        }
    }

    /**
     * Holds only the event, and its replay passes that same event value to the view.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) :
        ViewCommand<KeyCloakAuthView>("logEvent",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) :
        ViewCommand<KeyCloakAuthView>("logEvent",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.logEvent(event, value)
        }
    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<KeyCloakAuthView>("openUrl",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
        ViewCommand<KeyCloakAuthView>("copyToClipboard",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    /**
     * A separate class from CopyToClipboardCommand because of the extra toastMessageId; both share
     * the copyToClipboard tag.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String,
            val toastMessageId: Int) :
        ViewCommand<KeyCloakAuthView>("copyToClipboard",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) :
        ViewCommand<KeyCloakAuthView>("startActivities",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<KeyCloakAuthView>("startActivity",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.startActivity(intent)
        }
    }

    /**
     * These three methods sit after the command classes but follow the same sequence; only
     * setStatusBarColor differs, through its command's strategy.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSnackBar(msg)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both strings are held in ShowInfoDialogCommand, so a dialog requested while detached can be
     * shown after attach.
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
     * Example: with no view attached, setStatusBarColor(A) then setStatusBarColor(B) queue only B,
     * because add-to-end-single drops the earlier command of the same class before appending;
     * afterApply keeps it, so B is also re-applied on every later attach.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setStatusBarColor(resId)
        }

        // Unlike in the other methods, this afterApply leaves the command in the queue.
        mViewCommands.afterApply(command)
    }

    inner class ShowSnackBarCommand(val msg: String) :
        ViewCommand<KeyCloakAuthView>("showSnackBar",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.showSnackBar(msg)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) :
        ViewCommand<KeyCloakAuthView>("showInfoDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.showInfoDialog(title, info)
        }
    }

    /**
     * The only command here with AddToEndSingleStrategy, so only the latest colour survives in the
     * queue; every other command uses OneExecutionStateStrategy.
     */
    inner class SetStatusBarColorCommand(val resId: Int) :
        ViewCommand<KeyCloakAuthView>("setStatusBarColor",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: KeyCloakAuthView) {
            view.setStatusBarColor(resId)
        }
    }
}
