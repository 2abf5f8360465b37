/*
 * Records every call made on the firewall screen as a replayable command and forwards it to
 * whichever screens are attached at that moment. Each interface method wraps its arguments in an
 * inner ViewCommand and passes it to mViewCommands.beforeApply, where the command's strategy
 * decides whether it stays queued. It then calls the same method on each attached view and finally
 * calls afterApply. Screens that attach later receive the queued commands from MvpViewState, so
 * the caller never needs to know whether a view exists. For showList, edit and create, the
 * strategy in each command mirrors the annotations on IFireWallScreen.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall

import android.content.Intent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.AccessListItem
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IIFaceModel

import java.util.ArrayList

/**
 * Every override follows the same four steps, and their order matters: beforeApply runs even when
 * no view is attached, which is what lets the command be replayed later, while afterApply runs
 * only after the command has reached the attached views.
 */
class `IFireWallScreen$$State` : MvpViewState<IFireWallScreen>(), IFireWallScreen {
    /**
     * With no view attached, the loop and afterApply are skipped, so this one-shot command waits
     * in the queue, is applied to the next view that attaches, and is then removed.
     */
    override fun showList(list: ArrayList<IIFaceModel>) {

        // ShowListCommand keeps this same list instance, not a copy, so changes made to the list
        // before a late view attaches are what that view will see.
        val command = ShowListCommand(list)
        // Must come before delivery, because this is where the command enters the queue under its
        // strategy.
        this.mViewCommands.beforeApply(command)
        // A null or empty mViews means nothing is attached yet, and the command then exists only
        // in the queue.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (screen in this.mViews) {
                screen.showList(list)
            }
            // For OneExecutionStateStrategy this removes the command that was just delivered, so a
            // view that re-attaches does not get it again; for AddToEndSingleStrategy the queue is
            // left as it is.
            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * The five arguments are stored unchanged in EditCommand, so a replay passes the same values:
     * totalRulesCount 5 and rulePosition 2 reach a late view as 5 and 2, not recomputed.
     */
    override fun edit(deviceModel: DeviceModel, interfacesList: InterfacesList, item: AccessListItem, totalRulesCount: Int, rulePosition: Int) {

        val command = EditCommand(deviceModel, interfacesList, item, totalRulesCount, rulePosition)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (screen in this.mViews) {
                screen.edit(
                    deviceModel,
                    interfacesList,
                    item,
                    totalRulesCount,
                    rulePosition
                )
            }
            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * Like edit, this is delivered once, so the create flow is not opened again when a screen
     * re-attaches after it was handled.
     */
    override fun create(deviceModel: DeviceModel, interfacesList: InterfacesList) {

        val command = CreateCommand(deviceModel, interfacesList)
        this.mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.create(
                    deviceModel,
                    interfacesList
                )
            }
            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * Queued until a view exists, so a close requested while detached still closes the next
     * attached screen, once.
     */
    override fun close() {

        val command = CloseCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (screen in this.mViews) {
                screen.close()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showError(string: String) {

        val command = ShowErrorCommand(string)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (screen in this.mViews) {
                screen.showError(string)
            }
            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * The four showError overloads each have their own command class but share the tag
     * "showError". All of them use OneExecutionStateStrategy, so every error call adds its own
     * entry, is shown once, and never replaces another.
     */
    override fun showError(i: Int) {

        val command = ShowError1Command(i)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (screen in this.mViews) {
                screen.showError(i)
            }
            this.mViewCommands.afterApply(command)
        }

    }

    override fun showError() {

        val command = ShowError2Command()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (screen in this.mViews) {
                screen.showError()
            }
            this.mViewCommands.afterApply(command)
        }

    }

    override fun showError(throwable: Throwable) {

        val command = ShowError3Command(throwable)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (screen in this.mViews) {
                screen.showError(throwable)
            }
            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * showToast(Int) and showToast(String) also share a tag but differ in class, and each call
     * adds a separate one-shot entry.
     */
    override fun showToast(i: Int) {

        val command = ShowToastCommand(i)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (screen in this.mViews) {
                screen.showToast(i)
            }
            this.mViewCommands.afterApply(command)
        }

    }

    override fun showToast(string: String) {

        val command = ShowToast1Command(string)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (screen in this.mViews) {
                screen.showToast(string)
            }
            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * Unlike showLoading, this command is one-shot and is not kept for views that attach later.
     */
    override fun showLoadingAnyway() {

        val command = ShowLoadingAnywayCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (screen in this.mViews) {
                screen.showLoadingAnyway()
            }
            this.mViewCommands.afterApply(command)
        }

    }

    override fun showTitle(string: String) {

        val command = ShowTitleCommand(string)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (screen in this.mViews) {
                screen.showTitle(string)
            }
            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * AddToEndSingleStrategy keeps only the newest ShowLoadingCommand, at the end of the queue.
     * Because HideLoadingCommand is a different class, calling show then hide leaves both queued,
     * and a late view replays show then hide, ending hidden. A further showLoading then drops the
     * old show entry and appends a new one, so the queue becomes hide, show.
     */
    override fun showLoading() {

        val command = ShowLoadingCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (screen in this.mViews) {
                screen.showLoading()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept in the queue after delivery, so any view that attaches later is told to hide loading
     * again.
     */
    override fun hideLoading() {

        val command = HideLoadingCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (screen in this.mViews) {
                screen.hideLoading()
            }
            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * Analytics events use AddToEndSingleStrategy, so the latest LogEventCommand stays queued and
     * is sent again to each newly attached view, while an earlier one is dropped when a newer one
     * arrives.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {

        val command = LogEventCommand(event)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (screen in this.mViews) {
                screen.logEvent(event)
            }
            this.mViewCommands.afterApply(command)
        }

    }

    override fun logEvent(event: AnalyticsHelper.EVENT, i: Int) {

        val command = LogEvent1Command(event, i)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (screen in this.mViews) {
                screen.logEvent(event, i)
            }
            this.mViewCommands.afterApply(command)
        }

    }

    override fun openUrl(string: String) {

        val command = OpenUrlCommand(string)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (screen in this.mViews) {
                screen.openUrl(string)
            }
            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * Both copyToClipboard overloads keep their latest command in the queue after delivery, so a
     * view that re-attaches replays the most recent copy.
     */
    override fun copyToClipboard(string: String, string2: String) {

        val command = CopyToClipboardCommand(string, string2)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (screen in this.mViews) {
                screen.copyToClipboard(string, string2)
            }
            this.mViewCommands.afterApply(command)
        }

    }

    override fun copyToClipboard(string: String, string2: String, i: Int) {

        val command = CopyToClipboard1Command(string, string2, i)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (screen in this.mViews) {
                screen.copyToClipboard(string, string2, i)
            }
            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * The array reference is stored in the command as it is, so a late view receives the same
     * array object.
     */
    override fun startActivities(array: Array<out Intent>) {

        val command = StartActivitiesCommand(array)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (screen in this.mViews) {
                screen.startActivities(array)
            }
            this.mViewCommands.afterApply(command)
        }

    }

    override fun startActivity(intent: Intent) {

        val command = StartActivityCommand(intent)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (screen in this.mViews) {
                screen.startActivity(intent)
            }
            this.mViewCommands.afterApply(command)
        }

    }


    /**
     * Removed from the queue after its first delivery, so recreating the screen does not launch
     * the activity again.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IFireWallScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallScreen) {
            view.startActivity(this.intent)
        }
    }


    inner class StartActivitiesCommand(val intents: Array<out Intent>) : ViewCommand<IFireWallScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallScreen) {
            view.startActivities(this.intents)
        }
    }


    /**
     * Tagged "copyToClipboard" like CopyToClipboardCommand, but because it is a separate class it
     * does not replace that command in the queue, so both can be kept.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IFireWallScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallScreen) {
            view.copyToClipboard(this.label, this.copiedText, this.toastMessageId)
        }
    }


    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IFireWallScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallScreen) {
            view.copyToClipboard(this.label, this.copiedText)
        }
    }


    inner class OpenUrlCommand(val url: String) : ViewCommand<IFireWallScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallScreen) {
            view.openUrl(this.url)
        }
    }


    /**
     * LogEvent1Command and LogEventCommand are separate classes, so the latest of each can sit in
     * the queue at the same time.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IFireWallScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallScreen) {
            view.logEvent(this.event, this.value)
        }
    }


    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<IFireWallScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallScreen) {
            view.logEvent(this.event)
        }
    }


    /**
     * apply is what MvpViewState calls when it replays the queue to a newly attached view, as well
     * as the path that repeats the call.
     */
    inner class HideLoadingCommand : ViewCommand<IFireWallScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallScreen) {
            view.hideLoading()
        }
    }


    inner class ShowLoadingCommand : ViewCommand<IFireWallScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFireWallScreen) {
            view.showLoading()
        }
    }


    /**
     * The title is one-shot, so a view that attaches after delivery does not get it from this
     * queue.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<IFireWallScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallScreen) {
            view.showTitle(this.title)
        }
    }


    inner class ShowLoadingAnywayCommand : ViewCommand<IFireWallScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallScreen) {
            view.showLoadingAnyway()
        }
    }


    inner class ShowToast1Command(val msg: String) : ViewCommand<IFireWallScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallScreen) {
            view.showToast(this.msg)
        }
    }


    inner class ShowToastCommand(val resId: Int) : ViewCommand<IFireWallScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallScreen) {
            view.showToast(this.resId)
        }
    }


    /**
     * Until a view attaches and the command is delivered, the queue keeps a reference to this
     * Throwable.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IFireWallScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallScreen) {
            view.showError(this.error)
        }
    }


    inner class ShowError2Command : ViewCommand<IFireWallScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallScreen) {
            view.showError()
        }
    }


    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IFireWallScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallScreen) {
            view.showError(this.resourceId)
        }
    }


    inner class ShowErrorCommand(val message: String) : ViewCommand<IFireWallScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallScreen) {
            view.showError(this.message)
        }
    }


    /**
     * Has no arguments, and each close call queued while detached becomes its own entry, applied
     * in order.
     */
    inner class CloseCommand : ViewCommand<IFireWallScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallScreen) {
            view.close()
        }
    }

    /**
     * Carries the device and interface list through to create on whichever view applies it.
     */
    inner class CreateCommand(
        val deviceModel: DeviceModel,
        val interfacesList: InterfacesList
    ) : ViewCommand<IFireWallScreen>("create", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallScreen) {
            view.create(deviceModel, interfacesList)
        }
    }

    /**
     * The fields match edit's parameters one to one, and apply forwards them in the same order.
     */
    inner class EditCommand(
        val deviceModel: DeviceModel,
        val interfacesList: InterfacesList,
        val item: AccessListItem,
        val totalRulesCount: Int,
        val rulePosition: Int
    ) : ViewCommand<IFireWallScreen>("edit", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallScreen) {
            view.edit(deviceModel, interfacesList, item, totalRulesCount, rulePosition)
        }
    }

    /**
     * Shares the list reference given to showList rather than copying it.
     */
    inner class ShowListCommand(
        val list: ArrayList<IIFaceModel>
    ) : ViewCommand<IFireWallScreen>("showList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFireWallScreen) {
            view.showList(list)
        }
    }


}
