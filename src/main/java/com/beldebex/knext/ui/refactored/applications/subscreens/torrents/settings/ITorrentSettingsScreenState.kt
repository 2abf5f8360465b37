/*
 * Forwards each screen call from a presenter to the attached torrent settings views, and keeps
 * calls for replay so that those made while no view is attached are not simply lost. Each override
 * wraps its arguments in a command and lets viewCommands.beforeApply queue it by the command's
 * strategy. Only when a view is attached does it invoke the method on every view and then call
 * afterApply, so the strategy can drop what should not be replayed. The inner command classes hold
 * the arguments and re-issue the call through apply when the queue is replayed to a view that
 * attaches later. The strategy a call gets here is set only by the class passed to its command's
 * constructor.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings

import android.content.Intent
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.models.torrents.TorrentSettings
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements the same interface as the views, so a presenter can treat it as a single view while
 * each call fans out to every view in the inherited views set.
 */
class `ITorrentSettingsScreen$$State`:
        MvpViewState<ITorrentSettingsScreen>(),
        ITorrentSettingsScreen {
     /**
      * beforeApply queues the command even with no view attached. Under AddToEndSingleStrategy, an
      * earlier pending SetActiveEnabledCommand is replaced. So setting true and then false while
      * detached leaves only false to be replayed.
      */
     override fun setActiveEnabled(enabled: Boolean) {
          SetActiveEnabledCommand(enabled).run {
               viewCommands.beforeApply(this)
               // hasNotView is true when no view is attached. In that case nothing runs now and
               // afterApply is skipped, so the queued command simply waits for replay.
               if (!hasNotView()) {
                    views.forEach { it.setActiveEnabled(enabled) }
                    // afterApply runs only after every view has handled the call. For this
                    // strategy the command stays queued, so views that attach later still get the
                    // enabled state.
                    viewCommands.afterApply(this)
               }
          }
     }

     /**
      * Under OneExecutionStateStrategy, an attached view runs the command now and afterApply
      * removes it. With no view attached, it waits and runs once on the next attach. A null
      * settings value is passed through unchanged.
      */
     override fun updateUi(settings: TorrentSettings?) {
          UpdateUiCommand(settings).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.updateUi(settings) }
                    viewCommands.afterApply(this)
               }
          }
     }

     /**
      * The command holds both objects until it is applied, so a pending command keeps them
      * referenced while no view is attached.
      */
     override fun showSelectDirectory(torrentManager: TorrentManager, deviceModel: DeviceModel) {
          ShowSelectDirectoryCommand(torrentManager,deviceModel).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.showSelectDirectory(torrentManager,deviceModel) }
                    viewCommands.afterApply(this)
               }
          }
     }

     /**
      * A save that finishes while the screen is detached is still reported, once, to the first
      * view that attaches, and not to any view after it.
      */
     override fun onDataSaved() {
          OnDataSavedCommand().run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.onDataSaved() }
                    viewCommands.afterApply(this)
               }
          }
     }

     /**
      * Kept as the latest state. For example, setDefaultPort("6881") then setDefaultPort("51413")
      * while detached leaves one pending command, and the next view to attach receives "51413".
      */
     override fun setDefaultPort(port: String) {
          SetDefaultPortCommand(port).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.setDefaultPort(port) }
                    viewCommands.afterApply(this)
               }
          }
     }

     /**
      * Unlike setDefaultPort, this runs once. After one view has shown the port, a view attaching
      * later does not receive it again.
      */
     override fun setWebAdminPort(port: String) {
          SetWebAdminPortCommand(port).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.setWebAdminPort(port) }
                    viewCommands.afterApply(this)
               }
          }
     }

     /**
      * The last error resource id stays queued and is shown again to each view that attaches,
      * until another ShowActiveErrorCommand replaces it.
      */
     override fun showActiveError(errorResourceToShown: Int) {
          ShowActiveErrorCommand(errorResourceToShown).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.showActiveError(errorResourceToShown) }
                    viewCommands.afterApply(this)
               }
          }
     }

     /**
      * The command stores the list reference as given. Replay delivers that same object, so any
      * change made to it after this call is what a later view sees.
      */
     override fun setUsers(users: List<RouterUserInfo>) {
          SetUsersCommand(users).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.setUsers(users) }
                    viewCommands.afterApply(this)
               }
          }
     }

     /**
      * Navigation runs once. With no view attached, the users screen opens when a view attaches
      * instead of being dropped.
      */
     override fun startUsersActivity(deviceModel: DeviceModel) {
          StartUsersActivityCommand(deviceModel).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.startUsersActivity(deviceModel) }
                    viewCommands.afterApply(this)
               }
          }
     }

     /**
      * The incoming and web admin busy-port lists use separate command classes, so setting one
      * never replaces the other in the queue.
      */
     override fun setIncomingBusyPortList(serviceModelList: List<ServiceModel>) {
          SetIncomingBusyPortListCommand(serviceModelList).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.setIncomingBusyPortList(serviceModelList) }
                    viewCommands.afterApply(this)
               }
          }
     }

     override fun setWebAdminBusyPortList(serviceModelList: List<ServiceModel>) {
          SetWebAdminBusyPortListCommand(serviceModelList).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.setWebAdminBusyPortList(serviceModelList) }
                    viewCommands.afterApply(this)
               }
          }
     }

     /**
      * Close goes through the same queue as the screen-specific calls. Its handling is fixed by
      * the strategy CloseCommand passes below.
      */
     override fun close() {
          CloseCommand().run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.close() }
                    viewCommands.afterApply(this)
               }
          }
     }

     override fun showError(message: String) {
          ShowErrorCommand(message).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.showError(message) }
                    viewCommands.afterApply(this)
               }
          }
     }

     /**
      * Each of the four showError overloads uses its own command class, ShowErrorCommand through
      * ShowError3Command. This lets each pending command carry exactly its overload's arguments.
      */
     override fun showError(resourceId: Int) {
          ShowError1Command(resourceId).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.showError(resourceId) }
                    viewCommands.afterApply(this)
               }
          }
     }

     override fun showError() {
          ShowError2Command().run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.showError() }
                    viewCommands.afterApply(this)
               }
          }
     }

     override fun showError(error: Throwable) {
          ShowError3Command(error).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.showError(error) }
                    viewCommands.afterApply(this)
               }
          }
     }

     override fun showToast(resId: Int) {
          ShowToastCommand(resId).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.showToast(resId) }
                    viewCommands.afterApply(this)
               }
          }
     }

     override fun showToast(msg: String) {
          ShowToast1Command(msg).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.showToast(msg) }
                    viewCommands.afterApply(this)
               }
          }
     }

     /**
      * Runs once, so a snack bar requested while detached shows only on the first view to attach.
      */
     override fun showSnackBar(msg: String) {
          ShowSnackBarCommand(msg).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.showSnackBar(msg) }
                    viewCommands.afterApply(this)
               }
          }
     }

     /**
      * Unlike showLoading, this is a one-time command, so it is not restored to views that attach
      * after it has run.
      */
     override fun showLoadingAnyway() {
          ShowLoadingAnywayCommand().run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.showLoadingAnyway() }
                    viewCommands.afterApply(this)
               }
          }
     }

     override fun showTitle(title: String) {
          ShowTitleCommand(title).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.showTitle(title) }
                    viewCommands.afterApply(this)
               }
          }
     }

     /**
      * showLoading and hideLoading are different command classes, so each replaces only its own
      * earlier copy. For example, queuing hide then show gives the order [hide, show], and a new
      * view ends up showing loading.
      */
     override fun showLoading() {
          ShowLoadingCommand().run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.showLoading() }
                    viewCommands.afterApply(this)
               }
          }
     }

     /**
      * Moved to the end of the queue, so the last of showLoading and hideLoading called decides
      * what a newly attached view ends with.
      */
     override fun hideLoading() {
          HideLoadingCommand().run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.hideLoading() }
                    viewCommands.afterApply(this)
               }
          }
     }

     /**
      * SkipStrategy keeps nothing in beforeApply or afterApply. An event logged while no view is
      * attached is therefore discarded and never replayed.
      */
     override fun logEvent(event: AppAnalytics.EVENT) {
          LogEventCommand(event).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.logEvent(event) }
                    viewCommands.afterApply(this)
               }
          }
     }

     override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
          LogEvent1Command(event, value).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.logEvent(event, value) }
                    viewCommands.afterApply(this)
               }
          }
     }

     override fun showInfoDialog(title: String, info: String) {
          ShowInfoDialogCommand(title, info).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.showInfoDialog(title, info) }
                    viewCommands.afterApply(this)
               }
          }
     }

     /**
      * Runs once. A URL requested while detached opens on the next attach and not again after
      * that.
      */
     override fun openUrl(url: String) {
          OpenUrlCommand(url).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.openUrl(url) }
                    viewCommands.afterApply(this)
               }
          }
     }

     override fun copyToClipboard(label: String, copiedText: String) {
          CopyToClipboardCommand(label, copiedText).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.copyToClipboard(label, copiedText) }
                    viewCommands.afterApply(this)
               }
          }
     }

     /**
      * Separate from the two-argument overload, so both copy requests can be pending at the same
      * time, each with its own arguments.
      */
     override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
          CopyToClipboard1Command(label, copiedText, toastMessageId).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.copyToClipboard(label, copiedText, toastMessageId) }
                    viewCommands.afterApply(this)
               }
          }
     }

     /**
      * The intents array is held by reference until the command runs.
      */
     override fun startActivities(intents: Array<Intent>) {
          StartActivitiesCommand(intents).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.startActivities(intents) }
                    viewCommands.afterApply(this)
               }
          }
     }

     override fun startActivity(intent: Intent) {
          StartActivityCommand(intent).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.startActivity(intent) }
                    viewCommands.afterApply(this)
               }
          }
     }

     /**
      * Kept as the latest state, so a recreated view gets the last colour resource id when it
      * attaches.
      */
     override fun setStatusBarColor(resId: Int) {
          SetStatusBarColorCommand(resId).run {
               viewCommands.beforeApply(this)
               if (!hasNotView()) {
                    views.forEach { it.setStatusBarColor(resId) }
                    viewCommands.afterApply(this)
               }
          }
     }


     /**
      * Each inner class captures the arguments of one call. Its apply method re-issues that call
      * on a single view and is what the queue invokes when it restores state to a newly attached
      * view. The string is the command's tag, and the class is the strategy that beforeApply and
      * afterApply consult.
      */
     inner class SetActiveEnabledCommand(
          val enabled: Boolean
     ) : ViewCommand<ITorrentSettingsScreen>("setActiveEnabled",AddToEndSingleStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.setActiveEnabled(enabled)
          }
     }

     /**
      * Matches the OneExecutionStateStrategy annotation on updateUi, so a pending settings update
      * is delivered once.
      */
     inner class UpdateUiCommand(
          val settings: TorrentSettings?
     ) : ViewCommand<ITorrentSettingsScreen>("updateUi",OneExecutionStateStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.updateUi(settings)
          }
     }

     inner class ShowSelectDirectoryCommand(
          val torrentManager: TorrentManager,
          val deviceModel: DeviceModel
     ) : ViewCommand<ITorrentSettingsScreen>("showSelectDirectory",OneExecutionStateStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.showSelectDirectory(torrentManager, deviceModel)
          }
     }

     /**
      * Carries no data. Under OneExecutionStateStrategy, two pending instances are not merged and
      * replay as two separate onDataSaved calls.
      */
     inner class OnDataSavedCommand : ViewCommand<ITorrentSettingsScreen>("onDataSaved", OneExecutionStateStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.onDataSaved()
          }
     }

     inner class SetDefaultPortCommand(
          val port: String
     ) : ViewCommand<ITorrentSettingsScreen>("setDefaultPort",AddToEndSingleStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.setDefaultPort(port)
          }
     }

     /**
      * Uses OneExecutionStateStrategy, as the interface's setWebAdminPort annotation does, unlike
      * SetDefaultPortCommand.
      */
     inner class SetWebAdminPortCommand(
          val port: String
     ) : ViewCommand<ITorrentSettingsScreen>("setWebAdminPort",OneExecutionStateStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.setWebAdminPort(port)
          }
     }

     inner class ShowActiveErrorCommand(
          val errorResourceToShown: Int
     ) : ViewCommand<ITorrentSettingsScreen>("showActiveError",AddToEndSingleStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.showActiveError(errorResourceToShown)
          }
     }

     /**
      * Under AddToEndSingleStrategy, only the most recent users list is held for replay.
      */
     inner class SetUsersCommand(
          val users: List<RouterUserInfo>
     ) : ViewCommand<ITorrentSettingsScreen>("setUsers",AddToEndSingleStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.setUsers(users)
          }
     }

     inner class StartUsersActivityCommand(
          val deviceModel: DeviceModel
     ) : ViewCommand<ITorrentSettingsScreen>("startUsersActivity",OneExecutionStateStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.startUsersActivity(deviceModel)
          }
     }

     inner class SetIncomingBusyPortListCommand(
          val serviceModelList: List<ServiceModel>
     ) : ViewCommand<ITorrentSettingsScreen>("setIncomingBusyPortList",AddToEndSingleStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.setIncomingBusyPortList(serviceModelList)
          }
     }

     inner class SetWebAdminBusyPortListCommand(
          val serviceModelList: List<ServiceModel>
     ) : ViewCommand<ITorrentSettingsScreen>("setWebAdminBusyPortList",AddToEndSingleStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.setWebAdminBusyPortList(serviceModelList)
          }
     }

     /**
      * Close is one-time, so a view attaching after it has been applied is not closed again.
      */
     inner class CloseCommand : ViewCommand<ITorrentSettingsScreen>("close", OneExecutionStateStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.close()
          }
     }

     /**
      * All four error commands share the tag showError, but each apply calls its own overload. The
      * tag alone therefore does not say which arguments a command holds.
      */
     inner class ShowErrorCommand(val message: String) :
          ViewCommand<ITorrentSettingsScreen>("showError", OneExecutionStateStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.showError(message)
          }
     }

     inner class ShowError1Command(val resourceId: Int) :
          ViewCommand<ITorrentSettingsScreen>("showError", OneExecutionStateStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.showError(resourceId)
          }
     }

     inner class ShowError2Command :
          ViewCommand<ITorrentSettingsScreen>("showError", OneExecutionStateStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.showError()
          }
     }

     inner class ShowError3Command(val error: Throwable) :
          ViewCommand<ITorrentSettingsScreen>("showError", OneExecutionStateStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.showError(error)
          }
     }

     /**
      * ShowToastCommand and ShowToast1Command share the tag showToast and differ only in passing a
      * resource id or a string.
      */
     inner class ShowToastCommand(val resId: Int) :
          ViewCommand<ITorrentSettingsScreen>("showToast", OneExecutionStateStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.showToast(resId)
          }
     }

     inner class ShowToast1Command(val msg: String) :
          ViewCommand<ITorrentSettingsScreen>("showToast", OneExecutionStateStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.showToast(msg)
          }
     }

     inner class ShowSnackBarCommand(val msg: String) :
          ViewCommand<ITorrentSettingsScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.showSnackBar(msg)
          }
     }

     inner class ShowLoadingAnywayCommand :
          ViewCommand<ITorrentSettingsScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.showLoadingAnyway()
          }
     }

     /**
      * The title persists as state and is reapplied to each attaching view until a newer
      * ShowTitleCommand replaces it.
      */
     inner class ShowTitleCommand(val title: String) :
          ViewCommand<ITorrentSettingsScreen>("showTitle", AddToEndSingleStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.showTitle(title)
          }
     }

     /**
      * Persists like hideLoading, so a pending showLoading survives until a later showLoading
      * takes its place.
      */
     inner class ShowLoadingCommand :
          ViewCommand<ITorrentSettingsScreen>("showLoading", AddToEndSingleStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.showLoading()
          }
     }

     inner class HideLoadingCommand :
          ViewCommand<ITorrentSettingsScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.hideLoading()
          }
     }

     /**
      * Nothing is queued for analytics, so logging is only effective while a view is attached.
      */
     inner class LogEventCommand(val event: AppAnalytics.EVENT) :
          ViewCommand<ITorrentSettingsScreen>("logEvent", SkipStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.logEvent(event)
          }
     }

     /**
      * Shares the logEvent tag with LogEventCommand and adds an integer value that apply passes
      * unchanged.
      */
     inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) :
          ViewCommand<ITorrentSettingsScreen>("logEvent", SkipStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.logEvent(event, value)
          }
     }

     /**
      * The title and info strings are held until the dialog is shown once.
      */
     inner class ShowInfoDialogCommand(val title: String, val info: String) :
          ViewCommand<ITorrentSettingsScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.showInfoDialog(title, info)
          }
     }

     inner class OpenUrlCommand(val url: String) :
          ViewCommand<ITorrentSettingsScreen>("openUrl", OneExecutionStateStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.openUrl(url)
          }
     }

     inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
          ViewCommand<ITorrentSettingsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.copyToClipboard(label, copiedText)
          }
     }

     /**
      * Carries the toast resource id along with the label and text, and applies the three-argument
      * overload.
      */
     inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) :
          ViewCommand<ITorrentSettingsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.copyToClipboard(label, copiedText, toastMessageId)
          }
     }

     inner class StartActivitiesCommand(val intents: Array<Intent>) :
          ViewCommand<ITorrentSettingsScreen>("startActivities", OneExecutionStateStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.startActivities(intents)
          }
     }

     /**
      * The single intent is held by reference until the command runs once.
      */
     inner class StartActivityCommand(val intent: Intent) :
          ViewCommand<ITorrentSettingsScreen>("startActivity", OneExecutionStateStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.startActivity(intent)
          }
     }

     /**
      * Under AddToEndSingleStrategy, only the latest status bar colour command stays pending.
      */
     inner class SetStatusBarColorCommand(val resId: Int) :
          ViewCommand<ITorrentSettingsScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
          override fun apply(view: ITorrentSettingsScreen) {
               view.setStatusBarColor(resId)
          }
     }
}
