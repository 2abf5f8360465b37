/*
 * Records each call made on the screen interface as a command object, stores it according to a
 * per-command strategy, and forwards it to every attached screen so a screen that attaches later
 * can be brought up to date. Each overridden method builds its inner command, passes it to
 * mViewCommands.beforeApply, calls the same method on each view in mViews, and then calls
 * afterApply. The strategy class in each command's constructor decides what is kept for replay.
 * AddToEndSingleStrategy keeps only the newest command of that class, OneExecutionStateStrategy
 * removes the command once it has been delivered, and SkipStrategy never stores it.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.sftp

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel

/**
 * Implements ISFtpScreen so a presenter can call it in place of a real screen. MvpViewState
 * supplies mViews, the attached screens, and mViewCommands, the queue that is replayed through
 * each command's apply when a screen attaches.
 */
class `ISFtpScreen$$State` : MvpViewState<ISFtpScreen>(), ISFtpScreen {
    /**
     * Every method below follows this flow. The command is offered to the queue before any view
     * sees it, so a call made while nothing is attached survives unless its strategy discards it.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        // beforeApply must run first so the strategy can record the command. ShowErrorCommand uses
        // OneExecutionStateStrategy, which keeps it queued until afterApply removes it.
        mViewCommands.beforeApply(command)
        // A null mViews skips the loop and afterApply, so a stored command stays queued exactly as
        // it does when the set is empty.
        if (mViews != null) {
            // If no view is attached, the method returns before afterApply and a one-execution
            // command stays in the queue. The next screen to attach then receives it once on
            // restore; calling afterApply here would remove the error before any screen saw it.
            if (mViews.isEmpty()) {
                return
            }
            // The iterator is untyped, so each element is cast. Every attached view gets the call;
            // with two screens attached, both show the error.
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.showError(message)
            }
            // afterApply lets the strategy finish. For this one-execution command that removes it,
            // so a later attach does not show the same error a second time.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command class differs from the string overload's, although both use the tag showError.
     * The strategy treats each class on its own.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.showError(resourceId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError() {
        // This command carries no arguments, so a queued instance replays the bare showError()
        // call.
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.showError()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(error: Throwable) {
        // The command holds the Throwable until delivery. A queued error therefore keeps its
        // exception object alive until a screen attaches and afterApply removes the command.
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Toasts also use OneExecutionStateStrategy. A toast requested while detached appears once on
     * the next attach, not again on every later reattach.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.showToast(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.showToast(msg)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Unlike showLoading, this command is one-execution, so it reaches at most one restore and is
     * then dropped from the queue.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.showLoadingAnyway()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.showTitle(title)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * ShowLoadingCommand uses AddToEndSingleStrategy, so it stays in the queue after afterApply.
     * It is replayed on each reattach until a newer ShowLoadingCommand replaces it.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.showLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * HideLoadingCommand is a different class from ShowLoadingCommand, so storing it does not
     * remove a queued show. After show then hide, the queue holds [show, hide] and a restore ends
     * hidden. Calling show again moves it to the end, giving [hide, show], and a restore ends
     * showing.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.hideLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The event is stored with AddToEndSingleStrategy, so each newly attached screen receives the
     * latest stored event again through restore.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.logEvent(event)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * LogEvent1Command is its own class, so the newest valued event and the newest plain event are
     * stored side by side and both replay on attach.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.logEvent(event, value)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-execution, so a URL requested while detached opens once on the next attach and is then
     * removed.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.openUrl(url)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Both clipboard overloads use AddToEndSingleStrategy with separate classes. The newest call
     * of each overload is kept and copied again on every reattach.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.copyToClipboard(label, copiedText)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.copyToClipboard(label, copiedText, toastMessageId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The array and its elements may be null. The command passes the array through unchanged, and
     * the one-execution strategy delivers it to a single restore at most.
     */
    override fun startActivities(intents: Array<Intent?>?) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.startActivities(intents)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Like startActivities, a queued intent is delivered once to the next attached screen and then
     * removed.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.startActivity(intent)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * From here the state setters use AddToEndSingleStrategy, so only the last value per command
     * class is stored. For example, setActive(true) then setActive(false) leaves one
     * SetActiveCommand(false) for restore.
     */
    override fun setActive(isActive: Boolean) {
        val command = SetActiveCommand(isActive)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.setActive(isActive)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept apart from setActive because it is a separate command class. A screen that attaches
     * receives the last value of each flag.
     */
    override fun setAllowAccessFromInternet(isActive: Boolean) {
        val command = SetAllowAccessFromInternetCommand(isActive)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.setAllowAccessFromInternet(isActive)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This alert is stored with AddToEndSingleStrategy rather than executed once. A screen
     * attaching later shows the most recent alert message again.
     */
    override fun showAllowAccessFromInternetAlert(msg: String) {
        val command = ShowAllowAccessFromInternetAlertCommand(msg)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.showAllowAccessFromInternetAlert(msg)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * SetPortCommand and SetDefaultPortCommand are different classes, so the latest port and the
     * latest default port are both replayed.
     */
    override fun setPort(port: String) {
        val command = SetPortCommand(port)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.setPort(port)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setDefaultPort(port: String) {
        val command = SetDefaultPortCommand(port)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.setDefaultPort(port)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the newest home catalog path is kept. Calling it with two paths leaves just the second
     * for restore.
     */
    override fun setHomeCatalog(path: String) {
        val command = SetHomeCatalogCommand(path)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.setHomeCatalog(path)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Stored independently of setIgnoreAccessControlVisibility, so both the flag value and its
     * control's visibility are restored on attach.
     */
    override fun setIgnoreAccess(isActive: Boolean) {
        val command = SetIgnoreAccessCommand(isActive)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.setIgnoreAccess(isActive)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * SkipStrategy does nothing in beforeApply or afterApply, so this command is never stored. The
     * selector opens only on screens attached at call time, and with none attached the request is
     * dropped.
     */
    override fun showHomeCatalogSelector(deviceModel: DeviceModel) {
        val command = ShowHomeCatalogSelectorCommand(deviceModel)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.showHomeCatalogSelector(deviceModel)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Also SkipStrategy: the device and user pair reaches only currently attached screens and is
     * never replayed.
     */
    override fun showHomeCatalogSelectorForUser(deviceModel: DeviceModel, user: RouterUserInfo) {
        val command = ShowHomeCatalogSelectorForUserCommand(deviceModel, user)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.showHomeCatalogSelectorForUser(deviceModel, user)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command keeps the list reference it was given. A restore hands that same list object to
     * the newly attached screen.
     */
    override fun setUsers(users: List<RouterUserInfo>) {
        val command = SetUsersCommand(users)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.setUsers(users)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A port dialog requested while no screen is attached is dropped, because SkipStrategy stores
     * nothing.
     */
    override fun showPortDialog(port: String) {
        val command = ShowPortDialogCommand(port)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.showPortDialog(port)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-execution: a queued request opens the users screen once on the next attach and is not
     * repeated on later attaches.
     */
    override fun startUsersActivity(deviceModel: DeviceModel) {
        val command = StartUsersActivityCommand(deviceModel)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.startUsersActivity(deviceModel)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Stored with AddToEndSingleStrategy, so each newly attached screen is asked to set its
     * listeners again during restore.
     */
    override fun setListeners() {
        val command = SetListenersCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.setListeners()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the newest visibility value is kept and replayed to attaching screens.
     */
    override fun setIgnoreAccessControlVisibility(isVisible: Boolean) {
        val command = SetIgnoreAccessControlVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.setIgnoreAccessControlVisibility(isVisible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-execution, so a close requested while detached reaches the next attached screen once.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null) {
            if (mViews.isEmpty()) {
                return
            }
            val iterator: Iterator<*> = mViews.iterator()
            while (iterator.hasNext()) {
                val screen = iterator.next() as ISFtpScreen
                screen.close()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each command passes its tag first and its strategy class second. apply is what restore calls
     * on a newly attached screen, repeating the original call with the stored arguments.
     */
    inner class CloseCommand :
        ViewCommand<ISFtpScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.close()
        }
    }

    /**
     * One of four classes tagged showError. The strategies here compare command classes, so each
     * overload is queued and removed independently.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<ISFtpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<ISFtpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowError2Command :
        ViewCommand<ISFtpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) :
        ViewCommand<ISFtpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.showError(error)
        }
    }

    /**
     * Shares the tag showToast with ShowToast1Command; the two toast variants are still distinct
     * classes in the queue.
     */
    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<ISFtpScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) :
        ViewCommand<ISFtpScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowLoadingAnywayCommand :
        ViewCommand<ISFtpScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(val title: String) :
        ViewCommand<ISFtpScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * With AddToEndSingleStrategy, storing a new instance removes the previous ShowLoadingCommand
     * and appends this one.
     */
    inner class ShowLoadingCommand :
        ViewCommand<ISFtpScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand :
        ViewCommand<ISFtpScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.hideLoading()
        }
    }

    /**
     * Replays the stored event through logEvent on every screen restored from the queue.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) :
        ViewCommand<ISFtpScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) :
        ViewCommand<ISFtpScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.logEvent(event, value)
        }
    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<ISFtpScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
        ViewCommand<ISFtpScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) :
        ViewCommand<ISFtpScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The nullable array is held as given and passed unchanged to apply.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent?>?) :
        ViewCommand<ISFtpScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<ISFtpScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.startActivity(intent)
        }
    }

    /**
     * Holds the last active flag. A newer SetActiveCommand replaces this one in the queue.
     */
    inner class SetActiveCommand(val isActive: Boolean) :
        ViewCommand<ISFtpScreen>("setActive", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.setActive(isActive)
        }
    }

    inner class SetAllowAccessFromInternetCommand(val isActive: Boolean) :
        ViewCommand<ISFtpScreen>("setAllowAccessFromInternet", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.setAllowAccessFromInternet(isActive)
        }
    }

    inner class ShowAllowAccessFromInternetAlertCommand(val msg: String) :
        ViewCommand<ISFtpScreen>(
            "showAllowAccessFromInternetAlert",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: ISFtpScreen) {
            screen.showAllowAccessFromInternetAlert(msg)
        }
    }

    inner class SetPortCommand(val port: String) :
        ViewCommand<ISFtpScreen>("setPort", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.setPort(port)
        }
    }

    inner class SetDefaultPortCommand(val port: String) :
        ViewCommand<ISFtpScreen>("setDefaultPort", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.setDefaultPort(port)
        }
    }

    inner class SetHomeCatalogCommand(val path: String) :
        ViewCommand<ISFtpScreen>("setHomeCatalog", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.setHomeCatalog(path)
        }
    }

    inner class SetIgnoreAccessCommand(val isActive: Boolean) :
        ViewCommand<ISFtpScreen>("setIgnoreAccess", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.setIgnoreAccess(isActive)
        }
    }

    /**
     * SkipStrategy means apply is never reached through restore; this class only carries the
     * arguments for the single direct call.
     */
    inner class ShowHomeCatalogSelectorCommand(val deviceModel: DeviceModel) :
        ViewCommand<ISFtpScreen>("showHomeCatalogSelector", SkipStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.showHomeCatalogSelector(deviceModel)
        }
    }

    inner class ShowHomeCatalogSelectorForUserCommand(
        val deviceModel: DeviceModel,
        val user: RouterUserInfo
    ) :
        ViewCommand<ISFtpScreen>(
            "showHomeCatalogSelectorForUser",
            SkipStrategy::class.java
        ) {
        override fun apply(screen: ISFtpScreen) {
            screen.showHomeCatalogSelectorForUser(deviceModel, user)
        }
    }

    /**
     * apply gives the stored list to the screen exactly as it was held.
     */
    inner class SetUsersCommand(val users: List<RouterUserInfo>) :
        ViewCommand<ISFtpScreen>("setUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.setUsers(users)
        }
    }

    /**
     * Not stored, so apply never runs during restore.
     */
    inner class ShowPortDialogCommand(val port: String) :
        ViewCommand<ISFtpScreen>("showPortDialog", SkipStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.showPortDialog(port)
        }
    }

    /**
     * Removed from the queue after its first delivery by OneExecutionStateStrategy.
     */
    inner class StartUsersActivityCommand(val deviceModel: DeviceModel) :
        ViewCommand<ISFtpScreen>("startUsersActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.startUsersActivity(deviceModel)
        }
    }

    /**
     * Has no arguments. Each restore repeats the bare setListeners() call.
     */
    inner class SetListenersCommand :
        ViewCommand<ISFtpScreen>("setListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISFtpScreen) {
            screen.setListeners()
        }
    }

    /**
     * The visibility flag is kept until a newer command of this class replaces it.
     */
    inner class SetIgnoreAccessControlVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ISFtpScreen>(
            "setIgnoreAccessControlVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: ISFtpScreen) {
            screen.setIgnoreAccessControlVisibility(isVisible)
        }
    }
}
