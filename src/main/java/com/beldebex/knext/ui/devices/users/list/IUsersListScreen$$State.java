/*
 * Buffers calls to the users-list screen so a presenter can make them whether or not a screen is
 * attached. Each interface method wraps its arguments in a command object and hands it to the
 * inherited command queue. If screens are attached, it then calls the same method on each of them.
 * The strategy class named by each command decides what stays in the queue: the one-execution
 * commands are dropped once delivered, while showLoading and hideLoading are kept as the latest
 * screen state. A screen that attaches later receives whatever remains, through each command's
 * apply.
 */
package com.beldebex.knext.ui.devices.users.list;

import android.content.DialogInterface;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.deviceControl.RouterUserInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import java.util.ArrayList;

/**
 * mViews holds the attached screens and mViewCommands the replay queue, both inherited. Every
 * method below follows the same three steps, so a new screen method needs both a method here and a
 * matching command class.
 */
public class IUsersListScreen$$State extends MvpViewState<IUsersListScreen> implements IUsersListScreen {
    /**
     * The live call and the stored command both hold the caller's list reference, not a copy. A
     * screen that gets this command on replay therefore sees the list as it is at that moment.
     */
    public void setAdapter(ArrayList<RouterUserInfo> usersInfoArrayList) {
        SetAdapterCommand setAdapterCommand = new SetAdapterCommand(usersInfoArrayList);
        // Queueing comes first so the strategy can add, replace or drop entries before delivery;
        // with no screen attached this is the only effect.
        mViewCommands.beforeApply(setAdapterCommand);
        // When nothing is attached, the loop and afterApply are both skipped. The command then
        // stays queued until a screen attaches and the queue replays it.
        if(mViews != null && !mViews.isEmpty()) {
            for(IUsersListScreen screen : mViews) {
                screen.setAdapter(usersInfoArrayList);
            }

            // afterApply lets the strategy settle the delivered command; for a one-execution
            // command this removes it so it is not replayed again.
            mViewCommands.afterApply(setAdapterCommand);
        }
    }

    /**
     * Carries no data: the screen only refreshes the list it was handed by setAdapter, so that
     * command must reach a screen before this one does.
     */
    public void updateAdapterData() {
        UpdateAdapterDataCommand updateAdapterDataCommand = new UpdateAdapterDataCommand();
        mViewCommands.beforeApply(updateAdapterDataCommand);
        if(mViews != null && !mViews.isEmpty()) {
            for(IUsersListScreen screen : mViews) {
                screen.updateAdapterData();
            }

            mViewCommands.afterApply(updateAdapterDataCommand);
        }
    }

    /**
     * The listener travels inside the command, so with no screen attached the dialog appears once
     * on the next attach and still triggers the same delete action.
     */
    public void showDeleteUserAlert(DialogInterface.OnClickListener onClickListener) {
        ShowDeleteUserAlertCommand showDeleteUserAlertCommand = new ShowDeleteUserAlertCommand(onClickListener);
        mViewCommands.beforeApply(showDeleteUserAlertCommand);
        if(mViews != null && !mViews.isEmpty()) {
            for(IUsersListScreen screen : mViews) {
                screen.showDeleteUserAlert(onClickListener);
            }

            mViewCommands.afterApply(showDeleteUserAlertCommand);
        }
    }

    /**
     * Being one-execution, opening the editor happens once: either now on attached screens or on
     * the next attach, and never again after that.
     */
    public void editUser(DeviceModel deviceModel, RouterUserInfo userInfo) {
        EditUserCommand editUserCommand = new EditUserCommand(deviceModel, userInfo);
        mViewCommands.beforeApply(editUserCommand);
        if(mViews != null && !mViews.isEmpty()) {
            for(IUsersListScreen screen : mViews) {
                screen.editUser(deviceModel, userInfo);
            }

            mViewCommands.afterApply(editUserCommand);
        }
    }

    public void createUser(DeviceModel deviceModel) {
        CreateUserCommand createUserCommand = new CreateUserCommand(deviceModel);
        mViewCommands.beforeApply(createUserCommand);
        if(mViews != null && !mViews.isEmpty()) {
            for(IUsersListScreen screen : mViews) {
                screen.createUser(deviceModel);
            }

            mViewCommands.afterApply(createUserCommand);
        }
    }

    /**
     * Closing is one-execution too, so a screen attached after a delivered close is not closed
     * again.
     */
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        mViewCommands.beforeApply(closeCommand);
        if(mViews != null && !mViews.isEmpty()) {
            for(IUsersListScreen screen : mViews) {
                screen.close();
            }

            mViewCommands.afterApply(closeCommand);
        }
    }

    /**
     * The four showError overloads share the tag "showError" but each has its own command class,
     * so on replay apply picks the overload that matches the stored argument type.
     */
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);
        if(mViews != null && !mViews.isEmpty()) {
            for(IUsersListScreen screen : mViews) {
                screen.showError(message);
            }

            mViewCommands.afterApply(showErrorCommand);
        }
    }

    public void showError(Integer resourceId) {
        ShowError1Command showError1Command = new ShowError1Command(resourceId);
        mViewCommands.beforeApply(showError1Command);
        if(mViews != null && !mViews.isEmpty()) {
            for(IUsersListScreen screen : mViews) {
                screen.showError(resourceId);
            }

            mViewCommands.afterApply(showError1Command);
        }
    }

    public void showError() {
        ShowError2Command showError2Command = new ShowError2Command();
        mViewCommands.beforeApply(showError2Command);
        if(mViews != null && !mViews.isEmpty()) {
            for(IUsersListScreen screen : mViews) {
                screen.showError();
            }

            mViewCommands.afterApply(showError2Command);
        }
    }

    public void showError(Throwable error) {
        ShowError3Command showError3Command = new ShowError3Command(error);
        mViewCommands.beforeApply(showError3Command);
        if(mViews != null && !mViews.isEmpty()) {
            for(IUsersListScreen screen : mViews) {
                screen.showError(error);
            }

            mViewCommands.afterApply(showError3Command);
        }
    }

    /**
     * resId is a primitive int stored as such, so a toast queued while detached is shown once when
     * a screen attaches.
     */
    public void showToast(int resId) {
        ShowToastCommand showToastCommand = new ShowToastCommand(resId);
        mViewCommands.beforeApply(showToastCommand);
        if(mViews != null && !mViews.isEmpty()) {
            for(IUsersListScreen screen : mViews) {
                screen.showToast(resId);
            }

            mViewCommands.afterApply(showToastCommand);
        }
    }

    /**
     * Unlike showLoading, this one is one-execution, so it is not part of the state a re-attached
     * screen gets back.
     */
    public void showLoadingAnyway() {
        ShowLoadingAnywayCommand showLoadingAnywayCommand = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(showLoadingAnywayCommand);
        if(mViews != null && !mViews.isEmpty()) {
            for(IUsersListScreen screen : mViews) {
                screen.showLoadingAnyway();
            }

            mViewCommands.afterApply(showLoadingAnywayCommand);
        }
    }

    /**
     * showLoading and hideLoading use the add-to-end-single strategy, so each stays queued after
     * delivery and a new one replaces the earlier command of its own class. For example, show,
     * hide, show leaves hide then show in the queue, so a re-attached screen replays both and ends
     * with loading visible.
     */
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);
        if(mViews != null && !mViews.isEmpty()) {
            for(IUsersListScreen screen : mViews) {
                screen.showLoading();
            }

            mViewCommands.afterApply(showLoadingCommand);
        }
    }

    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);
        if(mViews != null && !mViews.isEmpty()) {
            for(IUsersListScreen screen : mViews) {
                screen.hideLoading();
            }

            mViewCommands.afterApply(hideLoadingCommand);
        }
    }

    /**
     * Analytics calls go through the queue like screen calls, so an event raised while detached is
     * logged by the next screen that attaches.
     */
    public void logEvent(AnalyticsHelper.EVENT event) {
        LogEventCommand logEventCommand = new LogEventCommand(event);
        mViewCommands.beforeApply(logEventCommand);
        if(mViews != null && !mViews.isEmpty()) {
            for(IUsersListScreen screen : mViews) {
                screen.logEvent(event);
            }

            mViewCommands.afterApply(logEventCommand);
        }
    }

    public void logEvent(AnalyticsHelper.EVENT event, int value) {
        LogEvent1Command logEvent1Command = new LogEvent1Command(event, value);
        mViewCommands.beforeApply(logEvent1Command);
        if(mViews != null && !mViews.isEmpty()) {
            for(IUsersListScreen screen : mViews) {
                screen.logEvent(event, value);
            }

            mViewCommands.afterApply(logEvent1Command);
        }
    }

    /**
     * Each command class stores one call's arguments as public finals, and its apply repeats that
     * call on a single screen. The tag and strategy class passed to super tell the queue how to
     * treat it.
     */
    public class SetAdapterCommand extends ViewCommand<IUsersListScreen> {
        public final ArrayList<RouterUserInfo> usersInfoArrayList;

        SetAdapterCommand(ArrayList<RouterUserInfo> usersInfoArrayList) {
            super("setAdapter", OneExecutionStateStrategy.class);
            this.usersInfoArrayList = usersInfoArrayList;
        }

        public void apply(IUsersListScreen mvpView) {
            mvpView.setAdapter(this.usersInfoArrayList);
        }
    }

    public class UpdateAdapterDataCommand extends ViewCommand<IUsersListScreen> {
        UpdateAdapterDataCommand() {
            super("updateAdapterData", OneExecutionStateStrategy.class);
        }

        public void apply(IUsersListScreen mvpView) {
            mvpView.updateAdapterData();
        }
    }

    public class ShowDeleteUserAlertCommand extends ViewCommand<IUsersListScreen> {
        public final DialogInterface.OnClickListener onClickListener;

        ShowDeleteUserAlertCommand(DialogInterface.OnClickListener onClickListener) {
            super("showDeleteUserAlert", OneExecutionStateStrategy.class);
            this.onClickListener = onClickListener;
        }

        public void apply(IUsersListScreen mvpView) {
            mvpView.showDeleteUserAlert(this.onClickListener);
        }
    }

    public class EditUserCommand extends ViewCommand<IUsersListScreen> {
        public final DeviceModel deviceModel;
        public final RouterUserInfo userInfo;

        EditUserCommand(DeviceModel deviceModel, RouterUserInfo userInfo) {
            super("editUser", OneExecutionStateStrategy.class);
            this.deviceModel = deviceModel;
            this.userInfo = userInfo;
        }

        public void apply(IUsersListScreen mvpView) {
            mvpView.editUser(this.deviceModel, this.userInfo);
        }
    }

    public class CreateUserCommand extends ViewCommand<IUsersListScreen> {
        public final DeviceModel deviceModel;

        CreateUserCommand(DeviceModel deviceModel) {
            super("createUser", OneExecutionStateStrategy.class);
            this.deviceModel = deviceModel;
        }

        public void apply(IUsersListScreen mvpView) {
            mvpView.createUser(this.deviceModel);
        }
    }

    public class CloseCommand extends ViewCommand<IUsersListScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        public void apply(IUsersListScreen mvpView) {
            mvpView.close();
        }
    }

    public class ShowErrorCommand extends ViewCommand<IUsersListScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(IUsersListScreen mvpView) {
            mvpView.showError(this.message);
        }
    }

    /**
     * Holds the boxed Integer so apply resolves to showError(Integer) rather than another
     * overload.
     */
    public class ShowError1Command extends ViewCommand<IUsersListScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        public void apply(IUsersListScreen mvpView) {
            mvpView.showError(this.resourceId);
        }
    }

    public class ShowError2Command extends ViewCommand<IUsersListScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        public void apply(IUsersListScreen mvpView) {
            mvpView.showError();
        }
    }

    /**
     * Keeps the Throwable itself, so a replayed error reaches the screen as the same object.
     */
    public class ShowError3Command extends ViewCommand<IUsersListScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        public void apply(IUsersListScreen mvpView) {
            mvpView.showError(this.error);
        }
    }

    public class ShowToastCommand extends ViewCommand<IUsersListScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        public void apply(IUsersListScreen mvpView) {
            mvpView.showToast(this.resId);
        }
    }

    public class ShowLoadingAnywayCommand extends ViewCommand<IUsersListScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        public void apply(IUsersListScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    /**
     * The strategy class here, not the tag, is what keeps this command in the queue after
     * delivery.
     */
    public class ShowLoadingCommand extends ViewCommand<IUsersListScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void apply(IUsersListScreen mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * This is a separate class from ShowLoadingCommand, so a hide does not evict a queued show;
     * whichever comes later in the queue decides what a re-attached screen ends with.
     */
    public class HideLoadingCommand extends ViewCommand<IUsersListScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        public void apply(IUsersListScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    public class LogEventCommand extends ViewCommand<IUsersListScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            // Both logEvent overloads share the tag "logEvent". Each event is applied once, to the
            // views attached at the time or, if none is attached, to the next view that attaches.
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
        }

        public void apply(IUsersListScreen mvpView) {
            mvpView.logEvent(this.event);
        }
    }

    /**
     * Uses the same tag as LogEventCommand; the int value is stored with the event and passed back
     * unchanged on replay.
     */
    public class LogEvent1Command extends ViewCommand<IUsersListScreen> {
        public final AnalyticsHelper.EVENT event;
        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT event, int value) {
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
            this.value = value;
        }

        public void apply(IUsersListScreen mvpView) {
            mvpView.logEvent(this.event, this.value);
        }
    }
}
