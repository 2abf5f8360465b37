/*
 * Records each call made on the empty-password screen as a command object and passes it to every
 * attached view, so that a view attaching later can be brought up to date. Each public method
 * builds its command and hands it to mViewCommands.beforeApply, which lets the command's strategy
 * put it in the queue. It then calls the same method on each view in mViews and finally calls
 * afterApply. With no view attached, the method returns after beforeApply and the command stays
 * queued for replay. Commands built with OneExecutionStateStrategy leave the queue once delivered,
 * while AddToEndSingleStrategy commands stay there, replacing an earlier queued copy.
 */
package com.beldebex.knext.ui.searchDevices.emptyPassword;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

/**
 * mViews (the attached views) and mViewCommands (the command queue) come from MvpViewState, and
 * every method below shares them.
 */
public class IEmptyPasswordScreen$$State extends MvpViewState<IEmptyPasswordScreen> implements IEmptyPasswordScreen {

    @Override
    public void showPasswordsMismatch() {
        // The command captures this call so that its apply can repeat it later on a view that was
        // not attached when the call was made.
        ShowPasswordsMismatchCommand command = new ShowPasswordsMismatchCommand();
        // beforeApply must come before the view check: if it were moved below the early return,
        // calls made while no view is attached would be lost rather than queued.
        mViewCommands.beforeApply(command);

        // With no view attached, afterApply is skipped on purpose, so this one-execution command
        // stays queued and runs once when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IEmptyPasswordScreen view : mViews) {
            view.showPasswordsMismatch();
        }

        // afterApply lets OneExecutionStateStrategy drop the command now that every attached view
        // has run it, so a view attaching later does not show the mismatch again.
        mViewCommands.afterApply(command);
    }

    @Override
    public void goAddDevice(DeviceModel deviceModel) {
        // The command keeps the same DeviceModel reference it was given, and a replay passes that
        // reference to the view.
        GoAddDeviceCommand command = new GoAddDeviceCommand(deviceModel);
        mViewCommands.beforeApply(command);

        // Same rule as in showPasswordsMismatch: with no view attached, the navigation stays
        // queued and happens once, on the next attach.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IEmptyPasswordScreen view : mViews) {
            view.goAddDevice(deviceModel);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void startInternetSetupMaster(DeviceModel deviceModel) {
        StartInternetSetupMasterCommand command = new StartInternetSetupMasterCommand(deviceModel);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IEmptyPasswordScreen view : mViews) {
            view.startInternetSetupMaster(deviceModel);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showRouterWithoutInternetAlertActivity(DeviceModel deviceModel) {
        // The DeviceModel is kept in the command because a replayed alert needs the same device as
        // the original call.
        ShowRouterWithoutInternetAlertActivityCommand command = new ShowRouterWithoutInternetAlertActivityCommand(deviceModel);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IEmptyPasswordScreen view : mViews) {
            view.showRouterWithoutInternetAlertActivity(deviceModel);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showHaveInternetNoAccAlert() {
        ShowHaveInternetNoAccAlertCommand command = new ShowHaveInternetNoAccAlertCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IEmptyPasswordScreen view : mViews) {
            view.showHaveInternetNoAccAlert();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void startLogIn() {
        StartLogInCommand command = new StartLogInCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IEmptyPasswordScreen view : mViews) {
            view.startLogIn();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IEmptyPasswordScreen view : mViews) {
            view.close();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        // Each showError overload gets its own command class (ShowErrorCommand, ShowError1Command,
        // ShowError2Command, ShowError3Command), so replay calls the matching overload.
        ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IEmptyPasswordScreen view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(Integer resourceId) {
        // resourceId is a boxed Integer and is stored as given, so a null passes unchanged to the
        // view both now and on replay.
        ShowError1Command command = new ShowError1Command(resourceId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IEmptyPasswordScreen view : mViews) {
            view.showError(resourceId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError() {
        ShowError2Command command = new ShowError2Command();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IEmptyPasswordScreen view : mViews) {
            view.showError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable error) {
        // The Throwable itself is held by the queued command until it is delivered.
        ShowError3Command command = new ShowError3Command(error);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IEmptyPasswordScreen view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showToast(int resId) {
        // resId is a primitive int, so ShowToastCommand stores a copy of the value rather than an
        // object.
        ShowToastCommand command = new ShowToastCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IEmptyPasswordScreen view : mViews) {
            view.showToast(resId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoadingAnyway() {
        // This command uses OneExecutionStateStrategy, unlike showLoading, so it is not kept in
        // the queue after it runs; a view that attaches afterwards does not receive it again.
        ShowLoadingAnywayCommand command = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IEmptyPasswordScreen view : mViews) {
            view.showLoadingAnyway();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading are separate command classes with different tags, so neither
        // replaces the other in the queue. For example, the calls show, hide, show leave the queue
        // as hide, show, and a view attaching then replays hideLoading followed by showLoading.
        ShowLoadingCommand command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IEmptyPasswordScreen view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IEmptyPasswordScreen view : mViews) {
            // Attached views are updated right away; the HideLoadingCommand stays queued
            // afterwards because its strategy keeps it for views that attach later.
            view.hideLoading();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event) {
        // Analytics calls are queued with AddToEndSingleStrategy like the loading commands, so a
        // view attaching later still has logEvent replayed to it.
        LogEventCommand command = new LogEventCommand(event);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IEmptyPasswordScreen view : mViews) {
            view.logEvent(event);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event, int value) {
        // The two-argument overload uses LogEvent1Command, which stores both the event and the
        // value for replay.
        LogEvent1Command command = new LogEvent1Command(event, value);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IEmptyPasswordScreen view : mViews) {
            view.logEvent(event, value);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Holds both arguments so that apply calls logEvent(event, value) with exactly the values of
     * the original call.
     */
    public class LogEvent1Command extends ViewCommand<IEmptyPasswordScreen> {
        public final AnalyticsHelper.EVENT event;

        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT event, int value) {
            // Gives the tag "logEvent" and AddToEndSingleStrategy to the ViewCommand constructor;
            // the strategy class decides how this command is kept in the queue.
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(IEmptyPasswordScreen mvpView) {
            mvpView.logEvent(event, value);
        }
    }

    public class LogEventCommand extends ViewCommand<IEmptyPasswordScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            // Uses the same tag as LogEvent1Command, because both commands stand for calls to a
            // method named logEvent.
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(IEmptyPasswordScreen mvpView) {
            mvpView.logEvent(event);
        }
    }

    public class HideLoadingCommand extends ViewCommand<IEmptyPasswordScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IEmptyPasswordScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<IEmptyPasswordScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IEmptyPasswordScreen mvpView) {
            mvpView.showLoading();
        }
    }

    public class ShowLoadingAnywayCommand extends ViewCommand<IEmptyPasswordScreen> {
        ShowLoadingAnywayCommand() {
            // OneExecutionStateStrategy means this runs once: on the views attached at call time,
            // or, if there were none, on the first view to attach.
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IEmptyPasswordScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    public class ShowToastCommand extends ViewCommand<IEmptyPasswordScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            // A toast is a transient message, so this command is dropped after one delivery
            // instead of being shown again on each attach.
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(IEmptyPasswordScreen mvpView) {
            mvpView.showToast(resId);
        }
    }

    public class ShowError3Command extends ViewCommand<IEmptyPasswordScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            // All four showError commands use the tag "showError" and OneExecutionStateStrategy,
            // so an error message is never replayed after it has been shown.
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(IEmptyPasswordScreen mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowError2Command extends ViewCommand<IEmptyPasswordScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IEmptyPasswordScreen mvpView) {
            mvpView.showError();
        }
    }

    public class ShowError1Command extends ViewCommand<IEmptyPasswordScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(IEmptyPasswordScreen mvpView) {
            mvpView.showError(resourceId);
        }
    }

    public class ShowErrorCommand extends ViewCommand<IEmptyPasswordScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IEmptyPasswordScreen mvpView) {
            mvpView.showError(message);
        }
    }

    public class CloseCommand extends ViewCommand<IEmptyPasswordScreen> {
        CloseCommand() {
            // close runs once; if no view is attached, it waits in the queue and closes the first
            // view that attaches.
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IEmptyPasswordScreen mvpView) {
            mvpView.close();
        }
    }

    public class StartLogInCommand extends ViewCommand<IEmptyPasswordScreen> {
        StartLogInCommand() {
            // Log-in navigation is one-execution, so a view that reattaches after log-in has
            // started does not start it again.
            super("startLogIn", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IEmptyPasswordScreen mvpView) {
            mvpView.startLogIn();
        }
    }

    public class ShowHaveInternetNoAccAlertCommand extends ViewCommand<IEmptyPasswordScreen> {
        ShowHaveInternetNoAccAlertCommand() {
            super("showHaveInternetNoAccAlert", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IEmptyPasswordScreen mvpView) {
            mvpView.showHaveInternetNoAccAlert();
        }
    }

    public class ShowRouterWithoutInternetAlertActivityCommand extends ViewCommand<IEmptyPasswordScreen> {
        public final DeviceModel deviceModel;

        ShowRouterWithoutInternetAlertActivityCommand(DeviceModel deviceModel) {
            // The tag repeats the method name, and the stored deviceModel goes back into the
            // method when the command runs.
            super("showRouterWithoutInternetAlertActivity", OneExecutionStateStrategy.class);
            this.deviceModel = deviceModel;
        }

        @Override
        public void apply(IEmptyPasswordScreen mvpView) {
            mvpView.showRouterWithoutInternetAlertActivity(deviceModel);
        }
    }

    public class StartInternetSetupMasterCommand extends ViewCommand<IEmptyPasswordScreen> {
        public final DeviceModel deviceModel;

        StartInternetSetupMasterCommand(DeviceModel deviceModel) {
            super("startInternetSetupMaster", OneExecutionStateStrategy.class);
            this.deviceModel = deviceModel;
        }

        @Override
        public void apply(IEmptyPasswordScreen mvpView) {
            mvpView.startInternetSetupMaster(deviceModel);
        }
    }

    public class GoAddDeviceCommand extends ViewCommand<IEmptyPasswordScreen> {
        public final DeviceModel deviceModel;

        GoAddDeviceCommand(DeviceModel deviceModel) {
            // Navigation to add the device runs once with the device captured at call time.
            super("goAddDevice", OneExecutionStateStrategy.class);
            this.deviceModel = deviceModel;
        }

        @Override
        public void apply(IEmptyPasswordScreen mvpView) {
            mvpView.goAddDevice(deviceModel);
        }
    }

    public class ShowPasswordsMismatchCommand extends ViewCommand<IEmptyPasswordScreen> {
        /**
         * Takes no arguments because the mismatch message needs no data from the caller.
         */
        ShowPasswordsMismatchCommand() {
            super("showPasswordsMismatch", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IEmptyPasswordScreen mvpView) {
            mvpView.showPasswordsMismatch();
        }
    }
}
