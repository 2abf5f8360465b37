/*
 * Records each call made to the device logs screen as a command object and forwards it to every
 * attached view, so a re-created screen can be brought back to its last state. Each method wraps
 * its arguments in a ViewCommand subclass and hands it to mViewCommands.beforeApply, which applies
 * that command's strategy to the queue. It then calls the method on every view in mViews and
 * finishes with afterApply. AddToEndSingle commands (logs, showing and hiding the loading) keep
 * only the newest of their kind for replay. OneExecution commands (sort dialog, errors, toast,
 * close, showLoadingAnyway, analytics events) leave the queue once a view has received them.
 */
package com.beldebex.knext.ui.devices.deviceLogs;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.DeviceLogEntry;

import java.util.List;

public class IDeviceLogsScreen$$State
        extends MvpViewState<IDeviceLogsScreen>
        implements IDeviceLogsScreen {

    public IDeviceLogsScreen$$State() { }

    @Override
    public void showLogs(final List<DeviceLogEntry> list) {
        // The command is built and queued before any view check because beforeApply must record it
        // even when no view is attached. The AddToEndSingle strategy drops an earlier
        // ShowLogsCommand, so a re-attached view receives only the latest list.
        ShowLogsCommand showLogsCommand = new ShowLogsCommand(list);

        mViewCommands.beforeApply(showLogsCommand);

        // With no view attached the call stops here. The command already sits in the queue and is
        // replayed when a view attaches, and skipping afterApply keeps a one-execution command
        // from being removed before any view has seen it.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IDeviceLogsScreen $view : mViews) {
            $view.showLogs(list);
        }

        // Under AddToEndSingleStrategy, afterApply leaves the command queued, so views that attach
        // later are shown the same list again.
        mViewCommands.afterApply(showLogsCommand);
    }

    @Override
    public void showSortDialog(String[] sortVariants, int selectedItem) {
        ShowSortDialogCommand command = new ShowSortDialogCommand(sortVariants, selectedItem);
        // OneExecutionStateStrategy appends the command in beforeApply and removes it in
        // afterApply. The dialog therefore opens once on the current views and is not reopened on
        // re-attach; if no view is attached, it waits for the next one.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IDeviceLogsScreen view : mViews) {
            view.showSortDialog(sortVariants, selectedItem);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void close() {
        CloseCommand closeCommand
                = new CloseCommand();
        // Queued like the sort dialog, so a close requested while the screen is detached happens
        // on the next attach instead of being lost.
        mViewCommands.beforeApply(closeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IDeviceLogsScreen $view : mViews) {
            $view.close();
        }

        mViewCommands.afterApply(closeCommand);
    }

    @Override
    public void showError(final String message) {
        ShowErrorCommand showErrorCommand
                = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IDeviceLogsScreen $view : mViews) {
            $view.showError(message);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(final Integer resourceId) {
        // All four showError overloads share the tag "showError" but use separate command classes,
        // each one-execution, so every error call reaches a view exactly once whichever overload
        // made it.
        ShowError1Command showError1Command
                = new ShowError1Command(resourceId);
        mViewCommands.beforeApply(showError1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IDeviceLogsScreen $view : mViews) {
            $view.showError(resourceId);
        }

        mViewCommands.afterApply(showError1Command);
    }


    @Override
    public void showError() {
        ShowError2Command showError2Command
                = new ShowError2Command();
        mViewCommands.beforeApply(showError2Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IDeviceLogsScreen $view : mViews) {
            $view.showError();
        }

        mViewCommands.afterApply(showError2Command);
    }


    @Override
    public void showError(final Throwable throwable) {
        ShowError3Command showError3Command = new ShowError3Command(throwable);
        mViewCommands.beforeApply(showError3Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IDeviceLogsScreen $view : mViews) {
            $view.showError(throwable);
        }

        mViewCommands.afterApply(showError3Command);
    }


    @Override
    public void showToast(final int resId) {
        // A toast requested while no view is attached is kept and shown once, when a view next
        // attaches.
        ShowToastCommand showToastCommand
                = new ShowToastCommand(resId);
        mViewCommands.beforeApply(showToastCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IDeviceLogsScreen $view : mViews) {
            $view.showToast(resId);
        }

        mViewCommands.afterApply(showToastCommand);
    }


    @Override
    public void showLoadingAnyway() {
        // Unlike showLoading, this command is one-execution, so a view that re-attaches after
        // receiving it does not get it replayed.
        ShowLoadingAnywayCommand showLoadingAnywayCommand
                = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(showLoadingAnywayCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IDeviceLogsScreen $view : mViews) {
            $view.showLoadingAnyway();
        }

        mViewCommands.afterApply(showLoadingAnywayCommand);
    }


    @Override
    public void showLoading() {
        // showLoading and hideLoading use different command classes, so each single strategy
        // removes only an older command of its own class and both can stay queued. Their order in
        // the queue decides the final state. For example, show, hide, show leaves the queue as
        // hide then show, so a re-attached view ends up loading.
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IDeviceLogsScreen $view : mViews) {
            $view.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }


    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand
                = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IDeviceLogsScreen $view : mViews) {
            $view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }


    @Override
    public void logEvent(final AnalyticsHelper.EVENT event) {
        // Both logEvent overloads use the tag "logEvent" and are one-execution, so each call is
        // delivered once, to the attached view or on the next attach.
        LogEventCommand logEventCommand
                = new LogEventCommand(event);
        mViewCommands.beforeApply(logEventCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IDeviceLogsScreen $view : mViews) {
            $view.logEvent(event);
        }

        mViewCommands.afterApply(logEventCommand);
    }


    @Override
    public void logEvent(final AnalyticsHelper.EVENT event, final int count) {
        // The count travels with the event in the command as value and is passed back unchanged
        // when the command is applied.
        LogEvent1Command logEvent1Command
                = new LogEvent1Command(event, count);
        mViewCommands.beforeApply(logEvent1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IDeviceLogsScreen $view : mViews) {
            $view.logEvent(event, count);
        }

        mViewCommands.afterApply(logEvent1Command);
    }

    /**
     * Holds the same list reference that was passed to showLogs; nothing here copies it, so
     * changes made to that list afterwards also appear when the command is replayed.
     */
    public class ShowLogsCommand extends ViewCommand<IDeviceLogsScreen> {
        public final List<DeviceLogEntry> logsList;

        ShowLogsCommand(List<DeviceLogEntry> list) {
            super("showLogs", AddToEndSingleStrategy.class);
            logsList = list;
        }

        @Override
        public void apply(IDeviceLogsScreen mvpView) {
            mvpView.showLogs(logsList);
        }
    }

    /**
     * Stores the sort variants and the selected index exactly as given, so a replay while the
     * command is still queued opens the dialog with the same choice marked.
     */
    public class ShowSortDialogCommand extends ViewCommand<IDeviceLogsScreen> {
        public final String[] items;
        public final int currentSortPosition;

        ShowSortDialogCommand(String[] items, int selectedItem) {
            super("showSortDialog", OneExecutionStateStrategy.class);
            this.items = items;
            currentSortPosition = selectedItem;
        }

        @Override
        public void apply(IDeviceLogsScreen mvpView) {
            mvpView.showSortDialog(items, currentSortPosition);
        }
    }

    public class CloseCommand
            extends ViewCommand<IDeviceLogsScreen> {

        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IDeviceLogsScreen mvpView) {
            mvpView.close();
        }
    }


    public class ShowErrorCommand
            extends ViewCommand<IDeviceLogsScreen> {
        public final String message;

        ShowErrorCommand(String s) {
            super("showError", OneExecutionStateStrategy.class);
            message = s;
        }

        @Override
        public void apply(IDeviceLogsScreen mvpView) {
            mvpView.showError(message);
        }
    }


    public class ShowError1Command
            extends ViewCommand<IDeviceLogsScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer i) {
            super("showError", OneExecutionStateStrategy.class);
            resourceId = i;
        }

        @Override
        public void apply(IDeviceLogsScreen mvpView) {
            mvpView.showError(resourceId);
        }
    }


    public class ShowError2Command
            extends ViewCommand<IDeviceLogsScreen> {

        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IDeviceLogsScreen mvpView) {
            mvpView.showError();
        }
    }


    public class ShowError3Command
            extends ViewCommand<IDeviceLogsScreen> {
        public final Throwable error;

        ShowError3Command(Throwable throwable) {
            super("showError", OneExecutionStateStrategy.class);
            error = throwable;
        }

        @Override
        public void apply(IDeviceLogsScreen mvpView) {
            mvpView.showError(error);
        }
    }


    public class ShowToastCommand
            extends ViewCommand<IDeviceLogsScreen> {
        public final int resId;

        ShowToastCommand(int i) {
            super("showToast", OneExecutionStateStrategy.class);
            resId = i;
        }

        @Override
        public void apply(IDeviceLogsScreen mvpView) {
            mvpView.showToast(resId);
        }
    }


    public class ShowLoadingAnywayCommand
            extends ViewCommand<IDeviceLogsScreen> {

        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IDeviceLogsScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }


    public class ShowLoadingCommand
            extends ViewCommand<IDeviceLogsScreen> {

        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IDeviceLogsScreen mvpView) {
            mvpView.showLoading();
        }
    }


    public class HideLoadingCommand
            extends ViewCommand<IDeviceLogsScreen> {

        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IDeviceLogsScreen mvpView) {
            mvpView.hideLoading();
        }
    }


    public class LogEventCommand
            extends ViewCommand<IDeviceLogsScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(IDeviceLogsScreen mvpView) {
            mvpView.logEvent(event);
        }
    }


    public class LogEvent1Command
            extends ViewCommand<IDeviceLogsScreen> {
        public final AnalyticsHelper.EVENT event;
        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT event, int i) {
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
            value = i;
        }

        @Override
        public void apply(IDeviceLogsScreen mvpView) {
            mvpView.logEvent(event, value);
        }
    }
}
