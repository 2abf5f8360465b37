/*
 * Records each screen call as a command object, then either forwards it at once to every attached
 * view or keeps it for views that attach later. The strategy class given to each command decides
 * which. Every override follows the same order: build the command, let viewCommands.beforeApply
 * queue or replace it, stop if no view is attached, call the method on each view, then let
 * viewCommands.afterApply drop it if the command is one-shot. The inner command classes hold the
 * call's arguments and replay the call through apply when a view attaches.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList

import android.content.Intent
import com.beldebex.knext.models.deviceControl.KnownHostInfo
import com.beldebex.knext.models.wifiSystem.WifiSystemDeviceEntry
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.adapter.WifiSystemListItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Because this class implements IWifiSystemScreen itself, a presenter can call it as if it were
 * the view without knowing whether a view is attached.
 */
class `IWifiSystemScreen$$State` : MvpViewState<IWifiSystemScreen>(), IWifiSystemScreen {
    override fun showTransitionLog(knownHosts: ArrayList<KnownHostInfo>) {
        val command = ShowTransitionLogCommand(knownHosts)

        // beforeApply runs before the view check so that, under OneExecutionStateStrategy, the
        // command is queued even when no view is attached and is delivered once one attaches.
        viewCommands.beforeApply(command)

        // With no attached view the method returns here and never reaches afterApply, so the
        // queued command survives until a view attaches.
        if (hasNotView()) return

        views.forEach { it.showTransitionLog(knownHosts) }

        // Under OneExecutionStateStrategy, afterApply removes the delivered command, so a view
        // attaching later does not receive the transition log again.
        viewCommands.afterApply(command)
    }

    /**
     * The device list is one-shot as well: once delivered it leaves the queue, so a view that is
     * recreated later shows the list only if the presenter sends it again.
     */
    override fun showDevices(data: List<WifiSystemListItem>) {
        val command = ShowDevicesCommand(data)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showDevices(data) }

        viewCommands.afterApply(command)
    }

    /**
     * The one-shot strategy appends without replacing earlier entries, so two calls made while
     * detached queue two commands, and both reach the view in order when it attaches.
     */
    override fun showEula(
        title: String,
        wifiSystemDeviceEntry: WifiSystemDeviceEntry,
        eulaText: String
    ) {
        val command = ShowEulaCommand(title, wifiSystemDeviceEntry, eulaText)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showEula(title, wifiSystemDeviceEntry, eulaText) }

        viewCommands.afterApply(command)
    }

    /**
     * This follows the same one-shot flow as showEula and passes its third argument through under
     * the name eulaText.
     */
    override fun showDpn(
        title: String,
        wifiSystemDeviceEntry: WifiSystemDeviceEntry,
        eulaText: String
    ) {
        val command = ShowDpnCommand(title, wifiSystemDeviceEntry, eulaText)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showDpn(title, wifiSystemDeviceEntry, eulaText) }

        viewCommands.afterApply(command)
    }

    /**
     * The mac and visible name are kept in the command, so a confirmation requested while detached
     * still shows the right device once a view attaches.
     */
    override fun showDeleteConfirmAlert(mac: String, visibleName: String) {
        val command = ShowDeleteConfirmAlertCommand(mac, visibleName)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showDeleteConfirmAlert(mac, visibleName) }

        viewCommands.afterApply(command)
    }

    /**
     * close is queued like the other one-shot calls, so a close requested while no view is
     * attached is carried out by the next view that attaches.
     */
    override fun close() {
        val command = CloseCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.close() }

        viewCommands.afterApply(command)
    }

    /**
     * Each showError overload builds its own command class, and all of them use the tag
     * "showError"; the class, not the tag, decides which overload apply calls.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(message) }

        viewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(resourceId) }

        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError() }

        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(error) }

        viewCommands.afterApply(command)
    }

    /**
     * The toast overloads follow the same one-shot flow: queued while detached, delivered once,
     * then removed.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(resId) }

        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(msg) }

        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSnackBar(msg) }

        viewCommands.afterApply(command)
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLoadingAnyway() }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy makes beforeApply drop any earlier ShowTitleCommand and append this
     * one, and afterApply keeps it, so every view that attaches later gets only the latest title.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTitle(title) }

        viewCommands.afterApply(command)
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are separate classes, so each replaces only its
     * own kind. For example, the calls show, hide, show leave the queue as [hide, show], and a
     * view attaching then ends up showing the loader.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLoading() }

        viewCommands.afterApply(command)
    }

    /**
     * This stays in the queue after delivery, so views that attach later are replayed the hide in
     * its queue position relative to any ShowLoadingCommand.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideLoading() }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy leaves the queue untouched, so an event logged while no view is attached is
     * dropped and is never logged later.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.logEvent(event) }

        viewCommands.afterApply(command)
    }

    /**
     * The valued overload is skipped in the same way when no view is attached.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.logEvent(event, value) }

        viewCommands.afterApply(command)
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showInfoDialog(title, info) }

        viewCommands.afterApply(command)
    }

    /**
     * A URL requested while detached stays queued and opens on the next attached view, and only
     * once.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openUrl(url) }

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.copyToClipboard(label, copiedText) }

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.copyToClipboard(label, copiedText, toastMessageId) }

        viewCommands.afterApply(command)
    }

    /**
     * The intents array is held by reference in the command until it is delivered.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startActivities(intents) }

        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startActivity(intent) }

        viewCommands.afterApply(command)
    }

    /**
     * The status bar colour uses AddToEndSingleStrategy as the title does, so only the latest
     * resource id is kept and replayed to views that attach later.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setStatusBarColor(resId) }

        viewCommands.afterApply(command)
    }

    /**
     * Each command class stores one call's arguments, and apply repeats that call on a given view.
     * Queued commands are applied this way to a view when it attaches. The string passed to
     * ViewCommand is the command's tag.
     */
    inner class ShowTransitionLogCommand(val knownHosts: ArrayList<KnownHostInfo>) :
        ViewCommand<IWifiSystemScreen>("showTransitionLog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.showTransitionLog(knownHosts)
        }
    }

    inner class ShowDevicesCommand(val data: List<WifiSystemListItem>) :
        ViewCommand<IWifiSystemScreen>("showDevices", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.showDevices(data)
        }
    }

    inner class ShowEulaCommand(
        val title: String,
        val wifiSystemDeviceEntry: WifiSystemDeviceEntry,
        val eulaText: String
    ) : ViewCommand<IWifiSystemScreen>("showEula", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.showEula(title, wifiSystemDeviceEntry, eulaText)
        }
    }

    inner class ShowDpnCommand(
        val title: String,
        val wifiSystemDeviceEntry: WifiSystemDeviceEntry,
        val eulaText: String
    ) : ViewCommand<IWifiSystemScreen>("showDpn", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.showDpn(title, wifiSystemDeviceEntry, eulaText)
        }
    }

    inner class ShowDeleteConfirmAlertCommand(val mac: String, val visibleName: String) :
        ViewCommand<IWifiSystemScreen>(
            "showDeleteConfirmAlert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.showDeleteConfirmAlert(mac, visibleName)
        }
    }

    inner class CloseCommand :
        ViewCommand<IWifiSystemScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.close()
        }
    }

    /**
     * This class and ShowError1Command through ShowError3Command share the tag "showError". Each
     * stores the arguments of one overload, and apply calls that overload.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<IWifiSystemScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<IWifiSystemScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowError2Command :
        ViewCommand<IWifiSystemScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) :
        ViewCommand<IWifiSystemScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<IWifiSystemScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) :
        ViewCommand<IWifiSystemScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) :
        ViewCommand<IWifiSystemScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand :
        ViewCommand<IWifiSystemScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * The only state commands in this class are the title, the two loading commands and the status
     * bar colour. They remain queued after delivery and are replayed to each newly attached view.
     */
    inner class ShowTitleCommand(val title: String) :
        ViewCommand<IWifiSystemScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.showTitle(title)
        }
    }

    inner class ShowLoadingCommand :
        ViewCommand<IWifiSystemScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand :
        ViewCommand<IWifiSystemScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.hideLoading()
        }
    }

    /**
     * A SkipStrategy command is never stored, so apply runs only from the direct forwarding in
     * logEvent and never on replay.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) :
        ViewCommand<IWifiSystemScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) :
        ViewCommand<IWifiSystemScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) :
        ViewCommand<IWifiSystemScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IWifiSystemScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
        ViewCommand<IWifiSystemScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    /**
     * This class carries the extra toast message id and shares the "copyToClipboard" tag with
     * CopyToClipboardCommand.
     */
    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) : ViewCommand<IWifiSystemScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) :
        ViewCommand<IWifiSystemScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<IWifiSystemScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.startActivity(intent)
        }
    }

    /**
     * Because the command is kept under AddToEndSingleStrategy, its apply runs again with the
     * stored resId for every view that attaches later.
     */
    inner class SetStatusBarColorCommand(val resId: Int) :
        ViewCommand<IWifiSystemScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IWifiSystemScreen) {
            screen.setStatusBarColor(resId)
        }
    }
}
