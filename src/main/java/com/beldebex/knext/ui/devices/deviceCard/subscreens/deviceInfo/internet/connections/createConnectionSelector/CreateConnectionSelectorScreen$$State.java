/*
 * Relays each screen command from the presenter to the attached views while recording it in a
 * command queue, so a view that attaches later can be brought up to date. Each interface method
 * wraps its arguments in a command object, passes it to mViewCommands.beforeApply, calls the same
 * method on every view in mViews, and then calls afterApply. The strategy class named in each
 * command decides how long it stays queued. OneExecutionStateStrategy commands are dropped once a
 * view has run them. AddToEndSingleStrategy commands stay and are replayed, after any older
 * command of the same class is removed.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.createConnectionSelector;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;

import java.util.ArrayList;

/**
 * Implements the screen interface itself, so a presenter can call it as if it were the view;
 * mViews and mViewCommands are inherited from MvpViewState and shared by every method here.
 */
public class CreateConnectionSelectorScreen$$State extends MvpViewState<CreateConnectionSelectorScreen> implements CreateConnectionSelectorScreen {
    @Override
    public void showConnections(ArrayList<ConnectionItem> connections) {
        // The command keeps the same list reference it is given, so a view that receives it later
        // sees the list as it is at that moment.
        ShowConnectionsCommand showConnectionsCommand = new ShowConnectionsCommand(connections);
        // beforeApply runs before the attached-view check, so the command is queued even when no
        // view is attached yet.
        mViewCommands.beforeApply(showConnectionsCommand);

        // With no views attached the method returns before afterApply, so the command stays
        // pending and is applied when the next view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateConnectionSelectorScreen createConnectionSelectorScreen : mViews) {
            createConnectionSelectorScreen.showConnections(connections);
        }

        // afterApply is the step where OneExecutionStateStrategy removes a delivered command;
        // skipping it, as the early return does, is what keeps an undelivered command waiting.
        mViewCommands.afterApply(showConnectionsCommand);
    }

    /**
     * Launching the editor is one-shot: once delivered here, a view that attaches later does not
     * start the editor a second time.
     */
    @Override
    public void startConnectionEditor(Intent connectionIntent) {
        StartConnectionEditorCommand startConnectionEditorCommand = new StartConnectionEditorCommand(connectionIntent);
        mViewCommands.beforeApply(startConnectionEditorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateConnectionSelectorScreen createConnectionSelectorScreen : mViews) {
            createConnectionSelectorScreen.startConnectionEditor(connectionIntent);
        }

        mViewCommands.afterApply(startConnectionEditorCommand);
    }

    /**
     * A close issued while no view is attached still reaches the next view that attaches, and only
     * then is it removed from the queue.
     */
    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        mViewCommands.beforeApply(closeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateConnectionSelectorScreen createConnectionSelectorScreen : mViews) {
            createConnectionSelectorScreen.close();
        }

        mViewCommands.afterApply(closeCommand);
    }

    /**
     * The four showError overloads each have their own command class but share the "showError"
     * tag; under OneExecutionStateStrategy none replaces another, so errors queued while detached
     * are all shown in call order on attach.
     */
    @Override
    public void showError(String err) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(err);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateConnectionSelectorScreen createConnectionSelectorScreen : mViews) {
            createConnectionSelectorScreen.showError(err);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * The boxed Integer is passed through unchanged, so a null resource reaches the view as null.
     */
    @Override
    public void showError(Integer resource) {
        ShowError1Command showError1Command = new ShowError1Command(resource);
        mViewCommands.beforeApply(showError1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateConnectionSelectorScreen createConnectionSelectorScreen : mViews) {
            createConnectionSelectorScreen.showError(resource);
        }

        mViewCommands.afterApply(showError1Command);
    }

    /**
     * Carries no data, yet each call still queues its own command; two calls while detached give
     * two error displays when a view attaches.
     */
    @Override
    public void showError() {
        ShowError2Command showError2Command = new ShowError2Command();
        mViewCommands.beforeApply(showError2Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateConnectionSelectorScreen createConnectionSelectorScreen : mViews) {
            createConnectionSelectorScreen.showError();
        }

        mViewCommands.afterApply(showError2Command);
    }

    /**
     * The Throwable object itself is held in the queued command until a view consumes it.
     */
    @Override
    public void showError(Throwable err) {
        ShowError3Command showError3Command = new ShowError3Command(err);
        mViewCommands.beforeApply(showError3Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateConnectionSelectorScreen createConnectionSelectorScreen : mViews) {
            createConnectionSelectorScreen.showError(err);
        }

        mViewCommands.afterApply(showError3Command);
    }

    /**
     * id is a primitive int here, so unlike the Integer overload of showError it cannot arrive as
     * null.
     */
    @Override
    public void showToast(int id) {
        ShowToastCommand showToastCommand = new ShowToastCommand(id);
        mViewCommands.beforeApply(showToastCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateConnectionSelectorScreen createConnectionSelectorScreen : mViews) {
            createConnectionSelectorScreen.showToast(id);
        }

        mViewCommands.afterApply(showToastCommand);
    }

    /**
     * Unlike showLoading, this uses OneExecutionStateStrategy, so a view that reattaches is not
     * put back into the loading state by it.
     */
    @Override
    public void showLoadingAnyway() {
        ShowLoadingAnywayCommand showLoadingAnywayCommand = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(showLoadingAnywayCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateConnectionSelectorScreen createConnectionSelectorScreen : mViews) {
            createConnectionSelectorScreen.showLoadingAnyway();
        }

        mViewCommands.afterApply(showLoadingAnywayCommand);
    }

    /**
     * The title is one-shot too: once a view has received it, a view attached later does not get
     * it again from this queue.
     */
    @Override
    public void showTitle(String title) {
        ShowTitleCommand showTitleCommand = new ShowTitleCommand(title);
        mViewCommands.beforeApply(showTitleCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateConnectionSelectorScreen createConnectionSelectorScreen : mViews) {
            createConnectionSelectorScreen.showTitle(title);
        }

        mViewCommands.afterApply(showTitleCommand);
    }

    /**
     * Loading commands use AddToEndSingleStrategy and stay queued after delivery, so reattached
     * views get the loading state back. ShowLoadingCommand and HideLoadingCommand are separate
     * classes, so each replaces only its own earlier entry; for example showLoading, hideLoading,
     * showLoading leaves the queue as [HideLoading, ShowLoading], and a newly attached view ends
     * with the loader shown.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateConnectionSelectorScreen createConnectionSelectorScreen : mViews) {
            createConnectionSelectorScreen.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Following the same rule, showLoading then hideLoading leaves [ShowLoading, HideLoading], so
     * replay on a new view ends with the loader hidden.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateConnectionSelectorScreen createConnectionSelectorScreen : mViews) {
            createConnectionSelectorScreen.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Kept under AddToEndSingleStrategy, so the latest one-argument logEvent call stays queued and
     * is applied again to each view that attaches later; a newer call of this overload replaces
     * the older entry.
     */
    @Override
    public void logEvent(AnalyticsHelper.EVENT event) {
        LogEventCommand logEventCommand = new LogEventCommand(event);
        mViewCommands.beforeApply(logEventCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateConnectionSelectorScreen createConnectionSelectorScreen : mViews) {
            createConnectionSelectorScreen.logEvent(event);
        }

        mViewCommands.afterApply(logEventCommand);
    }

    /**
     * LogEvent1Command is a different class from LogEventCommand, so the one- and two-argument
     * overloads each keep their own latest entry rather than replacing each other.
     */
    @Override
    public void logEvent(AnalyticsHelper.EVENT event, int value) {
        LogEvent1Command logEvent1Command = new LogEvent1Command(event, value);
        mViewCommands.beforeApply(logEvent1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateConnectionSelectorScreen createConnectionSelectorScreen : mViews) {
            createConnectionSelectorScreen.logEvent(event, value);
        }

        mViewCommands.afterApply(logEvent1Command);
    }

    /**
     * Opening a URL is one-shot, so a pending request is delivered to the next attached view and
     * then removed.
     */
    @Override
    public void openUrl(String url) {
        OpenUrlCommand openUrlCommand = new OpenUrlCommand(url);
        mViewCommands.beforeApply(openUrlCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateConnectionSelectorScreen createConnectionSelectorScreen : mViews) {
            createConnectionSelectorScreen.openUrl(url);
        }

        mViewCommands.afterApply(openUrlCommand);
    }

    /**
     * Copy requests use AddToEndSingleStrategy: the last request stays queued after delivery and
     * is applied again to views that attach later.
     */
    @Override
    public void copyToClipboard(String label, String text) {
        CopyToClipboardCommand copyToClipboardCommand = new CopyToClipboardCommand(label, text);
        mViewCommands.beforeApply(copyToClipboardCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateConnectionSelectorScreen createConnectionSelectorScreen : mViews) {
            createConnectionSelectorScreen.copyToClipboard(label, text);
        }

        mViewCommands.afterApply(copyToClipboardCommand);
    }

    /**
     * Its command class differs from the two-argument overload, so one request of each kind can
     * sit in the queue at the same time.
     */
    @Override
    public void copyToClipboard(String label, String text, int id) {
        CopyToClipboard1Command copyToClipboard1Command = new CopyToClipboard1Command(label, text, id);
        mViewCommands.beforeApply(copyToClipboard1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateConnectionSelectorScreen createConnectionSelectorScreen : mViews) {
            createConnectionSelectorScreen.copyToClipboard(label, text, id);
        }

        mViewCommands.afterApply(copyToClipboard1Command);
    }

    /**
     * The command holds the same intents array it is given; being one-shot, the activities are not
     * started again when a later view attaches.
     */
    @Override
    public void startActivities(Intent[] intents) {
        StartActivitiesCommand startActivitiesCommand = new StartActivitiesCommand(intents);
        mViewCommands.beforeApply(startActivitiesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateConnectionSelectorScreen createConnectionSelectorScreen : mViews) {
            createConnectionSelectorScreen.startActivities(intents);
        }

        mViewCommands.afterApply(startActivitiesCommand);
    }

    /**
     * Follows the same one-shot path as startActivities but for a single Intent.
     */
    @Override
    public void startActivity(Intent intent) {
        StartActivityCommand startActivityCommand = new StartActivityCommand(intent);
        mViewCommands.beforeApply(startActivityCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateConnectionSelectorScreen createConnectionSelectorScreen : mViews) {
            createConnectionSelectorScreen.startActivity(intent);
        }

        mViewCommands.afterApply(startActivityCommand);
    }

    /**
     * Each nested command stores its call's arguments in final fields and replays them through
     * apply; the string passed to super is the command tag and the class literal selects the queue
     * strategy.
     */
    public class ShowConnectionsCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        public final ArrayList<ConnectionItem> connectionItems;

        ShowConnectionsCommand(ArrayList<ConnectionItem> connections) {
            super("showConnections", OneExecutionStateStrategy.class);
            connectionItems = connections;
        }

        @Override
        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.showConnections(connectionItems);
        }
    }

    /**
     * Holds the editor Intent until a view applies it once.
     */
    public class StartConnectionEditorCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        public final Intent connectionIntent;

        StartConnectionEditorCommand(Intent intent) {
            super("startConnectionEditor", OneExecutionStateStrategy.class);
            connectionIntent = intent;
        }

        @Override
        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.startConnectionEditor(connectionIntent);
        }
    }

    /**
     * No fields, since close takes no arguments; apply only forwards the call.
     */
    public class CloseCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.close();
        }
    }

    public class ShowErrorCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        public final String message;

        ShowErrorCommand(String err) {
            super("showError", OneExecutionStateStrategy.class);
            message = err;
        }

        @Override
        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Stores the resource as the boxed Integer, keeping null as null when replayed.
     */
    public class ShowError1Command extends ViewCommand<CreateConnectionSelectorScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer resource) {
            super("showError", OneExecutionStateStrategy.class);
            resourceId = resource;
        }

        @Override
        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.showError(resourceId);
        }
    }

    /**
     * Argument-free variant of showError; it shares the "showError" tag with the other three error
     * commands.
     */
    public class ShowError2Command extends ViewCommand<CreateConnectionSelectorScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.showError();
        }
    }

    public class ShowError3Command extends ViewCommand<CreateConnectionSelectorScreen> {
        public final Throwable error;

        ShowError3Command(Throwable err) {
            super("showError", OneExecutionStateStrategy.class);
            error = err;
        }

        @Override
        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * The toast resource id is kept as a primitive int.
     */
    public class ShowToastCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        public final int resId;

        ShowToastCommand(int id) {
            super("showToast", OneExecutionStateStrategy.class);
            resId = id;
        }

        @Override
        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.showToast(resId);
        }
    }

    public class ShowLoadingAnywayCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    public class ShowTitleCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.showTitle(title);
        }
    }

    /**
     * Paired with HideLoadingCommand below; both use AddToEndSingleStrategy, and because they are
     * distinct classes, the order of their last calls decides the replayed loading state.
     */
    public class ShowLoadingCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Kept under AddToEndSingleStrategy, so it remains queued after delivery.
     */
    public class LogEventCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT e) {
            super("logEvent", AddToEndSingleStrategy.class);
            event = e;
        }

        @Override
        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.logEvent(event);
        }
    }

    /**
     * Adds an int value to the event, and its distinct class keeps it apart from LogEventCommand
     * in the queue.
     */
    public class LogEvent1Command extends ViewCommand<CreateConnectionSelectorScreen> {
        public final AnalyticsHelper.EVENT event;
        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT e, int n) {
            super("logEvent", AddToEndSingleStrategy.class);
            event = e;
            value = n;
        }

        @Override
        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.logEvent(event, value);
        }
    }

    public class OpenUrlCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        public final String url;

        OpenUrlCommand(String u) {
            super("openUrl", OneExecutionStateStrategy.class);
            url = u;
        }

        @Override
        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.openUrl(url);
        }
    }

    /**
     * Holds the label and text for the last two-argument copy request.
     */
    public class CopyToClipboardCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        public final String label;
        public final String copiedText;

        CopyToClipboardCommand(String l, String c) {
            super("copyToClipboard", AddToEndSingleStrategy.class);
            label = l;
            copiedText = c;
        }

        @Override
        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.copyToClipboard(label, copiedText);
        }
    }

    /**
     * toastMessageId is the third argument of copyToClipboard, kept alongside the label and text.
     */
    public class CopyToClipboard1Command extends ViewCommand<CreateConnectionSelectorScreen> {
        public final String label;
        public final String copiedText;
        public final int toastMessageId;

        CopyToClipboard1Command(String l, String c, int id) {
            super("copyToClipboard", AddToEndSingleStrategy.class);
            label = l;
            copiedText = c;
            toastMessageId = id;
        }

        @Override
        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId);
        }
    }

    /**
     * Keeps the intents array reference as given and passes it unchanged to the view.
     */
    public class StartActivitiesCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        public final Intent[] intents;

        StartActivitiesCommand(Intent[] i) {
            super("startActivities", OneExecutionStateStrategy.class);
            intents = i;
        }

        @Override
        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.startActivities(intents);
        }
    }

    /**
     * One-shot command for a single Intent, removed after a view applies it.
     */
    public class StartActivityCommand extends ViewCommand<CreateConnectionSelectorScreen> {
        public final Intent intent;

        StartActivityCommand(Intent i) {
            super("startActivity", OneExecutionStateStrategy.class);
            intent = i;
        }

        @Override
        public void apply(CreateConnectionSelectorScreen mvpView) {
            mvpView.startActivity(intent);
        }
    }
}
