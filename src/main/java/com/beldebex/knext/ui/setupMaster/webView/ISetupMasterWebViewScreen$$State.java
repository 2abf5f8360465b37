/*
 * Records each screen call as a command and forwards it to every attached view, so a view that
 * attaches later can be brought up to date. Each method builds a command holding its arguments and
 * passes it to mViewCommands.beforeApply. If views are attached, it calls the same method on each
 * of them and then afterApply. The strategy class named in each command's constructor decides what
 * the queue keeps: OneExecutionStateStrategy for one-off actions, AddToEndSingleStrategy for
 * loading and logging. Each command's apply method repeats the original call on a view when the
 * queue replays it.
 */
package com.beldebex.knext.ui.setupMaster.webView;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

/**
 * Every method below follows the same beforeApply, forward, afterApply sequence, so a new screen
 * method needs both a method here and a command class with a tag and strategy.
 */
public class ISetupMasterWebViewScreen$$State extends MvpViewState<ISetupMasterWebViewScreen> implements ISetupMasterWebViewScreen {
  public void openUrl(final String url) {
    OpenUrlCommand command = new OpenUrlCommand(url);
    // The command is queued before the view check, so the call is recorded even when no view is
    // attached.
    mViewCommands.beforeApply(command);

    // With no views attached, afterApply is skipped. Under OneExecutionStateStrategy the command
    // then stays queued and runs once when a view attaches, instead of being removed straight
    // after delivery.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ISetupMasterWebViewScreen view : mViews) {
      view.openUrl(url);
    }

    // For OneExecutionStateStrategy this removes the command that was just delivered, so it is not
    // replayed to views that attach later.
    mViewCommands.afterApply(command);
  }

  public void showFinishAlert() {
    ShowFinishAlertCommand command = new ShowFinishAlertCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ISetupMasterWebViewScreen view : mViews) {
      view.showFinishAlert();
    }

    mViewCommands.afterApply(command);
  }

  public void startAddDevice(final DeviceModel deviceModel) {
    StartAddDeviceCommand command = new StartAddDeviceCommand(deviceModel);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ISetupMasterWebViewScreen view : mViews) {
      view.startAddDevice(deviceModel);
    }

    mViewCommands.afterApply(command);
  }

  public void startLogIn() {
    StartLogInCommand command = new StartLogInCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ISetupMasterWebViewScreen view : mViews) {
      view.startLogIn();
    }

    mViewCommands.afterApply(command);
  }

  public void close() {
    CloseCommand command = new CloseCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ISetupMasterWebViewScreen view : mViews) {
      view.close();
    }

    mViewCommands.afterApply(command);
  }

  public void showError(final String message) {
    ShowErrorCommand command = new ShowErrorCommand(message);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ISetupMasterWebViewScreen view : mViews) {
      view.showError(message);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * The Integer overload has its own command class. The String, no-argument and Throwable
   * overloads also have their own, and all four use the tag "showError".
   */
  public void showError(final Integer resourceId) {
    ShowError1Command command = new ShowError1Command(resourceId);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ISetupMasterWebViewScreen view : mViews) {
      view.showError(resourceId);
    }

    mViewCommands.afterApply(command);
  }

  public void showError() {
    ShowError2Command command = new ShowError2Command();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ISetupMasterWebViewScreen view : mViews) {
      view.showError();
    }

    mViewCommands.afterApply(command);
  }

  public void showError(final Throwable error) {
    ShowError3Command command = new ShowError3Command(error);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ISetupMasterWebViewScreen view : mViews) {
      view.showError(error);
    }

    mViewCommands.afterApply(command);
  }

  public void showToast(final int resId) {
    ShowToastCommand command = new ShowToastCommand(resId);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ISetupMasterWebViewScreen view : mViews) {
      view.showToast(resId);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * Unlike showLoading, this uses OneExecutionStateStrategy, so it is not kept for replay once
   * delivered.
   */
  public void showLoadingAnyway() {
    ShowLoadingAnywayCommand command = new ShowLoadingAnywayCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ISetupMasterWebViewScreen view : mViews) {
      view.showLoadingAnyway();
    }

    mViewCommands.afterApply(command);
  }

  /**
   * AddToEndSingleStrategy drops any queued command with the same tag and appends this one. After
   * showLoading, hideLoading and showLoading again, the queue holds hideLoading then showLoading,
   * so a view that attaches later ends up with loading shown.
   */
  public void showLoading() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ISetupMasterWebViewScreen view : mViews) {
      view.showLoading();
    }

    mViewCommands.afterApply(command);
  }

  public void hideLoading() {
    HideLoadingCommand command = new HideLoadingCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ISetupMasterWebViewScreen view : mViews) {
      view.hideLoading();
    }

    mViewCommands.afterApply(command);
  }

  /**
   * Logging is queued with AddToEndSingleStrategy, so only the latest queued log call is kept for
   * replay.
   */
  public void logEvent(final AnalyticsHelper.EVENT event) {
    LogEventCommand command = new LogEventCommand(event);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ISetupMasterWebViewScreen view : mViews) {
      view.logEvent(event);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * This uses the same "logEvent" tag as the single-argument overload. Under
   * AddToEndSingleStrategy, queuing logEvent(event, value) removes a queued logEvent(event), and
   * the reverse also holds.
   */
  public void logEvent(final AnalyticsHelper.EVENT event, final int value) {
    LogEvent1Command command = new LogEvent1Command(event, value);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ISetupMasterWebViewScreen view : mViews) {
      view.logEvent(event, value);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * Carries the URL, so a replay after a view attaches opens the same address.
   */
  public class OpenUrlCommand extends ViewCommand<ISetupMasterWebViewScreen> {
    public final String url;

    OpenUrlCommand(String url) {
      super("openUrl", OneExecutionStateStrategy.class);
      this.url = url;
    }

    /**
     * Called when the queue replays this command to a view. It repeats the original call with the
     * stored argument.
     */
    public void apply(ISetupMasterWebViewScreen mvpView) {
      mvpView.openUrl(url);
    }
  }

  public class ShowFinishAlertCommand extends ViewCommand<ISetupMasterWebViewScreen> {
    ShowFinishAlertCommand() {
      super("showFinishAlert", OneExecutionStateStrategy.class);
    }

    public void apply(ISetupMasterWebViewScreen mvpView) {
      mvpView.showFinishAlert();
    }
  }

  public class StartAddDeviceCommand extends ViewCommand<ISetupMasterWebViewScreen> {
    public final DeviceModel deviceModel;

    StartAddDeviceCommand(DeviceModel deviceModel) {
      super("startAddDevice", OneExecutionStateStrategy.class);
      this.deviceModel = deviceModel;
    }

    public void apply(ISetupMasterWebViewScreen mvpView) {
      mvpView.startAddDevice(deviceModel);
    }
  }

  public class StartLogInCommand extends ViewCommand<ISetupMasterWebViewScreen> {
    StartLogInCommand() {
      super("startLogIn", OneExecutionStateStrategy.class);
    }

    public void apply(ISetupMasterWebViewScreen mvpView) {
      mvpView.startLogIn();
    }
  }

  public class CloseCommand extends ViewCommand<ISetupMasterWebViewScreen> {
    CloseCommand() {
      super("close", OneExecutionStateStrategy.class);
    }

    public void apply(ISetupMasterWebViewScreen mvpView) {
      mvpView.close();
    }
  }

  public class ShowErrorCommand extends ViewCommand<ISetupMasterWebViewScreen> {
    public final String message;

    ShowErrorCommand(String message) {
      super("showError", OneExecutionStateStrategy.class);
      this.message = message;
    }

    public void apply(ISetupMasterWebViewScreen mvpView) {
      mvpView.showError(message);
    }
  }

  /**
   * Shares the "showError" tag with the other error commands. They differ only in the argument
   * they store and pass back.
   */
  public class ShowError1Command extends ViewCommand<ISetupMasterWebViewScreen> {
    public final Integer resourceId;

    ShowError1Command(Integer resourceId) {
      super("showError", OneExecutionStateStrategy.class);
      this.resourceId = resourceId;
    }

    public void apply(ISetupMasterWebViewScreen mvpView) {
      mvpView.showError(resourceId);
    }
  }

  public class ShowError2Command extends ViewCommand<ISetupMasterWebViewScreen> {
    ShowError2Command() {
      super("showError", OneExecutionStateStrategy.class);
    }

    public void apply(ISetupMasterWebViewScreen mvpView) {
      mvpView.showError();
    }
  }

  public class ShowError3Command extends ViewCommand<ISetupMasterWebViewScreen> {
    public final Throwable error;

    ShowError3Command(Throwable error) {
      super("showError", OneExecutionStateStrategy.class);
      this.error = error;
    }

    public void apply(ISetupMasterWebViewScreen mvpView) {
      mvpView.showError(error);
    }
  }

  public class ShowToastCommand extends ViewCommand<ISetupMasterWebViewScreen> {
    public final int resId;

    ShowToastCommand(int resId) {
      super("showToast", OneExecutionStateStrategy.class);
      this.resId = resId;
    }

    public void apply(ISetupMasterWebViewScreen mvpView) {
      mvpView.showToast(resId);
    }
  }

  public class ShowLoadingAnywayCommand extends ViewCommand<ISetupMasterWebViewScreen> {
    ShowLoadingAnywayCommand() {
      super("showLoadingAnyway", OneExecutionStateStrategy.class);
    }

    public void apply(ISetupMasterWebViewScreen mvpView) {
      mvpView.showLoadingAnyway();
    }
  }

  /**
   * Tag "showLoading" differs from "hideLoading", so the queue can hold one of each, and their
   * order decides the final state on replay.
   */
  public class ShowLoadingCommand extends ViewCommand<ISetupMasterWebViewScreen> {
    ShowLoadingCommand() {
      super("showLoading", AddToEndSingleStrategy.class);
    }

    public void apply(ISetupMasterWebViewScreen mvpView) {
      mvpView.showLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand<ISetupMasterWebViewScreen> {
    HideLoadingCommand() {
      super("hideLoading", AddToEndSingleStrategy.class);
    }

    public void apply(ISetupMasterWebViewScreen mvpView) {
      mvpView.hideLoading();
    }
  }

  /**
   * Keeps the event so the replayed call logs the same event.
   */
  public class LogEventCommand extends ViewCommand<ISetupMasterWebViewScreen> {
    public final AnalyticsHelper.EVENT event;

    LogEventCommand(AnalyticsHelper.EVENT event) {
      super("logEvent", AddToEndSingleStrategy.class);
      this.event = event;
    }

    public void apply(ISetupMasterWebViewScreen mvpView) {
      mvpView.logEvent(event);
    }
  }

  /**
   * Stores both the event and the value for replay through the two-argument logEvent.
   */
  public class LogEvent1Command extends ViewCommand<ISetupMasterWebViewScreen> {
    public final AnalyticsHelper.EVENT event;

    public final int value;

    LogEvent1Command(AnalyticsHelper.EVENT event, int value) {
      super("logEvent", AddToEndSingleStrategy.class);
      this.event = event;
      this.value = value;
    }

    public void apply(ISetupMasterWebViewScreen mvpView) {
      mvpView.logEvent(event, value);
    }
  }
}
