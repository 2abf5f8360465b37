/*
 * Buffers calls meant for a FamilyProfilesScreen and forwards them to every attached view. Each
 * override wraps its arguments in an inner ViewCommand subclass and passes it to
 * viewCommands.beforeApply so the command's strategy can record it. It stops there when no view is
 * attached; otherwise it calls the same method on each entry of views, then calls afterApply so
 * the strategy can drop or keep the command. Each command's apply replays the stored call on a
 * given view, which is how queued commands reach views that attach later.
 */
package com.beldebex.knext.ui.refactored.familyProfile.list

import android.content.Intent
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.familyProfile.list.adapter.FamilyProfileWrapper
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy locates the view state by the "$$State" name suffix
class `FamilyProfilesScreen$$State` : MvpViewState<FamilyProfilesScreen>(), FamilyProfilesScreen {
    /**
     * The list reference itself goes into the command, so if the list is mutated afterwards, a
     * replay hands the view the mutated contents.
     */
    override fun showFamilyProfiles(familyProfiles: List<FamilyProfileWrapper>) {
        // The command is built before the view check so that it can be recorded even when nothing
        // is attached.
        val command = ShowFamilyProfilesCommand(familyProfiles)
        // beforeApply must come first: it lets the strategy place the command in the queue that
        // later views replay.
        viewCommands.beforeApply(command)
        // With no view attached the method returns here and skips afterApply, so whatever
        // beforeApply stored stays queued for the next view.
        if (hasNotView()) return
        // views may hold several screens; each one receives the call in turn with the same
        // arguments.
        for (screen in views) {
            screen.showFamilyProfiles(familyProfiles)
        }
        // afterApply is reached only after at least one view got the call, letting one-shot
        // strategies remove the now delivered command.
        viewCommands.afterApply(command)
    }

    /**
     * UpdateListCommand is one-shot, so a queued instance is removed once a view has received it.
     */
    override fun updateList() {
        val command = UpdateListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.updateList()
        }
        viewCommands.afterApply(command)
    }

    /**
     * familyProfile may be null; it is passed unchanged both to each view and into the stored
     * command.
     */
    override fun openFamilyProfile(familyProfile: FamilyProfile?) {
        val command = OpenFamilyProfileCommand(familyProfile)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.openFamilyProfile(familyProfile)
        }
        viewCommands.afterApply(command)
    }


    /**
     * CloseCommand is one-shot, so closing is not replayed to a view that attaches after delivery.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.close()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each of the four showError overloads needs its own command class to store its differing
     * arguments; all of them carry the tag "showError".
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * resourceId is stored and forwarded as the raw Int, with no lookup here.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, so every delivery is identical.
     */
    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Throwable stays referenced by the command for as long as the strategy keeps it queued.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The two showToast overloads map to ShowToastCommand and ShowToast1Command, which share the
     * tag "showToast".
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showToast(msg)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * ShowLoadingAnywayCommand is one-shot, unlike ShowLoadingCommand, which stays queued after
     * delivery and can be replayed.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    /**
     * ShowTitleCommand uses AddToEndSingleStrategy, so the title remains queued after delivery and
     * a newer call replaces the older one: showTitle("A") then showTitle("B") leaves only B to
     * replay.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading use distinct command classes and tags, so neither removes the
     * other from the queue. Calling show then hide replays as show followed by hide; a later show
     * moves ShowLoadingCommand behind the hide, so the replay ends showing the loader.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * LogEventCommand uses SkipStrategy, which stores nothing, so an event sent while no view is
     * attached is lost rather than logged later.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Behaves like the single-argument overload: event and value are dropped when no view is
     * attached.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a dialog delivered once is not reopened when a view attaches again.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The url string is forwarded unchanged; the command is removed after delivery.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The two copyToClipboard overloads differ only by toastMessageId and use separate command
     * classes that share the tag "copyToClipboard".
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Intent array is stored by reference, and the same array object reaches every view.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SetStatusBarColorCommand is kept after delivery and only the latest call stays queued, so a
     * view that attaches later gets the most recent colour.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the list for replay; apply reissues the call on whichever view the queue passes in.
     */
    inner class ShowFamilyProfilesCommand(
            val familyProfiles: List<FamilyProfileWrapper>
    ) : ViewCommand<FamilyProfilesScreen>("showFamilyProfiles", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.showFamilyProfiles(familyProfiles)
        }
    }

    /**
     * The first constructor argument is a tag naming the method; the strategy class tells the
     * queue how to keep the command.
     */
    inner class UpdateListCommand : ViewCommand<FamilyProfilesScreen>("updateList", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.updateList()
        }
    }

    /**
     * The nullable profile is kept as given, so a replay may pass null to the view.
     */
    inner class OpenFamilyProfileCommand(val familyProfile: FamilyProfile?) : ViewCommand<FamilyProfilesScreen>("openFamilyProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.openFamilyProfile(familyProfile)
        }
    }

    inner class CloseCommand : ViewCommand<FamilyProfilesScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.close()
        }
    }

    /**
     * Numbered suffixes such as ShowError1Command tell apart the overloads that share the name
     * showError.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<FamilyProfilesScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<FamilyProfilesScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<FamilyProfilesScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.showError()
        }
    }

    /**
     * apply resolves to the Throwable overload because error is typed Throwable.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<FamilyProfilesScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<FamilyProfilesScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<FamilyProfilesScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<FamilyProfilesScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<FamilyProfilesScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * AddToEndSingleStrategy keeps this command in the queue after apply runs, unlike the one-shot
     * commands.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<FamilyProfilesScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.showTitle(title)
        }
    }

    inner class ShowLoadingCommand : ViewCommand<FamilyProfilesScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<FamilyProfilesScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.hideLoading()
        }
    }

    /**
     * With SkipStrategy this command is never queued, so apply runs only when beforeApply's caller
     * reaches live views.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<FamilyProfilesScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * The second logEvent command stores the Int value alongside the event.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<FamilyProfilesScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<FamilyProfilesScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<FamilyProfilesScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<FamilyProfilesScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    /**
     * toastMessageId is stored so that a replay can call the three-argument overload.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<FamilyProfilesScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<FamilyProfilesScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<FamilyProfilesScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.startActivity(intent)
        }
    }

    /**
     * Like ShowTitleCommand, this one survives delivery and is reapplied when a view attaches.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<FamilyProfilesScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.setStatusBarColor(resId)
        }
    }
}
