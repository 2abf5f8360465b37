/*
 * Records and forwards every call on the ICloudEnterScreen view interface, so a presenter can call
 * its views whether or not any view is attached. Each override builds a ViewCommand that holds the
 * call's arguments and hands it to mViewCommands.beforeApply so the command's strategy can record
 * it. It then calls the same method on every view in mViews and finally calls afterApply. Each
 * inner command class pairs a tag with a strategy class and repeats its call in apply when the
 * queue replays it. AddToEndSingleStrategy keeps the newest command of each class for views that
 * attach later. OneExecutionStateStrategy keeps a command only until it has been delivered once.
 */
package com.beldebex.knext.ui.authentication;

import android.content.Intent;
import android.widget.TextView;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.multipleFlavor.AppAnalytics;

/**
 * MvpViewState supplies the mViews set and the mViewCommands queue that every method here shares.
 * It replays the queued commands to a view when that view attaches, which is why each call is
 * recorded before it is forwarded.
 */
public class ICloudEnterScreen$$State extends MvpViewState<ICloudEnterScreen> implements ICloudEnterScreen {

    @Override
    public void showTestPage() {
        // A new command object is made on every call, so each queued entry keeps the arguments of
        // its own call and not those of a later one.
        ShowTestPageCommand command = new ShowTestPageCommand();
        // beforeApply runs before the attached-view check, so the call is recorded even when no
        // view is present. With OneExecutionStateStrategy the command is appended to the queue and
        // waits there for the next view that attaches.
        mViewCommands.beforeApply(command);

        // Returning here skips afterApply, and that is what leaves a one-execution command queued
        // for later delivery. When views are present, afterApply removes it once it has been
        // delivered.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Attached views get the call directly from this loop; the queue only serves views that
        // attach later.
        for (ICloudEnterScreen view : mViews) {
            view.showTestPage();
        }

        // For OneExecutionStateStrategy this removes the command that beforeApply added;
        // AddToEndSingleStrategy does nothing here and keeps its stored entry.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showLogin() {
        // Of the screen's own methods, showLogin alone builds an AddToEndSingle command. A newer
        // showLogin replaces the stored one, and the stored one is applied again to every view
        // that attaches later.
        ShowLoginCommand command = new ShowLoginCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.showLogin();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSignIn() {
        // Screen switches such as this one are one-execution: a view gets this call later only if
        // no view was attached when it was made, and then only the first view to attach gets it.
        ShowSignInCommand command = new ShowSignInCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.showSignIn();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSignUp() {
        ShowSignUpCommand command = new ShowSignUpCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.showSignUp();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showNetfrend() {
        ShowNetfrendCommand command = new ShowNetfrendCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.showNetfrend();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showWelcome() {
        ShowWelcomeCommand command = new ShowWelcomeCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.showWelcome();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showNetworksList() {
        ShowNetworksListCommand command = new ShowNetworksListCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.showNetworksList();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showRestorePassword() {
        ShowRestorePasswordCommand command = new ShowRestorePasswordCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.showRestorePassword();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showPasswordSent() {
        ShowPasswordSentCommand command = new ShowPasswordSentCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.showPasswordSent();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showDashboardScreen() {
        ShowDashboardScreenCommand command = new ShowDashboardScreenCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.showDashboardScreen();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorIncorrectLogin(int resId) {
        // The resource id is copied into the command so that a queued call reaches a later view
        // with the same argument it was made with.
        ShowErrorIncorrectLoginCommand command = new ShowErrorIncorrectLoginCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.showErrorIncorrectLogin(resId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorIncorrectPassword(int resId) {
        ShowErrorIncorrectPasswordCommand command = new ShowErrorIncorrectPasswordCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.showErrorIncorrectPassword(resId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorIncorrectName(int resId) {
        ShowErrorIncorrectNameCommand command = new ShowErrorIncorrectNameCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.showErrorIncorrectName(resId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void clearAllErrors() {
        // Error and clear commands share the one-execution queue in call order. For example, with
        // no view attached, showErrorIncorrectPassword followed by clearAllErrors queues both in
        // that order, so the next view shows the error and then clears it.
        ClearAllErrorsCommand command = new ClearAllErrorsCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.clearAllErrors();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onLogin() {
        OnLoginCommand command = new OnLoginCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.onLogin();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onSigIn() {
        OnSigInCommand command = new OnSigInCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.onSigIn();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onSignUp() {
        OnSignUpCommand command = new OnSignUpCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.onSignUp();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void registerOnEditorActionListener(TextView.OnEditorActionListener listener) {
        // The command holds the listener object itself. While no view is attached, the queue keeps
        // that reference until a view attaches and registers it.
        RegisterOnEditorActionListenerCommand command = new RegisterOnEditorActionListenerCommand(listener);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.registerOnEditorActionListener(listener);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showEula() {
        ShowEulaCommand command = new ShowEulaCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.showEula();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideEula() {
        HideEulaCommand command = new HideEulaCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.hideEula();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setToolbarVisibility(boolean visibility) {
        // The flag goes into the command's isVisible field. Because the command is one-execution,
        // a visibility set while a view was attached is not applied again to a view created later.
        SetToolbarVisibilityCommand command = new SetToolbarVisibilityCommand(visibility);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.setToolbarVisibility(visibility);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void close() {
        // Like the other calls, close made with no view attached is held and reaches only the
        // first view that attaches afterwards.
        CloseCommand command = new CloseCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.close();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        // The four showError overloads each build their own command class: ShowErrorCommand,
        // ShowError1Command, ShowError2Command and ShowError3Command. Separate classes let each
        // one carry its own argument type while all use the tag showError.
        ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(int errorStringId) {
        ShowError1Command command = new ShowError1Command(errorStringId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.showError(errorStringId);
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

        for (ICloudEnterScreen view : mViews) {
            view.showError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable t) {
        ShowError3Command command = new ShowError3Command(t);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.showError(t);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showToast(int resId) {
        // This overload takes a resource id and builds ShowToastCommand; the String overload near
        // the end of the class builds ShowToast1Command.
        ShowToastCommand command = new ShowToastCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.showToast(resId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoadingAnyway() {
        // Unlike showLoading, this call builds a one-execution command, so it is not restored when
        // a view is recreated.
        ShowLoadingAnywayCommand command = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.showLoadingAnyway();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showTitle(String title) {
        ShowTitleCommand command = new ShowTitleCommand(title);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.showTitle(title);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // ShowLoadingCommand and HideLoadingCommand are different AddToEndSingle classes, so the
        // queue can hold one of each, and both are replayed in queue order. For example,
        // showLoading then hideLoading leaves [showLoading, hideLoading], so a new view shows the
        // indicator and then hides it. A second showLoading removes the first one and is appended,
        // giving [hideLoading, showLoading].
        ShowLoadingCommand command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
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

        for (ICloudEnterScreen view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void logEvent(AppAnalytics.EVENT event) {
        // LogEventCommand and LogEvent1Command are separate AddToEndSingle classes. The newest
        // one-argument call and the newest two-argument call are each kept and applied again to a
        // view that attaches later.
        LogEventCommand command = new LogEventCommand(event);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.logEvent(event);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void logEvent(AppAnalytics.EVENT event, int value) {
        LogEvent1Command command = new LogEvent1Command(event, value);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.logEvent(event, value);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void openUrl(String url) {
        // openUrl is one-execution, so a url is opened once and not again on a recreated view.
        OpenUrlCommand command = new OpenUrlCommand(url);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.openUrl(url);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void copyToClipboard(String label, String copiedText) {
        // The label and text are stored in an AddToEndSingle command, so the newest request of
        // this overload stays in the queue and runs again on each later attach.
        CopyToClipboardCommand command = new CopyToClipboardCommand(label, copiedText);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.copyToClipboard(label, copiedText);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void copyToClipboard(String label, String copiedText, int toastMessageId) {
        CopyToClipboard1Command command = new CopyToClipboard1Command(label, copiedText, toastMessageId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * apply is what the queue calls when it replays this command to a view that attaches later.
     * The strategy class passed here matches the OneExecutionStateStrategy annotation on
     * showTestPage in the interface.
     */
    public class ShowTestPageCommand extends ViewCommand<ICloudEnterScreen> {
        ShowTestPageCommand() {
            super("showTestPage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showTestPage();
        }
    }

    public class ShowLoginCommand extends ViewCommand<ICloudEnterScreen> {
        ShowLoginCommand() {
            // AddToEndSingleStrategy matches showLogin, which has no annotation of its own and so
            // takes the interface-level default.
            super("showLogin", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showLogin();
        }
    }

    public class ShowSignInCommand extends ViewCommand<ICloudEnterScreen> {
        ShowSignInCommand() {
            super("showSignIn", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showSignIn();
        }
    }

    public class ShowSignUpCommand extends ViewCommand<ICloudEnterScreen> {
        ShowSignUpCommand() {
            super("showSignUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showSignUp();
        }
    }

    public class ShowNetfrendCommand extends ViewCommand<ICloudEnterScreen> {
        ShowNetfrendCommand() {
            super("showNetfrend", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showNetfrend();
        }
    }

    public class ShowWelcomeCommand extends ViewCommand<ICloudEnterScreen> {
        ShowWelcomeCommand() {
            super("showWelcome", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showWelcome();
        }
    }

    public class ShowNetworksListCommand extends ViewCommand<ICloudEnterScreen> {
        ShowNetworksListCommand() {
            super("showNetworksList", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showNetworksList();
        }
    }

    public class ShowRestorePasswordCommand extends ViewCommand<ICloudEnterScreen> {
        ShowRestorePasswordCommand() {
            super("showRestorePassword", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showRestorePassword();
        }
    }

    public class ShowPasswordSentCommand extends ViewCommand<ICloudEnterScreen> {
        ShowPasswordSentCommand() {
            super("showPasswordSent", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showPasswordSent();
        }
    }

    public class ShowDashboardScreenCommand extends ViewCommand<ICloudEnterScreen> {
        ShowDashboardScreenCommand() {
            super("showDashboardScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showDashboardScreen();
        }
    }

    public class ShowErrorIncorrectLoginCommand extends ViewCommand<ICloudEnterScreen> {
        /**
         * Public and final, so the value replayed later is exactly the one recorded when the call
         * was made.
         */
        public final int resId;

        ShowErrorIncorrectLoginCommand(int resId) {
            super("showErrorIncorrectLogin", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showErrorIncorrectLogin(resId);
        }
    }

    public class ShowErrorIncorrectPasswordCommand extends ViewCommand<ICloudEnterScreen> {
        public final int resId;

        ShowErrorIncorrectPasswordCommand(int resId) {
            super("showErrorIncorrectPassword", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showErrorIncorrectPassword(resId);
        }
    }

    public class ShowErrorIncorrectNameCommand extends ViewCommand<ICloudEnterScreen> {
        public final int resId;

        ShowErrorIncorrectNameCommand(int resId) {
            super("showErrorIncorrectName", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showErrorIncorrectName(resId);
        }
    }

    public class ClearAllErrorsCommand extends ViewCommand<ICloudEnterScreen> {
        ClearAllErrorsCommand() {
            super("clearAllErrors", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.clearAllErrors();
        }
    }

    public class OnLoginCommand extends ViewCommand<ICloudEnterScreen> {
        OnLoginCommand() {
            super("onLogin", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.onLogin();
        }
    }

    public class OnSigInCommand extends ViewCommand<ICloudEnterScreen> {
        OnSigInCommand() {
            super("onSigIn", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.onSigIn();
        }
    }

    public class OnSignUpCommand extends ViewCommand<ICloudEnterScreen> {
        OnSignUpCommand() {
            super("onSignUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.onSignUp();
        }
    }

    public class RegisterOnEditorActionListenerCommand extends ViewCommand<ICloudEnterScreen> {
        /**
         * Holds the listener object until apply hands it to a view; the field name differs from
         * the method's parameter name, but the value is the same.
         */
        public final TextView.OnEditorActionListener editorActionListener;

        RegisterOnEditorActionListenerCommand(TextView.OnEditorActionListener editorActionListener) {
            super("registerOnEditorActionListener", OneExecutionStateStrategy.class);
            this.editorActionListener = editorActionListener;
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.registerOnEditorActionListener(editorActionListener);
        }
    }

    public class ShowEulaCommand extends ViewCommand<ICloudEnterScreen> {
        ShowEulaCommand() {
            super("showEula", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showEula();
        }
    }

    public class HideEulaCommand extends ViewCommand<ICloudEnterScreen> {
        HideEulaCommand() {
            super("hideEula", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.hideEula();
        }
    }

    public class SetToolbarVisibilityCommand extends ViewCommand<ICloudEnterScreen> {
        /**
         * Stores the visibility argument under a different name from the method parameter; apply
         * passes it back unchanged.
         */
        public final boolean isVisible;

        SetToolbarVisibilityCommand(boolean isVisible) {
            super("setToolbarVisibility", OneExecutionStateStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.setToolbarVisibility(isVisible);
        }
    }

    public class CloseCommand extends ViewCommand<ICloudEnterScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.close();
        }
    }

    public class ShowErrorCommand extends ViewCommand<ICloudEnterScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            // All four showError commands use this tag. One-execution queues and removes commands
            // by instance, so the shared tag does not make one replace another.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowError1Command extends ViewCommand<ICloudEnterScreen> {
        /**
         * The constructor names this resourceId while the interface method calls it errorStringId;
         * only the int value is passed through.
         */
        public final int resourceId;

        ShowError1Command(int resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showError(resourceId);
        }
    }

    public class ShowError2Command extends ViewCommand<ICloudEnterScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showError();
        }
    }

    public class ShowError3Command extends ViewCommand<ICloudEnterScreen> {
        /**
         * The Throwable stays referenced by the command until the command is delivered, so a
         * queued error keeps its object alive until a view attaches.
         */
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowToastCommand extends ViewCommand<ICloudEnterScreen> {
        /**
         * The resource-id toast; the String form is ShowToast1Command further down.
         */
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showToast(resId);
        }
    }

    public class ShowLoadingAnywayCommand extends ViewCommand<ICloudEnterScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    public class ShowTitleCommand extends ViewCommand<ICloudEnterScreen> {
        /**
         * showTitle is one-execution, so a title delivered to an attached view is not restored on
         * a view created later.
         */
        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showTitle(title);
        }
    }

    /**
     * From here on, the commands except openUrl use the retaining strategy. Each class keeps only its latest
     * instance in the queue.
     */
    public class ShowLoadingCommand extends ViewCommand<ICloudEnterScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ICloudEnterScreen> {
        HideLoadingCommand() {
            // The tag differs from showLoading's, and since AddToEndSingle matches entries by
            // class, neither command removes the other from the queue.
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    public class LogEventCommand extends ViewCommand<ICloudEnterScreen> {
        public final AppAnalytics.EVENT event;

        LogEventCommand(AppAnalytics.EVENT event) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.logEvent(event);
        }
    }

    public class LogEvent1Command extends ViewCommand<ICloudEnterScreen> {
        /**
         * The event and value are replayed together as a pair; this class's queue entry is
         * separate from LogEventCommand's.
         */
        public final AppAnalytics.EVENT event;
        public final int value;

        LogEvent1Command(AppAnalytics.EVENT event, int value) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.logEvent(event, value);
        }
    }

    public class OpenUrlCommand extends ViewCommand<ICloudEnterScreen> {
        public final String url;

        OpenUrlCommand(String url) {
            super("openUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.openUrl(url);
        }
    }

    public class CopyToClipboardCommand extends ViewCommand<ICloudEnterScreen> {
        public final String label;
        public final String copiedText;

        CopyToClipboardCommand(String label, String copiedText) {
            // The tag is shared with CopyToClipboard1Command, but AddToEndSingleStrategy matches
            // entries by command class, so each overload keeps its own latest entry.
            super("copyToClipboard", AddToEndSingleStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.copyToClipboard(label, copiedText);
        }
    }

    public class CopyToClipboard1Command extends ViewCommand<ICloudEnterScreen> {
        public final String label;
        public final String copiedText;
        public final int toastMessageId;

        CopyToClipboard1Command(String label, String copiedText, int toastMessageId) {
            super("copyToClipboard", AddToEndSingleStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
            this.toastMessageId = toastMessageId;
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId);
        }
    }

    @Override
    public void showToast(String msg) {
        // Follows the same record-then-forward pattern. ShowToast1Command is one-execution, so a
        // text toast requested with no view attached is shown once, on the next attach.
        ShowToast1Command command = new ShowToast1Command(msg);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.showToast(msg);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSnackBar(String msg) {
        // The message is held in a one-execution command, so a snackbar requested before any view
        // attaches appears once on the first view to attach.
        ShowSnackBarCommand command = new ShowSnackBarCommand(msg);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.showSnackBar(msg);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showInfoDialog(String title, String info) {
        // Title and info travel in one command, so a dialog requested with no view attached
        // appears on the next attach with both strings.
        ShowInfoDialogCommand command = new ShowInfoDialogCommand(title, info);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.showInfoDialog(title, info);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void startActivities(Intent[] intents) {
        // The command stores the array reference without copying it, so whatever the array holds
        // when a queued command is finally applied is what the view receives.
        StartActivitiesCommand command = new StartActivitiesCommand(intents);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.startActivities(intents);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void startActivity(Intent intent) {
        // An intent issued with no view attached is started by the first view that attaches, and
        // only once.
        StartActivityCommand command = new StartActivityCommand(intent);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.startActivity(intent);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setStatusBarColor(int resId) {
        // The colour resource goes into an AddToEndSingle command, so the latest colour is applied
        // again to each view that attaches.
        SetStatusBarColorCommand command = new SetStatusBarColorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ICloudEnterScreen view : mViews) {
            view.setStatusBarColor(resId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * This command and those after it up to StartActivityCommand use one-execution; only
     * SetStatusBarColorCommand below keeps the retaining strategy.
     */
    public class ShowToast1Command extends ViewCommand<ICloudEnterScreen> {
        public final String msg;

        ShowToast1Command(String msg) {
            super("showToast", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showToast(msg);
        }
    }

    public class ShowSnackBarCommand extends ViewCommand<ICloudEnterScreen> {
        public final String msg;

        ShowSnackBarCommand(String msg) {
            super("showSnackBar", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showSnackBar(msg);
        }
    }

    public class ShowInfoDialogCommand extends ViewCommand<ICloudEnterScreen> {
        public final String title;
        public final String info;

        ShowInfoDialogCommand(String title, String info) {
            super("showInfoDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.info = info;
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.showInfoDialog(title, info);
        }
    }

    public class StartActivitiesCommand extends ViewCommand<ICloudEnterScreen> {
        /**
         * The array passed to startActivities, held by reference until apply hands it to the view.
         */
        public final Intent[] intents;

        StartActivitiesCommand(Intent[] intents) {
            super("startActivities", OneExecutionStateStrategy.class);
            this.intents = intents;
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.startActivities(intents);
        }
    }

    public class StartActivityCommand extends ViewCommand<ICloudEnterScreen> {
        public final Intent intent;

        StartActivityCommand(Intent intent) {
            super("startActivity", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.startActivity(intent);
        }
    }

    /**
     * AddToEndSingle, so each new setStatusBarColor call replaces the stored entry instead of
     * adding another.
     */
    public class SetStatusBarColorCommand extends ViewCommand<ICloudEnterScreen> {
        public final int resId;

        SetStatusBarColorCommand(int resId) {
            super("setStatusBarColor", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ICloudEnterScreen mvpView) {
            mvpView.setStatusBarColor(resId);
        }
    }
}
