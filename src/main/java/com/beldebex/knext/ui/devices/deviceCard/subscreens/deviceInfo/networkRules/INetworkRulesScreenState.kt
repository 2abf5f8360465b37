/*
 * Passes every INetworkRulesScreen call to the screens attached to this Moxy view state and
 * records it as a ViewCommand, so screens that attach later can be brought up to date. Each
 * override builds a command that holds its arguments and passes it to mViewCommands.beforeApply.
 * It then calls the same method on every view in mViews and calls afterApply only when at least
 * one view got the call. The strategy class given to each command's constructor decides what the
 * queue keeps: OneExecutionStateStrategy commands leave it after one delivery, while
 * AddToEndSingleStrategy commands stay and are replayed on each attach.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.userAccount.device.DeviceModel

/**
 * Implements the screen interface itself, so a presenter can hold this object in place of a real
 * screen. mViews and mViewCommands come from MvpViewState and are shared by every override below.
 */
class `INetworkRulesScreen$$State` : MvpViewState<INetworkRulesScreen>(), INetworkRulesScreen {
    /**
     * Example of the flow every override shares: with no screen attached, the command is queued
     * and the loop is skipped. When a screen attaches, MvpViewState replays it, and because the
     * strategy is one-shot the command then leaves the queue.
     */
    override fun setISafetyVisible(visible: Boolean) {
        val command = SetISafetyVisibleCommand(visible)
        // Runs before any view is called, so the command is queued even when no view is attached.
        // For AddToEndSingleStrategy commands this is also where an older command of the same kind
        // is dropped.
        mViewCommands.beforeApply(command)
        // With mViews null or empty, nothing is delivered and afterApply is skipped. A one-shot
        // command is then left waiting in the queue for the next attach rather than being
        // discarded.
        if (mViews != null && !mViews.isEmpty()) {
            // Every attached screen gets the call. With two screens attached, both receive it
            // before the command is settled once.
            for (screen in mViews) {
                screen.setISafetyVisible(visible)
            }
            // Settles the command after delivery. A OneExecutionStateStrategy command is removed
            // here, so it is not replayed to screens that attach later.
            mViewCommands.afterApply(command)
        }
    }

    override fun startNatConnections(deviceModel: DeviceModel) {
        // The command stores the DeviceModel reference, so a delayed replay passes the same
        // object, including any changes made to it after this call.
        val command = StartNatConnectionsCommand(deviceModel)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.startNatConnections(deviceModel)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showInternetSafetyActivity(deviceModel: DeviceModel) {
        val command = ShowInternetSafetyActivityCommand(deviceModel)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showInternetSafetyActivity(deviceModel)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showInternetSafetyFor3_8andAboveActivity(deviceModel: DeviceModel) {
        val command = ShowInternetSafetyFor3_8andAboveActivityCommand(deviceModel)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showInternetSafetyFor3_8andAboveActivity(deviceModel)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showPortForwardingActivity(
            deviceModel: DeviceModel,
            deviceInfoForShown: DeviceInfoForShown
    ) {
        // Both arguments are captured in one command, so a delayed delivery gets the pair exactly
        // as it was passed here.
        val command = ShowPortForwardingActivityCommand(deviceModel, deviceInfoForShown)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showPortForwardingActivity(deviceModel, deviceInfoForShown)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showFireWallActivity(deviceModel: DeviceModel) {
        val command = ShowFireWallActivityCommand(deviceModel)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showFireWallActivity(deviceModel)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showRoutingActivity(deviceModel: DeviceModel) {
        val command = ShowRoutingActivityCommand(deviceModel)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showRoutingActivity(deviceModel)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Takes no arguments, so the command carries no state. A second call before any screen
     * attaches queues a second instance, and both run on attach.
     */
    override fun hideAllExceptRouting() {
        val command = HideAllExceptRoutingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.hideAllExceptRouting()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Also one-shot: a close requested while no screen is attached waits in the queue and runs on
     * the next attach.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.close()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The four showError overloads get numbered command classes because inner classes cannot share
     * a name. This String form maps to ShowErrorCommand, and all four are one-shot.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showError(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * resourceId is passed on as a plain Int and is not resolved here. The screen receives the raw
     * id when the command runs.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showError(resourceId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Has no payload, yet each call still queues its own command instance.
     */
    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showError()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The Throwable object itself stays in the queue until it is delivered, so it remains
     * referenced for as long as no screen is attached.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The showToast overloads use the same numbering: ShowToastCommand takes the resource id and
     * ShowToast1Command takes the text.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showToast(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showToast(msg)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Unlike showLoading, this command is one-shot, so it is not replayed when a screen attaches
     * again.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showLoadingAnyway()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showTitle(title)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * showLoading and hideLoading use AddToEndSingleStrategy, so each stays queued after delivery
     * and is replayed on every attach. They are separate command classes, so the queue can hold
     * one of each, and replay runs them in queue order.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.hideLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.logEvent(event)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Both the event and the Int value are captured. With no screen attached, the event is logged
     * on the next attach.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.logEvent(event, value)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-shot like the navigation calls: a URL requested while no screen is attached is opened on
     * the next attach and then leaves the queue.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.openUrl(url)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * copyToClipboard commands use AddToEndSingleStrategy, so the last copy stays queued and runs
     * again on each later attach, unlike the one-shot calls around it.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.copyToClipboard(label, copiedText)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.copyToClipboard(label, copiedText, toastMessageId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command stores the array by reference and does not copy it, so edits made to the array
     * before a delayed replay change what is started.
     */
    override fun startActivities(intents: Array<out Intent?>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.startActivities(intents)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.startActivity(intent)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each command below captures its call's arguments and replays them through apply, which
     * MvpViewState uses when it restores a newly attached screen. The string passed to ViewCommand
     * is the command's tag.
     */
    inner class StartActivityCommand
        internal constructor(val intent: Intent) :
        ViewCommand<INetworkRulesScreen>(
            "startActivity", OneExecutionStateStrategy::class.java
        )
    {
        // apply only forwards the call to the screen and never touches mViewCommands. Settling the
        // queue is left to the strategy.
        override fun apply(screen: INetworkRulesScreen) {
            screen.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand
        internal constructor(val intents: Array<out Intent?>) :
        ViewCommand<INetworkRulesScreen>(
            "startActivities", OneExecutionStateStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.startActivities(intents)
        }
    }

    /**
     * Shares its tag with CopyToClipboardCommand but is a separate class that carries
     * toastMessageId as a third argument.
     */
    inner class CopyToClipboard1Command
        internal constructor(val label: String, val copiedText: String, val toastMessageId: Int) :
        ViewCommand<INetworkRulesScreen>(
            "copyToClipboard", AddToEndSingleStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand
        internal constructor(val label: String, val copiedText: String) :
        ViewCommand<INetworkRulesScreen>(
            "copyToClipboard", AddToEndSingleStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand
        internal constructor(val url: String) :
        ViewCommand<INetworkRulesScreen>(
            "openUrl", OneExecutionStateStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.openUrl(url)
        }
    }

    /**
     * Logging is one-shot, so the logEvent(event, value) command is removed from the queue after
     * delivery and a screen that attaches later does not log the same event again.
     */
    inner class LogEvent1Command
        internal constructor(val event: AnalyticsHelper.EVENT, val value: Int) :
        ViewCommand<INetworkRulesScreen>(
            "logEvent", OneExecutionStateStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.logEvent(event, value)
        }
    }

    /**
     * Same one-shot behaviour as the two-argument form. The logEvent(event) command is not
     * repeated on later attaches.
     */
    inner class LogEventCommand
        internal constructor(val event: AnalyticsHelper.EVENT) :
        ViewCommand<INetworkRulesScreen>(
            "logEvent", OneExecutionStateStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * Stays in the queue after delivery under AddToEndSingleStrategy. A new hideLoading call
     * replaces the previous command instead of adding another one.
     */
    inner class HideLoadingCommand internal constructor() :
        ViewCommand<INetworkRulesScreen>(
            "hideLoading", AddToEndSingleStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.hideLoading()
        }
    }

    inner class ShowLoadingCommand internal constructor() :
        ViewCommand<INetworkRulesScreen>(
            "showLoading", AddToEndSingleStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.showLoading()
        }
    }

    /**
     * One-shot, so a screen that attaches after delivery does not get the title again from this
     * queue.
     */
    inner class ShowTitleCommand
        internal constructor(val title: String) :
        ViewCommand<INetworkRulesScreen>(
            "showTitle", OneExecutionStateStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.showTitle(title)
        }
    }

    inner class ShowLoadingAnywayCommand internal constructor() :
        ViewCommand<INetworkRulesScreen>(
            "showLoadingAnyway", OneExecutionStateStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.showLoadingAnyway()
        }
    }

    inner class ShowToast1Command
        internal constructor(val msg: String) :
        ViewCommand<INetworkRulesScreen>(
            "showToast", OneExecutionStateStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowToastCommand
        internal constructor(val resId: Int) :
        ViewCommand<INetworkRulesScreen>(
            "showToast", OneExecutionStateStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowError3Command
        internal constructor(val error: Throwable) :
        ViewCommand<INetworkRulesScreen>(
            "showError", OneExecutionStateStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.showError(error)
        }
    }

    inner class ShowError2Command internal constructor() :
        ViewCommand<INetworkRulesScreen>(
            "showError", OneExecutionStateStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.showError()
        }
    }

    inner class ShowError1Command
        internal constructor(val resourceId: Int) :
        ViewCommand<INetworkRulesScreen>(
            "showError", OneExecutionStateStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowErrorCommand
        internal constructor(val message: String) :
        ViewCommand<INetworkRulesScreen>(
            "showError", OneExecutionStateStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.showError(message)
        }
    }

    inner class CloseCommand internal constructor() :
        ViewCommand<INetworkRulesScreen>(
            "close", OneExecutionStateStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.close()
        }
    }

    inner class HideAllExceptRoutingCommand internal constructor() :
        ViewCommand<INetworkRulesScreen>(
            "hideAllExceptRouting", OneExecutionStateStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.hideAllExceptRouting()
        }
    }

    /**
     * The navigation commands from here down keep their DeviceModel until delivery and are removed
     * once applied, so a screen that attaches later does not run the same navigation a second
     * time.
     */
    inner class ShowRoutingActivityCommand
        internal constructor(val deviceModel: DeviceModel) :
        ViewCommand<INetworkRulesScreen>(
            "showRoutingActivity", OneExecutionStateStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.showRoutingActivity(deviceModel)
        }
    }

    inner class ShowFireWallActivityCommand
        internal constructor(val deviceModel: DeviceModel) :
        ViewCommand<INetworkRulesScreen>(
            "showFireWallActivity", OneExecutionStateStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.showFireWallActivity(deviceModel)
        }
    }

    inner class ShowPortForwardingActivityCommand
        internal constructor(val deviceModel: DeviceModel, val deviceInfoForShown: DeviceInfoForShown) :
        ViewCommand<INetworkRulesScreen>(
            "showPortForwardingActivity", OneExecutionStateStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.showPortForwardingActivity(deviceModel, deviceInfoForShown)
        }
    }

    inner class ShowInternetSafetyFor3_8andAboveActivityCommand
        internal constructor(val deviceModel: DeviceModel) :
        ViewCommand<INetworkRulesScreen>(
            "showInternetSafetyFor3_8andAboveActivity", OneExecutionStateStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.showInternetSafetyFor3_8andAboveActivity(deviceModel)
        }
    }

    inner class ShowInternetSafetyActivityCommand
        internal constructor(val deviceModel: DeviceModel) :
        ViewCommand<INetworkRulesScreen>(
            "showInternetSafetyActivity", OneExecutionStateStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.showInternetSafetyActivity(deviceModel)
        }
    }

    inner class StartNatConnectionsCommand
        internal constructor(val deviceModel: DeviceModel) :
        ViewCommand<INetworkRulesScreen>(
            "startNatConnections", OneExecutionStateStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.startNatConnections(deviceModel)
        }
    }

    /**
     * One-shot, unlike the interface's default strategy. Once delivered, the visibility value is
     * not replayed, so a screen that attaches afterwards does not receive it from this queue.
     */
    inner class SetISafetyVisibleCommand
        internal constructor(val visible: Boolean) :
        ViewCommand<INetworkRulesScreen>(
            "setISafetyVisible", OneExecutionStateStrategy::class.java
        )
    {
        override fun apply(screen: INetworkRulesScreen) {
            screen.setISafetyVisible(visible)
        }
    }
}
