/*
 * Stands in for IKeenDnsScreen between the presenter and the attached views, recording each call
 * so that a view attaching later can be brought up to date. Each override wraps its arguments in
 * an inner ViewCommand and lets that command's Moxy strategy update the shared viewCommands queue.
 * If any view is attached, the override then calls the same method on every view and lets the
 * strategy act a second time. When a view attaches, MvpViewState replays the queue in order.
 * AddToEndSingleStrategy commands keep only their newest instance and are reapplied on every
 * attach, OneExecutionStateStrategy commands are delivered once and then removed, and SkipStrategy
 * commands are never stored.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The class is both the MvpViewState and an IKeenDnsScreen, so the presenter calls it exactly as
 * it would call a real view, whether or not a view is attached; views and viewCommands are
 * inherited from MvpViewState.
 */
class `IKeenDnsScreen$$State`: MvpViewState<IKeenDnsScreen>(), IKeenDnsScreen {
    /**
     * The visibility flag and the IPv6 flag are held in one command, so a replay restores them
     * together as one pair rather than as two separately ordered calls.
     */
    override fun setCustomNameParamsVisibility(visible: Boolean, isShowIpv6: Boolean) {
        val command = SetCustomNameParamsVisibilityCommand(visible = visible, isShowIpv6 = isShowIpv6)
        // beforeApply must run before the view check, because it is what records the command while
        // no view is attached; under AddToEndSingleStrategy it also removes the earlier
        // SetCustomNameParamsVisibilityCommand before appending this one.
        viewCommands.beforeApply(command)
        // With no view attached, the method returns here and leaves the command in the queue for
        // the next attach; afterApply is skipped, so even a one-shot command stays queued until a
        // view receives it.
        if (hasNotView()) {
            return
        }
        // Every attached view receives the call in turn with the same arguments.
        for (view in views) {
            view.setCustomNameParamsVisibility(visible, isShowIpv6)
        }
        // afterApply is the strategy's second step; AddToEndSingleStrategy does nothing here, so
        // the command stays queued and is reapplied to views that attach later.
        viewCommands.afterApply(command)
    }

    override fun setDefaultNameParamsVisibility(visible: Boolean) {
        val command = SetDefaultNameParamsVisibilityCommand(visible = visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setDefaultNameParamsVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example with no view attached: setCustomName("a") followed by setCustomName("b") leaves only
     * the "b" command queued, because AddToEndSingleStrategy drops the earlier
     * SetCustomNameCommand; the attaching view then receives "b" once.
     */
    override fun setCustomName(name: String) {
        val command = SetCustomNameCommand(name = name)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setCustomName(name)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The default and custom names are separate command classes, so setting one never removes the
     * queued value of the other, and both are replayed.
     */
    override fun setDefaultName(name: String) {
        val command = SetDefaultNameCommand(name = name)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setDefaultName(name)
        }
        viewCommands.afterApply(command)
    }

    override fun setAccessModeIpV4(mode: String) {
        val command = SetAccessModeIpV4Command(mode = mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAccessModeIpV4(mode)
        }
        viewCommands.afterApply(command)
    }

    override fun setCurrentIpV4AutoAccessStatus(status: String) {
        val command = SetCurrentIpV4AutoAccessStatusCommand(status = status)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setCurrentIpV4AutoAccessStatus(status)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The status text and its visibility are queued independently, so a replay restores the latest
     * value of each, in whatever order they were last set.
     */
    override fun setCurrentIpV4AutoAccessStatusVisibility(visible: Boolean) {
        val command = SetCurrentIpV4AutoAccessStatusVisibilityCommand(visible = visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setCurrentIpV4AutoAccessStatusVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The IPv6 mode has its own command class, so it never replaces a queued IPv4 mode; both are
     * replayed in the order they were last set.
     */
    override fun setAccessModeIpV6(mode: String) {
        val command = SetAccessModeIpV6Command(mode = mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAccessModeIpV6(mode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each of the four SSL certificate setters keeps its own latest command, so an attaching view
     * gets the visibility, state text, icon and tint as four separate calls in queue order.
     */
    override fun setSslCertificateVisibility(visible: Boolean) {
        val command = SetSslCertificateVisibilityCommand(visible = visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSslCertificateVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setSslCertificateState(state: String) {
        val command = SetSslCertificateStateCommand(state = state)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSslCertificateState(state)
        }
        viewCommands.afterApply(command)
    }

    /**
     * iconResId is passed through unchanged; it is not resolved or checked here.
     */
    override fun setSslCertificateIcon(iconResId: Int) {
        val command = SetSslCertificateIconCommand(iconResId = iconResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSslCertificateIcon(iconResId)
        }
        viewCommands.afterApply(command)
    }

    override fun setSslCertificateIconTintColor(colorResId: Int) {
        val command = SetSslCertificateIconTintColorCommand(colorResId = colorResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSslCertificateIconTintColor(colorResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This command is one-shot. It reaches the views present now, or the first view to attach if
     * none is present, and is then removed, so any view that attaches after that gets no replay of
     * it.
     */
    override fun setRemoteAccessState(checked: Boolean) {
        val command = SetRemoteAccessStateCommand(checked = checked)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setRemoteAccessState(checked)
        }
        viewCommands.afterApply(command)
    }

    override fun setRemoteAccessWarningVisibility(visible: Boolean) {
        val command = SetRemoteAccessWarningVisibilityCommand(visible = visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setRemoteAccessWarningVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Calling this twice while no view is attached queues two ShowBookNameDialogCommand entries,
     * because OneExecutionStateStrategy appends without replacing; the attaching view then gets
     * showBookNameDialog twice.
     */
    override fun showBookNameDialog() {
        val command = ShowBookNameDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBookNameDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like the book-name dialog, the alert is removed from the queue once delivered, either by
     * afterApply below or during the replay to the attaching view.
     */
    override fun showReleaseNameAlert() {
        val command = ShowReleaseNameAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showReleaseNameAlert()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the last visibility value is kept, so toggling true then false while no view is
     * attached replays just false.
     */
    override fun setOtherViewsVisibility(visible: Boolean) {
        val command = SetOtherViewsVisibilityCommand(visible = visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setOtherViewsVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * values and selected go to the view unchanged; selected is not checked against the size of
     * values here.
     */
    override fun showIpv4ModesDialog(values: List<String>, selected: Int) {
        val command = ShowIpv4ModesDialogCommand(values = values, selected = selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showIpv4ModesDialog(values, selected)
        }
        viewCommands.afterApply(command)
    }

    override fun showIpv6ModesDialog(values: List<String>, selected: Int) {
        val command = ShowIpv6ModesDialogCommand(values = values, selected = selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showIpv6ModesDialog(values, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility and enabled state of IPv6 are different command classes, so hiding the IPv6 block
     * does not drop a queued enabled value; both are replayed.
     */
    override fun setIPv6Visibility(visible: Boolean) {
        val command = SetIPv6VisibilityCommand(visible = visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIPv6Visibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setIPv6Enabled(isEnabled: Boolean) {
        val command = SetIPv6EnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIPv6Enabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Error text and its visibility are kept as separate latest values, so after a reattach the
     * view gets the last text even when visibility was last set to false.
     */
    override fun setErrorText(errorText: String) {
        val command = SetErrorTextCommand(errorText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // forEach over views has the same effect as the for loops in the other overrides.
        views.forEach { view ->
            view.setErrorText(errorText)
        }
        viewCommands.afterApply(command)
    }

    override fun setErrorTextVisibility(visible: Boolean) {
        val command = SetErrorTextVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.setErrorTextVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * CloseCommand is one-shot. If close() is called while no view is attached, the command stays
     * queued, closes the first view that attaches, and is then removed.
     */
    inner class CloseCommand: ViewCommand<IKeenDnsScreen>(
        "close",
        OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.close()
        }
    }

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
     * Each of the four showError overloads has its own command class, and each call is queued and
     * delivered as a separate entry.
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
     * The Throwable is held in the command until delivery, so while no view is attached it is kept
     * in the queue until the next attach.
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
     * The toast overloads are one-shot, so a toast requested while no view is attached appears on
     * the next attach and is not repeated after that.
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
     * ShowLoadingAnywayCommand is one-shot, unlike ShowLoadingCommand, so it is not reapplied when
     * a view attaches again.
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
     * Example with no view attached: showLoading(), hideLoading(), showLoading() leaves
     * HideLoadingCommand then ShowLoadingCommand in the queue, because the second showLoading
     * removes the first and appends at the end; the attaching view therefore ends with loading
     * shown.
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
     * hideLoading does not remove a queued ShowLoadingCommand, since they are different classes;
     * their order in the queue decides the final state on replay.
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
     * LogEventCommand uses SkipStrategy, whose beforeApply and afterApply do nothing. The event
     * reaches only the views attached at call time, and with none attached it is dropped and never
     * delivered later.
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
     * The overload with a value follows the same rule: it reaches only the views attached at call
     * time.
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
     * The info dialog is one-shot, so calling this twice while no view is attached shows it twice
     * on the next attach.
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
     * A URL requested while no view is attached stays queued and is opened by the first view to
     * attach.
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

    /**
     * Both copyToClipboard overloads are one-shot but are separate classes, so calls to either
     * overload are queued side by side and each is delivered once.
     */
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
     * Every attached view receives the same Intent array; while no view is attached, the array
     * waits in the queue for the next attach.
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
     * Only the last colour resource is kept, and it is reapplied to each view that attaches.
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
     * The first constructor argument is the command's tag; the second is the strategy class that
     * beforeApply and afterApply use for this command.
     */
    inner class SetCustomNameParamsVisibilityCommand(
        val visible: Boolean,
        val isShowIpv6: Boolean,
    ): ViewCommand<IKeenDnsScreen>(
        "setCustomNameParamsVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * apply is what the replay calls on a newly attached view, so it must make the same call
         * as the matching override to keep live delivery and replay identical.
         */
        override fun apply(view: IKeenDnsScreen) {
            view.setCustomNameParamsVisibility(visible, isShowIpv6)
        }
    }

    inner class SetDefaultNameParamsVisibilityCommand(
        val visible: Boolean,
    ): ViewCommand<IKeenDnsScreen>(
        "setDefaultNameParamsVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.setDefaultNameParamsVisibility(visible)
        }
    }

    inner class SetCustomNameCommand(
        val name: String,
    ): ViewCommand<IKeenDnsScreen>(
        "setCustomName",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.setCustomName(name)
        }
    }

    inner class SetDefaultNameCommand(
        val name: String,
    ): ViewCommand<IKeenDnsScreen>(
        "setDefaultName",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.setDefaultName(name)
        }
    }

    inner class SetAccessModeIpV4Command(
        val mode: String,
    ): ViewCommand<IKeenDnsScreen>(
        "setAccessModeIpV4",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.setAccessModeIpV4(mode)
        }
    }

    inner class SetCurrentIpV4AutoAccessStatusCommand(
        val status: String,
    ): ViewCommand<IKeenDnsScreen>(
        "setCurrentIpV4AutoAccessStatus",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.setCurrentIpV4AutoAccessStatus(status)
        }
    }

    inner class SetCurrentIpV4AutoAccessStatusVisibilityCommand(
        val visible: Boolean,
    ): ViewCommand<IKeenDnsScreen>(
        "setCurrentIpV4AutoAccessStatusVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.setCurrentIpV4AutoAccessStatusVisibility(visible)
        }
    }

    inner class SetAccessModeIpV6Command(
        val mode: String,
    ): ViewCommand<IKeenDnsScreen>(
        "setAccessModeIpV6",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.setAccessModeIpV6(mode)
        }
    }

    inner class SetSslCertificateVisibilityCommand(
        val visible: Boolean,
    ): ViewCommand<IKeenDnsScreen>(
        "setSslCertificateVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.setSslCertificateVisibility(visible)
        }
    }

    inner class SetSslCertificateStateCommand(
        val state: String,
    ): ViewCommand<IKeenDnsScreen>(
        "setSslCertificateState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.setSslCertificateState(state)
        }
    }

    inner class SetSslCertificateIconCommand(
        val iconResId: Int,
    ): ViewCommand<IKeenDnsScreen>(
        "setSslCertificateIcon",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.setSslCertificateIcon(iconResId)
        }
    }

    inner class SetSslCertificateIconTintColorCommand(
        val colorResId: Int,
    ): ViewCommand<IKeenDnsScreen>(
        "setSslCertificateIconTintColor",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.setSslCertificateIconTintColor(colorResId)
        }
    }

    /**
     * Unlike the setters around it, this command is one-shot, which matches the annotation on
     * setRemoteAccessState in IKeenDnsScreen.
     */
    inner class SetRemoteAccessStateCommand(
        val checked: Boolean,
    ): ViewCommand<IKeenDnsScreen>(
        "setRemoteAccessState",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.setRemoteAccessState(checked)
        }
    }

    inner class SetRemoteAccessWarningVisibilityCommand(
        val visible: Boolean,
    ): ViewCommand<IKeenDnsScreen>(
        "setRemoteAccessWarningVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.setRemoteAccessWarningVisibility(visible)
        }
    }

    /**
     * A fresh instance is created for each call, so afterApply removes exactly the command that
     * was just delivered and leaves other queued dialog requests in place.
     */
    inner class ShowBookNameDialogCommand: ViewCommand<IKeenDnsScreen>(
        "showBookNameDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.showBookNameDialog()
        }
    }

    inner class ShowReleaseNameAlertCommand: ViewCommand<IKeenDnsScreen>(
        "showReleaseNameAlert",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.showReleaseNameAlert()
        }
    }

    inner class SetOtherViewsVisibilityCommand(
        val visible: Boolean,
    ): ViewCommand<IKeenDnsScreen>(
        "setOtherViewsVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.setOtherViewsVisibility(visible)
        }
    }

    /**
     * values is held by reference, so a replay passes the same list object the presenter supplied.
     */
    inner class ShowIpv4ModesDialogCommand(
        val values: List<String>,
        val selected: Int,
    ): ViewCommand<IKeenDnsScreen>(
        "showIpv4ModesDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.showIpv4ModesDialog(values, selected)
        }
    }

    inner class ShowIpv6ModesDialogCommand(
        val values: List<String>,
        val selected: Int,
    ): ViewCommand<IKeenDnsScreen>(
        "showIpv6ModesDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.showIpv6ModesDialog(values, selected)
        }
    }

    inner class SetIPv6VisibilityCommand(
        val visible: Boolean,
    ): ViewCommand<IKeenDnsScreen>(
        "setIPv6Visibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.setIPv6Visibility(visible)
        }
    }

    inner class SetIPv6EnabledCommand(
        val isEnabled: Boolean,
    ): ViewCommand<IKeenDnsScreen>(
        "setIPv6Enabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.setIPv6Enabled(isEnabled)
        }
    }

    inner class SetErrorTextCommand(val errorText: String): ViewCommand<IKeenDnsScreen>(
        "setErrorText",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.setErrorText(errorText)
        }
    }

    inner class SetErrorTextVisibilityCommand(val visible: Boolean): ViewCommand<IKeenDnsScreen>(
        "setErrorTextVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.setErrorTextVisibility(visible)
        }
    }

    /**
     * The four error command classes share the tag "showError" but are different classes; each is
     * still queued and delivered as its own entry.
     */
    inner class ShowErrorCommand(val message: String): ViewCommand<IKeenDnsScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int): ViewCommand<IKeenDnsScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.showError(resourceId)
        }
    }

    inner class ShowError2Command: ViewCommand<IKeenDnsScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable): ViewCommand<IKeenDnsScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int): ViewCommand<IKeenDnsScreen>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String): ViewCommand<IKeenDnsScreen>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String): ViewCommand<IKeenDnsScreen>(
        "showSnackBar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand: ViewCommand<IKeenDnsScreen>(
        "showLoadingAnyway",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.showLoadingAnyway()
        }
    }

    /**
     * The newest title replaces the queued one, so a reattached view shows the last title set.
     */
    inner class ShowTitleCommand(val title: String): ViewCommand<IKeenDnsScreen>(
        "showTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.showTitle(title)
        }
    }

    /**
     * Under AddToEndSingleStrategy this command stays queued until another showLoading call
     * replaces it; a hideLoading call does not remove it.
     */
    inner class ShowLoadingCommand: ViewCommand<IKeenDnsScreen>(
        "showLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand: ViewCommand<IKeenDnsScreen>(
        "hideLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.hideLoading()
        }
    }

    /**
     * Because of SkipStrategy, no instance of this class is ever kept in viewCommands.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT): ViewCommand<IKeenDnsScreen>(
        "logEvent",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.logEvent(event)
        }
    }

    /**
     * Also uses SkipStrategy, so the value is not kept either; only views attached at call time
     * receive it.
     */
    inner class LogEvent1Command(
        val event: AppAnalytics.EVENT,
        val value: Int,
    ): ViewCommand<IKeenDnsScreen>(
        "logEvent",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(
        val title: String,
        val info: String,
    ): ViewCommand<IKeenDnsScreen>(
        "showInfoDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String): ViewCommand<IKeenDnsScreen>(
        "openUrl",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(
        val label: String,
        val copiedText: String,
    ): ViewCommand<IKeenDnsScreen>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    /**
     * toastMessageId travels with the copied text, so the view that receives the command can show
     * the matching message.
     */
    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int,
    ): ViewCommand<IKeenDnsScreen>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The Intent array is held by reference until delivery.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>): ViewCommand<IKeenDnsScreen>(
        "startActivities",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent): ViewCommand<IKeenDnsScreen>(
        "startActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.startActivity(intent)
        }
    }

    /**
     * AddToEndSingleStrategy keeps one SetStatusBarColorCommand, which holds the latest resource
     * id.
     */
    inner class SetStatusBarColorCommand(val resId: Int): ViewCommand<IKeenDnsScreen>(
        "setStatusBarColor",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IKeenDnsScreen) {
            view.setStatusBarColor(resId)
        }
    }
}
