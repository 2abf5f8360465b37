/*
 * Moxy view state for the region legals screen: callers talk to it in place of the real view, and
 * each call is wrapped in a command object. The command is queued according to its strategy,
 * applied to every attached view, and then handed back to the strategy. When no view is attached,
 * the queued command waits; on attach, Moxy replays the queue. A recreated view therefore gets its
 * legals, migration flag and loading state again, while one-shot actions reach it only once. The
 * nested command classes carry the call arguments for that replay.
 */
package com.beldebex.knext.ui.authentication.regionLegals

import android.content.Intent
import com.beldebex.knext.models.regions.RegionLegalOneLocalBaseModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Records each call as a command and forwards it to every attached view.
class `RegionLegalsView$$State`() : MvpViewState<RegionLegalsView>(), RegionLegalsView {

    /**
     * beforeApply must come first: it stores the command under AddToEndSingleStrategy and drops
     * any earlier queued ShowLegalsCommand. So if hasNotView returns early, the latest list and
     * text are still replayed on attach. Example: two calls while detached, then attach, shows
     * only the second pair.
     */
    override fun showLegals(legalsList: List<RegionLegalOneLocalBaseModel.RegionLegalOneLocaleModel>,
                            legalsText:RegionLegalOneLocalBaseModel.RegionLegalTextOneLocaleModel) {
        val command = ShowLegalsCommand(legalsList, legalsText)
        viewCommands.beforeApply(command)
        // No view attached: skip delivery and afterApply, leaving the stored command to be applied
        // when a view attaches.
        if (hasNotView()) {
            return
        }
        // views can hold several attached instances; each receives the same arguments.
        for (view in views) {
            view.showLegals(legalsList, legalsText)
        }
        // afterApply runs once, after all views are served, and lets the strategy prune the queue;
        // for a one-shot strategy, this is where the command is removed.
        viewCommands.afterApply(command)
    }

    /**
     * With OneExecutionStateStrategy, a call made while detached waits in the queue and fires once
     * on attach. A call made while attached fires now and is removed in afterApply, so a later
     * reattach does not navigate again.
     */
    override fun navigateToNetworks() {
        val command = NavigateToNetworksCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.navigateToNetworks()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stored like showLegals, so the migration flag the view last saw is restored on reattach;
     * calling with true and then false leaves only false queued.
     */
    override fun setMigrationVisibility(visible: Boolean) {
        val command = SetMigrationVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setMigrationVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * close and the overrides after it implement members that RegionLegalsView inherits from
     * IScreen; they repeat the same beforeApply, view check, loop and afterApply sequence.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads share the tag showError and differ only by command class, which
     * is why those classes carry numeric suffixes.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The resource id is passed to the view unresolved.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * No-argument variant; it still goes through the one-shot queue, so an error raised while
     * detached is shown once on attach.
     */
    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Throwable is kept inside the command until delivered, so it stays referenced while no
     * view is attached.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Toasts are one-shot: a toast requested while detached appears once after attach rather than
     * on every reattach.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same delivery as the resource-id toast; the text is captured unchanged.
     */
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showToast(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A snackbar queued while detached shows once when a view attaches.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this is one-shot, so it is not replayed after its first delivery.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Title uses AddToEndSingleStrategy, so only the most recent title is replayed to a new view.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate command classes, each keeping only its own latest
     * call, which moves to the end of the queue. Example: showLoading, hideLoading, showLoading
     * while detached leaves hideLoading then showLoading queued, so the attached view ends up
     * showing loading.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each call re-queues this command at the end, so after showLoading then hideLoading the
     * replay finishes with loading hidden.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Analytics commands use SkipStrategy: beforeApply stores nothing, so an event logged while no
     * view is attached is dropped rather than replayed.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same as the single-argument logEvent, plus an int value; also dropped when detached.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The dialog request is one-shot; it is queued if detached and shown once on attach.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The url reaches the view untouched, and the open happens once even if views reattach later.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The three-argument overload below uses its own class, CopyToClipboard1Command.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Intent array is held by reference in the command until a view consumes it.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot like startActivities, so an activity is not relaunched when a view reattaches.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Status bar color is kept via AddToEndSingleStrategy, so a recreated view gets the last color
     * resource.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }


    /**
     * The strategy class given here, not the interface annotation, is what the queue consults, so
     * it has to agree with the annotation for the declared behaviour to hold.
     */
    inner class ShowLegalsCommand(val legalsList: List<RegionLegalOneLocalBaseModel.RegionLegalOneLocaleModel>,
                                  val legalsText:RegionLegalOneLocalBaseModel.RegionLegalTextOneLocaleModel) :
        ViewCommand<RegionLegalsView>("showLegals",
            AddToEndSingleStrategy::class.java) {
        /**
         * apply is what Moxy calls when replaying the stored command to a newly attached view.
         */
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.showLegals(legalsList, legalsText)
        }
    }
    /**
     * Carries no data; only its one-shot strategy matters.
     */
    inner class NavigateToNetworksCommand() :
        ViewCommand<RegionLegalsView>("navigateToNetworks",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.navigateToNetworks()
        }
    }

    /**
     * visible is stored so the replayed call sets the same flag.
     */
    inner class SetMigrationVisibilityCommand(val visible: Boolean) :
        ViewCommand<RegionLegalsView>("setMigrationVisibility",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.setMigrationVisibility(visible)
        }
    }

    inner class CloseCommand() :
        ViewCommand<RegionLegalsView>("close",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.close()
        }
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<RegionLegalsView>("showError",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<RegionLegalsView>("showError",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.showError(resourceId)
        }
    }

    inner class ShowError2Command() :
        ViewCommand<RegionLegalsView>("showError",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) :
        ViewCommand<RegionLegalsView>("showError",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<RegionLegalsView>("showToast",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) :
        ViewCommand<RegionLegalsView>("showToast",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) :
        ViewCommand<RegionLegalsView>("showSnackBar",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand() :
        ViewCommand<RegionLegalsView>("showLoadingAnyway",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(val title: String) :
        ViewCommand<RegionLegalsView>("showTitle",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.showTitle(title)
        }
    }

    inner class ShowLoadingCommand() :
        ViewCommand<RegionLegalsView>("showLoading",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand() :
        ViewCommand<RegionLegalsView>("hideLoading",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.hideLoading()
        }
    }

    inner class LogEventCommand( val event: AppAnalytics.EVENT) :
        ViewCommand<RegionLegalsView>("logEvent",
            SkipStrategy::class.java) {
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.logEvent(event)
        }
    }

    inner class LogEvent1Command( val event: AppAnalytics.EVENT,  val value: Int) :
        ViewCommand<RegionLegalsView>("logEvent",
            SkipStrategy::class.java) {
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.logEvent(event,value)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) :
        ViewCommand<RegionLegalsView>("showInfoDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<RegionLegalsView>("openUrl",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
        ViewCommand<RegionLegalsView>("copyToClipboard",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) :
        ViewCommand<RegionLegalsView>("copyToClipboard",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) :
        ViewCommand<RegionLegalsView>("startActivities",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<RegionLegalsView>("startActivity",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.startActivity(intent)
        }
    }

    inner class SetStatusBarColorCommand(val resId: Int) :
        ViewCommand<RegionLegalsView>("setStatusBarColor",
            AddToEndSingleStrategy::class.java) {
        /**
         * Replays the stored resource id onto the newly attached view.
         */
        override fun apply(mvpView: RegionLegalsView) {
            mvpView.setStatusBarColor(resId)
        }
    }

}
