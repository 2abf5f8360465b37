/*
 * Records each call on the test page screen as a Moxy view command and forwards it to every
 * attached view. Each public method builds a command holding its arguments and passes it to
 * mViewCommands.beforeApply, so the command's strategy can queue it. It then calls the same method
 * on each view in mViews and finally calls afterApply. When no view is attached, the method
 * returns early and the command stays queued, so MvpViewState can replay it to a view that
 * attaches later. AddToEndSingleStrategy keeps only the newest command of each class, and
 * OneExecutionStateStrategy drops a command once it has run.
 */
package com.beldebex.knext.ui.test.testPage

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.ui.test.testPage.adapter.model.IOneTestModel
import java.util.ArrayList

/**
 * Implements ITestPageScreen so a presenter can call it as if it were the screen; all methods
 * share the inherited mViewCommands queue and mViews set.
 */
class `ITestPageScreen$$State` : MvpViewState<ITestPageScreen>(), ITestPageScreen {
    override fun setSettingsVisibility(visible: Boolean) {
        val setSettingsVisibilityCommand = SetSettingsVisibilityCommand(visible)
        // beforeApply has to come before the early return below; otherwise a call made while no
        // view is attached would be lost instead of queued for replay.
        mViewCommands.beforeApply(setSettingsVisibilityCommand)

        // Returning here skips afterApply. That changes nothing for AddToEndSingle commands, which
        // stay queued anyway, but it is what keeps one-execution commands pending until a view
        // attaches.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setSettingsVisibility(visible)
        }

        // afterApply lets the strategy act once the views have run the command; under
        // AddToEndSingleStrategy the command stays queued, so a newly attached view gets the last
        // visibility value.
        mViewCommands.afterApply(setSettingsVisibilityCommand)
    }
    /**
     * Example: setEnvSelectorVisibility(true) followed by setEnvSelectorVisibility(false) leaves
     * only the false command queued, because AddToEndSingleStrategy removes the earlier command of
     * the same class.
     */
    override fun setEnvSelectorVisibility(visible: Boolean) {
        val setEnvSelectorVisibilityCommand = SetEnvSelectorVisibilityCommand(visible)
        mViewCommands.beforeApply(setEnvSelectorVisibilityCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setEnvSelectorVisibility(visible)
        }

        mViewCommands.afterApply(setEnvSelectorVisibilityCommand)
    }
    /**
     * The command keeps the reference it was given, not a copy, so a replay to a later view sees
     * whatever the list holds at replay time.
     */
    override fun setTestModels(testModels: ArrayList<IOneTestModel>) {
        val setTestModelsCommand = SetTestModelsCommand(testModels)
        mViewCommands.beforeApply(setTestModelsCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setTestModels(testModels)
        }

        mViewCommands.afterApply(setTestModelsCommand)
    }
    /**
     * Only the newest position survives in the queue: after updateTestView(2) and then
     * updateTestView(5), a view that attaches afterwards receives only updateTestView(5).
     */
    override fun updateTestView(testPosition: Int) {
        val updateTestViewCommand = UpdateTestViewCommand(testPosition)
        mViewCommands.beforeApply(updateTestViewCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.updateTestView(testPosition)
        }

        mViewCommands.afterApply(updateTestViewCommand)
    }
    /**
     * SetDevEnvCheckedCommand and SetProdEnvCheckedCommand are separate classes, so both can sit
     * in the queue at once. After dev, prod, dev the queue holds prod then dev, and replay ends
     * with dev checked.
     */
    override fun setDevEnvChecked() {
        val setDevEnvCheckedCommand = SetDevEnvCheckedCommand()
        mViewCommands.beforeApply(setDevEnvCheckedCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setDevEnvChecked()
        }

        mViewCommands.afterApply(setDevEnvCheckedCommand)
    }
    override fun setProdEnvChecked() {
        val setProdEnvCheckedCommand = SetProdEnvCheckedCommand()
        mViewCommands.beforeApply(setProdEnvCheckedCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setProdEnvChecked()
        }

        mViewCommands.afterApply(setProdEnvCheckedCommand)
    }
    /**
     * The navigation is a one-execution command. If no view is attached, it waits in the queue,
     * runs on the next view that attaches and is then removed, so it does not repeat on a later
     * attach.
     */
    override fun goToCloudEnterScreen() {
        val goToCloudEnterScreenCommand = GoToCloudEnterScreenCommand()
        mViewCommands.beforeApply(goToCloudEnterScreenCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.goToCloudEnterScreen()
        }

        mViewCommands.afterApply(goToCloudEnterScreenCommand)
    }
    /**
     * close is queued and removed like goToCloudEnterScreen. It runs on every view attached now,
     * or else on the next view to attach, and is not replayed after that.
     */
    override fun close() {
        val closeCommand = CloseCommand()
        mViewCommands.beforeApply(closeCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.close()
        }

        mViewCommands.afterApply(closeCommand)
    }
    /**
     * The four showError overloads build four distinct command classes that share the tag
     * "showError". Under OneExecutionStateStrategy each call is queued on its own and none
     * replaces another.
     */
    override fun showError(message: String) {
        val showErrorCommand = ShowErrorCommand(message)
        mViewCommands.beforeApply(showErrorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(showErrorCommand)
    }
    /**
     * The resource id is passed through unchanged to each view; this variant has its own class,
     * ShowError1Command.
     */
    override fun showError(resourceId: Int) {
        val showError1Command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(showError1Command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError(resourceId)
        }

        mViewCommands.afterApply(showError1Command)
    }
    override fun showError() {
        val showError2Command = ShowError2Command()
        mViewCommands.beforeApply(showError2Command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(showError2Command)
    }
    /**
     * The Throwable object is kept in the command, so a pending error still refers to it until the
     * command has run once.
     */
    override fun showError(error: Throwable) {
        val showError3Command = ShowError3Command(error)
        mViewCommands.beforeApply(showError3Command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(showError3Command)
    }
    /**
     * Toasts are one-execution, so a toast requested while no view is attached appears once when a
     * view attaches and not on every later attach.
     */
    override fun showToast(resId: Int) {
        val showToastCommand = ShowToastCommand(resId)
        mViewCommands.beforeApply(showToastCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showToast(resId)
        }

        mViewCommands.afterApply(showToastCommand)
    }
    /**
     * The String overload uses ShowToast1Command, a separate class from the resource-id toast;
     * both can be pending at the same time.
     */
    override fun showToast(msg: String) {
        val showToast1Command = ShowToast1Command(msg)
        mViewCommands.beforeApply(showToast1Command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showToast(msg)
        }

        mViewCommands.afterApply(showToast1Command)
    }
    override fun showLoadingAnyway() {
        val showLoadingAnywayCommand = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(showLoadingAnywayCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showLoadingAnyway()
        }

        mViewCommands.afterApply(showLoadingAnywayCommand)
    }
    /**
     * Titles use OneExecutionStateStrategy, so once a title has been delivered it is not replayed
     * to a view that attaches later.
     */
    override fun showTitle(title: String) {
        val showTitleCommand = ShowTitleCommand(title)
        mViewCommands.beforeApply(showTitleCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showTitle(title)
        }

        mViewCommands.afterApply(showTitleCommand)
    }
    /**
     * showLoading and hideLoading are different classes under AddToEndSingleStrategy, so each
     * keeps one queued entry and their order decides the replayed state. The sequence show, hide,
     * show leaves hide then show in the queue, and replay ends with the loader visible.
     */
    override fun showLoading() {
        val showLoadingCommand = ShowLoadingCommand()
        mViewCommands.beforeApply(showLoadingCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(showLoadingCommand)
    }
    override fun hideLoading() {
        val hideLoadingCommand = HideLoadingCommand()
        mViewCommands.beforeApply(hideLoadingCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.hideLoading()
        }

        mViewCommands.afterApply(hideLoadingCommand)
    }
    /**
     * Analytics events go through the view as one-execution commands, so an event logged while no
     * view is attached is sent once when a view attaches.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val logEventCommand = LogEventCommand(event)
        mViewCommands.beforeApply(logEventCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.logEvent(event)
        }

        mViewCommands.afterApply(logEventCommand)
    }
    /**
     * The event and its int value are both captured in LogEvent1Command and replayed together.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val logEvent1Command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(logEvent1Command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.logEvent(event, value)
        }

        mViewCommands.afterApply(logEvent1Command)
    }
    /**
     * The URL is delivered once; if several views are attached, each one receives openUrl with the
     * same string.
     */
    override fun openUrl(url: String) {
        val openUrlCommand = OpenUrlCommand(url)
        mViewCommands.beforeApply(openUrlCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.openUrl(url)
        }

        mViewCommands.afterApply(openUrlCommand)
    }
    override fun copyToClipboard(label: String, copiedText: String) {
        val copyToClipboardCommand = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(copyToClipboardCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(copyToClipboardCommand)
    }
    /**
     * The overload with toastMessageId has its own command class, CopyToClipboard1Command, so both
     * clipboard variants can be pending at once.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val copyToClipboard1Command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(copyToClipboard1Command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(copyToClipboard1Command)
    }
    /**
     * The Intent array is stored as given and passed unchanged to each view; with several views
     * attached, each receives the same array.
     */
    override fun startActivities(intents: Array<Intent>) {
        val startActivitiesCommand = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(startActivitiesCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.startActivities(intents)
        }

        mViewCommands.afterApply(startActivitiesCommand)
    }
    override fun startActivity(intent: Intent) {
        val startActivityCommand = StartActivityCommand(intent)
        mViewCommands.beforeApply(startActivityCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.startActivity(intent)
        }

        mViewCommands.afterApply(startActivityCommand)
    }

    /**
     * Replays setSettingsVisibility with the captured flag. AddToEndSingleStrategy compares the
     * class, not the "setSettingsVisibility" tag, when it replaces an older entry.
     */
    inner class SetSettingsVisibilityCommand(val visible: Boolean) : ViewCommand<ITestPageScreen>("setSettingsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.setSettingsVisibility(visible)
        }
    }

    inner class SetEnvSelectorVisibilityCommand(val visible: Boolean) : ViewCommand<ITestPageScreen>("setEnvSelectorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.setEnvSelectorVisibility(visible)
        }
    }

    /**
     * Holds the list reference passed to setTestModels; apply hands that same object to the
     * attaching view.
     */
    inner class SetTestModelsCommand(val testModels: ArrayList<IOneTestModel>) : ViewCommand<ITestPageScreen>("setTestModels", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.setTestModels(testModels)
        }
    }

    /**
     * Captures only the position; any state at that position is read by the view when apply runs.
     */
    inner class UpdateTestViewCommand(val testPosition: Int) : ViewCommand<ITestPageScreen>("updateTestView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.updateTestView(testPosition)
        }
    }

    inner class SetDevEnvCheckedCommand : ViewCommand<ITestPageScreen>("setDevEnvChecked", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.setDevEnvChecked()
        }
    }

    inner class SetProdEnvCheckedCommand : ViewCommand<ITestPageScreen>("setProdEnvChecked", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.setProdEnvChecked()
        }
    }

    /**
     * OneExecutionStateStrategy removes this command in afterApply, so the navigation is not
     * replayed once it has reached a view.
     */
    inner class GoToCloudEnterScreenCommand : ViewCommand<ITestPageScreen>("goToCloudEnterScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.goToCloudEnterScreen()
        }
    }

    inner class CloseCommand : ViewCommand<ITestPageScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.close()
        }
    }

    /**
     * Each showError command class captures a different argument type, and apply calls the
     * matching overload, so replay reaches the same overload as the original call.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<ITestPageScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<ITestPageScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<ITestPageScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<ITestPageScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<ITestPageScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<ITestPageScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.showToast(msg)
        }
    }

    /**
     * Unlike ShowLoadingCommand, this one is one-execution, so it is not part of the state
     * restored on a later attach.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<ITestPageScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<ITestPageScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.showTitle(title)
        }
    }

    /**
     * AddToEndSingleStrategy lets a reattached view restore the loader; it is paired with
     * HideLoadingCommand below.
     */
    inner class ShowLoadingCommand : ViewCommand<ITestPageScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.showLoading()
        }
    }

    /**
     * Kept in the queue alongside ShowLoadingCommand; whichever of the two was called last ends up
     * later in the queue and wins on replay.
     */
    inner class HideLoadingCommand : ViewCommand<ITestPageScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.hideLoading()
        }
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<ITestPageScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.logEvent(event)
        }
    }

    /**
     * Carries both the event and the value, and apply calls the two-argument logEvent overload.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<ITestPageScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.logEvent(event, value)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<ITestPageScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<ITestPageScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Keeps the toast message id together with the label and text, so replay calls the
     * three-argument overload.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<ITestPageScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * On replay the captured array goes to startActivities. Because the command is one-execution,
     * a pending launch fires on the first view that attaches and not again.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<ITestPageScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.startActivities(intents)
        }
    }

    /**
     * Same delivery rule as StartActivitiesCommand, but for a single Intent.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<ITestPageScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITestPageScreen) {
            view.startActivity(intent)
        }
    }
}
