/*
 * Records each call made on the network rules screen as a Moxy command and passes it on to the
 * attached views, so a view that attaches later is brought back to the same state. Every interface
 * method follows the same path: build a command, let viewCommands apply that command's strategy to
 * the stored queue, stop if no view is attached, call the same method on each attached view, then
 * let the strategy tidy the queue. The inner command classes hold the call's arguments and repeat
 * the call in apply. The strategy class passed to each command decides whether it is kept,
 * replaced, run once or dropped. The queue inside viewCommands is the only shared state, so
 * beforeApply must run before delivery and afterApply after it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules

import android.content.Intent
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements the screen interface itself, so a presenter calls it as if it were the view.
 * MvpViewState supplies views, viewCommands and hasNotView, and replays the stored queue to a view
 * when it attaches.
 */
class `INetworkRulesScreen$$State` : MvpViewState<INetworkRulesScreen>(), INetworkRulesScreen {    

    /**
     * With AddToEndSingleStrategy only the latest value is kept: setWACVisible(true) followed by
     * setWACVisible(false) leaves one command holding false, and that is what a reattached view
     * receives.
     */
    override fun setWACVisible(visible: Boolean) {
        val cmd = SetWACVisibleCommand(visible)
        // Runs before the view check so the command is stored even when no view is attached. For
        // this strategy it removes any earlier SetWACVisibleCommand and appends this one at the
        // end.
        viewCommands.beforeApply(cmd)

        // With no view attached the method ends here and afterApply is skipped. The command stored
        // by beforeApply is what reaches the view once it attaches.
        if (hasNotView()) {return}

        // Each attached view gets the call directly, in the order views iterates.
        for (s in views) {s.setWACVisible(visible)}

        // For AddToEndSingleStrategy this leaves the queue as it is, so the command stays there
        // for replay on the next attach.
        viewCommands.afterApply(cmd)
    }

    /**
     * Follows the same steps as setWACVisible. A new IntelliQoS value replaces the stored one
     * rather than piling up behind it.
     */
    override fun setIntelliQoSVisible(visible: Boolean) {
        val cmd = SetIntelliQoSVisibleCommand(visible)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.setIntelliQoSVisible(visible)}

        viewCommands.afterApply(cmd)
    }

    override fun setKeenDnsVisible(visible: Boolean) {
        val cmd = SetKeenDnsVisibleCommand(visible)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.setKeenDnsVisible(visible)}

        viewCommands.afterApply(cmd)
    }

    /**
     * Each visibility setter has its own command class, so replacement works per entry. Toggling
     * DNS configuration never removes a stored firewall or routing value, and all of them are
     * replayed together.
     */
    override fun setDnsConfigurationVisibility(visible: Boolean) {
        val cmd = SetDnsConfigurationVisibilityCommand(visible)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.setDnsConfigurationVisibility(visible)}

        viewCommands.afterApply(cmd)
    }

    override fun setInternetSafetyVisibility(visibility: Boolean) {
        val cmd = SetInternetSafetyVisibilityCommand(visibility)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.setInternetSafetyVisibility(visibility)}

        viewCommands.afterApply(cmd)
    }

    /**
     * Port forwarding visibility behaves like the other setters: calling it twice with true, then
     * false, leaves one stored false.
     */
    override fun setPortForwardingVisibility(visibility: Boolean) {
        val cmd = SetPortForwardingVisibilityCommand(visibility)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.setPortForwardingVisibility(visibility)}

        viewCommands.afterApply(cmd)
    }

    override fun setFireWallVisibility(visibility: Boolean) {
        val cmd = SetFireWallVisibilityCommand(visibility)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.setFireWallVisibility(visibility)}

        viewCommands.afterApply(cmd)
    }

    override fun setConnectionsVisibility(visibility: Boolean) {
        val cmd = SetConnectionsVisibilityCommand(visibility)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.setConnectionsVisibility(visibility)}

        viewCommands.afterApply(cmd)
    }

    /**
     * Routing visibility keeps its own slot in the queue, apart from the connections setter above
     * it.
     */
    override fun setRoutingVisibility(visibility: Boolean) {
        val cmd = SetRoutingVisibilityCommand(visibility)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.setRoutingVisibility(visibility)}

        viewCommands.afterApply(cmd)
    }

    /**
     * This setter has a command class of its own, different from showLoading and hideLoading. A
     * stored setLoadingVisibility(false) therefore does not replace a stored showLoading, and both
     * are replayed in queue order.
     */
    override fun setLoadingVisibility(visibility: Boolean) {
        val cmd = SetLoadingVisibilityCommand(visibility)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.setLoadingVisibility(visibility)}

        viewCommands.afterApply(cmd)
    }

    override fun setAccessTitleVisibility(visibility: Boolean) {
        val cmd = SetAccessTitleVisibilityCommand(visibility)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.setAccessTitleVisibility(visibility)}

        viewCommands.afterApply(cmd)
    }

    /**
     * The title setters follow the same replace-latest rule as the entry setters.
     */
    override fun setConnectionsAndRoutesTitleVisibility(visibility: Boolean) {
        val cmd = SetConnectionsAndRoutesTitleVisibilityCommand(visibility)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.setConnectionsAndRoutesTitleVisibility(visibility)}

        viewCommands.afterApply(cmd)
    }

    /**
     * close uses OneExecutionStateStrategy. If no view is attached it stays queued and runs once
     * on the next attach; if a view is attached it is delivered now and then removed.
     */
    override fun close() {
        val cmd = CloseCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.close()}

        // Removing the delivered command here is what makes it one-shot. Without this step, close
        // would be replayed, and the screen closed again, every time a view reattached.
        viewCommands.afterApply(cmd)
    }

    /**
     * The four showError overloads share the tag showError, but each has its own command class.
     * OneExecutionStateStrategy does not merge commands by tag, so every error raised while
     * detached is queued and shown in order on attach.
     */
    override fun showError(message: String) {
        val cmd = ShowErrorCommand(message)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.showError(message)}

        viewCommands.afterApply(cmd)
    }

    override fun showError(resourceId: Int) {
        // The numeric suffix in ShowError1Command only tells the overloads apart; the command
        // stores the Int as given.
        val cmd = ShowError1Command(resourceId)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.showError(resourceId)}

        viewCommands.afterApply(cmd)
    }

    /**
     * The overload with no argument still goes through the queue, so an error signalled while
     * detached is shown once later.
     */
    override fun showError() {
        val cmd = ShowError2Command()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.showError()}

        viewCommands.afterApply(cmd)
    }

    /**
     * The Throwable stays reachable through the queued command until it runs or is removed after
     * delivery.
     */
    override fun showError(error: Throwable) {
        val cmd = ShowError3Command(error)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.showError(error)}

        viewCommands.afterApply(cmd)
    }

    /**
     * Toasts are one-shot. A toast requested while detached appears once on attach and is not
     * shown again after that.
     */
    override fun showToast(resId: Int) {
        val cmd = ShowToastCommand(resId)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.showToast(resId)}

        viewCommands.afterApply(cmd)
    }

    /**
     * The String overload has its own command class, so a text toast and a resource toast queued
     * while detached are both shown.
     */
    override fun showToast(msg: String) {
        val cmd = ShowToast1Command(msg)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.showToast(msg)}

        viewCommands.afterApply(cmd)
    }

    /**
     * The snackbar is handled like the toasts: queued if no view is attached, and dropped after
     * its one delivery.
     */
    override fun showSnackBar(msg: String) {
        val cmd = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.showSnackBar(msg)}

        viewCommands.afterApply(cmd)
    }

    /**
     * Unlike showLoading this is one-shot, so it is not replayed to a view that attaches after it
     * was delivered.
     */
    override fun showLoadingAnyway() {
        val cmd = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.showLoadingAnyway()}

        viewCommands.afterApply(cmd)
    }

    /**
     * showTitle uses AddToEndSingleStrategy, so a new title replaces the stored one and a
     * reattached view gets the latest title.
     */
    override fun showTitle(title: String) {
        val cmd = ShowTitleCommand(title)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.showTitle(title)}

        viewCommands.afterApply(cmd)
    }

    /**
     * showLoading and hideLoading each replace only their own earlier command. Calling show, then
     * hide, then show leaves the queue as hide followed by show, so a reattached view ends with
     * loading shown.
     */
    override fun showLoading() {
        val cmd = ShowLoadingCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.showLoading()}

        viewCommands.afterApply(cmd)
    }

    /**
     * A hideLoading call removes only an earlier hideLoading. Any stored showLoading stays in
     * place, and queue order decides which one a reattached view sees last.
     */
    override fun hideLoading() {
        val cmd = HideLoadingCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.hideLoading()}

        viewCommands.afterApply(cmd)
    }

    /**
     * SkipStrategy stores nothing in the queue. An event logged while no view is attached is lost,
     * and one logged with a view attached is passed on exactly once.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val cmd = LogEventCommand(event)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.logEvent(event)}

        viewCommands.afterApply(cmd)
    }

    /**
     * The overload with a value follows the same Skip rule, and nothing is replayed on attach.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val cmd = LogEvent1Command(event, value)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.logEvent(event, value)}

        viewCommands.afterApply(cmd)
    }

    /**
     * A dialog requested while detached is shown once on attach. After delivery it is removed, so
     * a reattached view does not reopen it.
     */
    override fun showInfoDialog(title: String, info: String) {
        val cmd = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.showInfoDialog(title, info)}

        viewCommands.afterApply(cmd)
    }

    /**
     * openUrl is one-shot, so the same URL is not opened again when the view is recreated.
     */
    override fun openUrl(url: String) {
        val cmd = OpenUrlCommand(url)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.openUrl(url)}

        viewCommands.afterApply(cmd)
    }

    /**
     * The two copyToClipboard overloads use separate command classes, and each queued copy runs
     * once.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val cmd = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.copyToClipboard(label, copiedText)}

        viewCommands.afterApply(cmd)
    }

    /**
     * The toast message id is stored with the label and text, and the view receives all three
     * unchanged.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val cmd = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.copyToClipboard(label, copiedText, toastMessageId)}

        viewCommands.afterApply(cmd)
    }

    /**
     * The command keeps the array reference passed in. Changing that array before a delayed replay
     * changes which intents the view receives.
     */
    override fun startActivities(intents: Array<Intent>) {
        val cmd = StartActivitiesCommand(intents)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.startActivities(intents)}

        viewCommands.afterApply(cmd)
    }

    /**
     * A single intent is handled like the array form: queued while detached and removed after it
     * is delivered.
     */
    override fun startActivity(intent: Intent) {
        val cmd = StartActivityCommand(intent)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.startActivity(intent)}

        viewCommands.afterApply(cmd)
    }

    /**
     * The status bar colour uses AddToEndSingleStrategy, so only the most recent resource id is
     * replayed.
     */
    override fun setStatusBarColor(resId: Int) {
        val cmd = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.setStatusBarColor(resId)}

        viewCommands.afterApply(cmd)
    }

    /**
     * Navigation calls carry the DeviceModel in the command, so a launch requested while detached
     * still has its device when it finally runs.
     */
    override fun startNatConnections(deviceModel: DeviceModel) {
        val cmd = StartNatConnectionsCommand(deviceModel)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.startNatConnections(deviceModel)}

        viewCommands.afterApply(cmd)
    }

    override fun showInternetSafetyActivity(deviceModel: DeviceModel) {
        val cmd = ShowInternetSafetyActivityCommand(deviceModel)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.showInternetSafetyActivity(deviceModel)}

        viewCommands.afterApply(cmd)
    }

    /**
     * Has its own command class, separate from showInternetSafetyActivity, so both can be queued
     * at once. This class does not choose between them; the caller does.
     */
    override fun showInternetSafetyFor3_8andAboveActivity(deviceModel: DeviceModel) {
        val cmd = ShowInternetSafetyFor3_8andAboveActivityCommand(deviceModel)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.showInternetSafetyFor3_8andAboveActivity(deviceModel)}

        viewCommands.afterApply(cmd)
    }

    /**
     * Both arguments are stored in the command and passed unchanged on delivery or replay.
     */
    override fun showPortForwardingActivity(deviceModel: DeviceModel, deviceInfoForShown: DeviceInfoForShown) {
        val cmd = ShowPortForwardingActivityCommand(deviceModel, deviceInfoForShown)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.showPortForwardingActivity(deviceModel, deviceInfoForShown)}

        viewCommands.afterApply(cmd)
    }

    override fun showFireWallActivity(deviceModel: DeviceModel) {
        val cmd = ShowFireWallActivityCommand(deviceModel)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.showFireWallActivity(deviceModel)}

        viewCommands.afterApply(cmd)
    }

    /**
     * Routing navigation is one-shot, just as the routing visibility setter is replace-latest.
     */
    override fun showRoutingActivity(deviceModel: DeviceModel) {
        val cmd = ShowRoutingActivityCommand(deviceModel)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.showRoutingActivity(deviceModel)}

        viewCommands.afterApply(cmd)
    }

    override fun showWirelessAccessControlActivity(deviceModel: DeviceModel) {
        val cmd = ShowWirelessAccessControlActivityCommand(deviceModel)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.showWirelessAccessControlActivity(deviceModel)}

        viewCommands.afterApply(cmd)
    }

    override fun showKeenDnsActivity(deviceModel: DeviceModel) {
        val cmd = ShowKeenDnsActivityCommand(deviceModel)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.showKeenDnsActivity(deviceModel)}

        viewCommands.afterApply(cmd)
    }

    override fun showIntelliQoSActivity(deviceModel: DeviceModel) {
        val cmd = ShowIntelliQoSActivityCommand(deviceModel)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.showIntelliQoSActivity(deviceModel)}

        viewCommands.afterApply(cmd)
    }

    /**
     * The last navigation method follows the same one-shot path as the other activity launches.
     */
    override fun showDnsConfigurationActivity(deviceModel: DeviceModel) {
        val cmd = ShowDnsConfigurationActivityCommand(deviceModel)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {return}

        for (s in views) {s.showDnsConfigurationActivity(deviceModel)}

        viewCommands.afterApply(cmd)
    }

    /**
     * The navigation command classes pass OneExecutionStateStrategy and use the method name as the
     * tag. Their apply methods are what the queue calls when replaying to an attaching view.
     */
    inner class StartNatConnectionsCommand(val deviceModel: DeviceModel): ViewCommand<INetworkRulesScreen>(
        "startNatConnections",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.startNatConnections(deviceModel)}
    }

    inner class ShowInternetSafetyActivityCommand(val deviceModel: DeviceModel): ViewCommand<INetworkRulesScreen>(
        "showInternetSafetyActivity",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.showInternetSafetyActivity(deviceModel)}
    }

    inner class ShowInternetSafetyFor3_8andAboveActivityCommand(val deviceModel: DeviceModel): ViewCommand<INetworkRulesScreen>(
        "showInternetSafetyFor3_8andAboveActivity",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.showInternetSafetyFor3_8andAboveActivity(deviceModel)}
    }

    /**
     * The only navigation command that holds two values, matching the two arguments of
     * showPortForwardingActivity.
     */
    inner class ShowPortForwardingActivityCommand(val deviceModel: DeviceModel, val deviceInfoForShown: DeviceInfoForShown): ViewCommand<INetworkRulesScreen>(
        "showPortForwardingActivity",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.showPortForwardingActivity(deviceModel, deviceInfoForShown)}
    }

    inner class ShowFireWallActivityCommand(val deviceModel: DeviceModel): ViewCommand<INetworkRulesScreen>(
        "showFireWallActivity",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.showFireWallActivity(deviceModel)}
    }

    inner class ShowRoutingActivityCommand(val deviceModel: DeviceModel): ViewCommand<INetworkRulesScreen>(
        "showRoutingActivity",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.showRoutingActivity(deviceModel)}
    }

    inner class ShowWirelessAccessControlActivityCommand(val deviceModel: DeviceModel): ViewCommand<INetworkRulesScreen>(
        "showWirelessAccessControlActivity",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.showWirelessAccessControlActivity(deviceModel)}
    }

    inner class ShowKeenDnsActivityCommand(val deviceModel: DeviceModel): ViewCommand<INetworkRulesScreen>(
        "showKeenDnsActivity",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.showKeenDnsActivity(deviceModel)}
    }

    inner class ShowIntelliQoSActivityCommand(val deviceModel: DeviceModel): ViewCommand<INetworkRulesScreen>(
        "showIntelliQoSActivity",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.showIntelliQoSActivity(deviceModel)}
    }

    inner class ShowDnsConfigurationActivityCommand(val deviceModel: DeviceModel): ViewCommand<INetworkRulesScreen>(
        "showDnsConfigurationActivity",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.showDnsConfigurationActivity(deviceModel)}
    }

    /**
     * The visibility command classes pass AddToEndSingleStrategy, which keeps at most one command
     * of each class in the queue.
     */
    inner class SetWACVisibleCommand(val visible: Boolean): ViewCommand<INetworkRulesScreen>(
        "setWACVisible",AddToEndSingleStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.setWACVisible(visible)}
    }

    inner class SetIntelliQoSVisibleCommand(val visible: Boolean): ViewCommand<INetworkRulesScreen>(
        "setIntelliQoSVisible",AddToEndSingleStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.setIntelliQoSVisible(visible)}
    }

    inner class SetKeenDnsVisibleCommand(val visible: Boolean): ViewCommand<INetworkRulesScreen>(
        "setKeenDnsVisible",AddToEndSingleStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.setKeenDnsVisible(visible)}
    }

    inner class SetDnsConfigurationVisibilityCommand(val visible: Boolean): ViewCommand<INetworkRulesScreen>(
        "setDnsConfigurationVisibility",AddToEndSingleStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.setDnsConfigurationVisibility(visible)}
    }

    /**
     * The field is named visibility, matching the interface parameter, while the four commands
     * above use visible.
     */
    inner class SetInternetSafetyVisibilityCommand(val visibility: Boolean): ViewCommand<INetworkRulesScreen>(
        "setInternetSafetyVisibility",AddToEndSingleStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.setInternetSafetyVisibility(visibility)}
    }

    inner class SetPortForwardingVisibilityCommand(val visibility: Boolean): ViewCommand<INetworkRulesScreen>(
        "setPortForwardingVisibility",AddToEndSingleStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.setPortForwardingVisibility(visibility)}
    }

    inner class SetFireWallVisibilityCommand(val visibility: Boolean): ViewCommand<INetworkRulesScreen>(
        "setFireWallVisibility",AddToEndSingleStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.setFireWallVisibility(visibility)}
    }

    inner class SetConnectionsVisibilityCommand(val visibility: Boolean): ViewCommand<INetworkRulesScreen>(
        "setConnectionsVisibility",AddToEndSingleStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.setConnectionsVisibility(visibility)}
    }

    inner class SetRoutingVisibilityCommand(val visibility: Boolean): ViewCommand<INetworkRulesScreen>(
        "setRoutingVisibility",AddToEndSingleStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.setRoutingVisibility(visibility)}
    }

    /**
     * A command of this class is kept apart from ShowLoadingCommand and HideLoadingCommand in the
     * queue, because replacement is decided by class.
     */
    inner class SetLoadingVisibilityCommand(val visibility: Boolean): ViewCommand<INetworkRulesScreen>(
        "setLoadingVisibility",AddToEndSingleStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.setLoadingVisibility(visibility)}
    }

    inner class SetAccessTitleVisibilityCommand(val visibility: Boolean): ViewCommand<INetworkRulesScreen>(
        "setAccessTitleVisibility",AddToEndSingleStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.setAccessTitleVisibility(visibility)}
    }

    inner class SetConnectionsAndRoutesTitleVisibilityCommand(val visibility: Boolean): ViewCommand<INetworkRulesScreen>(
        "setConnectionsAndRoutesTitleVisibility",AddToEndSingleStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.setConnectionsAndRoutesTitleVisibility(visibility)}
    }

    /**
     * Has no fields, so every close command is the same apart from when it was queued.
     */
    inner class CloseCommand: ViewCommand<INetworkRulesScreen>(
        "close",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.close()}
    }

    /**
     * All four error commands pass the same tag string; only their class and fields differ.
     */
    inner class ShowErrorCommand(val message: String): ViewCommand<INetworkRulesScreen>(
        "showError",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.showError(message)}
    }

    inner class ShowError1Command(val resourceId: Int): ViewCommand<INetworkRulesScreen>(
        "showError",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.showError(resourceId)}
    }

    inner class ShowError2Command: ViewCommand<INetworkRulesScreen>(
        "showError",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.showError()}
    }

    inner class ShowError3Command(val error: Throwable): ViewCommand<INetworkRulesScreen>(
        "showError",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.showError(error)}
    }

    inner class ShowToastCommand(val resId: Int): ViewCommand<INetworkRulesScreen>(
        "showToast",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.showToast(resId)}
    }

    inner class ShowToast1Command(val msg: String): ViewCommand<INetworkRulesScreen>(
        "showToast",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.showToast(msg)}
    }

    inner class ShowSnackBarCommand(val msg: String): ViewCommand<INetworkRulesScreen>(
        "showSnackBar",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.showSnackBar(msg)}
    }

    inner class ShowLoadingAnywayCommand: ViewCommand<INetworkRulesScreen>(
        "showLoadingAnyway",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.showLoadingAnyway()}
    }

    /**
     * AddToEndSingleStrategy here is why a title survives reattachment while toasts and errors do
     * not.
     */
    inner class ShowTitleCommand(val title: String): ViewCommand<INetworkRulesScreen>(
        "showTitle",AddToEndSingleStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.showTitle(title)}
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are separate classes with AddToEndSingleStrategy,
     * which gives the show, hide, show ordering described at showLoading.
     */
    inner class ShowLoadingCommand: ViewCommand<INetworkRulesScreen>(
        "showLoading",AddToEndSingleStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.showLoading()}
    }

    inner class HideLoadingCommand: ViewCommand<INetworkRulesScreen>(
        "hideLoading",AddToEndSingleStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.hideLoading()}
    }

    /**
     * SkipStrategy keeps this command out of the queue, so apply here is not reached through a
     * replay.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT): ViewCommand<INetworkRulesScreen>(
        "logEvent",SkipStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.logEvent(event)}
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int): ViewCommand<INetworkRulesScreen>(
        "logEvent",SkipStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.logEvent(event, value)}
    }

    /**
     * Holds both strings so the dialog can be built in full when the command runs after attach.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String): ViewCommand<INetworkRulesScreen>(
        "showInfoDialog",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.showInfoDialog(title, info)}
    }

    inner class OpenUrlCommand(val url: String): ViewCommand<INetworkRulesScreen>(
        "openUrl",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.openUrl(url)}
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String): ViewCommand<INetworkRulesScreen>(
        "copyToClipboard",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.copyToClipboard(label, copiedText)}
    }

    /**
     * Adds the toast message id to the fields of CopyToClipboardCommand. The shared tag does not
     * merge the two kinds of copy command.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int): ViewCommand<INetworkRulesScreen>(
        "copyToClipboard",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.copyToClipboard(label, copiedText, toastMessageId)}
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>): ViewCommand<INetworkRulesScreen>(
        "startActivities",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.startActivities(intents)}
    }

    inner class StartActivityCommand(val intent: Intent): ViewCommand<INetworkRulesScreen>(
        "startActivity",OneExecutionStateStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.startActivity(intent)}
    }

    /**
     * AddToEndSingleStrategy keeps only the latest status bar colour for replay.
     */
    inner class SetStatusBarColorCommand(val resId: Int): ViewCommand<INetworkRulesScreen>(
        "setStatusBarColor",AddToEndSingleStrategy::class.java) {
        override fun apply(s: INetworkRulesScreen) {s.setStatusBarColor(resId)}
    }
}
