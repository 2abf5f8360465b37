/*
 * Records each call on the find-remote-device screen as a command object and forwards it to every
 * attached view, so the presenter can call the screen even while no view is attached. Each
 * interface method builds its command, hands it to the inherited command queue through
 * beforeApply, delivers it to every view in mViews, then calls afterApply. The strategy class
 * given to each command decides what the queue keeps. One-execution commands are dropped once
 * delivered, while add-to-end-single commands stay queued and replace an earlier command of the
 * same kind. Queued commands are what a newly attached view receives.
 */
package com.beldebex.knext.ui.devices.findRemoteDevice;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

/**
 * mViews and mViewCommands come from MvpViewState; every method here reads them, and the class
 * stores no other state of its own.
 */
public class IFindRemoteDeviceScreen$$State extends MvpViewState<IFindRemoteDeviceScreen> implements IFindRemoteDeviceScreen {
    @Override
    public void showDeviceNotFound() {
        ShowDeviceNotFoundCommand showDeviceNotFoundCommand = new ShowDeviceNotFoundCommand();
        // The command enters the queue before the view check, so a call made while no view is
        // attached is still recorded and can be applied when one attaches.
        mViewCommands.beforeApply(showDeviceNotFoundCommand);


        // With no view the method returns early and skips afterApply, so the one-execution command
        // stays queued until a view takes it.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IFindRemoteDeviceScreen view : mViews) {
            view.showDeviceNotFound();
        }

        // afterApply runs only after every view got the call; for this one-execution command it
        // removes it from the queue, so it is not shown again on the next attach.
        mViewCommands.afterApply(showDeviceNotFoundCommand);
    }

    @Override
    public void openConnectDeviceScreen(DeviceModel deviceModel) {
        // The device model is held in the command, so a delayed delivery passes the same object
        // the presenter gave.
        OpenConnectDeviceScreenCommand openConnectDeviceScreenCommand = new OpenConnectDeviceScreenCommand(deviceModel);
        mViewCommands.beforeApply(openConnectDeviceScreenCommand);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IFindRemoteDeviceScreen view : mViews) {
            view.openConnectDeviceScreen(deviceModel);
        }

        mViewCommands.afterApply(openConnectDeviceScreenCommand);
    }

    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        // Close is one-execution too: if no view is attached it waits in the queue and runs once
        // on the next view that attaches.
        mViewCommands.beforeApply(closeCommand);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IFindRemoteDeviceScreen view : mViews) {
            view.close();
        }

        mViewCommands.afterApply(closeCommand);
    }

    @Override
    public void showError(String message) {
        // The four showError overloads each get their own command class but share the tag
        // showError; the message string travels unchanged to every view.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IFindRemoteDeviceScreen view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(Integer resourceId) {
        // resourceId is boxed, so a null value is stored and passed through to the views as is.
        ShowError1Command showError1Command = new ShowError1Command(resourceId);
        mViewCommands.beforeApply(showError1Command);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IFindRemoteDeviceScreen view : mViews) {
            view.showError(resourceId);
        }

        mViewCommands.afterApply(showError1Command);
    }

    @Override
    public void showError() {
        ShowError2Command showError2Command = new ShowError2Command();
        // Carries no argument, so a replay repeats the bare call.
        mViewCommands.beforeApply(showError2Command);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IFindRemoteDeviceScreen view : mViews) {
            view.showError();
        }

        mViewCommands.afterApply(showError2Command);
    }

    @Override
    public void showError(Throwable throwable) {
        ShowError3Command showError3Command = new ShowError3Command(throwable);
        mViewCommands.beforeApply(showError3Command);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IFindRemoteDeviceScreen view : mViews) {
            view.showError(throwable);
        }

        mViewCommands.afterApply(showError3Command);
    }

    @Override
    public void showToast(int resId) {
        // The int resource id is copied into the command for later replay.
        ShowToastCommand showToastCommand = new ShowToastCommand(resId);
        mViewCommands.beforeApply(showToastCommand);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IFindRemoteDeviceScreen view : mViews) {
            view.showToast(resId);
        }

        mViewCommands.afterApply(showToastCommand);
    }

    @Override
    public void showLoadingAnyway() {
        // Unlike showLoading, this one is one-execution, so it is not replayed to a view that
        // attaches later.
        ShowLoadingAnywayCommand showLoadingAnywayCommand = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(showLoadingAnywayCommand);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IFindRemoteDeviceScreen view : mViews) {
            view.showLoadingAnyway();
        }

        mViewCommands.afterApply(showLoadingAnywayCommand);
    }

    @Override
    public void showLoading() {
        // showLoading uses the add-to-end-single strategy, so afterApply leaves it in the queue
        // and a view attached later is put back into the loading state.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IFindRemoteDeviceScreen view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        // hideLoading is kept the same way; being a different command class from showLoading, both
        // can stay queued, and for show, hide, show the queue ends as hide then show, so the later
        // call is applied last.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IFindRemoteDeviceScreen view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event) {
        LogEventCommand logEventCommand = new LogEventCommand(event);
        mViewCommands.beforeApply(logEventCommand);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IFindRemoteDeviceScreen view : mViews) {
            view.logEvent(event);
        }

        mViewCommands.afterApply(logEventCommand);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event, int value) {
        // The two-argument form queues its own command, carrying both the event and the value.
        LogEvent1Command logEvent1Command = new LogEvent1Command(event, value);
        mViewCommands.beforeApply(logEvent1Command);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IFindRemoteDeviceScreen view : mViews) {
            view.logEvent(event, value);
        }

        mViewCommands.afterApply(logEvent1Command);
    }

    /**
     * Each nested command pairs a tag and strategy, passed to ViewCommand, with an apply method
     * that repeats the original call on one view.
     */
    public class ShowDeviceNotFoundCommand extends ViewCommand<IFindRemoteDeviceScreen> {
        ShowDeviceNotFoundCommand() {
            super("showDeviceNotFound", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IFindRemoteDeviceScreen mvpView) {
            // apply makes the same call the outer method made, so replayed and live delivery
            // behave alike.
            mvpView.showDeviceNotFound();
        }
    }

    public class OpenConnectDeviceScreenCommand extends ViewCommand<IFindRemoteDeviceScreen> {
        /**
         * Public and final, so the argument can be read from the queued command but not replaced.
         */
        public final DeviceModel deviceModel;

        OpenConnectDeviceScreenCommand(DeviceModel deviceModel) {
            super("openConnectDeviceScreen", OneExecutionStateStrategy.class);
            this.deviceModel = deviceModel;
        }

        @Override
        public void apply(IFindRemoteDeviceScreen mvpView) {
            mvpView.openConnectDeviceScreen(deviceModel);
        }
    }

    public class CloseCommand extends ViewCommand<IFindRemoteDeviceScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IFindRemoteDeviceScreen mvpView) {
            mvpView.close();
        }
    }

    public class ShowErrorCommand extends ViewCommand<IFindRemoteDeviceScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            // Same tag as the other showError commands; only the class and stored argument tell
            // the overloads apart.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IFindRemoteDeviceScreen mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowError1Command extends ViewCommand<IFindRemoteDeviceScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(IFindRemoteDeviceScreen mvpView) {
            mvpView.showError(resourceId);
        }
    }

    public class ShowError2Command extends ViewCommand<IFindRemoteDeviceScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IFindRemoteDeviceScreen mvpView) {
            mvpView.showError();
        }
    }

    public class ShowError3Command extends ViewCommand<IFindRemoteDeviceScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            // The throwable is held by reference until the command is applied and dropped.
            this.error = error;
        }

        @Override
        public void apply(IFindRemoteDeviceScreen mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowToastCommand extends ViewCommand<IFindRemoteDeviceScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(IFindRemoteDeviceScreen mvpView) {
            mvpView.showToast(resId);
        }
    }

    public class ShowLoadingAnywayCommand extends ViewCommand<IFindRemoteDeviceScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IFindRemoteDeviceScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<IFindRemoteDeviceScreen> {
        ShowLoadingCommand() {
            // Add-to-end-single: a newer ShowLoadingCommand replaces the queued one, so a replay
            // shows loading at most once.
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IFindRemoteDeviceScreen mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<IFindRemoteDeviceScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IFindRemoteDeviceScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * One-execution, so logEvent(event) is delivered once and is not re-sent to a view that
     * attaches later. It is queued apart from LogEvent1Command.
     */
    public class LogEventCommand extends ViewCommand<IFindRemoteDeviceScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(IFindRemoteDeviceScreen mvpView) {
            mvpView.logEvent(event);
        }
    }

    /**
     * The two-argument logEvent is likewise delivered once, independent of the one-argument form.
     */
    public class LogEvent1Command extends ViewCommand<IFindRemoteDeviceScreen> {
        public final AnalyticsHelper.EVENT event;

        /**
         * The extra number logged with the event; a primitive, so it cannot be null.
         */
        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT event, int value) {
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(IFindRemoteDeviceScreen mvpView) {
            mvpView.logEvent(event, value);
        }
    }
}
