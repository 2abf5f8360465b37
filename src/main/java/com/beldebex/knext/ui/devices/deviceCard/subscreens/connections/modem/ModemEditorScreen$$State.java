/*
 * Records each call made on the modem editor view as a command object and relays it to every
 * attached view, so calls made while no view is attached are kept rather than lost. Each public
 * method builds its command and passes it to mViewCommands.beforeApply, which queues it under the
 * command's strategy. It then returns early when mViews is null or empty; otherwise it calls the
 * same method on each view and then calls afterApply. The one-shot commands leave the queue once
 * afterApply runs, while the showLoading and hideLoading commands stay queued and are replayed to
 * views that attach later.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.modem;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.connectionsInterface.profiles.ModemManagerProfile;
import com.beldebex.knext.models.connectionsInterface.profiles.modem.OperatorModel;

import java.util.ArrayList;

/**
 * Implements ModemEditorScreen itself, so a caller holding this object calls exactly the methods
 * it would call on a view, and every call is both recorded and relayed.
 */
public class ModemEditorScreen$$State extends MvpViewState<ModemEditorScreen> implements ModemEditorScreen {
  /**
   * Bundles the profile, both lists and both selected positions into one command, so a view that
   * attaches later receives them together in a single setModemData call.
   */
  public void setModemData(ModemManagerProfile profile, ArrayList<String> countryList,
      ArrayList<String> operatorList, int countryPos, int operatorPos) {

    // The command keeps the same profile and list references the caller passed, so changes made to
    // those lists before a queued command is replayed are what the view sees.
    ModemEditorScreen$$State.SetModemDataCommand command =
        new ModemEditorScreen$$State.SetModemDataCommand(profile, countryList, operatorList,
            countryPos, operatorPos);
    // Queuing happens before the view check so the command is kept even when nothing is attached
    // to receive it now.
    mViewCommands.beforeApply(command);

    // With no view attached the method stops here and afterApply is skipped, so a one-shot command
    // stays queued; for example, setModemData called while the screen is detached is delivered
    // once when a view attaches and only then removed.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    // Every attached view gets the same arguments; nothing is filtered per view.
    for (ModemEditorScreen view : mViews) {
      view.setModemData(profile, countryList, operatorList, countryPos, operatorPos);
    }

    // Runs only after delivery; for the one-shot strategy it removes this command from the queue,
    // so it is not replayed to a view that attaches later.
    mViewCommands.afterApply(command);
  }

  /**
   * Each call made while detached adds its own command, so two calls with no view attached queue
   * both, and an attaching view receives both lists in the order they were set.
   */
  public void setCountryList(ArrayList<String> countriesList) {
    SetCountryListCommand command = new SetCountryListCommand(countriesList);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.setCountryList(countriesList);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * Same delivery rules as setCountryList: one-shot, held in the queue while detached, removed
   * after delivery.
   */
  public void setOperatorList(ArrayList<String> operatorList) {
    SetOperatorListCommand command = new SetOperatorListCommand(operatorList);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.setOperatorList(operatorList);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * The OperatorModel reference is stored as given and passed to the view unchanged, null
   * included.
   */
  public void setOperatorInfo(OperatorModel operatorModel) {
    SetOperatorInfoCommand command = new SetOperatorInfoCommand(operatorModel);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.setOperatorInfo(operatorModel);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * The command carries no data, only its strategy; a save notice made while detached is still
   * delivered once when a view attaches.
   */
  public void onDataSaved() {
    OnDataSavedCommand command = new OnDataSavedCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.onDataSaved();
    }

    mViewCommands.afterApply(command);
  }

  /**
   * The int is kept in the command's atNumber field and handed back unchanged on replay.
   */
  public void showErrorAt(int at) {
    ShowErrorAtCommand command = new ShowErrorAtCommand(at);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.showErrorAt(at);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * The schedule list and the current index travel in one command, so a replayed view gets the
   * list together with its matching selection; current becomes the command's selectedPosition.
   */
  public void setSchedules(ArrayList<String> schedules, int current) {
    SetSchedulesCommand command = new SetSchedulesCommand(schedules, current);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.setSchedules(schedules, current);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * The five values are boxed Long objects passed on as they are, so a null in any of them reaches
   * the view unchanged.
   */
  public void setProfileStatData(Long lastUpdateTimestamp, Long rxLineSpeed, Long txLineSpeed,
      Long rxBytes, Long txBytes) {

    ModemEditorScreen$$State.SetProfileStatDataCommand command = new ModemEditorScreen$$State.SetProfileStatDataCommand(lastUpdateTimestamp, rxLineSpeed, txLineSpeed, rxBytes, txBytes);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.setProfileStatData(lastUpdateTimestamp, rxLineSpeed, txLineSpeed, rxBytes, txBytes);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * The flag is stored in the command's visible field; the different field name does not change
   * the value passed back.
   */
  public void setPriorityVisibility(boolean isRegisteredOnDemandService) {
    SetPriorityVisibilityCommand command = new SetPriorityVisibilityCommand(isRegisteredOnDemandService);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.setPriorityVisibility(isRegisteredOnDemandService);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * As with setPriorityVisibility, the boolean travels in a field named visible and reaches the
   * view unchanged.
   */
  public void setDataVisibility(boolean enableState) {
    SetDataVisibilityCommand command = new SetDataVisibilityCommand(enableState);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.setDataVisibility(enableState);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * Also one-shot, so if called while detached the listeners are set up once on the view that
   * attaches next.
   */
  public void setDataChangeListeners() {
    SetDataChangeListenersCommand command = new SetDataChangeListenersCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.setDataChangeListeners();
    }

    mViewCommands.afterApply(command);
  }

  /**
   * Each of the four ping-check error methods carries one int in a resId field under its own tag
   * and command class, so errors for different inputs queue independently of each other.
   */
  public void showPingCheckIntervalError(int errorMessage) {
    ShowPingCheckIntervalErrorCommand command = new ShowPingCheckIntervalErrorCommand(errorMessage);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.showPingCheckIntervalError(errorMessage);
    }

    mViewCommands.afterApply(command);
  }

  public void showPingCheckMaxFailsError(int errorMessage) {
    ShowPingCheckMaxFailsErrorCommand command = new ShowPingCheckMaxFailsErrorCommand(errorMessage);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.showPingCheckMaxFailsError(errorMessage);
    }

    mViewCommands.afterApply(command);
  }

  public void showPingCheckIpError(int errorMessage) {
    ShowPingCheckIpErrorCommand command = new ShowPingCheckIpErrorCommand(errorMessage);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.showPingCheckIpError(errorMessage);
    }

    mViewCommands.afterApply(command);
  }

  public void showPingCheckPortError(int errorMessage) {
    ShowPingCheckPortErrorCommand command = new ShowPingCheckPortErrorCommand(errorMessage);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.showPingCheckPortError(errorMessage);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * One-shot like the error methods, so clearErrors and error calls made while detached are
   * replayed in the order they were made.
   */
  public void clearErrors() {
    ClearErrorsCommand command = new ClearErrorsCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.clearErrors();
    }

    mViewCommands.afterApply(command);
  }

  /**
   * A close requested while no view is attached is delivered to the next view that attaches and
   * then dropped, so it does not close views that attach after that.
   */
  public void close() {
    CloseCommand command = new CloseCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.close();
    }

    mViewCommands.afterApply(command);
  }

  /**
   * The four showError overloads are picked by Java overload resolution on the argument's static
   * type; for example showError("x") lands here, while showError(5) boxes the int and lands on the
   * Integer overload, the only one here that accepts it.
   */
  public void showError(String message) {
    ShowErrorCommand command = new ShowErrorCommand(message);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.showError(message);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * The Integer stays boxed in the command's resourceId field, so null is stored and forwarded as
   * is rather than unboxed here.
   */
  public void showError(Integer stringId) {
    ShowError1Command command = new ShowError1Command(stringId);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.showError(stringId);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * The no-argument form has its own command class, so it queues separately from the other three
   * overloads.
   */
  public void showError() {
    ShowError2Command command = new ShowError2Command();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.showError();
    }

    mViewCommands.afterApply(command);
  }

  /**
   * The Throwable object itself is queued, so it stays referenced by the queue until delivery
   * removes the command.
   */
  public void showError(Throwable t) {
    ShowError3Command command = new ShowError3Command(t);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.showError(t);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * One toast per call; a call made while detached shows its toast on the next view that attaches.
   */
  public void showToast(int resId) {
    ShowToastCommand command = new ShowToastCommand(resId);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.showToast(resId);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * Unlike showLoading this is one-shot, so it is not replayed when a view reattaches.
   */
  public void showLoadingAnyway() {
    ShowLoadingAnywayCommand command = new ShowLoadingAnywayCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.showLoadingAnyway();
    }

    mViewCommands.afterApply(command);
  }

  /**
   * AddToEndSingleStrategy drops an earlier ShowLoadingCommand before appending this one and keeps
   * it after delivery, so each view attaching later is told to show loading again.
   */
  public void showLoading() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.showLoading();
    }

    mViewCommands.afterApply(command);
  }

  /**
   * HideLoadingCommand is a separate class, so both loading commands can sit in the queue at once;
   * for example showLoading, hideLoading, showLoading leaves the queue holding hide then show,
   * because the second show removed the first, and a reattaching view gets hideLoading followed by
   * showLoading.
   */
  public void hideLoading() {
    HideLoadingCommand command = new HideLoadingCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.hideLoading();
    }

    mViewCommands.afterApply(command);
  }

  /**
   * Goes through the view queue like the other calls, so an event logged while detached reaches a
   * view once it attaches.
   */
  public void logEvent(AnalyticsHelper.EVENT event) {
    LogEventCommand command = new LogEventCommand(event);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.logEvent(event);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * Chosen by overload resolution when an int value is supplied, as in logEvent(event, 3).
   */
  public void logEvent(AnalyticsHelper.EVENT event, int value) {
    LogEvent1Command command = new LogEvent1Command(event, value);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ModemEditorScreen view : mViews) {
      view.logEvent(event, value);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * Both logEvent overloads share the tag "logEvent" but use separate command classes. Both are
   * one-shot and leave the queue once delivered.
   */
  public class LogEvent1Command extends ViewCommand<ModemEditorScreen> {
    public final AnalyticsHelper.EVENT event;

    public final int value;

    LogEvent1Command(AnalyticsHelper.EVENT event, int value) {
      // One-shot, so an event with its value is delivered once and is not applied again when a
      // view reattaches.
      super("logEvent", OneExecutionStateStrategy.class);
      this.event = event;
      this.value = value;
    }

    /**
     * The queue calls apply when replaying to an attaching view; it calls the view directly and
     * skips the outer method, so the command is not queued a second time.
     */
    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.logEvent(event, value);
    }
  }

  public class LogEventCommand extends ViewCommand<ModemEditorScreen> {
    public final AnalyticsHelper.EVENT event;

    LogEventCommand(AnalyticsHelper.EVENT event) {
      super("logEvent", OneExecutionStateStrategy.class);
      this.event = event;
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.logEvent(event);
    }
  }

  public class HideLoadingCommand extends ViewCommand<ModemEditorScreen> {
    HideLoadingCommand() {
      // The first argument is the command's tag and the second picks the queue strategy;
      // AddToEndSingleStrategy finds the entry to replace by command class, not by tag.
      super("hideLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.hideLoading();
    }
  }

  public class ShowLoadingCommand extends ViewCommand<ModemEditorScreen> {
    ShowLoadingCommand() {
      // Same strategy as HideLoadingCommand but a different class, so neither replaces the other
      // in the queue.
      super("showLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.showLoading();
    }
  }

  public class ShowLoadingAnywayCommand extends ViewCommand<ModemEditorScreen> {
    ShowLoadingAnywayCommand() {
      // One-shot, so this loading request is forgotten once delivered.
      super("showLoadingAnyway", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.showLoadingAnyway();
    }
  }

  public class ShowToastCommand extends ViewCommand<ModemEditorScreen> {
    public final int resId;

    ShowToastCommand(int resId) {
      super("showToast", OneExecutionStateStrategy.class);
      this.resId = resId;
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.showToast(resId);
    }
  }

  public class ShowError3Command extends ViewCommand<ModemEditorScreen> {
    public final Throwable error;

    ShowError3Command(Throwable error) {
      // The four showError commands share the tag "showError"; the one-shot strategy removes a
      // delivered command by instance, so the shared tag does not make one replace another.
      super("showError", OneExecutionStateStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.showError(error);
    }
  }

  public class ShowError2Command extends ViewCommand<ModemEditorScreen> {
    ShowError2Command() {
      super("showError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.showError();
    }
  }

  public class ShowError1Command extends ViewCommand<ModemEditorScreen> {
    /**
     * Boxed, so the value may be null and is passed to the view without unboxing.
     */
    public final Integer resourceId;

    ShowError1Command(Integer resourceId) {
      super("showError", OneExecutionStateStrategy.class);
      this.resourceId = resourceId;
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.showError(resourceId);
    }
  }

  public class ShowErrorCommand extends ViewCommand<ModemEditorScreen> {
    public final String message;

    ShowErrorCommand(String message) {
      super("showError", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.showError(message);
    }
  }

  public class CloseCommand extends ViewCommand<ModemEditorScreen> {
    CloseCommand() {
      super("close", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.close();
    }
  }

  public class ClearErrorsCommand extends ViewCommand<ModemEditorScreen> {
    ClearErrorsCommand() {
      super("clearErrors", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.clearErrors();
    }
  }

  public class ShowPingCheckPortErrorCommand extends ViewCommand<ModemEditorScreen> {
    public final int resId;

    ShowPingCheckPortErrorCommand(int resId) {
      // Each ping-check command passes its own tag, matching its method name.
      super("showPingCheckPortError", OneExecutionStateStrategy.class);
      this.resId = resId;
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.showPingCheckPortError(resId);
    }
  }

  public class ShowPingCheckIpErrorCommand extends ViewCommand<ModemEditorScreen> {
    public final int resId;

    ShowPingCheckIpErrorCommand(int resId) {
      super("showPingCheckIpError", OneExecutionStateStrategy.class);
      this.resId = resId;
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.showPingCheckIpError(resId);
    }
  }

  public class ShowPingCheckMaxFailsErrorCommand extends ViewCommand<ModemEditorScreen> {
    public final int resId;

    ShowPingCheckMaxFailsErrorCommand(int resId) {
      super("showPingCheckMaxFailsError", OneExecutionStateStrategy.class);
      this.resId = resId;
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.showPingCheckMaxFailsError(resId);
    }
  }

  public class ShowPingCheckIntervalErrorCommand extends ViewCommand<ModemEditorScreen> {
    public final int resId;

    ShowPingCheckIntervalErrorCommand(int resId) {
      super("showPingCheckIntervalError", OneExecutionStateStrategy.class);
      this.resId = resId;
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.showPingCheckIntervalError(resId);
    }
  }

  public class SetDataChangeListenersCommand extends ViewCommand<ModemEditorScreen> {
    SetDataChangeListenersCommand() {
      super("setDataChangeListeners", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.setDataChangeListeners();
    }
  }

  public class SetDataVisibilityCommand extends ViewCommand<ModemEditorScreen> {
    public final boolean visible;

    SetDataVisibilityCommand(boolean visible) {
      // The strategy argument here is what the queue reads, not the field value.
      super("setDataVisibility", OneExecutionStateStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.setDataVisibility(visible);
    }
  }

  public class SetPriorityVisibilityCommand extends ViewCommand<ModemEditorScreen> {
    public final boolean visible;

    SetPriorityVisibilityCommand(boolean visible) {
      super("setPriorityVisibility", OneExecutionStateStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.setPriorityVisibility(visible);
    }
  }

  public class SetProfileStatDataCommand extends ViewCommand<ModemEditorScreen> {
    /**
     * The five fields keep the argument order of setProfileStatData, which apply relies on when
     * calling the view.
     */
    public final Long timestamp;

    public final Long rxSpeed;

    public final Long txSpeed;

    public final Long rx;

    public final Long tx;

    SetProfileStatDataCommand(Long timestamp, Long rxSpeed, Long txSpeed,
        Long rx, Long tx) {
      super("setProfileStatData", OneExecutionStateStrategy.class);
      this.timestamp = timestamp;
      this.rxSpeed = rxSpeed;
      this.txSpeed = txSpeed;
      this.rx = rx;
      this.tx = tx;
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx);
    }
  }

  public class SetSchedulesCommand extends ViewCommand<ModemEditorScreen> {
    /**
     * Holds the caller's list reference, not a copy.
     */
    public final ArrayList<String> schedules;

    public final int selectedPosition;

    SetSchedulesCommand(ArrayList<String> schedules, int selectedPosition) {
      super("setSchedules", OneExecutionStateStrategy.class);
      this.schedules = schedules;
      this.selectedPosition = selectedPosition;
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.setSchedules(schedules, selectedPosition);
    }
  }

  public class ShowErrorAtCommand extends ViewCommand<ModemEditorScreen> {
    public final int atNumber;

    ShowErrorAtCommand(int atNumber) {
      // The stored number is passed back unchanged; the command does no range check.
      super("showErrorAt", OneExecutionStateStrategy.class);
      this.atNumber = atNumber;
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.showErrorAt(atNumber);
    }
  }

  public class OnDataSavedCommand extends ViewCommand<ModemEditorScreen> {
    OnDataSavedCommand() {
      super("onDataSaved", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.onDataSaved();
    }
  }

  public class SetOperatorInfoCommand extends ViewCommand<ModemEditorScreen> {
    public final OperatorModel operatorInfo;

    SetOperatorInfoCommand(OperatorModel operatorInfo) {
      super("setOperatorInfo", OneExecutionStateStrategy.class);
      this.operatorInfo = operatorInfo;
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.setOperatorInfo(operatorInfo);
    }
  }

  public class SetOperatorListCommand extends ViewCommand<ModemEditorScreen> {
    public final ArrayList<String> operatorList;

    SetOperatorListCommand(ArrayList<String> operatorList) {
      // Holds the caller's list reference, so later changes to that list show up on replay.
      super("setOperatorList", OneExecutionStateStrategy.class);
      this.operatorList = operatorList;
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.setOperatorList(operatorList);
    }
  }

  public class SetCountryListCommand extends ViewCommand<ModemEditorScreen> {
    public final ArrayList<String> countryList;

    SetCountryListCommand(ArrayList<String> countryList) {
      super("setCountryList", OneExecutionStateStrategy.class);
      this.countryList = countryList;
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      mvpView.setCountryList(countryList);
    }
  }

  /**
   * Fields mirror the five setModemData parameters; the two positions are primitive ints, so they
   * always carry a value, while the profile and lists may be null.
   */
  public class SetModemDataCommand extends ViewCommand<ModemEditorScreen> {
    public final ModemManagerProfile profile;

    public final ArrayList<String> countryList;

    public final ArrayList<String> operatorList;

    public final int countryPos;

    public final int operatorPos;

    SetModemDataCommand(ModemManagerProfile profile, ArrayList<String> countryList,
        ArrayList<String> operatorList, int countryPos, int operatorPos) {
      // As with every command here, the tag matches the method name the command replays.
      super("setModemData", OneExecutionStateStrategy.class);
      this.profile = profile;
      this.countryList = countryList;
      this.operatorList = operatorList;
      this.countryPos = countryPos;
      this.operatorPos = operatorPos;
    }

    @Override
    public void apply(ModemEditorScreen mvpView) {
      // Arguments go back in the order they were captured, so a replayed view sees the same call
      // the presenter made.
      mvpView.setModemData(profile, countryList, operatorList, countryPos, operatorPos);
    }
  }
}
