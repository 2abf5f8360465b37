/*
 * Stands between the presenter and the attached screens. Each screen method wraps its arguments in
 * a command and hands it to mViewCommands.beforeApply. If any view is attached, it then calls the
 * same method on every view in mViews and finishes with afterApply. With no view attached, the
 * method returns right after beforeApply, so whether a later view still gets the call depends on
 * the strategy the command carries. Each nested command class stores the arguments plus a tag and
 * strategy, and its apply replays the call on one view.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.createConnectionSelector;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;

import java.util.ArrayList;
import java.util.Iterator;

public class CreateConnectionSelectorScreen$$State extends MvpViewState<CreateConnectionSelectorScreen> implements CreateConnectionSelectorScreen {
    @Override
    public void showConnections(ArrayList<ConnectionItem> connectionItems) {
        // Example: the list arrives after onPause has detached the activity. mViews is empty, so
        // the method returns after beforeApply and afterApply is never reached. The command
        // recorded in mViewCommands is then the only thing that can still bring the rows to the
        // screen once it attaches again.
        CreateConnectionSelectorScreen$$State.ShowConnectionsCommand command = new CreateConnectionSelectorScreen$$State.ShowConnectionsCommand(connectionItems);
        this.mViewCommands.beforeApply(command);
        // A null mViews is treated like an empty one: nothing is delivered now, and afterApply is
        // skipped.
        if(this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // A raw Iterator with a cast, so every element of mViews must be a
        // CreateConnectionSelectorScreen.
        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            CreateConnectionSelectorScreen view = (CreateConnectionSelectorScreen)iterator.next();
            view.showConnections(connectionItems);
        }

        // afterApply runs only after every attached view got the call, which lets a one-shot
        // strategy drop the command once it is delivered.
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void startConnectionEditor(Intent connectionIntent) {
        // Uses OneExecutionStateStrategy, so once delivered the editor start is not replayed, and
        // a reattached view does not launch the editor a second time.
        CreateConnectionSelectorScreen$$State.StartConnectionEditorCommand command = new CreateConnectionSelectorScreen$$State.StartConnectionEditorCommand(connectionIntent);
        this.mViewCommands.beforeApply(command);
        if(this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            CreateConnectionSelectorScreen view = (CreateConnectionSelectorScreen)iterator.next();
            view.startConnectionEditor(connectionIntent);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void close() {
        // Sent by the presenter when the intent is missing. Like the editor start, it is one-shot.
        CreateConnectionSelectorScreen$$State.CloseCommand command = new CreateConnectionSelectorScreen$$State.CloseCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            CreateConnectionSelectorScreen view = (CreateConnectionSelectorScreen)iterator.next();
            view.close();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        // The four showError overloads take a String, an Integer, nothing, or a Throwable. Each
        // builds its own command class, but all use the tag showError.
        CreateConnectionSelectorScreen$$State.ShowErrorCommand command = new CreateConnectionSelectorScreen$$State.ShowErrorCommand(message);
        this.mViewCommands.beforeApply(command);
        if(this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            CreateConnectionSelectorScreen view = (CreateConnectionSelectorScreen)iterator.next();
            view.showError(message);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showError(Integer resourceId) {
        // resourceId is a boxed Integer and is passed through unchanged, null included.
        CreateConnectionSelectorScreen$$State.ShowError1Command command = new CreateConnectionSelectorScreen$$State.ShowError1Command(resourceId);
        this.mViewCommands.beforeApply(command);
        if(this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            CreateConnectionSelectorScreen view = (CreateConnectionSelectorScreen)iterator.next();
            view.showError(resourceId);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showError() {
        // The no-argument form carries no data; its command only names the call.
        CreateConnectionSelectorScreen$$State.ShowError2Command command = new CreateConnectionSelectorScreen$$State.ShowError2Command();
        this.mViewCommands.beforeApply(command);
        if(this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            CreateConnectionSelectorScreen view = (CreateConnectionSelectorScreen)iterator.next();
            view.showError();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable ex) {
        // The Throwable is held in the command, so a queued error keeps the exception object alive
        // until it is delivered.
        CreateConnectionSelectorScreen$$State.ShowError3Command command = new CreateConnectionSelectorScreen$$State.ShowError3Command(ex);
        this.mViewCommands.beforeApply(command);
        if(this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            CreateConnectionSelectorScreen view = (CreateConnectionSelectorScreen)iterator.next();
            view.showError(ex);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showToast(int message) {
        // The int parameter is stored in ShowToastCommand's field resId.
        CreateConnectionSelectorScreen$$State.ShowToastCommand command = new CreateConnectionSelectorScreen$$State.ShowToastCommand(message);
        this.mViewCommands.beforeApply(command);
        if(this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            CreateConnectionSelectorScreen view = (CreateConnectionSelectorScreen)iterator.next();
            view.showToast(message);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showLoadingAnyway() {
        // showLoadingAnyway is one-shot, unlike showLoading, which uses AddToEndSingleStrategy.
        CreateConnectionSelectorScreen$$State.ShowLoadingAnywayCommand command = new CreateConnectionSelectorScreen$$State.ShowLoadingAnywayCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            CreateConnectionSelectorScreen view = (CreateConnectionSelectorScreen)iterator.next();
            view.showLoadingAnyway();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Kept under AddToEndSingleStrategy, so a view that attaches later can still receive the
        // latest loading state.
        CreateConnectionSelectorScreen$$State.ShowLoadingCommand command = new CreateConnectionSelectorScreen$$State.ShowLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            CreateConnectionSelectorScreen view = (CreateConnectionSelectorScreen)iterator.next();
            view.showLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        // Same strategy as showLoading but a separate command kind with its own tag, so queuing
        // one does not replace the other.
        CreateConnectionSelectorScreen$$State.HideLoadingCommand command = new CreateConnectionSelectorScreen$$State.HideLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            CreateConnectionSelectorScreen view = (CreateConnectionSelectorScreen)iterator.next();
            view.hideLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event) {
        // Both logEvent overloads use the tag logEvent under AddToEndSingleStrategy, but each
        // builds a different command class.
        CreateConnectionSelectorScreen$$State.LogEventCommand command = new CreateConnectionSelectorScreen$$State.LogEventCommand(event);
        this.mViewCommands.beforeApply(command);
        if(this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            CreateConnectionSelectorScreen view = (CreateConnectionSelectorScreen)iterator.next();
            view.logEvent(event);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event, int value) {
        // Keeps the event and its int value together in one command, so they are replayed as a
        // pair.
        CreateConnectionSelectorScreen$$State.LogEvent1Command command = new CreateConnectionSelectorScreen$$State.LogEvent1Command(event, value);
        this.mViewCommands.beforeApply(command);
        if(this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            CreateConnectionSelectorScreen view = (CreateConnectionSelectorScreen)iterator.next();
            view.logEvent(event, value);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Each command class holds the call's arguments in final fields and names its tag and strategy
     * in the constructor. apply repeats the call on a single view, passing the stored values.
     */
    public class LogEvent1Command extends ViewCommand<CreateConnectionSelectorScreen> {
        public final AnalyticsHelper.EVENT event;
        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT event, int value) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;
        }

        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.logEvent(this.event, this.value);
        }
    }

    /**
     * Single-argument counterpart of LogEvent1Command, with the same logEvent tag.
     */
    public class LogEventCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.logEvent(this.event);
        }
    }

    public class HideLoadingCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * The only loading command with OneExecutionStateStrategy.
     */
    public class ShowLoadingAnywayCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    /**
     * The field is named resId while the state method's parameter is message; both hold the same
     * int.
     */
    public class ShowToastCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.showToast(this.resId);
        }
    }

    /**
     * Holds the Throwable overload's argument in the field error.
     */
    public class ShowError3Command extends ViewCommand<CreateConnectionSelectorScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.showError(this.error);
        }
    }

    public class ShowError2Command extends ViewCommand<CreateConnectionSelectorScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.showError();
        }
    }

    /**
     * The field is an Integer, so a null resource id can be stored and passed on to the view.
     */
    public class ShowError1Command extends ViewCommand<CreateConnectionSelectorScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.showError(this.resourceId);
        }
    }

    public class ShowErrorCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.showError(this.message);
        }
    }

    /**
     * Stateless one-shot command for closing the screen.
     */
    public class CloseCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.close();
        }
    }

    /**
     * Holds the editor Intent itself, and apply hands that same object to the view.
     */
    public class StartConnectionEditorCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        public final Intent connectionIntent;

        StartConnectionEditorCommand(Intent connectionIntent) {
            super("startConnectionEditor", OneExecutionStateStrategy.class);
            this.connectionIntent = connectionIntent;
        }

        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.startConnectionEditor(this.connectionIntent);
        }
    }

    /**
     * Holds the presenter's list by reference, so changes made to that list before delivery appear
     * in what the view receives.
     */
    public class ShowConnectionsCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        public final ArrayList<ConnectionItem> connectionItems;

        ShowConnectionsCommand(ArrayList<ConnectionItem> connectionItems) {
            super("showConnections", OneExecutionStateStrategy.class);
            this.connectionItems = connectionItems;
        }

        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.showConnections(this.connectionItems);
        }
    }
}
