/*
 * Keeps a queue of commands for the network settings screen and forwards each call to every
 * attached view, so a view that attaches later gets the state it missed. Each method wraps its
 * arguments in a command, passes it to viewCommands.beforeApply, and returns if no view is
 * attached. Otherwise it calls the same method on each view and then calls afterApply. The
 * strategy class named in each command's constructor decides what beforeApply keeps and what
 * afterApply drops: replayable state, one-shot actions, or calls that are never queued. The inner
 * command classes each replay one call through apply.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings

import android.content.Intent
import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.adapter.ManagerItem
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.networksTagsHolder.NetworkTagsItems
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements INetworkSettingsView itself, so the presenter can call screen methods whether or not
 * a view exists. The attached views are held in the inherited views collection.
 */
class `INetworkSettingsView$$State`
    : MvpViewState<INetworkSettingsView>(), INetworkSettingsView {
    // The command is handed to beforeApply before the view check. Under OneExecutionStateStrategy
    // this keeps it queued while no view is attached, and it runs once on the next attach.
    // afterApply, where that strategy removes it, is reached only after delivery.
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which leaves a one-shot command pending instead of
        // removing it.
        if (hasNotView()) return

        for (view in views) {
            view.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }

    // SetDataCommand uses AddToEndSingleStrategy, which drops any earlier SetDataCommand before
    // appending. A reattached view therefore replays only the latest model, manager list and
    // flags. For example, two setData calls in a row leave one entry in the queue.
    override fun setData(data: NetworkModel, managers: List<ManagerItem>, isNeedShowDeleteNetwork: Boolean, isNeedShowMws: Boolean) {
        val command = SetDataCommand(data, managers, isNeedShowDeleteNetwork, isNeedShowMws)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setData(data, managers, isNeedShowDeleteNetwork, isNeedShowMws)
        }

        viewCommands.afterApply(command)
    }

    // If the alert is raised while no view is attached, it is kept and shown once when a view
    // attaches. afterApply then removes it, so later reattaches do not show it again.
    override fun showWrongManagerEmailAlert(msg: String) {
        val command = ShowWrongManagerEmailAlertCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showWrongManagerEmailAlert(msg)
        }

        viewCommands.afterApply(command)
    }

    // Debug data uses the interface's default strategy, so only the most recent uid, userCid and
    // fpList set is replayed.
    override fun showDebugData(uid: String, userCid: String, fpList: List<String>) {
        val command = ShowDebugDataCommand(uid, userCid, fpList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDebugData(uid, userCid, fpList)
        }

        viewCommands.afterApply(command)
    }

    // setTags, deleteTag and addTag are separate command classes under AddToEndSingleStrategy.
    // Each keeps only its own latest entry, and a replay runs the remaining ones in queue order.
    override fun setTags(tags: List<String>) {
        val command = SetTagsCommand(tags)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setTags(tags)
        }

        viewCommands.afterApply(command)
    }

    // A new deleteTag removes the previous DeleteTagCommand and appends itself at the end. Its
    // place in a replay therefore follows the latest call, not the first.
    override fun deleteTag(tag: String) {
        val command = DeleteTagCommand(tag)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.deleteTag(tag)
        }

        viewCommands.afterApply(command)
    }

    // For example, setTags(["a","b"]) then addTag("c") then addTag("d") leaves SetTagsCommand and
    // AddTagCommand("d") in the queue. A view attaching afterwards receives the list a, b and then
    // the single add of d.
    override fun addTag(tag: String) {
        val command = AddTagCommand(tag)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.addTag(tag)
        }

        viewCommands.afterApply(command)
    }

    // All four dialog parameters are stored in the command. A dialog requested before a view
    // attached therefore opens with the same existing-tag list, error resource, length limit and
    // forbidden symbols.
    override fun showAddTagDialog(existsTagsList: List<String>, existsTagErrorResId: Int, maxLength: Int, unacceptableSymbols: String) {
        val command = ShowAddTagDialogCommand(existsTagsList, existsTagErrorResId, maxLength, unacceptableSymbols)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAddTagDialog(existsTagsList, existsTagErrorResId, maxLength, unacceptableSymbols)
        }

        viewCommands.afterApply(command)
    }

    // The command's tag is "NetworksTags" rather than the method name. It matches the hide
    // command, and both use AddToEndSingleTagStrategy from the app's core package.
    override fun showNetworksTags(items : List<NetworkTagsItems>) {
        val command = ShowNetworksTagsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNetworksTags(items)
        }

        viewCommands.afterApply(command)
    }

    // The call is queued and forwarded like any other, even when a view keeps the interface's
    // empty default body.
    override fun hideNetworksTags() {
        val command = HideNetworksTagsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideNetworksTags()
        }

        viewCommands.afterApply(command)
    }

    // The visibility flag is replayable, and only the latest value stays queued.
    override fun setNetworksTagsButtonVisibility(isVisible: Boolean) {
        val command = SetNetworksTagsButtonVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setNetworksTagsButtonVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    // close is one-shot. If it is requested with no view attached, it runs once on the next attach
    // and is then removed.
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(command)
    }

    // The four showError overloads use distinct command classes, ShowErrorCommand to
    // ShowError3Command. All share the tag "showError" and OneExecutionStateStrategy, so each
    // pending call is delivered separately and once.
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError()
        }

        viewCommands.afterApply(command)
    }

    // The Throwable is held in the command until it reaches a view.
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    // Both toast overloads are one-shot and use separate command classes, so a resource toast and
    // a text toast can both be pending.
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(msg)
        }

        viewCommands.afterApply(command)
    }

    // The snack bar is one-shot like the toasts.
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }

    // ShowTitleCommand is replayable, and only the last title stays queued for a reattaching view.
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    // ShowLoadingCommand and HideLoadingCommand are different classes, so each keeps its own
    // latest entry and both can be queued at once. Replay runs them in queue order. After
    // showLoading then hideLoading, a reattached view ends hidden. A later showLoading moves its
    // entry behind the hide, so the view ends loading.
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    // SkipStrategy keeps nothing in beforeApply. With no view attached, the event is dropped and
    // never logged later.
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logEvent(event)
        }

        viewCommands.afterApply(command)
    }

    // The valued overload follows the same skip rule, so the event and value are lost if no view
    // is attached.
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }

    // The info dialog is one-shot, so a reattached view does not reopen it after it has been
    // shown.
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }

    // The URL is opened once. A call made with no view attached waits for the next attach.
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    // The two clipboard overloads use separate one-shot command classes. The second carries the
    // toast message resource with the label and text.
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }

    // The command stores the same intents array it was given and delivers it once.
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }

    // A single intent is stored the same way and started once.
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }

    // The status bar colour resource is replayable, with only the latest value queued.
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }

    // Each inner command stores the call's arguments, and apply repeats the view call. The view
    // state uses it when replaying queued commands to a view. The first constructor argument is
    // the command's tag, and the second is its strategy class.
    inner class ShowLoadingAnywayCommand : ViewCommand<INetworkSettingsView>(
        "showLoadingAnyway",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.showLoadingAnyway()
        }
    }

    // The stored arguments are the ones replayed. A later setData replaces this whole command
    // rather than merging fields.
    inner class SetDataCommand(val data: NetworkModel, val managers: List<ManagerItem>, val isNeedShowDeleteNetwork: Boolean, val isNeedShowMws: Boolean) : ViewCommand<INetworkSettingsView>(
        "setData",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.setData(data, managers, isNeedShowDeleteNetwork, isNeedShowMws)
        }
    }

    inner class ShowWrongManagerEmailAlertCommand(val msg : String) : ViewCommand<INetworkSettingsView>(
        "showWrongManagerEmailAlert",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.showWrongManagerEmailAlert(msg)
        }
    }

    inner class ShowDebugDataCommand(val uid: String, val userCid: String, val fpList: List<String>) : ViewCommand<INetworkSettingsView>(
        "showDebugData",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.showDebugData(uid, userCid, fpList)
        }
    }

    inner class SetTagsCommand(val tags : List<String>) : ViewCommand<INetworkSettingsView>(
        "setTags",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.setTags(tags)
        }
    }

    // The tag is private because only apply needs it.
    inner class DeleteTagCommand(private val tag : String) : ViewCommand<INetworkSettingsView>(
        "deleteTag",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.deleteTag(tag)
        }
    }

    inner class AddTagCommand(private val tag : String) : ViewCommand<INetworkSettingsView>(
        "addTag",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.addTag(tag)
        }
    }

    inner class ShowAddTagDialogCommand(val existsTagsList : List<String>, val existsTagErrorResId : Int, val maxLength: Int, val unacceptableSymbols: String) : ViewCommand<INetworkSettingsView>(
        "showAddTagDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.showAddTagDialog(existsTagsList, existsTagErrorResId, maxLength, unacceptableSymbols)
        }
    }

    // Unlike most commands here, the tag string is not the method name. It is the shared
    // "NetworksTags" also used by HideNetworksTagsCommand.
    inner class ShowNetworksTagsCommand(val items : List<NetworkTagsItems>) : ViewCommand<INetworkSettingsView>(
        "NetworksTags",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.showNetworksTags(items)
        }
    }

    // The command has no arguments, and its tag and strategy match ShowNetworksTagsCommand.
    inner class HideNetworksTagsCommand : ViewCommand<INetworkSettingsView>(
        "NetworksTags",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.hideNetworksTags()
        }
    }

    inner class SetNetworksTagsButtonVisibilityCommand(val isVisible : Boolean) : ViewCommand<INetworkSettingsView>(
        "setNetworksTagsButtonVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.setNetworksTagsButtonVisibility(isVisible)
        }
    }

    inner class CloseCommand : ViewCommand<INetworkSettingsView>(
        "close",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.close()
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<INetworkSettingsView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.showError(message)
        }
    }

    // The class name's number only tells it apart from the other showError commands. The tag stays
    // "showError".
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<INetworkSettingsView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<INetworkSettingsView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<INetworkSettingsView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<INetworkSettingsView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<INetworkSettingsView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<INetworkSettingsView>(
        "showSnackBar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.showSnackBar(msg)
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<INetworkSettingsView>(
        "showTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.showTitle(title)
        }
    }

    // Both the loading commands and ShowTitleCommand are replayable rather than one-shot.
    inner class ShowLoadingCommand : ViewCommand<INetworkSettingsView>(
        "showLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<INetworkSettingsView>(
        "hideLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.hideLoading()
        }
    }

    // SkipStrategy never keeps this command, so apply is reached only through the direct call
    // path, not through replay.
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<INetworkSettingsView>(
        "logEvent",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<INetworkSettingsView>(
        "logEvent",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<INetworkSettingsView>(
        "showInfoDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<INetworkSettingsView>(
        "openUrl",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<INetworkSettingsView>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.copyToClipboard(label, copiedText)
        }
    }

    // The toast message resource is stored beside the label and text and passed through unchanged.
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<INetworkSettingsView>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<INetworkSettingsView>(
        "startActivities",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<INetworkSettingsView>(
        "startActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.startActivity(intent)
        }
    }

    // The colour resource id is replayed as given, and the latest call replaces any earlier one.
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<INetworkSettingsView>(
        "setStatusBarColor",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: INetworkSettingsView) {
            mvpView.setStatusBarColor(resId)
        }
    }


}
