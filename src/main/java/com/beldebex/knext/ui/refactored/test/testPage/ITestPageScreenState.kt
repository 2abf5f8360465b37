/*
 * Buffers and forwards every call made on the test page screen, so callers can issue UI commands
 * whether or not a screen is attached. Each override wraps its arguments in a matching ViewCommand
 * and hands it to viewCommands.beforeApply, so its strategy can store or replace it. It then calls
 * the same method on each attached view and lets the strategy react in afterApply. Moxy replays
 * the stored queue in order onto a view when it attaches, so each command's strategy decides
 * whether a call is kept, kept only in its latest form, delivered once, or dropped.
 */
package com.beldebex.knext.ui.refactored.test.testPage

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.test.testPage.adapter.TestPageItemsWrapper
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy view state: records each command by its strategy and forwards it to the attached views.
class `ITestPageScreen$$State` : MvpViewState<ITestPageScreen>(), ITestPageScreen {
    /**
     * Every override below follows this order. beforeApply records the command first, so it sits
     * in the queue for replay even with no view attached; then each attached view is called
     * directly; then afterApply runs. Here AddToEndSingleStrategy keeps only the newest command of
     * this class, so calling true then false leaves just the false command to replay.
     */
    override fun setSettingsVisibility(visible: Boolean) {
        val command = SetSettingsVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a command whose strategy would drop it after
        // execution stays queued and is delivered when a view attaches.
        if (hasNotView())return
        // Each attached view receives the same arguments; the command object is not applied here,
        // only stored.
        for (view in views) {
            view.setSettingsVisibility(visible)
        }
        // For AddToEndSingleStrategy this leaves the command in place, so a view attached later
        // still sees the latest value.
        viewCommands.afterApply(command)
    }

    override fun setEnvSelectorVisibility(visible: Boolean) {
        val command = SetEnvSelectorVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.setEnvSelectorVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setRegionSelectorVisibility(visible: Boolean) {
        val command = SetRegionSelectorVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.setRegionSelectorVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The region string is held as given, and a second call replaces the first in the queue, so
     * only the most recent region is restored on attach.
     */
    override fun setCurrentSelectedRegion(region: String) {
        val command = SetCurrentSelectedRegionCommand(region)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.setCurrentSelectedRegion(region)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the very list reference it is given, with no copy, so a later change to
     * that list by the caller is what a re-attached view will see on replay.
     */
    override fun setTestModels(testModels: List<TestPageItemsWrapper>) {
        val command = SetTestModelsCommand(testModels)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.setTestModels(testModels)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest position survives: updateTestView(2) followed by updateTestView(5) leaves
     * one UpdateTestViewCommand with 5, so a view attaching afterwards refreshes position 5 only.
     */
    override fun updateTestView(testPosition: Int) {
        val command = UpdateTestViewCommand(testPosition)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.updateTestView(testPosition)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Dev and prod use separate command classes, so each replaces only its own kind and both can
     * stay queued; replay order then decides the result. Calls dev, prod, dev give the queue prod,
     * dev, so an attaching view ends with dev checked.
     */
    override fun setDevEnvChecked() {
        val command = SetDevEnvCheckedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.setDevEnvChecked()
        }
        viewCommands.afterApply(command)
    }

    override fun setProdEnvChecked() {
        val command = SetProdEnvCheckedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.setProdEnvChecked()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stored under AddToEndSingleStrategy like the setters above, so the call stays in the queue
     * after it runs and is part of what an attaching view receives.
     */
    override fun goToCloudEnterScreen() {
        val command = GoToCloudEnterScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.goToCloudEnterScreen()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest permission string is kept for replay, since a new call removes the earlier
     * RequestPermissionCommand.
     */
    override fun requestPermission(permission: String) {
        val command = RequestPermissionCommand(permission)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.requestPermission(permission)
        }
        viewCommands.afterApply(command)
    }

    override fun requestCreateFileForAdbLog(fileName: String) {
        val command = RequestCreateFileForAdbLogCommand(fileName)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.requestCreateFileForAdbLog(fileName)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Close and the calls after it up to showLoadingAnyway are OneExecutionStateStrategy commands.
     * beforeApply queues each one and afterApply removes it once run, so each reaches a view once,
     * either now or on the next attach.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads each build a distinct command class, and none replaces another.
     * Three calls made with no view attached are all delivered, in call order, once a view
     * attaches.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Throwable is held in the queue until delivered, so it stays referenced while no view is
     * attached.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.showToast(msg)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this goes through OneExecutionStateStrategy, so it is shown once and not
     * restored on a later attach.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The title uses AddToEndSingleStrategy, so the last title set is reapplied to every view that
     * attaches afterwards.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate classes, so each replaces only its own earlier
     * command. Show, hide, show leaves hide then show in the queue, and replaying in order ends
     * with loading visible; show, hide leaves it hidden.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy neither stores nor keeps the command, so an event logged while no view is
     * attached is lost and never replayed.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same as above with a value; the pair is passed unchanged to each attached view.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once under OneExecutionStateStrategy; a dialog requested while detached appears on
     * the next attach.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The two copyToClipboard overloads use separate one-shot commands; the three-argument form
     * also forwards toastMessageId.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Intent array reference is stored as is until delivered; startActivity and
     * startActivities are one-shot as well.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Kept with AddToEndSingleStrategy, so the last colour resource id is reapplied on each
     * attach.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView())return
        for (view in views) {
            view.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command names its method as the tag and gives its strategy class; apply is what replay
     * calls, and it repeats the same view method with the captured arguments. Being inner classes,
     * commands also hold a reference to this view state.
     */
    inner class SetSettingsVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<ITestPageScreen>("setSettingsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.setSettingsVisibility(visible) }
    }

    inner class SetEnvSelectorVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<ITestPageScreen>("setEnvSelectorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.setEnvSelectorVisibility(visible) }
    }

    inner class SetRegionSelectorVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<ITestPageScreen>("setRegionSelectorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.setRegionSelectorVisibility(visible) }
    }

    inner class SetCurrentSelectedRegionCommand(
        val region: String
    ) : ViewCommand<ITestPageScreen>("setCurrentSelectedRegion", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.setCurrentSelectedRegion(region) }
    }

    /**
     * Holds the list for as long as the command is queued, which under AddToEndSingleStrategy is
     * until the next setTestModels call.
     */
    inner class SetTestModelsCommand(
        val testModels: List<TestPageItemsWrapper>
    ) : ViewCommand<ITestPageScreen>("setTestModels", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.setTestModels(testModels) }
    }

    inner class UpdateTestViewCommand(
        val testPosition: Int
    ) : ViewCommand<ITestPageScreen>("updateTestView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.updateTestView(testPosition) }
    }

    /**
     * With no arguments, every SetDevEnvCheckedCommand is alike, so keeping only the newest one
     * changes nothing but its place in the queue.
     */
    inner class SetDevEnvCheckedCommand : ViewCommand<ITestPageScreen>("setDevEnvChecked", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.setDevEnvChecked() }
    }

    inner class SetProdEnvCheckedCommand : ViewCommand<ITestPageScreen>("setProdEnvChecked", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.setProdEnvChecked() }
    }

    inner class GoToCloudEnterScreenCommand : ViewCommand<ITestPageScreen>("goToCloudEnterScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.goToCloudEnterScreen() }
    }

    inner class RequestPermissionCommand(
        val permission: String
    ) : ViewCommand<ITestPageScreen>("requestPermission", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.requestPermission(permission) }
    }

    inner class RequestCreateFileForAdbLogCommand(
        val fileName: String
    ) : ViewCommand<ITestPageScreen>("requestCreateFileForAdbLog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.requestCreateFileForAdbLog(fileName) }
    }

    /**
     * The one-shot commands start here; OneExecutionStateStrategy does not read their tag, so
     * sharing a tag as the showError commands do has no effect on queuing.
     */
    inner class CloseCommand : ViewCommand<ITestPageScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.close() }
    }

    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<ITestPageScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.showError(message) }
    }

    inner class ShowError1Command(
        val resourceId: Int
    ) : ViewCommand<ITestPageScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.showError(resourceId) }
    }

    inner class ShowError2Command : ViewCommand<ITestPageScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.showError() }
    }

    inner class ShowError3Command(
        val error: Throwable
    ) : ViewCommand<ITestPageScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.showError(error) }
    }

    inner class ShowToastCommand(
        val resId: Int
    ) : ViewCommand<ITestPageScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.showToast(resId) }
    }

    inner class ShowToast1Command(
        val msg: String
    ) : ViewCommand<ITestPageScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.showToast(msg) }
    }

    inner class ShowSnackBarCommand(
        val msg: String
    ) : ViewCommand<ITestPageScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.showSnackBar(msg) }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<ITestPageScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.showLoadingAnyway() }
    }

    /**
     * Title, loading and status bar colour go back to AddToEndSingleStrategy, so their latest
     * state is kept for replay.
     */
    inner class ShowTitleCommand(
        val title: String
    ) : ViewCommand<ITestPageScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.showTitle(title) }
    }

    inner class ShowLoadingCommand : ViewCommand<ITestPageScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.showLoading() }
    }

    inner class HideLoadingCommand : ViewCommand<ITestPageScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.hideLoading() }
    }

    /**
     * SkipStrategy never adds this command to the queue, so replay never reaches its apply.
     */
    inner class LogEventCommand(
        val event: AppAnalytics.EVENT
    ) : ViewCommand<ITestPageScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.logEvent(event) }
    }

    inner class LogEvent1Command(
        val event: AppAnalytics.EVENT,
        val value: Int
    ) : ViewCommand<ITestPageScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.logEvent(event, value) }
    }

    inner class ShowInfoDialogCommand(
        val title: String,
        val info: String
    ) : ViewCommand<ITestPageScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.showInfoDialog(title, info) }
    }

    inner class OpenUrlCommand(
        val url: String
    ) : ViewCommand<ITestPageScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.openUrl(url) }
    }

    inner class CopyToClipboardCommand(
        val label: String,
        val copiedText: String
    ) : ViewCommand<ITestPageScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.copyToClipboard(label, copiedText) }
    }

    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) : ViewCommand<ITestPageScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.copyToClipboard(label, copiedText, toastMessageId) }
    }

    /**
     * Stores the Intent array reference; nothing here copies it.
     */
    inner class StartActivitiesCommand(
        val intents: Array<Intent>
    ) : ViewCommand<ITestPageScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.startActivities(intents) }
    }

    inner class StartActivityCommand(
        val intent: Intent
    ) : ViewCommand<ITestPageScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.startActivity(intent) }
    }

    /**
     * Last command class; like the other setters, a newer SetStatusBarColorCommand removes the
     * queued one.
     */
    inner class SetStatusBarColorCommand(
        val resId: Int
    ) : ViewCommand<ITestPageScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) { view.setStatusBarColor(resId) }
    }

}
