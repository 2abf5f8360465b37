/*
 * Mirrors every NatConnectionsScreen call onto the attached views and records it in a command
 * queue, so that a view attaching later can be brought up to date. Each public method follows the
 * same order: build a command object holding the arguments, call mViewCommands.beforeApply,
 * forward the call to each view in mViews, then call afterApply. If no view is attached, the
 * method returns right after beforeApply, so the command is only queued and afterApply is skipped.
 * Each inner command class stores a tag, a strategy class and the call's arguments, and its apply
 * method repeats the call on a given view.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.natConnections;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.connectionsInterface.NatConnection;

import java.util.List;

public class NatConnectionsScreen$$State extends MvpViewState<NatConnectionsScreen> implements NatConnectionsScreen {

    /**
     * Example: if the list arrives while the screen is detached, the command is queued. When a
     * view attaches, it is applied once and then dropped because of OneExecutionStateStrategy.
     */
    @Override
    public void showConnections(List<NatConnection> connections) {
        ShowConnectionsCommand showConnectionsCommand = new ShowConnectionsCommand(connections);
        // beforeApply must run before the early return, or a call made while no view is attached
        // would be lost.
        mViewCommands.beforeApply(showConnectionsCommand);

        // Both null and empty count as "no view yet", and both leave the command in the queue for
        // later replay.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NatConnectionsScreen mView : mViews) {
            mView.showConnections(connections);
        }

        // afterApply only runs once at least one view has received the call. That is the point
        // where the strategy can drop a one-time command.
        mViewCommands.afterApply(showConnectionsCommand);
    }

    @Override
    public void showSelectSortDialog(List<String> sortFields) {
        ShowSelectSortDialogCommand showSelectSortDialogCommand = new ShowSelectSortDialogCommand(sortFields);
        mViewCommands.beforeApply(showSelectSortDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NatConnectionsScreen mView : mViews) {
            mView.showSelectSortDialog(sortFields);
        }

        mViewCommands.afterApply(showSelectSortDialogCommand);
    }

    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        mViewCommands.beforeApply(closeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NatConnectionsScreen mView : mViews) {
            mView.close();
        }

        mViewCommands.afterApply(closeCommand);
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NatConnectionsScreen mView : mViews) {
            mView.showError(error);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * The Integer overload gets its own command class, so it does not clash with the String,
     * Throwable and no-argument overloads. All four share the tag "showError".
     */
    @Override
    public void showError(Integer resource) {
        ShowError1Command showError1Command = new ShowError1Command(resource);
        mViewCommands.beforeApply(showError1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NatConnectionsScreen mView : mViews) {
            mView.showError(resource);
        }

        mViewCommands.afterApply(showError1Command);
    }

    @Override
    public void showError() {
        ShowError2Command showError2Command = new ShowError2Command();
        mViewCommands.beforeApply(showError2Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NatConnectionsScreen mView : mViews) {
            mView.showError();
        }

        mViewCommands.afterApply(showError2Command);
    }

    @Override
    public void showError(Throwable error) {
        ShowError3Command showError3Command = new ShowError3Command(error);
        mViewCommands.beforeApply(showError3Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NatConnectionsScreen mView : mViews) {
            mView.showError(error);
        }

        mViewCommands.afterApply(showError3Command);
    }

    @Override
    public void showToast(int message) {
        ShowToastCommand showToastCommand = new ShowToastCommand(message);
        mViewCommands.beforeApply(showToastCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NatConnectionsScreen mView : mViews) {
            mView.showToast(message);
        }

        mViewCommands.afterApply(showToastCommand);
    }

    @Override
    public void showLoadingAnyway() {
        ShowLoadingAnywayCommand showLoadingAnywayCommand = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(showLoadingAnywayCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NatConnectionsScreen mView : mViews) {
            mView.showLoadingAnyway();
        }

        mViewCommands.afterApply(showLoadingAnywayCommand);
    }

    /**
     * showLoading and hideLoading use AddToEndSingleStrategy, so their commands stay in the queue
     * after running and are replayed to views that attach later.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NatConnectionsScreen mView : mViews) {
            mView.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NatConnectionsScreen mView : mViews) {
            mView.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Event logging also uses AddToEndSingleStrategy, so the command is kept for replay rather
     * than run once.
     */
    @Override
    public void logEvent(AnalyticsHelper.EVENT event) {
        LogEventCommand logEventCommand = new LogEventCommand(event);
        mViewCommands.beforeApply(logEventCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NatConnectionsScreen mView : mViews) {
            mView.logEvent(event);
        }

        mViewCommands.afterApply(logEventCommand);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event, int data) {
        LogEvent1Command logEvent1Command = new LogEvent1Command(event, data);
        mViewCommands.beforeApply(logEvent1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NatConnectionsScreen mView : mViews) {
            mView.logEvent(event, data);
        }

        mViewCommands.afterApply(logEvent1Command);
    }

    /**
     * The list reference is stored as given, so a replay passes the same list object to the view.
     */
    public class ShowConnectionsCommand extends ViewCommand<NatConnectionsScreen> {
        public final List<NatConnection> connections;

        ShowConnectionsCommand(List<NatConnection> connections) {
            // The first argument is the command's tag and the second is the strategy that
            // beforeApply and afterApply use for it. This must match the strategy annotated on the
            // interface method.
            super("showConnections", OneExecutionStateStrategy.class);
            this.connections = connections;
        }

        @Override
        public void apply(NatConnectionsScreen mViewState) {
            mViewState.showConnections(connections);
        }
    }

    public class ShowSelectSortDialogCommand extends ViewCommand<NatConnectionsScreen> {
        public final List<String> sortFields;

        ShowSelectSortDialogCommand(List<String> sortFields) {
            super("showSelectSortDialog", OneExecutionStateStrategy.class);
            this.sortFields = sortFields;
        }

        @Override
        public void apply(NatConnectionsScreen mViewState) {
            mViewState.showSelectSortDialog(sortFields);
        }
    }

    /**
     * Close carries no data and runs once, so a later attach does not close the screen again.
     */
    public class CloseCommand extends ViewCommand<NatConnectionsScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NatConnectionsScreen mViewState) {
            mViewState.close();
        }
    }

    public class ShowErrorCommand extends ViewCommand<NatConnectionsScreen> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(NatConnectionsScreen mViewState) {
            mViewState.showError(error);
        }
    }

    public class ShowError1Command extends ViewCommand<NatConnectionsScreen> {
        public final Integer resource;

        ShowError1Command(Integer resource) {
            super("showError", OneExecutionStateStrategy.class);
            this.resource = resource;
        }

        @Override
        public void apply(NatConnectionsScreen mViewState) {
            mViewState.showError(resource);
        }
    }

    /**
     * Uses the same "showError" tag as the other error commands, but it is a separate class with
     * no arguments.
     */
    public class ShowError2Command extends ViewCommand<NatConnectionsScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NatConnectionsScreen mViewState) {
            mViewState.showError();
        }
    }

    public class ShowError3Command extends ViewCommand<NatConnectionsScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(NatConnectionsScreen mViewState) {
            mViewState.showError(error);
        }
    }

    /**
     * The message is a primitive int, so it is copied into the command and cannot change before
     * replay.
     */
    public class ShowToastCommand extends ViewCommand<NatConnectionsScreen> {
        public final int message;

        ShowToastCommand(int message) {
            super("showToast", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NatConnectionsScreen mViewState) {
            mViewState.showToast(message);
        }
    }

    public class ShowLoadingAnywayCommand extends ViewCommand<NatConnectionsScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NatConnectionsScreen mViewState) {
            mViewState.showLoadingAnyway();
        }
    }

    /**
     * Because this strategy keeps the command after it runs, a newly attached view is also told to
     * show loading.
     */
    public class ShowLoadingCommand extends ViewCommand<NatConnectionsScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NatConnectionsScreen mViewState) {
            mViewState.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<NatConnectionsScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NatConnectionsScreen mViewState) {
            mViewState.hideLoading();
        }
    }

    public class LogEventCommand extends ViewCommand<NatConnectionsScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(NatConnectionsScreen mViewState) {
            mViewState.logEvent(event);
        }
    }

    /**
     * Carries both the event and the int data. It shares the tag "logEvent" with the
     * single-argument command but is a separate class.
     */
    public class LogEvent1Command extends ViewCommand<NatConnectionsScreen> {
        public final AnalyticsHelper.EVENT event;
        public final int data;

        LogEvent1Command(AnalyticsHelper.EVENT event, int data) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.data = data;
        }

        @Override
        public void apply(NatConnectionsScreen mViewState) {
            mViewState.logEvent(event, data);
        }
    }
}
