/*
 * Each method builds a command object holding its arguments and hands it to the inherited command
 * queue. It then calls the same method directly on every attached view and tells the queue the
 * command was applied. The queue and the view set are the shared state from the MvpViewState base,
 * which replays queued commands through each command's apply when a view attaches. Order matters:
 * beforeApply must run first so the command is recorded even when no view is present, and
 * afterApply runs only when views actually got the call.
 */
package com.beldebex.knext.ui.searchDevices;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.IScreen;

import java.util.Iterator;
import java.util.List;

/**
 * View state for the search screen. Every call becomes a command, goes through its strategy's
 * queue, and then reaches each attached view. Navigation, error, toast, close and both logEvent
 * commands use one-execution: they are dropped once delivered. The loading commands use
 * add-to-end-single: they stay queued so a view attached later gets them again.
 */
public class ISearchDevicesScreen$$State extends MvpViewState<ISearchDevicesScreen> implements ISearchDevicesScreen {
    /**
     * One-execution: the list reaches the views attached now, or the next view to attach if none
     * is, and is then dropped, so a later re-attach does not redraw it.
     */
    @Override
    public void showDevices(List<DeviceModel> devices) {
        ISearchDevicesScreen$$State.ShowDevicesCommand showDevicesCommand = new ISearchDevicesScreen$$State.ShowDevicesCommand(devices);
        // Called before the view check, so with no view attached the command still waits in the
        // queue for the next attach.
        this.mViewCommands.beforeApply(showDevicesCommand);
        // mViews may be null or empty while no view is attached; the queued command is then the
        // only record of this call.
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ISearchDevicesScreen> iterator = this.mViews.iterator();

            // The live path calls each view directly; a command's apply is used only when the base
            // replays the queue.
            while(iterator.hasNext()) {
                ISearchDevicesScreen view = iterator.next();
                view.showDevices(devices);
            }

            // Skipped when no view got the call. For a one-execution command this step removes it
            // from the queue; for add-to-end-single it leaves the command queued.
            this.mViewCommands.afterApply(showDevicesCommand);
        }

    }

    /**
     * No arguments are captured; if no view is attached, the navigation happens once at the next
     * attach and is not repeated after that.
     */
    @Override
    public void goFindDevice() {
        ISearchDevicesScreen$$State.GoFindDeviceCommand goFindDeviceCommand = new ISearchDevicesScreen$$State.GoFindDeviceCommand();
        this.mViewCommands.beforeApply(goFindDeviceCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ISearchDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ISearchDevicesScreen view = iterator.next();
                view.goFindDevice();
            }

            this.mViewCommands.afterApply(goFindDeviceCommand);
        }

    }

    /**
     * Navigation calls made with no view attached all queue and replay in call order at the next
     * attach; for example, goWifi then goFindDevice runs both, wifi first.
     */
    @Override
    public void goWifi() {
        ISearchDevicesScreen$$State.GoWifiCommand goWifiCommand = new ISearchDevicesScreen$$State.GoWifiCommand();
        this.mViewCommands.beforeApply(goWifiCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ISearchDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ISearchDevicesScreen view = iterator.next();
                view.goWifi();
            }

            this.mViewCommands.afterApply(goWifiCommand);
        }

    }

    /**
     * The device is held in the command, so a delayed delivery opens login for the device passed
     * here, not for a later selection.
     */
    @Override
    public void goLoginToDevice(DeviceModel deviceModel) {
        ISearchDevicesScreen$$State.GoLoginToDeviceCommand goLoginToDeviceCommand = new ISearchDevicesScreen$$State.GoLoginToDeviceCommand(deviceModel);
        this.mViewCommands.beforeApply(goLoginToDeviceCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ISearchDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ISearchDevicesScreen view = iterator.next();
                view.goLoginToDevice(deviceModel);
            }

            this.mViewCommands.afterApply(goLoginToDeviceCommand);
        }

    }

    /**
     * With no view attached, showNoWifiConnect then hideNoWifiConnect queue as two commands of
     * different classes. The next attach replays both in that order, so hide takes effect last,
     * and both are then dropped.
     */
    @Override
    public void showNoWifiConnect() {
        ISearchDevicesScreen$$State.ShowNoWifiConnectCommand showNoWifiConnectCommand = new ISearchDevicesScreen$$State.ShowNoWifiConnectCommand();
        this.mViewCommands.beforeApply(showNoWifiConnectCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ISearchDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ISearchDevicesScreen view = iterator.next();
                view.showNoWifiConnect();
            }

            this.mViewCommands.afterApply(showNoWifiConnectCommand);
        }

    }

    @Override
    public void hideNoWifiConnect() {
        ISearchDevicesScreen$$State.HideNoWifiConnectCommand hideNoWifiConnectCommand = new ISearchDevicesScreen$$State.HideNoWifiConnectCommand();
        this.mViewCommands.beforeApply(hideNoWifiConnectCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ISearchDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ISearchDevicesScreen view = iterator.next();
                view.hideNoWifiConnect();
            }

            this.mViewCommands.afterApply(hideNoWifiConnectCommand);
        }

    }

    /**
     * Delivered once; a view created after delivery does not receive it again from this state.
     */
    @Override
    public void hideRemoteAdd() {
        ISearchDevicesScreen$$State.HideRemoteAddCommand hideRemoteAddCommand = new ISearchDevicesScreen$$State.HideRemoteAddCommand();
        this.mViewCommands.beforeApply(hideRemoteAddCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ISearchDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ISearchDevicesScreen view = iterator.next();
                view.hideRemoteAdd();
            }

            this.mViewCommands.afterApply(hideRemoteAddCommand);
        }

    }

    /**
     * Captures the selected device for delayed delivery, like goLoginToDevice and
     * startEmptyPassword.
     */
    @Override
    public void goInitialSetup(DeviceModel selectedDevice) {
        ISearchDevicesScreen$$State.GoInitialSetupCommand goInitialSetupCommand = new ISearchDevicesScreen$$State.GoInitialSetupCommand(selectedDevice);
        this.mViewCommands.beforeApply(goInitialSetupCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ISearchDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ISearchDevicesScreen view = iterator.next();
                view.goInitialSetup(selectedDevice);
            }

            this.mViewCommands.afterApply(goInitialSetupCommand);
        }

    }

    @Override
    public void startEmptyPassword(DeviceModel selectedDevice) {
        ISearchDevicesScreen$$State.StartEmptyPasswordCommand startEmptyPasswordCommand = new ISearchDevicesScreen$$State.StartEmptyPasswordCommand(selectedDevice);
        this.mViewCommands.beforeApply(startEmptyPasswordCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ISearchDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ISearchDevicesScreen view = iterator.next();
                view.startEmptyPassword(selectedDevice);
            }

            this.mViewCommands.afterApply(startEmptyPasswordCommand);
        }

    }

    /**
     * close is declared on IScreen, so the loop below calls it through that type; it is still the
     * same view object.
     */
    @Override
    public void close() {
        ISearchDevicesScreen$$State.CloseCommand closeCommand = new ISearchDevicesScreen$$State.CloseCommand();
        this.mViewCommands.beforeApply(closeCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ISearchDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                IScreen view = iterator.next();
                view.close();
            }

            this.mViewCommands.afterApply(closeCommand);
        }

    }

    /**
     * The four showError overloads each get their own command class, all tagged showError; the
     * class, through its apply, decides which overload a replay calls.
     */
    @Override
    public void showError(String message) {
        ISearchDevicesScreen$$State.ShowErrorCommand showErrorCommand = new ISearchDevicesScreen$$State.ShowErrorCommand(message);
        this.mViewCommands.beforeApply(showErrorCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ISearchDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                IScreen view = iterator.next();
                view.showError(message);
            }

            this.mViewCommands.afterApply(showErrorCommand);
        }

    }

    /**
     * resourceId is a boxed Integer passed along unchanged, so a null reaches the view as null.
     */
    @Override
    public void showError(Integer resourceId) {
        ISearchDevicesScreen$$State.ShowError1Command showError1Command = new ISearchDevicesScreen$$State.ShowError1Command(resourceId);
        this.mViewCommands.beforeApply(showError1Command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ISearchDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                IScreen view = iterator.next();
                view.showError(resourceId);
            }

            this.mViewCommands.afterApply(showError1Command);
        }

    }

    @Override
    public void showError() {
        ISearchDevicesScreen$$State.ShowError2Command showError2Command = new ISearchDevicesScreen$$State.ShowError2Command();
        this.mViewCommands.beforeApply(showError2Command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ISearchDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                IScreen view = iterator.next();
                view.showError();
            }

            this.mViewCommands.afterApply(showError2Command);
        }

    }

    /**
     * The Throwable stays referenced by the queued command until it is delivered and dropped.
     */
    @Override
    public void showError(Throwable error) {
        ISearchDevicesScreen$$State.ShowError3Command showError3Command = new ISearchDevicesScreen$$State.ShowError3Command(error);
        this.mViewCommands.beforeApply(showError3Command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ISearchDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                IScreen view = iterator.next();
                view.showError(error);
            }

            this.mViewCommands.afterApply(showError3Command);
        }

    }

    /**
     * The int resource id is captured, so a toast queued with no view attached shows once on the
     * next attach.
     */
    @Override
    public void showToast(int resId) {
        ISearchDevicesScreen$$State.ShowToastCommand showToastCommand = new ISearchDevicesScreen$$State.ShowToastCommand(resId);
        this.mViewCommands.beforeApply(showToastCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ISearchDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                IScreen view = iterator.next();
                view.showToast(resId);
            }

            this.mViewCommands.afterApply(showToastCommand);
        }

    }

    /**
     * Unlike showLoading, this uses one-execution (see its command constructor), so a view
     * attached after delivery does not get it again.
     */
    @Override
    public void showLoadingAnyway() {
        ISearchDevicesScreen$$State.ShowLoadingAnywayCommand showLoadingAnywayCommand = new ISearchDevicesScreen$$State.ShowLoadingAnywayCommand();
        this.mViewCommands.beforeApply(showLoadingAnywayCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ISearchDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                IScreen view = iterator.next();
                view.showLoadingAnyway();
            }

            this.mViewCommands.afterApply(showLoadingAnywayCommand);
        }

    }

    /**
     * Add-to-end-single: the queue keeps at most one ShowLoadingCommand and keeps it after
     * delivery, so a view attached later shows loading again.
     */
    @Override
    public void showLoading() {
        ISearchDevicesScreen$$State.ShowLoadingCommand showLoadingCommand = new ISearchDevicesScreen$$State.ShowLoadingCommand();
        this.mViewCommands.beforeApply(showLoadingCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ISearchDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                IScreen view = iterator.next();
                view.showLoading();
            }

            this.mViewCommands.afterApply(showLoadingCommand);
        }

    }

    /**
     * HideLoadingCommand is a different class, so it does not remove a queued ShowLoadingCommand,
     * and queue order decides the replay. For example, show then hide gives [show, hide], and a
     * replay ends hidden. Another show removes the old one and appends, giving [hide, show], which
     * ends shown.
     */
    @Override
    public void hideLoading() {
        ISearchDevicesScreen$$State.HideLoadingCommand hideLoadingCommand = new ISearchDevicesScreen$$State.HideLoadingCommand();
        this.mViewCommands.beforeApply(hideLoadingCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ISearchDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                IScreen view = iterator.next();
                view.hideLoading();
            }

            this.mViewCommands.afterApply(hideLoadingCommand);
        }

    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event) {
        // One-execution, so a logged event is dropped once delivered and is not replayed to a
        // view attached later.
        ISearchDevicesScreen$$State.LogEventCommand logEventCommand = new ISearchDevicesScreen$$State.LogEventCommand(event);
        this.mViewCommands.beforeApply(logEventCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ISearchDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                IScreen view = iterator.next();
                view.logEvent(event);
            }

            this.mViewCommands.afterApply(logEventCommand);
        }

    }

    /**
     * Shares the logEvent tag with the one-argument form; the value is captured together with the
     * event.
     */
    @Override
    public void logEvent(AnalyticsHelper.EVENT event, int value) {
        ISearchDevicesScreen$$State.LogEvent1Command logEvent1Command = new ISearchDevicesScreen$$State.LogEvent1Command(event, value);
        this.mViewCommands.beforeApply(logEvent1Command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ISearchDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                IScreen view = iterator.next();
                view.logEvent(event, value);
            }

            this.mViewCommands.afterApply(logEvent1Command);
        }

    }

    /**
     * Command for the two-argument logEvent; both fields are final and set only in the
     * constructor.
     */
    public class LogEvent1Command extends ViewCommand<ISearchDevicesScreen> {
        public final AnalyticsHelper.EVENT event;
        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT event, int value) {
            // The tag string and strategy class go to ViewCommand; the strategy class decides how
            // the queue adds and removes this command.
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
            this.value = value;
        }

        /**
         * Used on replay; makes the same call that the live path in logEvent makes directly.
         */
        public void apply(ISearchDevicesScreen mvpView) {
            mvpView.logEvent(this.event, this.value);
        }
    }

    /**
     * Carries only the event; apply calls the one-argument overload.
     */
    public class LogEventCommand extends ViewCommand<ISearchDevicesScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
        }

        public void apply(ISearchDevicesScreen mvpView) {
            mvpView.logEvent(this.event);
        }
    }

    /**
     * Add-to-end-single: beforeApply removes any earlier HideLoadingCommand and appends this one,
     * and afterApply keeps it, so the latest hide survives for replay.
     */
    public class HideLoadingCommand extends ViewCommand<ISearchDevicesScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        public void apply(ISearchDevicesScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Same strategy as HideLoadingCommand but tracked as its own class, so one show and one hide
     * can sit in the queue together.
     */
    public class ShowLoadingCommand extends ViewCommand<ISearchDevicesScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void apply(ISearchDevicesScreen mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * One-execution, unlike the two loading commands above, so it is removed once delivered.
     */
    public class ShowLoadingAnywayCommand extends ViewCommand<ISearchDevicesScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        public void apply(ISearchDevicesScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    /**
     * Holds the int resource id for a toast replayed to the next attached view.
     */
    public class ShowToastCommand extends ViewCommand<ISearchDevicesScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        public void apply(ISearchDevicesScreen mvpView) {
            mvpView.showToast(this.resId);
        }
    }

    /**
     * Carries the Throwable overload; its tag matches the other showError commands.
     */
    public class ShowError3Command extends ViewCommand<ISearchDevicesScreen> {
        public final Throwable error;

        ShowError3Command(Throwable throwable) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = throwable;
        }

        public void apply(ISearchDevicesScreen mvpView) {
            mvpView.showError(this.error);
        }
    }

    /**
     * No fields; replay calls the no-argument showError.
     */
    public class ShowError2Command extends ViewCommand<ISearchDevicesScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        public void apply(ISearchDevicesScreen mvpView) {
            mvpView.showError();
        }
    }

    /**
     * resourceId stays a nullable Integer here, matching the overload it replays.
     */
    public class ShowError1Command extends ViewCommand<ISearchDevicesScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        public void apply(ISearchDevicesScreen mvpView) {
            mvpView.showError(this.resourceId);
        }
    }

    /**
     * Holds the message string; replay calls the String overload.
     */
    public class ShowErrorCommand extends ViewCommand<ISearchDevicesScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(ISearchDevicesScreen mvpView) {
            mvpView.showError(this.message);
        }
    }

    /**
     * No fields; replay just calls close on the view.
     */
    public class CloseCommand extends ViewCommand<ISearchDevicesScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        public void apply(ISearchDevicesScreen mvpView) {
            mvpView.close();
        }
    }
    /**
     * Holds the device for the empty-password flow until a view receives it.
     */
    public class StartEmptyPasswordCommand extends ViewCommand<ISearchDevicesScreen> {
        public final DeviceModel device;

        StartEmptyPasswordCommand(DeviceModel device) {
            super("startEmptyPassword", OneExecutionStateStrategy.class);
            this.device = device;
        }

        public void apply(ISearchDevicesScreen mvpView) {
            mvpView.startEmptyPassword(this.device);
        }
    }
    /**
     * deviceModel is captured at call time for replay to the next attached view.
     */
    public class GoInitialSetupCommand extends ViewCommand<ISearchDevicesScreen> {
        public final DeviceModel deviceModel;

        GoInitialSetupCommand(DeviceModel deviceModel) {
            super("goInitialSetup", OneExecutionStateStrategy.class);
            this.deviceModel = deviceModel;
        }

        public void apply(ISearchDevicesScreen mvpView) {
            mvpView.goInitialSetup(this.deviceModel);
        }
    }

    /**
     * One-execution with no fields; once applied, it leaves the queue.
     */
    public class HideRemoteAddCommand extends ViewCommand<ISearchDevicesScreen> {
        HideRemoteAddCommand() {
            super("hideRemoteAdd", OneExecutionStateStrategy.class);
        }

        public void apply(ISearchDevicesScreen mvpView) {
            mvpView.hideRemoteAdd();
        }
    }

    /**
     * No fields; the show and hide commands are separate classes, so queued ones replay in call
     * order.
     */
    public class HideNoWifiConnectCommand extends ViewCommand<ISearchDevicesScreen> {
        HideNoWifiConnectCommand() {
            super("hideNoWifiConnect", OneExecutionStateStrategy.class);
        }

        public void apply(ISearchDevicesScreen mvpView) {
            mvpView.hideNoWifiConnect();
        }
    }

    public class ShowNoWifiConnectCommand extends ViewCommand<ISearchDevicesScreen> {
        ShowNoWifiConnectCommand() {
            super("showNoWifiConnect", OneExecutionStateStrategy.class);
        }

        public void apply(ISearchDevicesScreen mvpView) {
            mvpView.showNoWifiConnect();
        }
    }

    /**
     * deviceModel is final and captured at call time; replay passes the same reference.
     */
    public class GoLoginToDeviceCommand extends ViewCommand<ISearchDevicesScreen> {
        public final DeviceModel deviceModel;

        GoLoginToDeviceCommand(DeviceModel deviceModel) {
            super("goLoginToDevice", OneExecutionStateStrategy.class);
            this.deviceModel = deviceModel;
        }

        public void apply(ISearchDevicesScreen mvpView) {
            mvpView.goLoginToDevice(this.deviceModel);
        }
    }

    /**
     * No fields; several GoWifiCommands queued while no view is attached all replay, one per call.
     */
    public class GoWifiCommand extends ViewCommand<ISearchDevicesScreen> {
        GoWifiCommand() {
            super("goWifi", OneExecutionStateStrategy.class);
        }

        public void apply(ISearchDevicesScreen mvpView) {
            mvpView.goWifi();
        }
    }

    /**
     * No data; replay just repeats the navigation call.
     */
    public class GoFindDeviceCommand extends ViewCommand<ISearchDevicesScreen> {
        GoFindDeviceCommand() {
            super("goFindDevice", OneExecutionStateStrategy.class);
        }

        public void apply(ISearchDevicesScreen mvpView) {
            mvpView.goFindDevice();
        }
    }

    /**
     * Keeps the caller's list reference, not a copy, so changes to that list before a delayed
     * replay show in what the view receives.
     */
    public class ShowDevicesCommand extends ViewCommand<ISearchDevicesScreen> {
        public final List<DeviceModel> devices;

        ShowDevicesCommand(List<DeviceModel> devices) {
            super("showDevices", OneExecutionStateStrategy.class);
            this.devices = devices;
        }

        public void apply(ISearchDevicesScreen mvpView) {
            mvpView.showDevices(this.devices);
        }
    }
}
