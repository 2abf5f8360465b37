/*
 * Sits between a presenter and any attached IAfpScreen views. Each interface call is wrapped in a
 * command object and recorded in the inherited viewCommands queue according to that command's
 * strategy. The call is then forwarded at once to every view in views. When no view is attached,
 * nothing is forwarded, but whatever the strategy left in the queue is applied to a view that
 * attaches later. AddToEndSingleStrategy keeps only the newest command per tag for later views,
 * OneExecutionStateStrategy keeps a command only until it has run once, and SkipStrategy never
 * records anything. Every method follows the same order: beforeApply, the hasNotView check,
 * forwarding, then afterApply.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.afp

import android.content.Intent
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.router.LsModel
import com.beldebex.knext.models.show.ShareModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements IAfpScreen itself so a presenter can call it like a view. Each override is paired
 * with an inner command class whose apply repeats the same call when the queue is applied to a
 * newly attached view.
 */
class `IAfpScreen$$State` : MvpViewState<IAfpScreen>(), IAfpScreen {
  /**
   * Holds the flag so a delayed delivery passes the value the call was made with. Under
   * OneExecutionStateStrategy it is applied once, either now or to the first view that attaches.
   */
  public inner class SetActiveCommand(
    public val enabled: Boolean
  ) : ViewCommand<IAfpScreen>("setActive", OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.setActive(enabled)
    }
  }

  public override fun setActive(enabled: Boolean) {
    val command = SetActiveCommand(enabled)
    // Must come before the view check, because this is what puts the command in the queue. Without
    // it, a call made while no view is attached would simply be lost.
    viewCommands.beforeApply(command)
    // Returning here skips afterApply, so the command stays queued. For example, setActive(true)
    // called while the view is detached reaches the next attached view once.
    if (hasNotView()) return
    // Every attached view receives the call, not just one; with two views attached, both get
    // setActive.
    views.forEach { screen ->
      screen.setActive(enabled)
    }
    // For OneExecutionStateStrategy this removes the command that was just delivered, so views
    // attaching later do not see it again.
    viewCommands.afterApply(command)
  }

  public inner class StartUsersActivityCommand(
    public val deviceModel: DeviceModel
  ) : ViewCommand<IAfpScreen>("startUsersActivity", OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.startUsersActivity(deviceModel)
    }
  }

  /**
   * Same one-shot path. Called while detached, the launch is not dropped but happens once, when a
   * view attaches.
   */
  public override fun startUsersActivity(deviceModel: DeviceModel) {
    val command = StartUsersActivityCommand(deviceModel)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.startUsersActivity(deviceModel)
    }
    viewCommands.afterApply(command)
  }

  public inner class SetAutoMountEnabledCommand(
    public val enabled: Boolean
  ) : ViewCommand<IAfpScreen>("setAutoMountEnabled", OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.setAutoMountEnabled(enabled)
    }
  }

  public override fun setAutoMountEnabled(enabled: Boolean) {
    val command = SetAutoMountEnabledCommand(enabled)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.setAutoMountEnabled(enabled)
    }
    viewCommands.afterApply(command)
  }

  public inner class SetAnonymousAccessEnabledCommand(
    public val enabled: Boolean
  ) : ViewCommand<IAfpScreen>("setAnonymousAccessEnabled", OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.setAnonymousAccessEnabled(enabled)
    }
  }

  public override fun setAnonymousAccessEnabled(enabled: Boolean) {
    val command = SetAnonymousAccessEnabledCommand(enabled)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.setAnonymousAccessEnabled(enabled)
    }
    viewCommands.afterApply(command)
  }

  public inner class SetServerNameCommand(
    public val name: String
  ) : ViewCommand<IAfpScreen>("setServerName", OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.setServerName(name)
    }
  }

  /**
   * One-shot: only the first view to receive this name gets it, so a view attaching later does not
   * get the name from the queue.
   */
  public override fun setServerName(name: String) {
    val command = SetServerNameCommand(name)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.setServerName(name)
    }
    viewCommands.afterApply(command)
  }

  /**
   * AddToEndSingleStrategy under tag "setUsers": a newer call removes the older queued command.
   * Calling setUsers(a) and then setUsers(b) leaves only b for a view that attaches later.
   */
  public inner class SetUsersCommand(
    public val users: List<RouterUserInfo>
  ) : ViewCommand<IAfpScreen>("setUsers", AddToEndSingleStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.setUsers(users)
    }
  }

  public override fun setUsers(users: List<RouterUserInfo>) {
    // The command keeps the users reference given here, and later delivery passes that same
    // reference.
    val command = SetUsersCommand(users)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.setUsers(users)
    }
    // afterApply leaves AddToEndSingleStrategy commands in the queue, so views attaching later
    // also receive this list.
    viewCommands.afterApply(command)
  }

  /**
   * Unlike setResourcesNotSelectedInfoVisibility, this visibility flag is one-shot. A view
   * attaching after delivery gets no visibility value from the queue.
   */
  public inner class SetUsersVisibilityCommand(
    public val isVisible: Boolean
  ) : ViewCommand<IAfpScreen>("setUsersVisibility", OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.setUsersVisibility(isVisible)
    }
  }

  public override fun setUsersVisibility(isVisible: Boolean) {
    val command = SetUsersVisibilityCommand(isVisible)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.setUsersVisibility(isVisible)
    }
    viewCommands.afterApply(command)
  }

  public inner class SetManageUsersVisibilityCommand(
    public val isVisible: Boolean
  ) : ViewCommand<IAfpScreen>("setManageUsersVisibility", OneExecutionStateStrategy::class.java)
      {
    public override fun apply(screen: IAfpScreen) {
      screen.setManageUsersVisibility(isVisible)
    }
  }

  public override fun setManageUsersVisibility(isVisible: Boolean) {
    val command = SetManageUsersVisibilityCommand(isVisible)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.setManageUsersVisibility(isVisible)
    }
    viewCommands.afterApply(command)
  }

  /**
   * Takes no arguments, so every call is identical. The strategy keeps a single queued copy under
   * "setListeners", which each newly attached view receives.
   */
  public inner class SetListenersCommand : ViewCommand<IAfpScreen>("setListeners",
      AddToEndSingleStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.setListeners()
    }
  }

  public override fun setListeners() {
    val command = SetListenersCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.setListeners()
    }
    viewCommands.afterApply(command)
  }

  /**
   * The DeviceModel is held by the command until the single delivery happens.
   */
  public inner class ShowStorageDialogCommand(
    public val deviceModel: DeviceModel
  ) : ViewCommand<IAfpScreen>("showStorageDialog", OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.showStorageDialog(deviceModel)
    }
  }

  public override fun showStorageDialog(deviceModel: DeviceModel) {
    val command = ShowStorageDialogCommand(deviceModel)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.showStorageDialog(deviceModel)
    }
    viewCommands.afterApply(command)
  }

  /**
   * Both values travel in one command under tag "showShares". A later view therefore receives the
   * latest list and ls as a pair, never a list from one call with ls from another.
   */
  public inner class ShowSharesCommand(
    public val list: List<ShareModel>,
    public val ls: LsModel
  ) : ViewCommand<IAfpScreen>("showShares", AddToEndSingleStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.showShares(list, ls)
    }
  }

  public override fun showShares(list: List<ShareModel>, ls: LsModel) {
    val command = ShowSharesCommand(list, ls)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.showShares(list, ls)
    }
    viewCommands.afterApply(command)
  }

  /**
   * Kept in the queue after delivery, so the last value given is re-applied to a view that
   * attaches later.
   */
  public inner class SetResourcesNotSelectedInfoVisibilityCommand(
    public val isVisible: Boolean
  ) : ViewCommand<IAfpScreen>("setResourcesNotSelectedInfoVisibility",
      AddToEndSingleStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.setResourcesNotSelectedInfoVisibility(isVisible)
    }
  }

  public override fun setResourcesNotSelectedInfoVisibility(isVisible: Boolean) {
    val command = SetResourcesNotSelectedInfoVisibilityCommand(isVisible)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.setResourcesNotSelectedInfoVisibility(isVisible)
    }
    viewCommands.afterApply(command)
  }

  /**
   * errorResourceToShown is passed through unchanged, and the command is dropped after its one
   * delivery.
   */
  public inner class ShowActiveErrorCommand(
    public val errorResourceToShown: Int
  ) : ViewCommand<IAfpScreen>("showActiveError", OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.showActiveError(errorResourceToShown)
    }
  }

  public override fun showActiveError(errorResourceToShown: Int) {
    val command = ShowActiveErrorCommand(errorResourceToShown)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.showActiveError(errorResourceToShown)
    }
    viewCommands.afterApply(command)
  }

  /**
   * onDataChanged, showDataNotSavedAlert, onSaveCancel and resetDataChangeState each use
   * AddToEndSingleStrategy with their own tag. A view attaching later receives the newest queued
   * call of each one, in queue order.
   */
  public inner class OnDataChangedCommand : ViewCommand<IAfpScreen>("onDataChanged",
      AddToEndSingleStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.onDataChanged()
    }
  }

  public override fun onDataChanged() {
    val command = OnDataChangedCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.onDataChanged()
    }
    viewCommands.afterApply(command)
  }

  /**
   * Stays queued after being delivered, so each view that attaches later also receives this call.
   */
  public inner class ShowDataNotSavedAlertCommand : ViewCommand<IAfpScreen>("showDataNotSavedAlert",
      AddToEndSingleStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.showDataNotSavedAlert()
    }
  }

  public override fun showDataNotSavedAlert() {
    val command = ShowDataNotSavedAlertCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.showDataNotSavedAlert()
    }
    viewCommands.afterApply(command)
  }

  public inner class OnSaveCancelCommand : ViewCommand<IAfpScreen>("onSaveCancel",
      AddToEndSingleStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.onSaveCancel()
    }
  }

  /**
   * Its tag differs from onDataChanged's, so calling one does not remove the other from the queue.
   */
  public override fun onSaveCancel() {
    val command = OnSaveCancelCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.onSaveCancel()
    }
    viewCommands.afterApply(command)
  }

  public inner class ResetDataChangeStateCommand : ViewCommand<IAfpScreen>("resetDataChangeState",
      AddToEndSingleStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.resetDataChangeState()
    }
  }

  public override fun resetDataChangeState() {
    val command = ResetDataChangeStateCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.resetDataChangeState()
    }
    viewCommands.afterApply(command)
  }

  /**
   * If close is called with no view attached, it waits in the queue, closes the first view that
   * attaches, and is then removed.
   */
  public inner class CloseCommand : ViewCommand<IAfpScreen>("close",
      OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.close()
    }
  }

  public override fun close() {
    val command = CloseCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.close()
    }
    viewCommands.afterApply(command)
  }

  /**
   * The four showError overloads share the tag "showError", but under OneExecutionStateStrategy
   * each call is delivered on its own. None replaces another in the queue.
   */
  public inner class ShowErrorCommand(
    public val message: String
  ) : ViewCommand<IAfpScreen>("showError", OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.showError(message)
    }
  }

  public override fun showError(message: String) {
    val command = ShowErrorCommand(message)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.showError(message)
    }
    viewCommands.afterApply(command)
  }

  /**
   * Overload taking an Int. The numbered class names keep the inner command classes distinct while
   * the tag stays the same.
   */
  public inner class ShowError1Command(
    public val resourceId: Int
  ) : ViewCommand<IAfpScreen>("showError", OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.showError(resourceId)
    }
  }

  public override fun showError(resourceId: Int) {
    val command = ShowError1Command(resourceId)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.showError(resourceId)
    }
    viewCommands.afterApply(command)
  }

  public inner class ShowError2Command : ViewCommand<IAfpScreen>("showError",
      OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.showError()
    }
  }

  public override fun showError() {
    val command = ShowError2Command()
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.showError()
    }
    viewCommands.afterApply(command)
  }

  /**
   * Keeps the Throwable itself, so a queued error holds a reference to it until it is delivered.
   */
  public inner class ShowError3Command(
    public val error: Throwable
  ) : ViewCommand<IAfpScreen>("showError", OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.showError(error)
    }
  }

  public override fun showError(error: Throwable) {
    val command = ShowError3Command(error)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.showError(error)
    }
    viewCommands.afterApply(command)
  }

  /**
   * ShowToastCommand and ShowToast1Command share the tag "showToast" and are both one-shot. Two
   * toasts called while detached are both delivered on attach, in call order.
   */
  public inner class ShowToastCommand(
    public val resId: Int
  ) : ViewCommand<IAfpScreen>("showToast", OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.showToast(resId)
    }
  }

  public override fun showToast(resId: Int) {
    val command = ShowToastCommand(resId)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.showToast(resId)
    }
    viewCommands.afterApply(command)
  }

  public inner class ShowToast1Command(
    public val msg: String
  ) : ViewCommand<IAfpScreen>("showToast", OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.showToast(msg)
    }
  }

  public override fun showToast(msg: String) {
    val command = ShowToast1Command(msg)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.showToast(msg)
    }
    viewCommands.afterApply(command)
  }

  /**
   * One-shot like the toasts. A snackbar message reaches only the views attached when it is
   * called, or the first view attaching afterwards.
   */
  public inner class ShowSnackBarCommand(
    public val msg: String
  ) : ViewCommand<IAfpScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.showSnackBar(msg)
    }
  }

  public override fun showSnackBar(msg: String) {
    val command = ShowSnackBarCommand(msg)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.showSnackBar(msg)
    }
    viewCommands.afterApply(command)
  }

  /**
   * showLoadingAnyway is one-shot, while showLoading below stays in the queue.
   */
  public inner class ShowLoadingAnywayCommand : ViewCommand<IAfpScreen>("showLoadingAnyway",
      OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.showLoadingAnyway()
    }
  }

  public override fun showLoadingAnyway() {
    val command = ShowLoadingAnywayCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.showLoadingAnyway()
    }
    viewCommands.afterApply(command)
  }

  /**
   * The newest title replaces any older one in the queue and is re-applied to each view that
   * attaches later.
   */
  public inner class ShowTitleCommand(
    public val title: String
  ) : ViewCommand<IAfpScreen>("showTitle", AddToEndSingleStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.showTitle(title)
    }
  }

  public override fun showTitle(title: String) {
    val command = ShowTitleCommand(title)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.showTitle(title)
    }
    viewCommands.afterApply(command)
  }

  /**
   * showLoading and hideLoading have different tags, so both can sit in the queue and queue order
   * decides the result. After showLoading then hideLoading, the queue is [showLoading,
   * hideLoading] and a new view ends up hidden. A further showLoading moves to the end,
   * [hideLoading, showLoading], and the view ends up loading.
   */
  public inner class ShowLoadingCommand : ViewCommand<IAfpScreen>("showLoading",
      AddToEndSingleStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.showLoading()
    }
  }

  public override fun showLoading() {
    val command = ShowLoadingCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.showLoading()
    }
    viewCommands.afterApply(command)
  }

  public inner class HideLoadingCommand : ViewCommand<IAfpScreen>("hideLoading",
      AddToEndSingleStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.hideLoading()
    }
  }

  public override fun hideLoading() {
    val command = HideLoadingCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.hideLoading()
    }
    viewCommands.afterApply(command)
  }

  /**
   * SkipStrategy records nothing. With no view attached the event is dropped; with two views
   * attached it is logged twice, once per view.
   */
  public inner class LogEventCommand(
    public val event: AppAnalytics.EVENT
  ) : ViewCommand<IAfpScreen>("logEvent", SkipStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.logEvent(event)
    }
  }

  public override fun logEvent(event: AppAnalytics.EVENT) {
    val command = LogEventCommand(event)
    viewCommands.beforeApply(command)
    // For SkipStrategy commands this early return means the event is lost, not delayed.
    if (hasNotView()) return
    views.forEach { screen ->
      screen.logEvent(event)
    }
    viewCommands.afterApply(command)
  }

  /**
   * The overload with value shares the tag "logEvent" and the same skip behaviour.
   */
  public inner class LogEvent1Command(
    public val event: AppAnalytics.EVENT,
    public val value: Int
  ) : ViewCommand<IAfpScreen>("logEvent", SkipStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.logEvent(event, value)
    }
  }

  public override fun logEvent(event: AppAnalytics.EVENT, `value`: Int) {
    val command = LogEvent1Command(event, value)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.logEvent(event, value)
    }
    viewCommands.afterApply(command)
  }

  /**
   * title and info are held together and shown once, either to the views attached now or to the
   * first view that attaches.
   */
  public inner class ShowInfoDialogCommand(
    public val title: String,
    public val info: String
  ) : ViewCommand<IAfpScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.showInfoDialog(title, info)
    }
  }

  public override fun showInfoDialog(title: String, info: String) {
    val command = ShowInfoDialogCommand(title, info)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.showInfoDialog(title, info)
    }
    viewCommands.afterApply(command)
  }

  public inner class OpenUrlCommand(
    public val url: String
  ) : ViewCommand<IAfpScreen>("openUrl", OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.openUrl(url)
    }
  }

  /**
   * Called while detached, the URL opens once, when a view attaches.
   */
  public override fun openUrl(url: String) {
    val command = OpenUrlCommand(url)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.openUrl(url)
    }
    viewCommands.afterApply(command)
  }

  /**
   * Both copyToClipboard overloads share their tag and are one-shot, so nothing is copied again
   * when a view reattaches.
   */
  public inner class CopyToClipboardCommand(
    public val label: String,
    public val copiedText: String
  ) : ViewCommand<IAfpScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.copyToClipboard(label, copiedText)
    }
  }

  public override fun copyToClipboard(label: String, copiedText: String) {
    val command = CopyToClipboardCommand(label, copiedText)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.copyToClipboard(label, copiedText)
    }
    viewCommands.afterApply(command)
  }

  public inner class CopyToClipboard1Command(
    public val label: String,
    public val copiedText: String,
    public val toastMessageId: Int
  ) : ViewCommand<IAfpScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.copyToClipboard(label, copiedText, toastMessageId)
    }
  }

  public override fun copyToClipboard(
    label: String,
    copiedText: String,
    toastMessageId: Int,
  ) {
    val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.copyToClipboard(label, copiedText, toastMessageId)
    }
    viewCommands.afterApply(command)
  }

  /**
   * The command holds the intents array reference until delivery.
   */
  public inner class StartActivitiesCommand(
    public val intents: Array<Intent>
  ) : ViewCommand<IAfpScreen>("startActivities", OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.startActivities(intents)
    }
  }

  public override fun startActivities(intents: Array<Intent>) {
    val command = StartActivitiesCommand(intents)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.startActivities(intents)
    }
    viewCommands.afterApply(command)
  }

  public inner class StartActivityCommand(
    public val intent: Intent
  ) : ViewCommand<IAfpScreen>("startActivity", OneExecutionStateStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.startActivity(intent)
    }
  }

  public override fun startActivity(intent: Intent) {
    val command = StartActivityCommand(intent)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.startActivity(intent)
    }
    viewCommands.afterApply(command)
  }

  /**
   * Latest colour resource kept in the queue; each newly attached view has it applied on attach.
   */
  public inner class SetStatusBarColorCommand(
    public val resId: Int
  ) : ViewCommand<IAfpScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
    public override fun apply(screen: IAfpScreen) {
      screen.setStatusBarColor(resId)
    }
  }

  public override fun setStatusBarColor(resId: Int) {
    val command = SetStatusBarColorCommand(resId)
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    views.forEach { screen ->
      screen.setStatusBarColor(resId)
    }
    // For this AddToEndSingleStrategy command, afterApply leaves the queue unchanged, so the
    // colour stays available for later views.
    viewCommands.afterApply(command)
  }
}
