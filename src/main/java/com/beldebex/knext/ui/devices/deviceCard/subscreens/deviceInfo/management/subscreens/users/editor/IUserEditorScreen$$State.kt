/*
 * Keeps a queue of commands for the user editor screen and forwards each call to whatever views
 * are attached. Every interface method wraps its arguments in a ViewCommand and passes it to
 * mViewCommands.beforeApply, so that the command's strategy can place it in the queue. It then
 * calls the same method on each attached view and finally calls afterApply. Commands built on
 * AddToEndSingleStrategy keep only the newest instance of their class, so a view that attaches
 * later is brought up to the latest state. Commands built on OneExecutionStateStrategy are dropped
 * once delivered. A late view receives the queued calls in queue order.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.deviceControl.RouterUserTagInfo

// Records every view call as a command so it can be replayed to views attached later.
class `IUserEditorScreen$$State`: MvpViewState<IUserEditorScreen>(), IUserEditorScreen {

    /**
     * Stores the tag list and shows it on every attached view. Because SetTagsCommand uses
     * AddToEndSingleStrategy, a second call replaces the first in the queue, so a late view only
     * ever receives the newest list.
     */
    override fun setTags(usersInfoArrayList: ArrayList<RouterUserTagInfo>) {
        // The command is built even when no view is attached, because storing it in mViewCommands
        // is what lets the call reach a view that attaches later.
        SetTagsCommand(usersInfoArrayList).apply {
            // This must run before the views are called. The strategy adjusts the stored queue
            // first, removing any earlier SetTagsCommand and appending this one, so the queue
            // already reflects this call by the time it is delivered.
            mViewCommands.beforeApply(this)
            // With no attached view, both the loop and afterApply are skipped. The command stays
            // in mViewCommands and reaches the next view to attach.
            if (mViews.isNullOrEmpty().not()) {
                // Every view gets the same list object, and the command holds that same reference.
                // Kotlin does not copy the ArrayList, so any later change the caller makes to it
                // is also seen on replay.
                for (view in mViews) {
                    view.setTags(usersInfoArrayList)
                }
                // afterApply lets the strategy clean up after delivery. For AddToEndSingleStrategy
                // it leaves the command stored. For OneExecutionStateStrategy it removes the
                // command so that it is not replayed.
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * Only the latest title resource id survives in the queue. For example, calls with ids A and
     * then B leave only B to replay.
     */
    override fun setTitleText(resId: Int) {
        SetTitleTextCommand(resId).apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.setTitleText(resId)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * The latest user name is kept for replay, and earlier names are discarded by
     * AddToEndSingleStrategy.
     */
    override fun setUserName(name: String) {
        SetUserNameCommand(name).apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.setUserName(name)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * ShowErrorNameCommand and ClearErrorNameCommand are separate classes, so both can sit in the
     * queue at once. Calling showErrorName, then clearErrorName, leaves both stored, and a late
     * view is shown the error and then has it cleared.
     */
    override fun showErrorName(resId: Int) {
        ShowErrorNameCommand(resId).apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.showErrorName(resId)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * Works like showErrorName, but for the password field. Its state is held apart from the name
     * error because it uses a different command class.
     */
    override fun showErrorPsw(resId: Int) {
        ShowErrorPswCommand(resId).apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.showErrorPsw(resId)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * A repeat call only moves the stored clear command to the end of the queue. Its position
     * relative to ShowErrorNameCommand decides which one a late view ends with.
     */
    override fun clearErrorName() {
        ClearErrorNameCommand().apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.clearErrorName()
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * Works like clearErrorName for the password field. Showing an error after this call puts
     * ShowErrorPswCommand last, so a late view ends with the error visible.
     */
    override fun clearErrorPsw() {
        ClearErrorPswCommand().apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.clearErrorPsw()
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * onDataSaved, onDataChanged and setUnchangedDataStatus are three classes that coexist in the
     * queue. Take onDataChanged, then onDataSaved, then onDataChanged: the queue goes to Changed,
     * then Changed and Saved, then Saved and Changed. A late view therefore ends in the changed
     * state.
     */
    override fun onDataSaved() {
        OnDataSavedCommand().apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.onDataSaved()
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * Repeated calls do not pile up. Each call moves the single stored OnDataChangedCommand behind
     * any saved or unchanged command.
     */
    override fun onDataChanged() {
        OnDataChangedCommand().apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.onDataChanged()
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * The queue keeps this command as well as the saved and changed ones. Only the order of their
     * latest calls decides the status a late view ends with.
     */
    override fun setUnchangedDataStatus() {
        SetUnchangedDataStatusCommand().apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.setUnchangedDataStatus()
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * Only the last position is kept. After updateTagByPosition(2) and then
     * updateTagByPosition(5), a late view receives only position 5.
     */
    override fun updateTagByPosition(position: Int) {
        UpdateTagByPositionCommand(position).apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.updateTagByPosition(position)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * Uses OneExecutionStateStrategy through CloseCommand. If no view is attached, the close
     * request waits in the queue and is removed once it reaches a view.
     */
    override fun close() {
        CloseCommand().apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.close()
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * The four showError overloads each have their own command class. All four share the tag
     * showError and are delivered at most once per queued call.
     */
    override fun showError(message: String) {
        ShowErrorCommand(message).apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.showError(message)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * The resource id is stored unresolved. The view is left to turn it into text when the command
     * is applied.
     */
    override fun showError(resourceId: Int) {
        ShowError1Command(resourceId).apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.showError(resourceId)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    override fun showError() {
        ShowError2Command().apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.showError()
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * The Throwable is held by reference in ShowError3Command until a view receives it.
     */
    override fun showError(error: Throwable) {
        ShowError3Command(error).apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.showError(error)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * Toasts are one-shot. A toast requested while no view is attached is shown when the next view
     * attaches, and is not shown again after that.
     */
    override fun showToast(resId: Int) {
        ShowToastCommand(resId).apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.showToast(resId)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    override fun showToast(msg: String) {
        ShowToast1Command(msg).apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.showToast(msg)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * Unlike showLoading, this goes through OneExecutionStateStrategy. It is not part of the
     * replayed loading state.
     */
    override fun showLoadingAnyway() {
        ShowLoadingAnywayCommand().apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.showLoadingAnyway()
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    override fun showTitle(title: String) {
        ShowTitleCommand(title).apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.showTitle(title)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * showLoading and hideLoading are separate AddToEndSingleStrategy classes, and both stay
     * queued. After show, hide, show, the queue holds hide then show, so a late view ends up
     * showing the loading indicator.
     */
    override fun showLoading() {
        ShowLoadingCommand().apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.showLoading()
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * Calling this moves the single stored HideLoadingCommand to the end of the queue. A late view
     * then ends with loading hidden, unless showLoading is called afterwards.
     */
    override fun hideLoading() {
        HideLoadingCommand().apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.hideLoading()
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * An event raised with no attached view is not dropped. It is held in the queue and logged
     * when a view attaches.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        LogEventCommand(event).apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.logEvent(event)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * The value travels with the event in LogEvent1Command. That class is separate from
     * LogEventCommand, so the two overloads never displace each other.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        LogEvent1Command(event, value).apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.logEvent(event, value)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * One-shot, so reattaching a view does not open the same URL twice.
     */
    override fun openUrl(url: String) {
        OpenUrlCommand(url).apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.openUrl(url)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        CopyToClipboardCommand(label, copiedText).apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.copyToClipboard(label, copiedText)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        CopyToClipboard1Command(label, copiedText, toastMessageId).apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.copyToClipboard(label, copiedText, toastMessageId)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * The Intent array is held by reference in StartActivitiesCommand until it is delivered.
     */
    override fun startActivities(intents: Array<Intent>) {
        StartActivitiesCommand(intents).apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.startActivities(intents)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    override fun startActivity(intent: Intent) {
        StartActivityCommand(intent).apply {
            mViewCommands.beforeApply(this)
            if (mViews.isNullOrEmpty().not()) {
                for (view in mViews) {
                    view.startActivity(intent)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * The string passed to ViewCommand is the command's tag. The strategy class controls how
     * beforeApply and afterApply treat the command in the queue.
     */
    inner class SetTagsCommand(val usersInfoArrayList: ArrayList<RouterUserTagInfo>)
        : ViewCommand<IUserEditorScreen>("setTags", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.setTags(usersInfoArrayList)
        }
    }

    inner class SetTitleTextCommand(val resId: Int)
        : ViewCommand<IUserEditorScreen>("setTitleText", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.setTitleText(resId)
        }
    }

    inner class SetUserNameCommand(val name: String)
        : ViewCommand<IUserEditorScreen>("setUserName", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.setUserName(name)
        }
    }

    inner class ShowErrorNameCommand(val resId: Int)
        : ViewCommand<IUserEditorScreen>("showErrorName", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.showErrorName(resId)
        }
    }

    inner class ShowErrorPswCommand(val resId: Int)
        : ViewCommand<IUserEditorScreen>("showErrorPsw", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.showErrorPsw(resId)
        }
    }

    inner class ClearErrorNameCommand
        : ViewCommand<IUserEditorScreen>("clearErrorName", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.clearErrorName()
        }
    }

    inner class ClearErrorPswCommand
        : ViewCommand<IUserEditorScreen>("clearErrorPsw", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.clearErrorPsw()
        }
    }

    inner class OnDataSavedCommand
        : ViewCommand<IUserEditorScreen>("onDataSaved", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.onDataSaved()
        }
    }

    inner class OnDataChangedCommand
        : ViewCommand<IUserEditorScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.onDataChanged()
        }
    }

    inner class SetUnchangedDataStatusCommand
        : ViewCommand<IUserEditorScreen>("setUnchangedDataStatus", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.setUnchangedDataStatus()
        }
    }

    inner class UpdateTagByPositionCommand(val position: Int)
        : ViewCommand<IUserEditorScreen>("updateTagByPosition", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.updateTagByPosition(position)
        }
    }

    /**
     * OneExecutionStateStrategy here overrides the class-level default in the interface, so close
     * is not replayed once delivered.
     */
    inner class CloseCommand
        : ViewCommand<IUserEditorScreen>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.close()
        }
    }

    inner class ShowErrorCommand(val message: String)
        : ViewCommand<IUserEditorScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.showError(message)
        }
    }

    /**
     * The numeric suffix only tells the overloads apart. The tag is the same showError as in
     * ShowErrorCommand.
     */
    inner class ShowError1Command(val resourceId: Int)
        : ViewCommand<IUserEditorScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.showError(resourceId)
        }
    }

    inner class ShowError2Command
        : ViewCommand<IUserEditorScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable)
        : ViewCommand<IUserEditorScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int)
        : ViewCommand<IUserEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String)
        : ViewCommand<IUserEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.showToast(msg)
        }
    }

    inner class ShowLoadingAnywayCommand
        : ViewCommand<IUserEditorScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(val title: String)
        : ViewCommand<IUserEditorScreen>("showTitle", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.showTitle(title)
        }
    }

    /**
     * Declared with AddToEndSingleStrategy, unlike the one-shot ShowLoadingAnywayCommand, so the
     * loading state survives for views that attach later.
     */
    inner class ShowLoadingCommand
        : ViewCommand<IUserEditorScreen>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.showLoading()
        }
    }

    /**
     * It is kept alongside ShowLoadingCommand rather than replacing it, because
     * AddToEndSingleStrategy only replaces commands of the same class.
     */
    inner class HideLoadingCommand
        : ViewCommand<IUserEditorScreen>("hideLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.hideLoading()
        }
    }

    /**
     * Because logEvent uses OneExecutionStateStrategy, an event is logged once and is not
     * applied again to a newly attached view.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT)
        : ViewCommand<IUserEditorScreen>("logEvent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.logEvent(event)
        }
    }

    /**
     * Kept apart from LogEventCommand by class, though both carry the tag logEvent.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int)
        : ViewCommand<IUserEditorScreen>("logEvent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.logEvent(event, value)
        }
    }

    inner class OpenUrlCommand(val url: String)
        : ViewCommand<IUserEditorScreen>("openUrl", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.openUrl(url)
        }
    }

    /**
     * A copy request is applied once and is not applied again on reattach, so a recreated view
     * does not repeat the copy.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String)
        : ViewCommand<IUserEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.copyToClipboard(label, copiedText)
        }
    }

    /**
     * The toast message id is delivered with the copy in the same single call.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int)
        : ViewCommand<IUserEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>)
        : ViewCommand<IUserEditorScreen>("startActivities", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.startActivities(intents)
        }
    }

    /**
     * The Intent is applied once. After delivery afterApply removes it, so a recreated view does
     * not start the activity again.
     */
    inner class StartActivityCommand(val intent: Intent)
        : ViewCommand<IUserEditorScreen>("startActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IUserEditorScreen) {
            mvpView.startActivity(intent)
        }
    }
}
