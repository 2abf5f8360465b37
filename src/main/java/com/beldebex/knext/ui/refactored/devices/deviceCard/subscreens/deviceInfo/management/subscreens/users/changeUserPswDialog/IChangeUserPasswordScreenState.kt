/*
 * Implements the password dialog's view contract, plus the inherited screen calls, as a Moxy view
 * state that sits between the presenter and whatever views are attached. Each method wraps its
 * arguments in a command and hands it to the shared viewCommands queue so the command's strategy
 * can store or drop it. It then forwards the call to every attached view and lets the strategy
 * finish. The queue is what Moxy replays when a view attaches or is recreated, so calls made with
 * no view present still reach the next view unless their strategy skips them. The inner command
 * classes carry the arguments, the tag and the strategy used for that replay.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog

import android.content.Intent

import com.beldebex.knext.models.deviceControl.PasswordLength
import com.beldebex.knext.models.deviceControl.PasswordLowStateReason
import com.beldebex.knext.multipleFlavor.AppAnalytics

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy resolves the view state by the "$$State" class name
class `IChangeUserPasswordScreen$$State` : MvpViewState<IChangeUserPasswordScreen>(), IChangeUserPasswordScreen {
    /**
     * beforeApply has to run before the view check because it is what records the command for
     * replay; moving it below the early return would lose every call made while the dialog has no
     * view.
     */
    override fun showPasswordValidationError(length: PasswordLength?, reason: PasswordLowStateReason?) {
        val command = ShowPasswordValidationErrorCommand(length, reason)
        viewCommands.beforeApply(command)
        // With no view the method returns before afterApply, so a one-time command stays in the
        // queue and is delivered once when a view attaches.
        if (hasNotView()) return
        // Every attached view gets the same arguments; a null length or null reason is passed on
        // as it is, and the view has to handle either being null.
        for (view in views) {
            view!!.showPasswordValidationError(length, reason)
        }
        // afterApply lets the strategy finish with the command; for the one-time strategy that
        // means removing it, so a later reattach does not show the same validation error again.
        viewCommands.afterApply(command)
    }

    /**
     * Example: showPasswordRequirements(8, 12) with no view queues one command holding 8 and 12;
     * when the dialog view attaches it is shown those numbers once and the command is removed.
     */
    override fun showPasswordRequirements(requiredLength: Int, recommendedLength: Int) {
        val command = ShowPasswordRequirementsCommand(requiredLength, recommendedLength)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.showPasswordRequirements(requiredLength, recommendedLength)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the other password calls, this one keeps only the latest call. A second call replaces
     * the first in the queue, and the view is cleared again after it is recreated.
     */
    override fun clearPasswordValidationErrors() {
        val command = ClearPasswordValidationErrorsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.clearPasswordValidationErrors()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The enabled flag is one-time here, so a view recreated after delivery is not told the button
     * state a second time.
     */
    override fun setPasswordSaveButtonEnabled(isEnabled: Boolean) {
        val command = SetPasswordSaveButtonEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.setPasswordSaveButtonEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * close and the error, toast and snackbar calls below are one-time. A dialog recreated after
     * delivery does not close again or repeat the message, but one called while detached still
     * gets it on attach.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.close()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads use separate command classes but share the tag "showError";
     * under the one-time strategy each call is queued and delivered on its own rather than
     * replacing the others.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.showError()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.showError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.showToast(msg)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showLoadingAnyway is one-time, while showLoading and hideLoading below keep only the latest
     * of their kind and are replayed on every recreation.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are different kinds, so both can sit in the queue. Example: with
     * no view, showLoading, hideLoading, showLoading leaves hide then show, because the second
     * showLoading removes the first and goes to the end, so an attaching view ends up in the
     * loading state.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.showLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The skip strategy never queues this command, so an event logged while no view is attached is
     * dropped, not sent later.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The info dialog is one-time, so if it is called while detached it appears once on attach and
     * is not reopened by later recreations.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This overload has its own command class, separate from the two-argument one, so the toast
     * message id travels with the command until delivery.
     */
    override fun copyToClipboard(
        label: String,
        copiedText: String,
        toastMessageId: Int
    ) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Activity starts are one-time, so a recreated view does not launch the same intent twice.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The status bar colour keeps only the latest resource id and is reapplied each time a view
     * attaches; two calls leave just the second.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command pairs the method name, used as its tag, with the strategy class the queue
     * consults; apply replays the stored arguments onto a view when the queue is reapplied.
     */
    inner class ShowPasswordValidationErrorCommand internal constructor(
        val length: PasswordLength?,
        val reason: PasswordLowStateReason?
    ) : ViewCommand<IChangeUserPasswordScreen>("showPasswordValidationError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.showPasswordValidationError(length, reason)
        }
    }

    inner class ShowPasswordRequirementsCommand internal constructor(
        val requiredLength: Int,
        val recommendedLength: Int
    ) : ViewCommand<IChangeUserPasswordScreen>("showPasswordRequirements", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.showPasswordRequirements(requiredLength, recommendedLength)
        }
    }

    /**
     * The queue reads the strategy from the class passed here, not from the interface annotation,
     * so the two have to be kept in line; this one matches the interface default.
     */
    inner class ClearPasswordValidationErrorsCommand internal constructor() :
        ViewCommand<IChangeUserPasswordScreen>("clearPasswordValidationErrors", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.clearPasswordValidationErrors()
        }
    }

    /**
     * The flag is stored at creation, so a command delivered late carries the value from the time
     * of the call, not the current one.
     */
    inner class SetPasswordSaveButtonEnabledCommand internal constructor(
        val isEnabled: Boolean
    ) : ViewCommand<IChangeUserPasswordScreen>("setPasswordSaveButtonEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.setPasswordSaveButtonEnabled(isEnabled)
        }
    }

    inner class CloseCommand internal constructor() :
        ViewCommand<IChangeUserPasswordScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.close()
        }
    }

    inner class ShowErrorCommand internal constructor(
        val message: String
    ) : ViewCommand<IChangeUserPasswordScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.showError(message)
        }
    }

    /**
     * It shares the "showError" tag with its siblings; only the stored resource id and the
     * overload called in apply set it apart.
     */
    inner class ShowError1Command internal constructor(
        val resourceId: Int
    ) : ViewCommand<IChangeUserPasswordScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.showError(resourceId)
        }
    }

    inner class ShowError2Command internal constructor() :
        ViewCommand<IChangeUserPasswordScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.showError()
        }
    }

    /**
     * The Throwable is kept in the command until a view receives it, so an error raised while
     * detached is still shown on attach.
     */
    inner class ShowError3Command internal constructor(
        val error: Throwable
    ) : ViewCommand<IChangeUserPasswordScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.showError(error)
        }
    }

    inner class ShowToastCommand internal constructor(
        val resId: Int
    ) : ViewCommand<IChangeUserPasswordScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.showToast(resId)
        }
    }

    inner class ShowToast1Command internal constructor(
        val msg: String
    ) : ViewCommand<IChangeUserPasswordScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand internal constructor(
        val msg: String
    ) : ViewCommand<IChangeUserPasswordScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand internal constructor() :
        ViewCommand<IChangeUserPasswordScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.showLoadingAnyway()
        }
    }

    /**
     * Keeping only the latest title means a recreated view is shown the most recent title, and an
     * earlier queued title is discarded.
     */
    inner class ShowTitleCommand internal constructor(
        val title: String
    ) : ViewCommand<IChangeUserPasswordScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.showTitle(title)
        }
    }

    /**
     * No arguments are stored; replay only repeats the call, so the queued position relative to
     * hideLoading decides the final state.
     */
    inner class ShowLoadingCommand internal constructor() :
        ViewCommand<IChangeUserPasswordScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.showLoading()
        }
    }

    inner class HideLoadingCommand internal constructor() :
        ViewCommand<IChangeUserPasswordScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.hideLoading()
        }
    }

    /**
     * Both log commands use the skip strategy. They are never stored, so apply is not reached
     * through replay, and the call only reaches views attached at that moment.
     */
    inner class LogEventCommand internal constructor(
        val event: AppAnalytics.EVENT
    ) : ViewCommand<IChangeUserPasswordScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.logEvent(event)
        }
    }

    /**
     * The extra value is kept next to the event, but under the skip strategy it is only forwarded
     * directly and never queued.
     */
    inner class LogEvent1Command internal constructor(
        val event: AppAnalytics.EVENT,
        val value: Int
    ) : ViewCommand<IChangeUserPasswordScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand internal constructor(
        val title: String,
        val info: String
    ) : ViewCommand<IChangeUserPasswordScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand internal constructor(
        val url: String
    ) : ViewCommand<IChangeUserPasswordScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand internal constructor(
        val label: String,
        val copiedText: String
    ) : ViewCommand<IChangeUserPasswordScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.copyToClipboard(label, copiedText)
        }
    }

    /**
     * It shares the "copyToClipboard" tag with the two-argument command; each is queued separately
     * under the one-time strategy.
     */
    inner class CopyToClipboard1Command internal constructor(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) : ViewCommand<IChangeUserPasswordScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The array is stored as given and handed to the view unchanged when the command is applied.
     */
    inner class StartActivitiesCommand internal constructor(
        val intents: Array<Intent>
    ) : ViewCommand<IChangeUserPasswordScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.startActivities(intents)
        }
    }

    inner class StartActivityCommand internal constructor(
        val intent: Intent
    ) : ViewCommand<IChangeUserPasswordScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.startActivity(intent)
        }
    }

    /**
     * Under the keep-latest strategy, a new colour command removes the earlier one of this class
     * before being appended.
     */
    inner class SetStatusBarColorCommand internal constructor(
        val resId: Int
    ) : ViewCommand<IChangeUserPasswordScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IChangeUserPasswordScreen) {
            viewState.setStatusBarColor(resId)
        }
    }
}
