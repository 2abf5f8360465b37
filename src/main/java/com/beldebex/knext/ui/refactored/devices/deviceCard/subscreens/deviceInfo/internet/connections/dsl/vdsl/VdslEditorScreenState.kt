/*
 * Keeps a queue of VdslEditorScreen calls made by the presenter and forwards each call to every
 * attached view, so a call made while no view is attached can still reach the next one. Every
 * method takes the same path: it wraps its arguments in a ViewCommand subclass, lets
 * mViewCommands.beforeApply queue that command under its strategy, calls the same method on each
 * view in mViews, and then calls afterApply. Under OneExecutionStateStrategy the command leaves
 * the queue at afterApply. Under AddToEndSingleStrategy it stays queued for replay and replaces an
 * earlier command of the same class. Each command's apply repeats the call when the queue is
 * replayed.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.vdsl

import android.content.Intent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.OperatingMode
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.VdslManagerProfile
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.multipleFlavor.AppAnalytics

import java.util.ArrayList

/**
 * Implements the screen interface, so the presenter can call it as if it were a view. It extends
 * MvpViewState, which supplies mViewCommands and mViews, the state that every method below shares.
 */
class `VdslEditorScreen$$State` : MvpViewState<VdslEditorScreen>(), VdslEditorScreen {

    /**
     * Stores all four arguments so that a replay to a later view passes the same values. The
     * string given to ViewCommand is the command's tag, and the class object names the strategy
     * the queue applies.
     */
    inner class SetProfileDataCommand(
            val profile: VdslManagerProfile,
            val psdMaskPosition: Int,
            val segmentPosition: Int,
            val isDslDevice: Boolean
    ) : ViewCommand<VdslEditorScreen>("setProfileData", OneExecutionStateStrategy::class.java) {
        /**
         * Runs when the queue is replayed to a view that attaches after the original call. It only
         * calls the view and does not change the queue itself.
         */
        override fun apply(screen: VdslEditorScreen) {
            screen.setProfileData(profile, psdMaskPosition, segmentPosition, isDslDevice)
        }
    }

    /**
     * Example with no view attached: beforeApply queues the command, the check below returns, and
     * afterApply is skipped, so the command waits in the queue. When a view attaches, the command
     * is applied to it and, under the one-shot strategy, removed.
     */
    override fun setProfileData(profile: VdslManagerProfile, psdMaskPosition: Int, segmentPosition: Int, isDslDevice: Boolean) {
        // This apply is Kotlin's scope function, so inside the block this is the new command.
        // Because apply is inline, the return below leaves setProfileData itself and not just the
        // block.
        SetProfileDataCommand(profile, psdMaskPosition, segmentPosition, isDslDevice).apply {
            // Runs before any view is called, so the command is already in the queue even when the
            // early return below skips delivery.
            mViewCommands.beforeApply(this)

            // mViews is checked for null as well as for being empty. In both cases the command
            // stays queued instead of being lost.
            if (mViews == null || mViews.isEmpty()) {
                return
            }

            // Every attached view receives the same arguments, in the set's iteration order.
            for (view in mViews) {
                view.setProfileData(profile, psdMaskPosition, segmentPosition, isDslDevice)
            }

            // Reached only after at least one view received the call. For this one-shot strategy
            // it takes the command back out of the queue, so the command is not shown again when a
            // view attaches again.
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Holds the same list object the caller passed, and a replay hands that same object to the
     * view.
     */
    inner class SetSegmentDataCommand(
            val segmentArrayList: ArrayList<OneSegment>
    ) : ViewCommand<VdslEditorScreen>("setSegmentData", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.setSegmentData(segmentArrayList)
        }
    }

    /**
     * Follows the same queue-then-deliver path as setProfileData. An empty list is forwarded
     * unchanged.
     */
    override fun setSegmentData(segmentArrayList: ArrayList<OneSegment>) {
        SetSegmentDataCommand(segmentArrayList).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.setSegmentData(segmentArrayList)
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class SetPsdMaskDataCommand(
            val segmentArrayList: ArrayList<String>
    ) : ViewCommand<VdslEditorScreen>("setPsdMaskData", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.setPsdMaskData(segmentArrayList)
        }
    }

    /**
     * The command is queued before delivery, so a mask list sent while the screen is detached
     * reaches the screen once when it attaches.
     */
    override fun setPsdMaskData(segmentArrayList: ArrayList<String>) {
        SetPsdMaskDataCommand(segmentArrayList).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.setPsdMaskData(segmentArrayList)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Takes no arguments. Because it is one-shot, a save confirmation is not repeated when a view
     * attaches again after it was delivered.
     */
    inner class OnDataSavedCommand : ViewCommand<VdslEditorScreen>("onDataSaved", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.onDataSaved()
        }
    }

    /**
     * If a save finishes while no view is attached, the command stays queued, and the screen
     * receives onDataSaved when it next attaches.
     */
    override fun onDataSaved() {
        OnDataSavedCommand().apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.onDataSaved()
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Carries both the operating mode and the device flag, so a replay decides block visibility
     * from the same pair of values.
     */
    inner class SetBlockVisibilityCommand(
            val operatingMode: OperatingMode,
            val isDslDevice: Boolean
    ) : ViewCommand<VdslEditorScreen>("setBlockVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.setBlockVisibility(operatingMode, isDslDevice)
        }
    }

    /**
     * Like every forwarding method in this class, it returns nothing. When no view is attached it
     * only queues the command.
     */
    override fun setBlockVisibility(operatingMode: OperatingMode, isDslDevice: Boolean) {
        SetBlockVisibilityCommand(operatingMode, isDslDevice).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.setBlockVisibility(operatingMode, isDslDevice)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Only the string resource id is stored, and the view turns it into text when the command is
     * applied.
     */
    inner class ShowDescriptionErrorCommand(
            val resId: Int
    ) : ViewCommand<VdslEditorScreen>("showDescriptionError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.showDescriptionError(resId)
        }
    }

    override fun showDescriptionError(resId: Int) {
        ShowDescriptionErrorCommand(resId).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showDescriptionError(resId)
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowIpAddressErrorCommand(
            val resId: Int
    ) : ViewCommand<VdslEditorScreen>("showIpAddressError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.showIpAddressError(resId)
        }
    }

    /**
     * Each field error has its own command class. Because one-shot commands are simply appended,
     * an IP address error queued while detached sits alongside any gateway or DNS error and does
     * not displace it.
     */
    override fun showIpAddressError(resId: Int) {
        ShowIpAddressErrorCommand(resId).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showIpAddressError(resId)
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowGatewayErrorCommand(
            val resId: Int
    ) : ViewCommand<VdslEditorScreen>("showGatewayError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.showGatewayError(resId)
        }
    }

    override fun showGatewayError(resId: Int) {
        ShowGatewayErrorCommand(resId).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showGatewayError(resId)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Keeps dnsPosition together with resId, so a replayed error lands on the same DNS field.
     */
    inner class ShowDnsErrorCommand(
            val dnsPosition: Int,
            val resId: Int
    ) : ViewCommand<VdslEditorScreen>("showDnsError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.showDnsError(dnsPosition, resId)
        }
    }

    override fun showDnsError(dnsPosition: Int, resId: Int) {
        ShowDnsErrorCommand(dnsPosition, resId).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showDnsError(dnsPosition, resId)
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowMtuErrorCommand(
            val resId: Int
    ) : ViewCommand<VdslEditorScreen>("showMtuError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.showMtuError(resId)
        }
    }

    override fun showMtuError(resId: Int) {
        ShowMtuErrorCommand(resId).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showMtuError(resId)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Because this command is one-shot, a view that attaches after delivery does not get the last
     * plugged status from the queue. It only gets statuses reported while no view was attached.
     */
    inner class ShowPluggedStatusCommand(
            val isPlugged: Boolean
    ) : ViewCommand<VdslEditorScreen>("showPluggedStatus", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.showPluggedStatus(isPlugged)
        }
    }

    override fun showPluggedStatus(isPlugged: Boolean) {
        ShowPluggedStatusCommand(isPlugged).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showPluggedStatus(isPlugged)
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowSegmentErrorCommand(
            val resId: Int
    ) : ViewCommand<VdslEditorScreen>("showSegmentError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.showSegmentError(resId)
        }
    }

    override fun showSegmentError(resId: Int) {
        ShowSegmentErrorCommand(resId).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showSegmentError(resId)
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class SetDslDiagnosticsVisibilityCommand(
            val isVisible: Boolean
    ) : ViewCommand<VdslEditorScreen>("setDslDiagnosticsVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.setDslDiagnosticsVisibility(isVisible)
        }
    }

    override fun setDslDiagnosticsVisibility(isVisible: Boolean) {
        SetDslDiagnosticsVisibilityCommand(isVisible).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.setDslDiagnosticsVisibility(isVisible)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * This command and the ones after it serve methods that VdslEditorScreen inherits from its
     * base screen interfaces, not its own declarations, and they follow the same pattern.
     * timestamp, rxSpeed and txSpeed may be null and are passed on as null, while rx and tx always
     * have a value.
     */
    inner class SetProfileStatDataCommand(
            val timestamp: Int?,
            val rxSpeed: Long?,
            val txSpeed: Long?,
            val rx: Long,
            val tx: Long
    ) : ViewCommand<VdslEditorScreen>("setProfileStatData", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.setProfileStatData(
                    timestamp,
                    rxSpeed,
                    txSpeed,
                    rx,
                    tx
            )
        }
    }

    /**
     * Each statistics update becomes its own queued command. If three updates arrive while
     * detached, three commands are queued and replayed in arrival order on attach, not just the
     * newest, and each is then removed.
     */
    override fun setProfileStatData(timestamp: Int?, rxSpeed: Long?, txSpeed: Long?, rx: Long, tx: Long) {
        SetProfileStatDataCommand(timestamp, rxSpeed, txSpeed, rx, tx).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.setProfileStatData(
                        timestamp,
                        rxSpeed,
                        txSpeed,
                        rx,
                        tx
                )
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class SetPriorityVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<VdslEditorScreen>("setPriorityVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.setPriorityVisibility(visible)
        }
    }

    override fun setPriorityVisibility(visible: Boolean) {
        SetPriorityVisibilityCommand(visible).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.setPriorityVisibility(visible)
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class SetDataVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<VdslEditorScreen>("setDataVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.setDataVisibility(visible)
        }
    }

    override fun setDataVisibility(visible: Boolean) {
        SetDataVisibilityCommand(visible).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.setDataVisibility(visible)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Takes no arguments. If queued while detached, setDataChangeListeners is called on the view
     * that attaches next.
     */
    inner class SetDataChangeListenersCommand : ViewCommand<VdslEditorScreen>("setDataChangeListeners", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.setDataChangeListeners()
        }
    }

    override fun setDataChangeListeners() {
        SetDataChangeListenersCommand().apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.setDataChangeListeners()
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * The four ping-check error commands each carry only a resource id and differ only in which
     * view method they call.
     */
    inner class ShowPingCheckIntervalErrorCommand(
            val resId: Int
    ) : ViewCommand<VdslEditorScreen>("showPingCheckIntervalError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.showPingCheckIntervalError(resId)
        }
    }

    override fun showPingCheckIntervalError(resId: Int) {
        ShowPingCheckIntervalErrorCommand(resId).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showPingCheckIntervalError(resId)
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowPingCheckMaxFailsErrorCommand(
            val resId: Int
    ) : ViewCommand<VdslEditorScreen>("showPingCheckMaxFailsError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.showPingCheckMaxFailsError(resId)
        }
    }

    override fun showPingCheckMaxFailsError(resId: Int) {
        ShowPingCheckMaxFailsErrorCommand(resId).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showPingCheckMaxFailsError(resId)
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowPingCheckIpErrorCommand(
            val resId: Int
    ) : ViewCommand<VdslEditorScreen>("showPingCheckIpError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.showPingCheckIpError(resId)
        }
    }

    override fun showPingCheckIpError(resId: Int) {
        ShowPingCheckIpErrorCommand(resId).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showPingCheckIpError(resId)
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowPingCheckPortErrorCommand(
            val resId: Int
    ) : ViewCommand<VdslEditorScreen>("showPingCheckPortError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.showPingCheckPortError(resId)
        }
    }

    override fun showPingCheckPortError(resId: Int) {
        ShowPingCheckPortErrorCommand(resId).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showPingCheckPortError(resId)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Queued in order with the error commands, so a clear issued after an error while detached is
     * replayed after that error.
     */
    inner class ClearErrorsCommand : ViewCommand<VdslEditorScreen>("clearErrors", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.clearErrors()
        }
    }

    override fun clearErrors() {
        ClearErrorsCommand().apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.clearErrors()
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class CloseCommand : ViewCommand<VdslEditorScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.close()
        }
    }

    /**
     * A close requested while detached is kept and applied to the next view that attaches. It is
     * then removed, so that view is closed once.
     */
    override fun close() {
        CloseCommand().apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.close()
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * The four showError overloads share the tag showError and are told apart by class. This one
     * carries message text, ShowError1Command a resource id, ShowError2Command nothing, and
     * ShowError3Command a Throwable.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<VdslEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.showError(message)
        }
    }

    override fun showError(message: String) {
        ShowErrorCommand(message).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showError(message)
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<VdslEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.showError(resourceId)
        }
    }

    /**
     * Kotlin picks this overload for an Int argument, and the stored command calls the same Int
     * overload back on replay.
     */
    override fun showError(resourceId: Int) {
        ShowError1Command(resourceId).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showError(resourceId)
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowError2Command : ViewCommand<VdslEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.showError()
        }
    }

    override fun showError() {
        ShowError2Command().apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showError()
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Stores the Throwable object itself, which is handed unchanged to each view and to any
     * replay.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<VdslEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.showError(error)
        }
    }

    override fun showError(error: Throwable) {
        ShowError3Command(error).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showError(error)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * The two toast commands share the showToast tag. This one passes a resource id for the view
     * to resolve, while ShowToast1Command passes ready text.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<VdslEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.showToast(resId)
        }
    }

    override fun showToast(resId: Int) {
        ShowToastCommand(resId).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showToast(resId)
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<VdslEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.showToast(msg)
        }
    }

    override fun showToast(msg: String) {
        ShowToast1Command(msg).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showToast(msg)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Unlike showLoading below, this uses the one-shot strategy, so it is not replayed once it has
     * been delivered.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<VdslEditorScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.showLoadingAnyway()
        }
    }

    override fun showLoadingAnyway() {
        ShowLoadingAnywayCommand().apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showLoadingAnyway()
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Uses AddToEndSingle, so the command stays queued after delivery, and a new title removes the
     * earlier ShowTitleCommand. For example, titles A then B leave only B queued, and a view that
     * attaches again shows B.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<VdslEditorScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.showTitle(title)
        }
    }

    override fun showTitle(title: String) {
        ShowTitleCommand(title).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showTitle(title)
            }

            // For this strategy afterApply leaves the queue unchanged, so the title remains
            // available to views that attach later.
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Replacement is by command class, so showLoading and hideLoading each replace only their own
     * earlier command, and both can sit in the queue. For example, show, hide, show leaves hide
     * then show queued, so a view that attaches again ends with loading shown.
     */
    inner class ShowLoadingCommand : ViewCommand<VdslEditorScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.showLoading()
        }
    }

    override fun showLoading() {
        ShowLoadingCommand().apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showLoading()
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class HideLoadingCommand : ViewCommand<VdslEditorScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.hideLoading()
        }
    }

    override fun hideLoading() {
        HideLoadingCommand().apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.hideLoading()
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Run once, so a logged event is not replayed to a view that attaches later.
     * LogEventCommand and LogEvent1Command share the "logEvent" tag.
     */
    inner class LogEventCommand(
            val event: AppAnalytics.EVENT
    ) : ViewCommand<VdslEditorScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * With no view attached the event is not dropped. It waits in the queue and is logged by the
     * first view to attach, then removed.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        LogEventCommand(event).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.logEvent(event)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Run once, like the one-argument logEvent.
     */
    inner class LogEvent1Command(
            val event: AppAnalytics.EVENT,
            val value: Int
    ) : ViewCommand<VdslEditorScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.logEvent(event, value)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        LogEvent1Command(event, value).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.logEvent(event, value)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * One-shot, so the URL is opened once and not again each time the screen attaches.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<VdslEditorScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.openUrl(url)
        }
    }

    override fun openUrl(url: String) {
        OpenUrlCommand(url).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.openUrl(url)
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<VdslEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        CopyToClipboardCommand(label, copiedText).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.copyToClipboard(label, copiedText)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * The overload with toastMessageId has its own class. Both copyToClipboard commands keep the
     * label and the text, so a replay copies the same content.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<VdslEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        CopyToClipboard1Command(label, copiedText, toastMessageId).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.copyToClipboard(label, copiedText, toastMessageId)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Holds the Intent array as given and passes that same array to each view. With two views
     * attached, both are asked to start the activities.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<VdslEditorScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.startActivities(intents)
        }
    }

    override fun startActivities(intents: Array<Intent>) {
        StartActivitiesCommand(intents).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.startActivities(intents)
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<VdslEditorScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: VdslEditorScreen) {
            screen.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent) {
        StartActivityCommand(intent).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.startActivity(intent)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Written with nested checks instead of apply, but with the same effect. The command is queued
     * first, delivered to each attached view, and removed only if some view received it. The
     * return inside the if just ends the method.
     */
    override fun showSnackBar(msg: kotlin.String) {
        val command = ShowSnackBarCommand(msg)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (!mViews.isEmpty()) {
                for (view in mViews) {
                    view.showSnackBar(msg)
                }
                mViewCommands.afterApply(command)
                return
            }
        }
    }

    /**
     * Used above before it is declared, which Kotlin allows for class members. Its apply parameter
     * is named mvpView instead of screen.
     */
    inner class ShowSnackBarCommand constructor(val msg: kotlin.String) : ViewCommand<VdslEditorScreen>("showSnackBar", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VdslEditorScreen) {
            mvpView.showSnackBar(msg)
        }
    }

    /**
     * Follows the same nested form. title and info are stored together, so a queued dialog is
     * shown with both.
     */
    override fun showInfoDialog(title: kotlin.String, info: kotlin.String) {
        val command = ShowInfoDialogCommand(title, info)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (!mViews.isEmpty()) {
                for (view in mViews) {
                    view.showInfoDialog(title, info)
                }
                mViewCommands.afterApply(command)
                return
            }
        }
    }

    inner class ShowInfoDialogCommand constructor(val title: kotlin.String, val info: kotlin.String) : ViewCommand<VdslEditorScreen>("showInfoDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VdslEditorScreen) {
            mvpView.showInfoDialog(title, info)
        }
    }

    /**
     * Uses AddToEndSingle, so the colour stays queued after delivery and a newer colour replaces
     * it. For example, colours X then Y leave only Y queued for a view that attaches later.
     */
    override fun setStatusBarColor(resId: kotlin.Int) {
        val command = SetStatusBarColorCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (!mViews.isEmpty()) {
                for (view in mViews) {
                    view.setStatusBarColor(resId)
                }
                mViewCommands.afterApply(command)
                return
            }
        }
    }

    /**
     * Its strategy class is the one that keeps this command in the queue after afterApply, unlike
     * the one-shot commands above.
     */
    inner class SetStatusBarColorCommand constructor(val resId: kotlin.Int) : ViewCommand<VdslEditorScreen>("setStatusBarColor", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VdslEditorScreen) {
            mvpView.setStatusBarColor(resId)
        }
    }
}
