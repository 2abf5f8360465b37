/*
 * Records each screen call a presenter makes and forwards it to every attached view, so a view
 * that attaches later can be brought up to date from a queue of stored commands. Each method
 * builds a small command object holding its arguments and hands it to the queue's strategy. It
 * then calls the same method on each view and finally tells the queue the command was applied. The
 * strategy on each command decides what survives: add-to-end-single keeps only the newest command
 * of its kind, one-execution waits until it is delivered once, and skip is never stored.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics

import android.content.Intent

import com.beldebex.knext.multipleFlavor.AppAnalytics

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The presenter talks to this object instead of a real view; the Moxy base class owns the command
 * queue and the set of attached views. It covers both the diagnostics methods and the inherited
 * base screen methods, and every method has its own command class.
 */
class `IDslDiagnosticsScreen$$State` : MvpViewState<IDslDiagnosticsScreen>(), IDslDiagnosticsScreen {
    /**
     * Holds the hardware string so the call can be replayed on a view attaching later; with
     * add-to-end-single, queuing a newer ShowHwCommand removes the older one, so replay shows only
     * the latest value.
     */
    inner class ShowHwCommand(val value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showHw", AddToEndSingleStrategy::class.java) {
        /**
         * Used by the queue when replaying to a newly attached view, not on the live path of
         * showHw below.
         */
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showHw(value)
        }
    }

    /**
     * Every forwarding method keeps this order: build the command, let the strategy update the
     * queue, deliver to the views, then mark it applied.
     */
    override fun showHw(value: String) {
        val currentViewCommand = ShowHwCommand(value)
        // Runs before the view check so the call is remembered even with no view; for example,
        // showHw("A") then showHw("B") while detached leaves a single command with "B" to replay.
        viewCommands.beforeApply(currentViewCommand)
        // With no view attached this returns before afterApply, so the stored command is delivered
        // on the next attach; for one-execution commands that replay is their only delivery.
        if (hasNotView()) return
        // Each attached view is called directly; if several are attached, they all receive the
        // same value.
        for (viewImpl in views) {
            viewImpl.showHw(value)
        }
        // Reached only after every view has been called; if a view throws, this is skipped, and a
        // one-execution command then stays queued as if it had never been delivered.
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the firmware string; like ShowHwCommand, only the newest one stays queued.
     */
    inner class ShowFwCommand(val value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showFw", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showFw(value)
        }
    }

    /**
     * Same flow as showHw; the hardware and firmware commands are different classes, so neither
     * replaces the other in the queue.
     */
    override fun showFw(value: String) {
        val currentViewCommand = ShowFwCommand(value)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showFw(value)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the driver string, keeping only its latest value for replay.
     */
    inner class ShowDriverCommand(val value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showDriver", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showDriver(value)
        }
    }

    /**
     * Forwards the driver string to live views and leaves one stored copy for later ones.
     */
    override fun showDriver(value: String) {
        val currentViewCommand = ShowDriverCommand(value)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showDriver(value)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the standard string under the method's own spelling, which the command tag matches.
     */
    inner class ShowStandartCommand(val value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showStandart", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showStandart(value)
        }
    }

    /**
     * Replay order follows when each kind was last queued: calling showLine, then showStandart,
     * then showLine again moves Line behind Standart, so Standart is replayed first.
     */
    override fun showStandart(value: String) {
        val currentViewCommand = ShowStandartCommand(value)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showStandart(value)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the line value; a newer call replaces this command instead of adding a second one.
     */
    inner class ShowLineCommand(val value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showLine", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showLine(value)
        }
    }

    /**
     * Forwards the line value, and any view attaching later receives only the last value sent.
     */
    override fun showLine(value: String) {
        val currentViewCommand = ShowLineCommand(value)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showLine(value)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the operating mode string for replay.
     */
    inner class ShowOpmodeCommand(val value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showOpmode", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showOpmode(value)
        }
    }

    /**
     * Stores and forwards the operating mode, independent of the other connection fields.
     */
    override fun showOpmode(value: String) {
        val currentViewCommand = ShowOpmodeCommand(value)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showOpmode(value)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the profile string; one stored command per kind.
     */
    inner class ShowProfileCommand(val value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showProfile(value)
        }
    }

    /**
     * Forwards the profile, and its stored copy survives until a newer profile replaces it.
     */
    override fun showProfile(value: String) {
        val currentViewCommand = ShowProfileCommand(value)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showProfile(value)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the annex string for replay.
     */
    inner class ShowAnnexCommand(val value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showAnnex", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showAnnex(value)
        }
    }

    /**
     * Forwards the annex value; with no view attached, only the queue is updated.
     */
    override fun showAnnex(value: String) {
        val currentViewCommand = ShowAnnexCommand(value)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showAnnex(value)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the connection speed text already formatted as a string; no number handling happens
     * here.
     */
    inner class ShowConnSpeedCommand(val value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showConnSpeed", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showConnSpeed(value)
        }
    }

    /**
     * Forwards the connection speed; it is stored apart from the attainable speed, so both are
     * restored.
     */
    override fun showConnSpeed(value: String) {
        val currentViewCommand = ShowConnSpeedCommand(value)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showConnSpeed(value)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the attainable speed text, queued separately from the connection speed.
     */
    inner class ShowAttSpeedCommand(val value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showAttSpeed", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showAttSpeed(value)
        }
    }

    /**
     * Forwards the attainable speed; a later call replaces only this kind in the queue.
     */
    override fun showAttSpeed(value: String) {
        val currentViewCommand = ShowAttSpeedCommand(value)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showAttSpeed(value)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the noise figure as text.
     */
    inner class ShowNoiseCommand(val value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showNoise", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showNoise(value)
        }
    }

    /**
     * Forwards the noise value, keeping its latest copy for a re-created view.
     */
    override fun showNoise(value: String) {
        val currentViewCommand = ShowNoiseCommand(value)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showNoise(value)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the power figure as text.
     */
    inner class ShowPowerCommand(val value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showPower", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showPower(value)
        }
    }

    /**
     * Forwards the power value; like the other parameters, it is replayed once per attach with its
     * newest value.
     */
    override fun showPower(value: String) {
        val currentViewCommand = ShowPowerCommand(value)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showPower(value)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the attenuation figure as text.
     */
    inner class ShowAttenCommand(val value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showAtten", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showAtten(value)
        }
    }

    /**
     * Forwards the attenuation value and leaves it queued for views that attach later.
     */
    override fun showAtten(value: String) {
        val currentViewCommand = ShowAttenCommand(value)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showAtten(value)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Keeps a reference to the map it was given, not a copy, so replay passes that same map object
     * to the view.
     */
    inner class ShowTrafficCommand(val value: Map<String, String>) :
        ViewCommand<IDslDiagnosticsScreen>("showTraffic", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showTraffic(value)
        }
    }

    /**
     * Replaces any earlier traffic command, so a new view receives only the most recent map, not a
     * history of updates.
     */
    override fun showTraffic(value: Map<String, String>) {
        val currentViewCommand = ShowTrafficCommand(value)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showTraffic(value)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the label for the diagnostics button.
     */
    inner class SetLineDiagnosticsButtonTextCommand(val value: String) :
        ViewCommand<IDslDiagnosticsScreen>(
            "setLineDiagnosticsButtonText", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.setLineDiagnosticsButtonText(value)
        }
    }

    /**
     * Forwards the button text; the newest label is the one restored after re-creation.
     */
    override fun setLineDiagnosticsButtonText(value: String) {
        val currentViewCommand = SetLineDiagnosticsButtonTextCommand(value)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.setLineDiagnosticsButtonText(value)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the delete button visibility flag.
     */
    inner class SetLineDiagnosticsDeleteButtonVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IDslDiagnosticsScreen>(
            "setLineDiagnosticsDeleteButtonVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.setLineDiagnosticsDeleteButtonVisibility(isVisible)
        }
    }

    /**
     * For example, calling with true and then false while detached leaves one command with false,
     * so the button comes back hidden.
     */
    override fun setLineDiagnosticsDeleteButtonVisibility(isVisible: Boolean) {
        val currentViewCommand = SetLineDiagnosticsDeleteButtonVisibilityCommand(isVisible)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.setLineDiagnosticsDeleteButtonVisibility(isVisible)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the report visibility flag, stored apart from the delete button flag.
     */
    inner class SetLineDiagnosticsReportVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IDslDiagnosticsScreen>(
            "setLineDiagnosticsReportVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.setLineDiagnosticsReportVisibility(isVisible)
        }
    }

    /**
     * Forwards report visibility; setting it does not change the delete button's stored state.
     */
    override fun setLineDiagnosticsReportVisibility(isVisible: Boolean) {
        val currentViewCommand = SetLineDiagnosticsReportVisibilityCommand(isVisible)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.setLineDiagnosticsReportVisibility(isVisible)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the diagnostics report file name.
     */
    inner class SetLineDiagnosticsReportFileNameCommand(val value: String) :
        ViewCommand<IDslDiagnosticsScreen>(
            "setLineDiagnosticsReportFileName", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.setLineDiagnosticsReportFileName(value)
        }
    }

    /**
     * Forwards the report file name, and only the latest name is replayed.
     */
    override fun setLineDiagnosticsReportFileName(value: String) {
        val currentViewCommand = SetLineDiagnosticsReportFileNameCommand(value)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.setLineDiagnosticsReportFileName(value)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the enabled flag for the start button.
     */
    inner class SetLineDiagnosticsStartBtnEnabledCommand(val isEnable: Boolean) :
        ViewCommand<IDslDiagnosticsScreen>(
            "setLineDiagnosticsStartBtnEnabled", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.setLineDiagnosticsStartBtnEnabled(isEnable)
        }
    }

    /**
     * Forwards the start button state; a view attaching mid-run receives whichever flag was sent
     * last.
     */
    override fun setLineDiagnosticsStartBtnEnabled(isEnable: Boolean) {
        val currentViewCommand = SetLineDiagnosticsStartBtnEnabledCommand(isEnable)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.setLineDiagnosticsStartBtnEnabled(isEnable)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the disconnect switch's enabled flag, a different kind from its checked flag.
     */
    inner class SetLineDisconnectSwitchEnabledCommand(val isEnable: Boolean) :
        ViewCommand<IDslDiagnosticsScreen>(
            "setLineDisconnectSwitchEnabled", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.setLineDisconnectSwitchEnabled(isEnable)
        }
    }

    /**
     * Forwards whether the switch can be used; the checked state is restored by its own command.
     */
    override fun setLineDisconnectSwitchEnabled(isEnable: Boolean) {
        val currentViewCommand = SetLineDisconnectSwitchEnabledCommand(isEnable)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.setLineDisconnectSwitchEnabled(isEnable)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the disconnect switch's checked flag.
     */
    inner class SetLineDisconnectSwitchCheckedCommand(val isChecked: Boolean) :
        ViewCommand<IDslDiagnosticsScreen>(
            "setLineDisconnectSwitchChecked", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.setLineDisconnectSwitchChecked(isChecked)
        }
    }

    /**
     * Forwards the checked state; enabled and checked are both kept, replayed in the order they
     * were last set.
     */
    override fun setLineDisconnectSwitchChecked(isChecked: Boolean) {
        val currentViewCommand = SetLineDisconnectSwitchCheckedCommand(isChecked)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.setLineDisconnectSwitchChecked(isChecked)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the disconnect report file name, separate from the diagnostics report name.
     */
    inner class SetLineDisconnectReportFileNameCommand(val value: String) :
        ViewCommand<IDslDiagnosticsScreen>(
            "setLineDisconnectReportFileName", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.setLineDisconnectReportFileName(value)
        }
    }

    /**
     * Forwards the disconnect report name and keeps the newest for replay.
     */
    override fun setLineDisconnectReportFileName(value: String) {
        val currentViewCommand = SetLineDisconnectReportFileNameCommand(value)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.setLineDisconnectReportFileName(value)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Uses one-execution, so the request is delivered once and then removed; a view re-created
     * afterwards is not asked to create the file again.
     */
    inner class ShowCreateFileCommand(val fileName: String) :
        ViewCommand<IDslDiagnosticsScreen>(
            "showCreateFile", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showCreateFile(fileName)
        }
    }

    /**
     * If no view is attached, the request waits in the queue and fires on the next attach.
     */
    override fun showCreateFile(fileName: String) {
        val currentViewCommand = ShowCreateFileCommand(fileName)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showCreateFile(fileName)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Holds no data; the one-execution strategy keeps it only until a view has closed.
     */
    inner class CloseCommand :
        ViewCommand<IDslDiagnosticsScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.close()
        }
    }

    /**
     * A close issued while detached is held and closes the next view that attaches.
     */
    override fun close() {
        val currentViewCommand = CloseCommand()
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.close()
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * All four error commands share the tag showError, but each is its own class carrying one
     * overload's argument.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<IDslDiagnosticsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showError(message)
        }
    }

    /**
     * Delivers an error message once; being one-execution, it is not shown again after
     * re-creation.
     */
    override fun showError(message: String) {
        val currentViewCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showError(message)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries a resource id instead of text; resolving it is left to the view.
     */
    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<IDslDiagnosticsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showError(resourceId)
        }
    }

    /**
     * Forwards the resource id variant of the error once.
     */
    override fun showError(resourceId: Int) {
        val currentViewCommand = ShowError1Command(resourceId)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showError(resourceId)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The argument-free error variant, with nothing to store but the call itself.
     */
    inner class ShowError2Command :
        ViewCommand<IDslDiagnosticsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showError()
        }
    }

    /**
     * Queued while detached and dropped after its single delivery.
     */
    override fun showError() {
        val currentViewCommand = ShowError2Command()
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showError()
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Keeps the thrown object itself, so it stays reachable until the command is delivered and
     * removed.
     */
    inner class ShowError3Command(val error: Throwable) :
        ViewCommand<IDslDiagnosticsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showError(error)
        }
    }

    /**
     * Forwards the throwable to each view; interpreting it is up to the view.
     */
    override fun showError(error: Throwable) {
        val currentViewCommand = ShowError3Command(error)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showError(error)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Toast by resource id; shown once, never restored.
     */
    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<IDslDiagnosticsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showToast(resId)
        }
    }

    /**
     * Forwards the resource toast; while detached it waits for the next view.
     */
    override fun showToast(resId: Int) {
        val currentViewCommand = ShowToastCommand(resId)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showToast(resId)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Toast by text, a separate class from the resource toast under the same tag.
     */
    inner class ShowToast1Command(val msg: String) :
        ViewCommand<IDslDiagnosticsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showToast(msg)
        }
    }

    /**
     * Forwards the text toast once.
     */
    override fun showToast(msg: String) {
        val currentViewCommand = ShowToast1Command(msg)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showToast(msg)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the snackbar text for a single delivery.
     */
    inner class ShowSnackBarCommand(val msg: String) :
        ViewCommand<IDslDiagnosticsScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showSnackBar(msg)
        }
    }

    /**
     * Forwards the snackbar message once; a view attaching after delivery never sees it.
     */
    override fun showSnackBar(msg: String) {
        val currentViewCommand = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showSnackBar(msg)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * One-execution, unlike showLoading below: it is not part of the state restored after
     * re-creation.
     */
    inner class ShowLoadingAnywayCommand :
        ViewCommand<IDslDiagnosticsScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showLoadingAnyway()
        }
    }

    /**
     * Forwards the loading request once and is then removed from the queue.
     */
    override fun showLoadingAnyway() {
        val currentViewCommand = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showLoadingAnyway()
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Add-to-end-single, so the title is kept and restored like the diagnostics fields.
     */
    inner class ShowTitleCommand(val title: String) :
        ViewCommand<IDslDiagnosticsScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showTitle(title)
        }
    }

    /**
     * Forwards the title; only the latest title is replayed.
     */
    override fun showTitle(title: String) {
        val currentViewCommand = ShowTitleCommand(title)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showTitle(title)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are separate kinds, so both can sit in the queue
     * and the later one wins on replay.
     */
    inner class ShowLoadingCommand :
        ViewCommand<IDslDiagnosticsScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showLoading()
        }
    }

    /**
     * For example, showLoading then hideLoading queues show then hide, so a view ends hidden; a
     * further showLoading moves show to the end, and the view ends showing.
     */
    override fun showLoading() {
        val currentViewCommand = ShowLoadingCommand()
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showLoading()
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Holds no data; its place in the queue relative to ShowLoadingCommand sets the final state.
     */
    inner class HideLoadingCommand :
        ViewCommand<IDslDiagnosticsScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.hideLoading()
        }
    }

    /**
     * Forwards hideLoading and requeues the command behind any stored show.
     */
    override fun hideLoading() {
        val currentViewCommand = HideLoadingCommand()
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.hideLoading()
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Skip strategy: the event is never stored, so it reaches only views attached at the time of
     * the call.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) :
        ViewCommand<IDslDiagnosticsScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.logEvent(event)
        }
    }

    /**
     * With no view attached, the event is lost rather than logged later.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val currentViewCommand = LogEventCommand(event)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.logEvent(event)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The valued variant of the event, also never queued.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) :
        ViewCommand<IDslDiagnosticsScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.logEvent(event, value)
        }
    }

    /**
     * Forwards the event with its number to the current views only.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val currentViewCommand = LogEvent1Command(event, value)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.logEvent(event, value)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries a title and body for a dialog shown once.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) :
        ViewCommand<IDslDiagnosticsScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.showInfoDialog(title, info)
        }
    }

    /**
     * Forwards the dialog once; a dialog requested while detached appears when a view attaches.
     */
    override fun showInfoDialog(title: String, info: String) {
        val currentViewCommand = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.showInfoDialog(title, info)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the address text for a single open request.
     */
    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IDslDiagnosticsScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.openUrl(url)
        }
    }

    /**
     * Forwards the open request once, so re-creation does not reopen it.
     */
    override fun openUrl(url: String) {
        val currentViewCommand = OpenUrlCommand(url)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.openUrl(url)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries the label and text for a clipboard copy.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
        ViewCommand<IDslDiagnosticsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Forwards the copy once; it is deferred until a view exists.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val currentViewCommand = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The variant that also carries a resource id for a toast message.
     */
    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int,
    ) :
        ViewCommand<IDslDiagnosticsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Forwards the copy with its message id in a single delivery.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val currentViewCommand = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Stores the intent array reference as given; the same array is passed on at delivery.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) :
        ViewCommand<IDslDiagnosticsScreen>(
            "startActivities", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.startActivities(intents)
        }
    }

    /**
     * Launches the intents through each attached view once, or through the next view to attach.
     */
    override fun startActivities(intents: Array<Intent>) {
        val currentViewCommand = StartActivitiesCommand(intents)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.startActivities(intents)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries a single intent for one delivery.
     */
    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<IDslDiagnosticsScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.startActivity(intent)
        }
    }

    /**
     * Forwards the intent once; if two views are attached, each receives the call.
     */
    override fun startActivity(intent: Intent) {
        val currentViewCommand = StartActivityCommand(intent)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.startActivity(intent)
        }
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Add-to-end-single, so the color resource is part of the restored state.
     */
    inner class SetStatusBarColorCommand(val resId: Int) :
        ViewCommand<IDslDiagnosticsScreen>(
            "setStatusBarColor", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewImpl: IDslDiagnosticsScreen) {
            viewImpl.setStatusBarColor(resId)
        }
    }

    /**
     * Forwards the status bar color; only the last resource id is replayed.
     */
    override fun setStatusBarColor(resId: Int) {
        val currentViewCommand = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) return
        for (viewImpl in views) {
            viewImpl.setStatusBarColor(resId)
        }
        viewCommands.afterApply(currentViewCommand)
    }
}
