/*
 * Records and forwards every IAirScanScreen call for the MvpViewState layer. Each public method
 * wraps its arguments in a matching inner ViewCommand and lets mViewCommands record it under that
 * command's strategy. It then forwards the call to every attached screen, and afterwards lets the
 * strategy act again. When no screen is attached the method stops after recording, so the command
 * waits in the queue and is replayed through its apply method once a screen attaches. The strategy
 * given to each command decides whether it is kept for later screens or dropped after one
 * delivery.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper.EVENT
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.AirScanListItemWrapper

/**
 * mViews (the attached screens) and mViewCommands (the queue) come from MvpViewState and are
 * shared by every method below, so queued commands replay in the order these methods were called.
 */
class `IAirScanScreen$$State`: MvpViewState<IAirScanScreen>(), IAirScanScreen {
    /**
     * Under AddToEndSingleStrategy a new ShowDataCommand replaces any queued one, so a screen
     * attaching later gets only the latest list, e.g. after three scans it receives the third list
     * alone.
     */
    override fun showData(data: List<AirScanListItemWrapper>) {
        val command = ShowDataCommand(data)
        // beforeApply runs before the null check so the command is stored even with no screen
        // attached; the !! throws NullPointerException if the queue is null.
        mViewCommands!!.beforeApply(command)
        // With no screen attached the method returns here and skips afterApply, leaving the
        // command queued for delivery on the next attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showData(data)
        }
        // afterApply runs after delivery so a OneExecutionStateStrategy command can then be
        // dropped from the queue, while an AddToEndSingleStrategy command stays for screens that
        // attach later.
        mViewCommands.afterApply(command)
    }

    /**
     * close uses OneExecutionStateStrategy: it reaches attached screens now, or the next screen to
     * attach, and is not replayed after that.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.close()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The four showError overloads use separate command classes sharing the "showError" tag; all
     * are one-shot, so an error raised while detached is shown once on the next attach.
     */
    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    override fun showError(errorResourceId: Int) {
        val command = ShowError1Command(errorResourceId)
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showError(errorResourceId)
        }
        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A null throwable is passed through unchanged; how it is shown is left to the screen.
     */
    override fun showError(throwable: Throwable?) {
        val command = ShowError3Command(throwable)
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showError(throwable)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both showToast overloads are one-shot, so a toast raised with no screen attached appears on
     * the next attach and never again.
     */
    override fun showToast(msgId: Int) {
        val command = ShowToastCommand(msgId)
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showToast(msgId)
        }
        mViewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToast1Command(message)
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showToast(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * showLoadingAnyway is one-shot, unlike showLoading and hideLoading, which stay queued and are
     * replayed to screens that attach later.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showLoadingAnyway()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command here is built with OneExecutionStateStrategy, so after one delivery the title is
     * not replayed to screens that attach later.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are separate classes, so each replaces only its
     * own earlier copy and both can stay queued; replay follows queue order, e.g. show then hide
     * leaves no loader, and a later show moves to the end and turns it back on.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showLoading()
        }
        mViewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.hideLoading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both logEvent commands use AddToEndSingleStrategy, so the latest of each class stays queued
     * and is applied again to any screen that attaches later.
     */
    override fun logEvent(event: EVENT) {
        val command = LogEventCommand(event)
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.logEvent(event)
        }
        mViewCommands.afterApply(command)
    }

    override fun logEvent(event: EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.logEvent(event, value)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * openUrl is one-shot: a URL requested while no screen is attached opens on the next attach
     * only.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.openUrl(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The latest copyToClipboard command of each kind stays queued and runs again for each screen
     * that attaches later.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.copyToClipboard(label, copiedText)
        }
        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * startActivities and startActivity are both one-shot, so each launch reaches the attached
     * screens, or the next one to attach, once.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.startActivities(intents)
        }
        mViewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.startActivity(intent)
        }
        mViewCommands.afterApply(command)
    }


    /**
     * Each inner command keeps its call's arguments in vals and replays them in apply; the first
     * constructor argument is the tag, the second the strategy that mViewCommands consults in
     * beforeApply and afterApply.
     */
    inner class ShowDataCommand
    internal constructor(val data: List<AirScanListItemWrapper>) : ViewCommand<IAirScanScreen>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.showData(data)
        }
    }

    /**
     * Commands without arguments carry only their tag and strategy.
     */
    inner class CloseCommand internal constructor() : ViewCommand<IAirScanScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.close()
        }
    }

    inner class ShowErrorCommand
    internal constructor(val message: String) : ViewCommand<IAirScanScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.showError(message)
        }
    }

    /**
     * Shares the "showError" tag with the String form but is a different class, so it replays
     * through showError(Int).
     */
    inner class ShowError1Command
    internal constructor(val resourceId: Int) : ViewCommand<IAirScanScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowError2Command internal constructor() : ViewCommand<IAirScanScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.showError()
        }
    }

    inner class ShowError3Command
    internal constructor(val error: Throwable?) : ViewCommand<IAirScanScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.showError(error)
        }
    }

    inner class ShowToastCommand
    internal constructor(val resId: Int) : ViewCommand<IAirScanScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command
    internal constructor(val msg: String) : ViewCommand<IAirScanScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowLoadingAnywayCommand internal constructor() : ViewCommand<IAirScanScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand
    internal constructor(val title: String) : ViewCommand<IAirScanScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.showTitle(title)
        }
    }

    inner class ShowLoadingCommand internal constructor() : ViewCommand<IAirScanScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand internal constructor() : ViewCommand<IAirScanScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.hideLoading()
        }
    }

    inner class LogEventCommand
    internal constructor(val event: EVENT) : ViewCommand<IAirScanScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.logEvent(event)
        }
    }

    inner class LogEvent1Command
    internal constructor(val event: EVENT, val value: Int) : ViewCommand<IAirScanScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.logEvent(event, value)
        }
    }

    inner class OpenUrlCommand
    internal constructor(val url: String) : ViewCommand<IAirScanScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.openUrl(url)
        }
    }

    /**
     * The two copyToClipboard command classes differ, so under AddToEndSingleStrategy each
     * replaces only earlier commands of its own class.
     */
    inner class CopyToClipboardCommand internal constructor(val label: String, val copiedText: String) :
    ViewCommand<IAirScanScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command internal constructor(val label: String, val copiedText: String, val toastMessageId: Int) :
    ViewCommand<IAirScanScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Holds the intents array itself, so changes to that array before delivery show up when apply
     * runs.
     */
    inner class StartActivitiesCommand internal constructor(val intents: Array<Intent>) :
    ViewCommand<IAirScanScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.startActivities(intents)
        }
    }

    inner class StartActivityCommand
    internal constructor(val intent: Intent) : ViewCommand<IAirScanScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.startActivity(intent)
        }
    }

}
