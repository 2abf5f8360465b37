/*
 * Records each screen call as a command object and delivers it to every attached screen, so a
 * screen that attaches later can still receive calls it missed. Each public method follows the
 * same steps. It builds a command holding the arguments and passes it to the inherited queue
 * mViewCommands through beforeApply. It returns early if no screen is attached; otherwise it calls
 * the same method on each attached screen and then calls afterApply. The strategy named in each
 * command's constructor decides what stays queued: OneExecutionStateStrategy commands are dropped
 * once delivered, while the two loading commands use AddToEndSingleStrategy and stay in state for
 * replay on later attaches.
 */
package com.beldebex.knext.ui.devices.users.editor;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.deviceControl.RouterUserTagInfo;

import java.util.ArrayList;

/**
 * mViews and mViewCommands come from MvpViewState; mViews holds the screens attached right now and
 * is checked for null as well as empty before each delivery.
 */
public class IUserEditorScreen$$State extends MvpViewState<IUserEditorScreen> implements IUserEditorScreen {

    @Override
    public void setTags(ArrayList<RouterUserTagInfo> usersInfoArrayList) {
        // The command is built even when no screen is attached, because queuing it is how a
        // detached screen later gets the call; it keeps a reference to the caller's list, not a
        // copy.
        SetTagsCommand setTagsCommand
                = new SetTagsCommand(usersInfoArrayList);
        // beforeApply must run first so the strategy places the command in the queue even when the
        // early return below fires.
        mViewCommands.beforeApply(setTagsCommand);

        // With no attached screen the method returns before afterApply, so a one-shot command
        // stays queued and runs when a screen next attaches instead of being lost.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Attached screens get the call directly with the original argument; the queued command is
        // only used for replays.
        for (IUserEditorScreen view : mViews) {
            view.setTags(usersInfoArrayList);
        }

        // afterApply lets the strategy drop the command now that it has been delivered; for
        // one-shot commands this removes it, so a screen that reattaches does not get the tag list
        // a second time.
        mViewCommands.afterApply(setTagsCommand);
    }

    @Override
    public void setTitleText(@StringRes int titleId) {
        // Same queue-then-deliver steps as setTags; the string resource id is stored in the
        // command as resId.
        SetTitleTextCommand setTitleTextCommand
                = new SetTitleTextCommand(titleId);
        mViewCommands.beforeApply(setTitleTextCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IUserEditorScreen view : mViews) {
            view.setTitleText(titleId);
        }

        mViewCommands.afterApply(setTitleTextCommand);
    }

    @Override
    public void setUserName(String selectedUser) {
        // The name is queued the same way, so a screen that attaches after this call still
        // receives it exactly once.
        SetUserNameCommand setUserNameCommand
                = new SetUserNameCommand(selectedUser);
        mViewCommands.beforeApply(setUserNameCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IUserEditorScreen view : mViews) {
            view.setUserName(selectedUser);
        }

        mViewCommands.afterApply(setUserNameCommand);
    }

    @Override
    public void showErrorName(@StringRes int strErrorName) {
        // Field errors carry only a string resource id; the screen turns it into text when the
        // command is applied.
        ShowErrorNameCommand showErrorNameCommand
                = new ShowErrorNameCommand(strErrorName);
        mViewCommands.beforeApply(showErrorNameCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IUserEditorScreen view : mViews) {
            view.showErrorName(strErrorName);
        }

        mViewCommands.afterApply(showErrorNameCommand);
    }

    @Override
    public void showErrorPsw(@StringRes int strErrorPassword) {
        ShowErrorPswCommand showErrorPswCommand
                = new ShowErrorPswCommand(strErrorPassword);
        mViewCommands.beforeApply(showErrorPswCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IUserEditorScreen view : mViews) {
            view.showErrorPsw(strErrorPassword);
        }

        mViewCommands.afterApply(showErrorPswCommand);
    }

    @Override
    public void clearErrorName() {
        // Clearing is its own one-shot command, so a show and a clear made while detached are both
        // replayed in the order they were called.
        ClearErrorNameCommand clearErrorNameCommand
                = new ClearErrorNameCommand();
        mViewCommands.beforeApply(clearErrorNameCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IUserEditorScreen view : mViews) {
            view.clearErrorName();
        }

        mViewCommands.afterApply(clearErrorNameCommand);
    }

    @Override
    public void clearErrorPsw() {
        ClearErrorPswCommand clearErrorPswCommand
                = new ClearErrorPswCommand();
        mViewCommands.beforeApply(clearErrorPswCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IUserEditorScreen view : mViews) {
            view.clearErrorPsw();
        }

        mViewCommands.afterApply(clearErrorPswCommand);
    }

    @Override
    public void onDataSaved() {
        // The save-complete signal is one-shot: if it arrives while detached it waits for the next
        // attach, and it is not replayed after delivery.
        OnDataSavedCommand onDataSavedCommand
                = new OnDataSavedCommand();
        mViewCommands.beforeApply(onDataSavedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IUserEditorScreen view : mViews) {
            view.onDataSaved();
        }

        mViewCommands.afterApply(onDataSavedCommand);
    }

    @Override
    public void close() {
        // Like onDataSaved, close waits in the queue if no screen is attached and reaches only the
        // first screen that attaches afterwards.
        CloseCommand closeCommand
                = new CloseCommand();
        mViewCommands.beforeApply(closeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IUserEditorScreen view : mViews) {
            view.close();
        }

        mViewCommands.afterApply(closeCommand);
    }

    @Override
    public void showError(String message) {
        // The four showError overloads each need their own command class because they store
        // different arguments; all four commands use the same tag, "showError".
        ShowErrorCommand showErrorCommand
                = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IUserEditorScreen view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(Integer resourceId) {
        // The argument is a boxed Integer, so a null id is stored and passed to the screen as it
        // is.
        ShowError1Command showError1Command
                = new ShowError1Command(resourceId);
        mViewCommands.beforeApply(showError1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IUserEditorScreen view : mViews) {
            view.showError(resourceId);
        }

        mViewCommands.afterApply(showError1Command);
    }

    @Override
    public void showError() {
        // Takes no argument, so its command stores nothing and only repeats the call.
        ShowError2Command showError2Command
                = new ShowError2Command();
        mViewCommands.beforeApply(showError2Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IUserEditorScreen view : mViews) {
            view.showError();
        }

        mViewCommands.afterApply(showError2Command);
    }

    @Override
    public void showError(Throwable error) {
        // The Throwable itself is held in the command until delivery, so it stays reachable while
        // the command waits in the queue.
        ShowError3Command showError3Command
                = new ShowError3Command(error);
        mViewCommands.beforeApply(showError3Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IUserEditorScreen view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(showError3Command);
    }

    @Override
    public void showToast(@StringRes int resId) {
        ShowToastCommand showToastCommand
                = new ShowToastCommand(resId);
        mViewCommands.beforeApply(showToastCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IUserEditorScreen view : mViews) {
            view.showToast(resId);
        }

        mViewCommands.afterApply(showToastCommand);
    }

    @Override
    public void showLoadingAnyway() {
        // Unlike showLoading, this command is one-shot and is not replayed once delivered.
        ShowLoadingAnywayCommand showLoadingAnywayCommand
                = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(showLoadingAnywayCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IUserEditorScreen view : mViews) {
            view.showLoadingAnyway();
        }

        mViewCommands.afterApply(showLoadingAnywayCommand);
    }

    @Override
    public void showLoading() {
        // This command stays in the queue after delivery, so a screen that attaches later is again
        // told to show loading.
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IUserEditorScreen view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        // Also kept for replay; each new call moves it to the end, so showLoading followed by
        // hideLoading leaves both queued in that order and a screen attaching later ends with
        // loading hidden.
        HideLoadingCommand hideLoadingCommand
                = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IUserEditorScreen view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event) {
        // Delivered once; a call made while detached is delivered on the next attach and not
        // replayed afterwards.
        LogEventCommand logEventCommand
                = new LogEventCommand(event);
        mViewCommands.beforeApply(logEventCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IUserEditorScreen view : mViews) {
            view.logEvent(event);
        }

        mViewCommands.afterApply(logEventCommand);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event, int value) {
        // Overload carrying a number; its command shares the "logEvent" tag with LogEventCommand
        // and stores both arguments.
        LogEvent1Command logEvent1Command
                = new LogEvent1Command(event, value);
        mViewCommands.beforeApply(logEvent1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IUserEditorScreen view : mViews) {
            view.logEvent(event, value);
        }

        mViewCommands.afterApply(logEvent1Command);
    }

    /**
     * Replays setTags on a screen that was not attached when the call was made; because only the
     * list reference is stored, changes made to that list before replay are what the screen sees.
     */
    public class SetTagsCommand extends ViewCommand<IUserEditorScreen> {
        public final ArrayList<RouterUserTagInfo> usersInfoArrayList;

        SetTagsCommand(ArrayList<RouterUserTagInfo> usersInfoArrayList) {
            // The tag names the screen method, and the strategy class decides how long the command
            // stays queued; both are fixed for each command class.
            super("setTags", OneExecutionStateStrategy.class);
            this.usersInfoArrayList = usersInfoArrayList;
        }

        @Override
        public void apply(IUserEditorScreen mvpView) {
            mvpView.setTags(usersInfoArrayList);
        }
    }


    public class SetTitleTextCommand extends ViewCommand<IUserEditorScreen> {
        public final int resId;

        SetTitleTextCommand(@StringRes int titleId) {
            super("setTitleText", OneExecutionStateStrategy.class);
            this.resId = titleId;
        }

        @Override
        public void apply(IUserEditorScreen mvpView) {
            mvpView.setTitleText(resId);
        }
    }


    public class SetUserNameCommand extends ViewCommand<IUserEditorScreen> {
        public final String name;

        SetUserNameCommand(String selectedUser) {
            super("setUserName", OneExecutionStateStrategy.class);
            this.name = selectedUser;
        }

        @Override
        public void apply(IUserEditorScreen mvpView) {
            mvpView.setUserName(name);
        }
    }


    public class ShowErrorNameCommand extends ViewCommand<IUserEditorScreen> {
        public final int resId;

        ShowErrorNameCommand(@StringRes int strErrorName) {
            super("showErrorName", OneExecutionStateStrategy.class);
            this.resId = strErrorName;
        }

        @Override
        public void apply(IUserEditorScreen mvpView) {
            mvpView.showErrorName(resId);
        }
    }


    public class ShowErrorPswCommand extends ViewCommand<IUserEditorScreen> {
        public final int resId;

        ShowErrorPswCommand(@StringRes int strErrorPassword) {
            super("showErrorPsw", OneExecutionStateStrategy.class);
            this.resId = strErrorPassword;
        }

        @Override
        public void apply(IUserEditorScreen mvpView) {
            mvpView.showErrorPsw(resId);
        }
    }


    public class ClearErrorNameCommand extends ViewCommand<IUserEditorScreen> {
        ClearErrorNameCommand() {
            super("clearErrorName", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IUserEditorScreen mvpView) {
            mvpView.clearErrorName();
        }
    }


    public class ClearErrorPswCommand extends ViewCommand<IUserEditorScreen> {
        ClearErrorPswCommand() {
            super("clearErrorPsw", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IUserEditorScreen mvpView) {
            mvpView.clearErrorPsw();
        }
    }


    public class OnDataSavedCommand extends ViewCommand<IUserEditorScreen> {
        OnDataSavedCommand() {
            super("onDataSaved", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IUserEditorScreen mvpView) {
            mvpView.onDataSaved();
        }
    }


    public class CloseCommand extends ViewCommand<IUserEditorScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IUserEditorScreen mvpView) {
            mvpView.close();
        }
    }


    /**
     * The String variant of the error commands; the message is stored and passed unchanged to the
     * screen.
     */
    public class ShowErrorCommand extends ViewCommand<IUserEditorScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IUserEditorScreen mvpView) {
            mvpView.showError(message);
        }
    }


    /**
     * Shares the "showError" tag with the other three error commands; only the class and the
     * stored argument tell them apart.
     */
    public class ShowError1Command extends ViewCommand<IUserEditorScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(IUserEditorScreen mvpView) {
            mvpView.showError(resourceId);
        }
    }


    public class ShowError2Command extends ViewCommand<IUserEditorScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IUserEditorScreen mvpView) {
            mvpView.showError();
        }
    }


    public class ShowError3Command extends ViewCommand<IUserEditorScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(IUserEditorScreen mvpView) {
            mvpView.showError(error);
        }
    }


    public class ShowToastCommand extends ViewCommand<IUserEditorScreen> {
        public final int resId;

        ShowToastCommand(@StringRes int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(IUserEditorScreen mvpView) {
            mvpView.showToast(resId);
        }
    }


    public class ShowLoadingAnywayCommand extends ViewCommand<IUserEditorScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IUserEditorScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }


    public class ShowLoadingCommand extends ViewCommand<IUserEditorScreen> {
        ShowLoadingCommand() {
            // Must match the AddToEndSingleStrategy used for showLoading; switching to a one-shot
            // strategy would stop screens that attach later from seeing the loading state.
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IUserEditorScreen mvpView) {
            mvpView.showLoading();
        }
    }


    public class HideLoadingCommand extends ViewCommand<IUserEditorScreen> {
        HideLoadingCommand() {
            // Uses the same strategy as ShowLoadingCommand so the two replay in call order.
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IUserEditorScreen mvpView) {
            mvpView.hideLoading();
        }
    }


    public class LogEventCommand extends ViewCommand<IUserEditorScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(IUserEditorScreen mvpView) {
            mvpView.logEvent(event);
        }
    }


    /**
     * Holds both the event and its numeric value so the two-argument logEvent overload can be
     * replayed.
     */
    public class LogEvent1Command extends ViewCommand<IUserEditorScreen> {
        public final AnalyticsHelper.EVENT event;
        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT event, int value) {
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(IUserEditorScreen mvpView) {
            mvpView.logEvent(event, value);
        }
    }
}
