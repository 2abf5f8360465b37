/*
 * Records the calls a presenter makes on the user editor view and forwards them to the attached
 * views. A view that is recreated or attaches late is brought up to date by replaying the stored
 * commands. Each overridden method builds a command object and passes it to the command queue
 * through beforeApply. It then delivers the call directly to every attached view and reports
 * completion through afterApply. The strategy class named in each command decides what the queue
 * keeps: only the latest call of that command class, one pending delivery, or nothing at all.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor

import android.content.Intent
import com.beldebex.knext.models.deviceControl.RouterUserTagInfo
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.designItems.KNButtonView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements IUserEditorScreen itself, so the presenter calls it as if it were the view. Each
 * inner command class captures the arguments of one call, so the call can be repeated later
 * against a newly attached view.
 */
class `IUserEditorScreen$$State` :MvpViewState<IUserEditorScreen>(), IUserEditorScreen {
    override fun setTags(usersInfoArrayList: ArrayList<RouterUserTagInfo>){
        val command = SetTagsCommand(usersInfoArrayList)
        // beforeApply must run before the early return below. It queues the command, or drops
        // older commands of the same class, even when no view exists. If it were moved after the
        // return, that state would be lost for the next view that attaches.
        viewCommands.beforeApply(command)
        // With no view attached, the call stops here. The queued command is then the only record
        // of the call, and it is applied when a view attaches.
        if (hasNotView()) return

        // Each attached view gets the call in turn. With two views attached, both receive the same
        // list instance.
        for(screen in views){
            screen.setTags(usersInfoArrayList)
        }

        // afterApply lets the strategy react to the delivery. For an AddToEndSingle command like
        // this one, the entry stays queued for later replays.
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the caller's ArrayList reference, not a copy. A replay therefore shows
     * what the list contains at replay time, including changes made after setTags was called.
     */
    inner class SetTagsCommand(
            val usersInfoArrayList: ArrayList<RouterUserTagInfo>
    ): ViewCommand<IUserEditorScreen>("setTags", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.setTags(usersInfoArrayList)
        }
    }
    override fun setTitleText(resId: Int){
        val command = SetTitleTextCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.setTitleText(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes earlier commands of this class. Two calls with different ids
     * leave only the second id to be replayed.
     */
    inner class SetTitleTextCommand(
            val resId: Int
    ): ViewCommand<IUserEditorScreen>("setTitleText", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.setTitleText(resId)
        }
    }
    override fun setUserName(name: String){
        val command = SetUserNameCommand(name)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.setUserName(name)
        }

        viewCommands.afterApply(command)
    }

    inner class SetUserNameCommand(
            val name: String
    ): ViewCommand<IUserEditorScreen>("setUserName", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.setUserName(name)
        }
    }
    override fun showErrorName(resId: Int){
        val command = ShowErrorNameCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.showErrorName(resId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorNameCommand(
            val resId: Int
    ): ViewCommand<IUserEditorScreen>("showErrorName", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.showErrorName(resId)
        }
    }
    /**
     * ShowErrorNameCommand and ClearErrorNameCommand are different classes, so queueing one does
     * not remove the other. Their order in the queue decides the final state. For example,
     * showErrorName followed by clearErrorName leaves the queue as show then clear, so a
     * reattached view ends with the error cleared.
     */
    override fun clearErrorName(){
        val command = ClearErrorNameCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.clearErrorName()
        }

        viewCommands.afterApply(command)
    }

    inner class ClearErrorNameCommand: ViewCommand<IUserEditorScreen>("clearErrorName", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.clearErrorName()
        }
    }
    override fun onDataSaved(){
        val command = OnDataSavedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.onDataSaved()
        }

        viewCommands.afterApply(command)
    }

    inner class OnDataSavedCommand: ViewCommand<IUserEditorScreen>("onDataSaved", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.onDataSaved()
        }
    }
    /**
     * A new call removes the older command of its own class and appends itself at the end. For
     * example, the sequence onDataChanged, onDataSaved, onDataChanged leaves the queue as
     * onDataSaved then onDataChanged, so a replay ends in the changed state.
     */
    override fun onDataChanged(){
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.onDataChanged()
        }

        viewCommands.afterApply(command)
    }

    inner class OnDataChangedCommand: ViewCommand<IUserEditorScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.onDataChanged()
        }
    }
    /**
     * This call does not remove queued onDataSaved or onDataChanged commands. Only the position of
     * the latest call of each class decides which status a replay ends on.
     */
    override fun setUnchangedDataStatus(){
        val command = SetUnchangedDataStatusCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.setUnchangedDataStatus()
        }

        viewCommands.afterApply(command)
    }

    inner class SetUnchangedDataStatusCommand: ViewCommand<IUserEditorScreen>("setUnchangedDataStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.setUnchangedDataStatus()
        }
    }
    /**
     * Only the most recent position survives in the queue. After calls with 2 and then 5, a
     * reattached view receives only updateTagByPosition(5).
     */
    override fun updateTagByPosition(position: Int){
        val command = UpdateTagByPositionCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.updateTagByPosition(position)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateTagByPositionCommand(
            val position: Int
    ): ViewCommand<IUserEditorScreen>("updateTagByPosition", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.updateTagByPosition(position)
        }
    }
    /**
     * currentPsw is held inside the command until it is delivered. If no view is attached, the
     * command waits in the queue and the dialog opens on the next attach. Once delivered,
     * afterApply removes the command.
     */
    override fun showChangePasswordDialog(user: String, isNewUser: Boolean, currentPsw: String){
        val command = ShowChangePasswordDialogCommand(user, isNewUser, currentPsw)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.showChangePasswordDialog(user, isNewUser, currentPsw)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the AddToEndSingle commands, each call adds its own queue entry. Two calls made while
     * detached therefore open the dialog twice on attach.
     */
    inner class ShowChangePasswordDialogCommand(
            val user: String,
            val isNewUser: Boolean,
            val currentPsw: String
    ): ViewCommand<IUserEditorScreen>("showChangePasswordDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.showChangePasswordDialog(user, isNewUser, currentPsw)
        }
    }
    /**
     * Button text and button style use separate command classes. Each keeps only its own latest
     * value, so a replay restores both.
     */
    override fun setChangePasswordBtnText(text: String){
        val command = SetChangePasswordBtnTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.setChangePasswordBtnText(text)
        }

        viewCommands.afterApply(command)
    }

    inner class SetChangePasswordBtnTextCommand(
            val text: String
    ): ViewCommand<IUserEditorScreen>("setChangePasswordBtnText", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.setChangePasswordBtnText(text)
        }
    }
    override fun setChangePasswordBtnStyle(style: KNButtonView.Style){
        val command = SetChangePasswordBtnStyleCommand(style)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.setChangePasswordBtnStyle(style)
        }

        viewCommands.afterApply(command)
    }

    inner class SetChangePasswordBtnStyleCommand(
            val style: KNButtonView.Style
    ): ViewCommand<IUserEditorScreen>("setChangePasswordBtnStyle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.setChangePasswordBtnStyle(style)
        }
    }
    /**
     * If no view is attached when this runs, the warning appears after a view attaches rather than
     * immediately. Once shown, it is removed from the queue.
     */
    override fun showAdminPasswordChangeWarningAndSaveIfConfirm(){
        val command = ShowAdminPasswordChangeWarningAndSaveIfConfirmCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.showAdminPasswordChangeWarningAndSaveIfConfirm()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAdminPasswordChangeWarningAndSaveIfConfirmCommand: ViewCommand<IUserEditorScreen>("showAdminPasswordChangeWarningAndSaveIfConfirm", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.showAdminPasswordChangeWarningAndSaveIfConfirm()
        }
    }
    /**
     * A close issued while no view is attached is kept and applied on attach. A screen that
     * reconnects after this call therefore closes at once.
     */
    override fun close(){
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.close()
        }

        viewCommands.afterApply(command)
    }

    inner class CloseCommand: ViewCommand<IUserEditorScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.close()
        }
    }
    /**
     * The four showError overloads use separately numbered command classes, so each overload has
     * its own type. They share the same tag, but under OneExecutionStateStrategy every instance is
     * queued and delivered once regardless of that tag.
     */
    override fun showError(message: String){
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.showError(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(
            val message: String
    ): ViewCommand<IUserEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.showError(message)
        }
    }
    /**
     * The resource id is passed through unchanged. Resolving it into text is left to the receiving
     * view.
     */
    override fun showError(resourceId: Int){
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(
            val resourceId: Int
    ): ViewCommand<IUserEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.showError(resourceId)
        }
    }
    /**
     * This overload carries no data: the command only records that an error display was requested.
     */
    override fun showError(){
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.showError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError2Command: ViewCommand<IUserEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.showError()
        }
    }
    /**
     * The Throwable itself is held in the command until delivery. A deferred delivery therefore
     * passes the same object to the view.
     */
    override fun showError(error: Throwable){
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.showError(error)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError3Command(
            val error: Throwable
    ): ViewCommand<IUserEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.showError(error)
        }
    }
    /**
     * The two showToast overloads are one-time commands. A toast requested while no view is
     * attached appears once a view attaches, and is never repeated on later reattaches.
     */
    override fun showToast(resId: Int){
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.showToast(resId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(
            val resId: Int
    ): ViewCommand<IUserEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.showToast(resId)
        }
    }
    override fun showToast(msg: String){
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.showToast(msg)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(
            val msg: String
    ): ViewCommand<IUserEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.showToast(msg)
        }
    }
    /**
     * The snackbar follows the same one-time rule as the toasts: it is removed from the queue
     * after its first delivery.
     */
    override fun showSnackBar(msg: String){
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSnackBarCommand(
            val msg: String
    ): ViewCommand<IUserEditorScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.showSnackBar(msg)
        }
    }
    /**
     * Unlike showLoading below, this command leaves the queue once delivered. A later reattach
     * therefore does not show it again, and hideLoading does not remove it.
     */
    override fun showLoadingAnyway(){
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingAnywayCommand: ViewCommand<IUserEditorScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.showLoadingAnyway()
        }
    }
    /**
     * showTitle and setTitleText are separate command classes. Both stay queued, and whichever was
     * called last is replayed last.
     */
    override fun showTitle(title: String){
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(
            val title: String
    ): ViewCommand<IUserEditorScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.showTitle(title)
        }
    }
    /**
     * showLoading and hideLoading are different classes, so neither removes the other. The latest
     * call moves to the end of the queue. For example, showLoading, hideLoading, showLoading
     * leaves the queue as hideLoading then showLoading, so a replay ends with the loader visible.
     */
    override fun showLoading(){
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.showLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand: ViewCommand<IUserEditorScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.showLoading()
        }
    }
    override fun hideLoading(){
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand: ViewCommand<IUserEditorScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.hideLoading()
        }
    }
    /**
     * SkipStrategy never keeps the command. Events logged while no view is attached are lost, and
     * a reattached view never logs them again. With two views attached, the event is logged once
     * per view.
     */
    override fun logEvent(event: AppAnalytics.EVENT){
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.logEvent(event)
        }

        viewCommands.afterApply(command)
    }

    inner class LogEventCommand(
            val event: AppAnalytics.EVENT
    ): ViewCommand<IUserEditorScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.logEvent(event)
        }
    }
    /**
     * The value travels with the event unchanged. Like the one-argument overload, it is dropped
     * when no view is attached.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int){
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }

    inner class LogEvent1Command(
            val event: AppAnalytics.EVENT,
            val value: Int
    ): ViewCommand<IUserEditorScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.logEvent(event, value)
        }
    }
    /**
     * Title and info are captured together. A deferred delivery therefore shows the pair as it was
     * at call time.
     */
    override fun showInfoDialog(title: String, info: String){
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowInfoDialogCommand(
            val title: String,
            val info: String
    ): ViewCommand<IUserEditorScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.showInfoDialog(title, info)
        }
    }
    /**
     * If no view is attached, opening the URL waits for the next attach. After one delivery, the
     * command is removed, so each view attached at that moment opens the URL once.
     */
    override fun openUrl(url: String){
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(
            val url: String
    ): ViewCommand<IUserEditorScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.openUrl(url)
        }
    }
    /**
     * The plain copy and the copy with a toast message id use different command classes, but both
     * are one-time commands. A reattach after delivery does not copy the text again.
     */
    override fun copyToClipboard(label: String, copiedText: String){
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }

    inner class CopyToClipboardCommand(
            val label: String,
            val copiedText: String
    ): ViewCommand<IUserEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int){
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(
            val label: String,
            val copiedText: String,
            val toastMessageId: Int
    ): ViewCommand<IUserEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }
    /**
     * The command stores the caller's array reference. Any entries replaced in that array before a
     * deferred delivery are what actually gets started.
     */
    override fun startActivities(intents: Array<Intent>){
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }

    inner class StartActivitiesCommand(
            val intents: Array<Intent>
    ): ViewCommand<IUserEditorScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.startActivities(intents)
        }
    }
    /**
     * A single intent is queued in the same way as the array variant. If no view exists, the
     * activity starts only after a view attaches.
     */
    override fun startActivity(intent: Intent){
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }

    inner class StartActivityCommand(
            val intent: Intent
    ): ViewCommand<IUserEditorScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.startActivity(intent)
        }
    }
    /**
     * The status bar color is kept as the latest AddToEndSingle value, so a recreated view gets
     * back the last color set.
     */
    override fun setStatusBarColor(resId: Int){
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for(screen in views){
            screen.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }

    inner class SetStatusBarColorCommand(
            val resId: Int
    ): ViewCommand<IUserEditorScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUserEditorScreen) {
            screen.setStatusBarColor(resId)
        }
    }
}
