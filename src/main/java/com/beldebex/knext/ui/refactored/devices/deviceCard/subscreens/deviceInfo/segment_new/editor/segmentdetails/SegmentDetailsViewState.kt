/*
 * Implements SegmentDetailsView as a relay that records each call as a ViewCommand and forwards it
 * to every attached view. Each override builds a command, lets viewCommands.beforeApply update the
 * queue according to that command's strategy, calls the same method on each view in views, and
 * then calls afterApply. When no view is attached, the method returns right after beforeApply, so
 * the queue decides what survives: AddToEndSingleStrategy and OneExecutionStateStrategy commands
 * wait for the next view, while SkipStrategy commands are lost. The inner command classes hold the
 * arguments and repeat the call through apply when Moxy restores a view.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Named as Moxy's generated view state so the generated provider can instantiate it
class `SegmentDetailsView$$State` : MvpViewState<SegmentDetailsView>(), SegmentDetailsView {
    /**
     * Every override below uses the same sequence of steps. Example: with no view attached,
     * showProgress(true) followed by showProgress(false) leaves only the false command in the
     * queue, so the next view that attaches is told to hide progress.
     */
    override fun showProgress(isNeedShow: Boolean) {
        val command: ViewCommand<SegmentDetailsView> =
            ShowProgressCommand(isNeedShow)
        // This runs before the view check so the command enters the queue even when no view is
        // attached. With AddToEndSingleStrategy it first removes any earlier ShowProgressCommand.
        viewCommands.beforeApply(command)
        // Returning here skips the fan-out and afterApply. For commands that stay in the queue,
        // this is what lets them reach the next view that attaches.
        if (hasNotView()) return
        // views can hold more than one attached view, and each one receives the same argument.
        for (view in views) {
            view.showProgress(isNeedShow)
        }
        // afterApply lets the strategy act after the views have run. For OneExecutionStateStrategy
        // commands, this is where they leave the queue.
        viewCommands.afterApply(command)
    }

    /**
     * Kept by AddToEndSingleStrategy: after several calls, only the last list stays queued and is
     * handed to a view that attaches later.
     */
    override fun showItems(items: List<SegmentItemWrapper>) {
        val command: ViewCommand<SegmentDetailsView> =
            ShowItemsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showItems(items)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: if no view is attached, the command waits in the queue, runs on the first view
     * that attaches, and is then removed, so a later reattachment does not open the dialog again.
     */
    override fun openRenameDialog(currentSegmentName: String, busyNameList: List<String>) {
        val command: ViewCommand<SegmentDetailsView> =
            OpenRenameDialogCommand(currentSegmentName, busyNameList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openRenameDialog(currentSegmentName, busyNameList)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same one-shot path as openRenameDialog. The chosen WifiType travels inside the
     * command, so a delayed delivery opens the right settings.
     */
    override fun openWifiSettings(wifiType: WifiType) {
        val command: ViewCommand<SegmentDetailsView> =
            OpenWifiSettingsCommand(wifiType)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openWifiSettings(wifiType)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Without a view the command waits in the queue. Two calls made before a view attaches both
     * stay queued and both run on it, because one-shot commands do not replace each other.
     */
    override fun openDeleteSegmentDialog() {
        val command: ViewCommand<SegmentDetailsView> =
            OpenDeleteSegmentDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openDeleteSegmentDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like the other editor openers, this command is delivered once to the first available view
     * and then removed.
     */
    override fun openIpSettings() {
        val command: ViewCommand<SegmentDetailsView> =
            OpenIpSettingsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openIpSettings()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is a separate command class from openIpSettings, so the two one-shot commands are
     * queued and removed independently of each other.
     */
    override fun openIpSettingsAdditionalMode() {
        val command: ViewCommand<SegmentDetailsView> =
            OpenIpSettingsAdditionalModeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openIpSettingsAdditionalMode()
        }
        viewCommands.afterApply(command)
    }

    override fun openUnregDevicesConnectionPolicy() {
        val command: ViewCommand<SegmentDetailsView> =
            OpenUnregDevicesConnectionPolicyCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openUnregDevicesConnectionPolicy()
        }
        viewCommands.afterApply(command)
    }

    override fun openPPPoEConfigEditor() {
        val command: ViewCommand<SegmentDetailsView> =
            OpenPPPoEConfigEditorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openPPPoEConfigEditor()
        }
        viewCommands.afterApply(command)
    }

    override fun openPortsEditor() {
        val command: ViewCommand<SegmentDetailsView> =
            OpenPortsEditorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openPortsEditor()
        }
        viewCommands.afterApply(command)
    }

    override fun openRoamingConfigEditor() {
        val command: ViewCommand<SegmentDetailsView> =
            OpenRoamingConfigEditorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openRoamingConfigEditor()
        }
        viewCommands.afterApply(command)
    }

    override fun openIgmpConfigEditor() {
        val command: ViewCommand<SegmentDetailsView> =
            OpenIgmpConfigEditorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openIgmpConfigEditor()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingleStrategy, so unlike the editor openers this command stays queued after it
     * runs. It is replayed to every view that attaches later.
     */
    override fun onSegmentDeleted() {
        val command: ViewCommand<SegmentDetailsView> =
            OnSegmentDeletedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onSegmentDeleted()
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot even though it changes visible state: a view that attaches after delivery does not
     * receive this call again.
     */
    override fun hideSrlLoading() {
        val command: ViewCommand<SegmentDetailsView> =
            HideSrlLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideSrlLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses the same one-shot relay as the other editor openers. Its place in the file has no
     * effect on queue order, which follows call order.
     */
    override fun openRestrictionsEditor() {
        val command: ViewCommand<SegmentDetailsView> =
            OpenRestrictionsEditorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openRestrictionsEditor()
        }
        viewCommands.afterApply(command)
    }

    /**
     * close comes from IScreen. Its command is one-shot, so a view that attaches after delivery is
     * not closed again, but a close issued while no view is attached still reaches the next one.
     */
    override fun close() {
        val command: ViewCommand<SegmentDetailsView> =
            CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads share the tag "showError" but use distinct command classes.
     * Example: with no view attached, showError("a") and then showError(resId) both wait in the
     * queue and both run, in call order, on the next view.
     */
    override fun showError(message: String) {
        val command: ViewCommand<SegmentDetailsView> =
            ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Int overload is recorded as ShowError1Command, so it is queued separately from the
     * String overload.
     */
    override fun showError(resourceId: Int) {
        val command: ViewCommand<SegmentDetailsView> =
            ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This overload carries no argument, so on replay the view decides what to show.
     */
    override fun showError() {
        val command: ViewCommand<SegmentDetailsView> =
            ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Throwable stays referenced by the queued command until a view receives it.
     */
    override fun showError(error: Throwable) {
        val command: ViewCommand<SegmentDetailsView> =
            ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like showError, both showToast overloads are one-shot and use separate classes
     * (ShowToastCommand and ShowToast1Command).
     */
    override fun showToast(resId: Int) {
        val command: ViewCommand<SegmentDetailsView> =
            ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command: ViewCommand<SegmentDetailsView> =
            ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: a snackbar requested with no view attached is shown once on the next view.
     */
    override fun showSnackBar(msg: String) {
        val command: ViewCommand<SegmentDetailsView> =
            ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, unlike showLoading, which is kept for replay. A view that attaches after delivery
     * does not see this call again.
     */
    override fun showLoadingAnyway() {
        val command: ViewCommand<SegmentDetailsView> =
            ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Kept by AddToEndSingleStrategy, so only the most recent title is replayed to a view that
     * attaches later.
     */
    override fun showTitle(title: String) {
        val command: ViewCommand<SegmentDetailsView> =
            ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are separate classes, so each one replaces only
     * its own earlier copy. Example: showLoading, hideLoading, showLoading leaves HideLoading
     * followed by ShowLoading in the queue. A new view replays them in that order and ends up
     * showing loading.
     */
    override fun showLoading() {
        val command: ViewCommand<SegmentDetailsView> =
            ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The last call between this and showLoading decides the state a new view ends with, because
     * replay keeps call order.
     */
    override fun hideLoading() {
        val command: ViewCommand<SegmentDetailsView> =
            HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps this command out of the queue. An event logged while no view is attached
     * is dropped, and a view that attaches later never logs it again.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command: ViewCommand<SegmentDetailsView> =
            LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same skip behaviour as the single-argument logEvent. The value is passed
     * unchanged to each attached view.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command: ViewCommand<SegmentDetailsView> =
            LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: the title and text are held in the command until one view shows the dialog.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command: ViewCommand<SegmentDetailsView> =
            ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * With no view attached, the URL waits in the queue and is opened once by the next view.
     */
    override fun openUrl(url: String) {
        val command: ViewCommand<SegmentDetailsView> =
            OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: if no view is attached, the copy is delayed until the next view attaches, rather
     * than lost.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command: ViewCommand<SegmentDetailsView> =
            CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This overload uses a separate class from the two-argument copyToClipboard, so each call of
     * either overload is queued on its own.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command: ViewCommand<SegmentDetailsView> =
            CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The queued command holds the Intent array until a view starts the activities. afterApply
     * then removes the command.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command: ViewCommand<SegmentDetailsView> =
            StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same one-shot path as startActivities, with a single Intent.
     */
    override fun startActivity(intent: Intent) {
        val command: ViewCommand<SegmentDetailsView> =
            StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Kept by AddToEndSingleStrategy, so a view that attaches later is given only the most
     * recently requested color.
     */
    override fun setStatusBarColor(resId: Int) {
        val command: ViewCommand<SegmentDetailsView> =
            SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The queue looks up the strategy class passed to ViewCommand, not the annotation on the
     * interface, when it handles this command. AddToEndSingleStrategy here keeps only the newest
     * ShowProgressCommand.
     */
    inner class ShowProgressCommand(val isNeedShow: Boolean) :
        ViewCommand<SegmentDetailsView>("showProgress", AddToEndSingleStrategy::class.java) {
        /**
         * Runs when the queue restores the command to a view, passing the value captured at the
         * time of the original call.
         */
        override fun apply(view: SegmentDetailsView) {
            view.showProgress(isNeedShow)
        }

    }

    /**
     * Holds the list given to showItems so it can be replayed to a view that attaches later.
     */
    inner class ShowItemsCommand(val items: List<SegmentItemWrapper>) :
        ViewCommand<SegmentDetailsView>("showItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showItems(items)
        }

    }

    /**
     * Stores the current name and the busy names so the dialog opens with the values from the
     * moment of the call, even if delivery is delayed.
     */
    inner class OpenRenameDialogCommand(val currentSegmentName: String, val busyNameList: List<String>) :
        ViewCommand<SegmentDetailsView>("openRenameDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openRenameDialog(currentSegmentName, busyNameList)
        }

    }

    /**
     * Carries the WifiType so that delayed delivery opens the same settings that were requested.
     */
    inner class OpenWifiSettingsCommand(val wifiType: WifiType) :
        ViewCommand<SegmentDetailsView>("openWifiSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openWifiSettings(wifiType)
        }

    }

    /**
     * Has no arguments, so each instance differs only in its place in the queue.
     */
    inner class OpenDeleteSegmentDialogCommand :
        ViewCommand<SegmentDetailsView>("openDeleteSegmentDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openDeleteSegmentDialog()
        }

    }

    inner class OpenIpSettingsCommand :
        ViewCommand<SegmentDetailsView>("openIpSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openIpSettings()
        }

    }

    inner class OpenIpSettingsAdditionalModeCommand :
        ViewCommand<SegmentDetailsView>("openIpSettingsAdditionalMode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openIpSettingsAdditionalMode()
        }

    }

    inner class OpenUnregDevicesConnectionPolicyCommand :
        ViewCommand<SegmentDetailsView>("openUnregDevicesConnectionPolicy", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openUnregDevicesConnectionPolicy()
        }

    }

    inner class OpenPPPoEConfigEditorCommand :
        ViewCommand<SegmentDetailsView>("openPPPoEConfigEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openPPPoEConfigEditor()
        }

    }

    inner class OpenPortsEditorCommand :
        ViewCommand<SegmentDetailsView>("openPortsEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openPortsEditor()
        }

    }

    inner class OpenRoamingConfigEditorCommand :
        ViewCommand<SegmentDetailsView>("openRoamingConfigEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openRoamingConfigEditor()
        }

    }

    inner class OpenIgmpConfigEditorCommand :
        ViewCommand<SegmentDetailsView>("openIgmpConfigEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openIgmpConfigEditor()
        }

    }

    /**
     * AddToEndSingleStrategy here matches the interface default for onSegmentDeleted. Because of
     * it, this command is replayed on every later attachment.
     */
    inner class OnSegmentDeletedCommand :
        ViewCommand<SegmentDetailsView>("onSegmentDeleted", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.onSegmentDeleted()
        }

    }

    /**
     * OneExecutionStateStrategy here matches the annotation on hideSrlLoading, so the command is
     * dropped after its first delivery.
     */
    inner class HideSrlLoadingCommand :
        ViewCommand<SegmentDetailsView>("hideSrlLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.hideSrlLoading()
        }

    }

    inner class OpenRestrictionsEditorCommand :
        ViewCommand<SegmentDetailsView>("openRestrictionsEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openRestrictionsEditor()
        }

    }

    /**
     * The close command is one-shot, so it is removed once a view has handled it.
     */
    inner class CloseCommand :
        ViewCommand<SegmentDetailsView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.close()
        }

    }

    /**
     * The tag "showError" is shared with the other three error commands. The queue still treats
     * them as separate commands because their classes differ.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<SegmentDetailsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showError(message)
        }

    }

    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<SegmentDetailsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showError(resourceId)
        }

    }

    inner class ShowError2Command :
        ViewCommand<SegmentDetailsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showError()
        }

    }

    inner class ShowError3Command(val error: Throwable) :
        ViewCommand<SegmentDetailsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showError(error)
        }

    }

    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<SegmentDetailsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showToast(resId)
        }

    }

    inner class ShowToast1Command(val msg: String) :
        ViewCommand<SegmentDetailsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showToast(msg)
        }

    }

    inner class ShowSnackBarCommand(val msg: String) :
        ViewCommand<SegmentDetailsView>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showSnackBar(msg)
        }

    }

    inner class ShowLoadingAnywayCommand :
        ViewCommand<SegmentDetailsView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showLoadingAnyway()
        }

    }

    /**
     * AddToEndSingleStrategy: a new ShowTitleCommand removes the queued one, so only one title is
     * ever stored.
     */
    inner class ShowTitleCommand(val title: String) :
        ViewCommand<SegmentDetailsView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showTitle(title)
        }

    }

    /**
     * Paired with HideLoadingCommand. Each one replaces only queued commands of its own class, as
     * traced at showLoading.
     */
    inner class ShowLoadingCommand :
        ViewCommand<SegmentDetailsView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showLoading()
        }

    }

    inner class HideLoadingCommand :
        ViewCommand<SegmentDetailsView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.hideLoading()
        }

    }

    /**
     * SkipStrategy keeps this command out of the queue, so it is never replayed to a view.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) :
        ViewCommand<SegmentDetailsView>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.logEvent(event)
        }

    }

    /**
     * Holds the event and the number for the two-argument logEvent. Like LogEventCommand, it is
     * never queued.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) :
        ViewCommand<SegmentDetailsView>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.logEvent(event, value)
        }

    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) :
        ViewCommand<SegmentDetailsView>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showInfoDialog(title, info)
        }

    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<SegmentDetailsView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openUrl(url)
        }

    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
        ViewCommand<SegmentDetailsView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.copyToClipboard(label, copiedText)
        }

    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) :
        ViewCommand<SegmentDetailsView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

    }

    /**
     * Keeps the Intent array reference passed to startActivities until a view receives it.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) :
        ViewCommand<SegmentDetailsView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.startActivities(intents)
        }

    }

    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<SegmentDetailsView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.startActivity(intent)
        }

    }

    /**
     * AddToEndSingleStrategy: only the newest color request remains queued for replay.
     */
    inner class SetStatusBarColorCommand(val resId: Int) :
        ViewCommand<SegmentDetailsView>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.setStatusBarColor(resId)
        }

    }

}
