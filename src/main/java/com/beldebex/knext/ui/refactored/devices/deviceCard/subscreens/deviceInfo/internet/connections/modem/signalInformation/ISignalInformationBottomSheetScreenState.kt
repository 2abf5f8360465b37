/*
 * Relays every screen call from a presenter to all attached views, while keeping a Moxy command
 * queue that is replayed to views attached later. Each method wraps its arguments in an inner
 * ViewCommand and lets the strategy update the queue through beforeApply. It then calls each
 * attached view directly, if there are any, and finally calls afterApply. The strategy of each
 * command decides what survives in the queue: AddToEndSingle keeps only the latest command per
 * tag, OneExecution keeps a command until it has run once, and Skip never queues.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.adapter.SignalInformationWrapper
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Holds no fields of its own. The queue (viewCommands) and the set of attached views (views) come
 * from MvpViewState, which replays the queue to a view when it attaches.
 */
class `ISignalInformationBottomSheetScreen$$State` : MvpViewState<ISignalInformationBottomSheetScreen>(),
    ISignalInformationBottomSheetScreen {
    /**
     * Stores the list reference as given, without copying. If the caller changes that list before
     * a queued command is replayed, the view sees the changed contents.
     */
    inner class SetItemsCommand(val items: List<SignalInformationWrapper>) :
        ViewCommand<ISignalInformationBottomSheetScreen>(
            "setItems",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: ISignalInformationBottomSheetScreen) = screen.setItems(items)
    }

    override fun setItems(items: List<SignalInformationWrapper>) {
        val command = SetItemsCommand(
            items
        )
        // beforeApply runs before the view check so the command is queued even when no view is
        // attached. For this OneExecution command, that means a setItems call made before
        // attachment still reaches the view once it attaches.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, and that is what leaves a OneExecution command in the
        // queue. With no view attached, nothing else happens.
        if (hasNotView()) return
        // Applies the call straight to each attached view rather than replaying the queue, so
        // views that are already attached get only this call.
        views.forEach { screen ->
            screen.setItems(
                items
            )
        }

        // For OneExecution this removes the command once it has run, so a view that attaches later
        // does not get the same items again. For example, if setItems is called twice while
        // detached, both commands are queued, replayed in order on attach, and then both are
        // removed.
        viewCommands.afterApply(command)

    }
    /**
     * Carries no data. A close requested while no view is attached is delivered once, to the next
     * view that attaches.
     */
    inner class CloseCommand : ViewCommand<ISignalInformationBottomSheetScreen>(
        "close",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: ISignalInformationBottomSheetScreen) = screen.close()
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { screen -> screen.close() }

        viewCommands.afterApply(command)

    }
    /**
     * All four showError variants share the tag "showError". Under OneExecution the tag does not
     * replace earlier queued commands, so every error queued while detached is delivered, in call
     * order.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<ISignalInformationBottomSheetScreen>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: ISignalInformationBottomSheetScreen) = screen.showError(message)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(
            message
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { screen ->
            screen.showError(
                message
            )
        }

        viewCommands.afterApply(command)

    }
    /**
     * Carries an Int resource id for the showError(Int) overload, and uses the same tag and
     * strategy as the String variant.
     */
    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<ISignalInformationBottomSheetScreen>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: ISignalInformationBottomSheetScreen) = screen.showError(
            resourceId
        )
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(
            resourceId
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { screen ->
            screen.showError(
                resourceId
            )
        }

        viewCommands.afterApply(command)

    }
    inner class ShowError2Command : ViewCommand<ISignalInformationBottomSheetScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: ISignalInformationBottomSheetScreen) = screen.showError()
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { screen -> screen.showError() }

        viewCommands.afterApply(command)

    }
    /**
     * Holds the Throwable itself, so a queued error keeps that exception object reachable until it
     * has been delivered and removed.
     */
    inner class ShowError3Command(val error: Throwable) :
        ViewCommand<ISignalInformationBottomSheetScreen>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: ISignalInformationBottomSheetScreen) = screen.showError(
            error
        )
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(
            error
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { screen ->
            screen.showError(
                error
            )
        }

        viewCommands.afterApply(command)

    }
    /**
     * showToast(Int) and showToast(String) share the tag "showToast". A toast requested while
     * detached is shown once when a view attaches, and not again on later attaches.
     */
    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<ISignalInformationBottomSheetScreen>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: ISignalInformationBottomSheetScreen) = screen.showToast(resId)
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(
            resId
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { screen ->
            screen.showToast(
                resId
            )
        }

        viewCommands.afterApply(command)

    }
    inner class ShowToast1Command(val msg: String) :
        ViewCommand<ISignalInformationBottomSheetScreen>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: ISignalInformationBottomSheetScreen) = screen.showToast(msg)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(
            msg
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { screen ->
            screen.showToast(
                msg
            )
        }

        viewCommands.afterApply(command)

    }
    /**
     * A snack bar message follows the same once-only delivery. A second call made before attach
     * queues a second message; it does not replace the first.
     */
    inner class ShowSnackBarCommand(val msg: String) :
        ViewCommand<ISignalInformationBottomSheetScreen>(
            "showSnackBar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: ISignalInformationBottomSheetScreen) = screen.showSnackBar(msg)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(
            msg
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { screen ->
            screen.showSnackBar(
                msg
            )
        }

        viewCommands.afterApply(command)

    }
    /**
     * Unlike showLoading, this uses OneExecution, so it is removed from the queue after running
     * and is not reapplied when a view reattaches.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<ISignalInformationBottomSheetScreen>(
        "showLoadingAnyway",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: ISignalInformationBottomSheetScreen) = screen.showLoadingAnyway()
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { screen -> screen.showLoadingAnyway() }

        viewCommands.afterApply(command)

    }
    /**
     * Under AddToEndSingle, each call removes any earlier queued "showTitle" command and appends
     * this one. For example, showTitle("A") then showTitle("B") while detached leaves only B, and
     * an attaching view gets B. The command also stays queued after it runs, so every later attach
     * reapplies the latest title.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<ISignalInformationBottomSheetScreen>(
        "showTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: ISignalInformationBottomSheetScreen) = screen.showTitle(title)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(
            title
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { screen ->
            screen.showTitle(
                title
            )
        }

        viewCommands.afterApply(command)

    }
    /**
     * showLoading and hideLoading have separate tags, so the queue can hold one of each. Each call
     * moves its command to the end, so the one called last is replayed last and sets the view's
     * final state. For example, show, hide, show leaves the queue as [hide, show], and an
     * attaching view ends up showing loading.
     */
    inner class ShowLoadingCommand : ViewCommand<ISignalInformationBottomSheetScreen>(
        "showLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: ISignalInformationBottomSheetScreen) = screen.showLoading()
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { screen -> screen.showLoading() }

        viewCommands.afterApply(command)

    }
    inner class HideLoadingCommand : ViewCommand<ISignalInformationBottomSheetScreen>(
        "hideLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: ISignalInformationBottomSheetScreen) = screen.hideLoading()
    }

    /**
     * afterApply does nothing under AddToEndSingle, so this command stays queued alongside any
     * showLoading and is replayed on every attach, in queue order.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { screen -> screen.hideLoading() }

        viewCommands.afterApply(command)

    }
    /**
     * SkipStrategy never queues, so an event logged while no view is attached is dropped, and
     * events are never replayed on reattach.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) :
        ViewCommand<ISignalInformationBottomSheetScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: ISignalInformationBottomSheetScreen) = screen.logEvent(event)
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(
            event
        )
        viewCommands.beforeApply(command)
        // With Skip, beforeApply and afterApply leave the queue unchanged. Only this check and the
        // loop below decide whether the event is logged, and it is logged once per attached view.
        if (hasNotView()) return
        views.forEach { screen ->
            screen.logEvent(
                event
            )
        }

        viewCommands.afterApply(command)

    }
    /**
     * Follows the same Skip behaviour as logEvent(event), with an extra Int value passed through
     * unchanged.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) :
        ViewCommand<ISignalInformationBottomSheetScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: ISignalInformationBottomSheetScreen) = screen.logEvent(
            event,
            value
        )
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(
            event,
            value
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { screen ->
            screen.logEvent(
                event,
                value
            )
        }

        viewCommands.afterApply(command)

    }
    /**
     * Both strings are passed through unchanged. A dialog requested while detached is shown once,
     * on the next attach.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) :
        ViewCommand<ISignalInformationBottomSheetScreen>(
            "showInfoDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: ISignalInformationBottomSheetScreen) = screen.showInfoDialog(
            title,
            info
        )
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(
            title,
            info
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { screen ->
            screen.showInfoDialog(
                title,
                info
            )
        }

        viewCommands.afterApply(command)

    }
    /**
     * The url is passed to the views without any check here. A request made while detached is
     * opened once, when a view attaches.
     */
    inner class OpenUrlCommand(val url: String) :
        ViewCommand<ISignalInformationBottomSheetScreen>(
            "openUrl",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: ISignalInformationBottomSheetScreen) = screen.openUrl(url)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(
            url
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { screen ->
            screen.openUrl(
                url
            )
        }

        viewCommands.afterApply(command)

    }
    /**
     * The two copyToClipboard overloads share the tag "copyToClipboard". Under OneExecution, each
     * queued copy request is still delivered separately.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
        ViewCommand<ISignalInformationBottomSheetScreen>(
            "copyToClipboard",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: ISignalInformationBottomSheetScreen) = screen.copyToClipboard(
            label,
            copiedText
        )
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(
            label,
            copiedText
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { screen ->
            screen.copyToClipboard(
                label,
                copiedText
            )
        }

        viewCommands.afterApply(command)

    }
    /**
     * Adds an Int toastMessageId to the two strings. Otherwise it is queued, delivered and removed
     * the same way as the two-argument variant.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) :
        ViewCommand<ISignalInformationBottomSheetScreen>(
            "copyToClipboard",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: ISignalInformationBottomSheetScreen) = screen.copyToClipboard(
            label,
            copiedText,
            toastMessageId
        )
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(
            label,
            copiedText,
            toastMessageId
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { screen ->
            screen.copyToClipboard(
                label,
                copiedText,
                toastMessageId
            )
        }

        viewCommands.afterApply(command)

    }
    /**
     * Stores the same Array instance without copying, so changes to its elements before replay are
     * seen by the view that receives it.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) :
        ViewCommand<ISignalInformationBottomSheetScreen>(
            "startActivities",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: ISignalInformationBottomSheetScreen) = screen.startActivities(
            intents
        )
    }

    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(
            intents
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { screen ->
            screen.startActivities(
                intents
            )
        }

        viewCommands.afterApply(command)

    }
    /**
     * As with startActivities, an intent sent while detached is started once, on the next attach
     * only; a later reattach does not start it again.
     */
    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<ISignalInformationBottomSheetScreen>(
            "startActivity",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: ISignalInformationBottomSheetScreen) = screen.startActivity(
            intent
        )
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(
            intent
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { screen ->
            screen.startActivity(
                intent
            )
        }

        viewCommands.afterApply(command)

    }
    /**
     * Uses AddToEndSingle, so only the latest status bar colour request stays queued. Older colour
     * requests are dropped, and the latest one is reapplied to every view that attaches.
     */
    inner class SetStatusBarColorCommand(val resId: Int) :
        ViewCommand<ISignalInformationBottomSheetScreen>(
            "setStatusBarColor",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: ISignalInformationBottomSheetScreen) =
            screen.setStatusBarColor(resId)
    }

    /**
     * Unlike most commands here, this one is never removed by afterApply. Every view that
     * attaches, including after earlier views have detached, receives the most recent colour.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(
            resId
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { screen -> screen.setStatusBarColor(resId) }

        viewCommands.afterApply(command)

    }
}
