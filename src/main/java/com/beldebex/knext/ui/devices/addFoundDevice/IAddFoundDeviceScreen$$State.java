package com.beldebex.knext.ui.devices.addFoundDevice;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

/**
 * View-state proxy: every call is recorded as a command under its strategy, then forwarded to all
 * attached views. Commands recorded while no view is attached are applied when one attaches.
 */
public class IAddFoundDeviceScreen$$State extends MvpViewState<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> implements com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen {

    @Override
    public void showDevice(DeviceModel deviceModel) {
        // The command holds the argument so it can be applied later to a view that is not attached
        // yet.
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowDeviceCommand showDeviceCommand = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowDeviceCommand(deviceModel);
        // Recording has to come before the view check. Otherwise a call made while detached would
        // be lost instead of waiting for the next view.
        this.mViewCommands.beforeApply(showDeviceCommand);

        // With no view attached this returns before afterApply. A one-execution command therefore
        // stays queued and runs when a view attaches.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.showDevice(deviceModel);
        }

        // For one-execution commands this removes the command, so it is not replayed again.
        // Add-to-end-single commands stay queued after this.
        this.mViewCommands.afterApply(showDeviceCommand);
    }

    /**
     * Same flow as showDevice: an id passed while detached opens the network once, on the next
     * attach.
     */
    @Override
    public void openDeviceNetwork(String id) {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.OpenDeviceNetworkCommand openDeviceNetworkCommand = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.OpenDeviceNetworkCommand(id);
        this.mViewCommands.beforeApply(openDeviceNetworkCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.openDeviceNetwork(id);
        }

        this.mViewCommands.afterApply(openDeviceNetworkCommand);
    }

    /**
     * One-execution: a close requested while no view is attached is still carried out when one
     * attaches.
     */
    @Override
    public void close() {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.CloseCommand closeCommand = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.CloseCommand();
        this.mViewCommands.beforeApply(closeCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.close();
        }

        this.mViewCommands.afterApply(closeCommand);
    }

    /**
     * The four showError overloads each use their own command class. All are tagged "showError"
     * and all are one-execution.
     */
    @Override
    public void showError(String message) {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowErrorCommand showErrorCommand = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowErrorCommand(message);
        this.mViewCommands.beforeApply(showErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.showError(message);
        }

        this.mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(Integer resourceId) {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowError1Command showError1Command = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowError1Command(resourceId);
        this.mViewCommands.beforeApply(showError1Command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.showError(resourceId);
        }

        this.mViewCommands.afterApply(showError1Command);
    }

    @Override
    public void showError() {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowError2Command showError2Command = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowError2Command();
        this.mViewCommands.beforeApply(showError2Command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.showError();
        }

        this.mViewCommands.afterApply(showError2Command);
    }

    @Override
    public void showError(Throwable throwable) {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowError3Command showError3Command = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowError3Command(throwable);
        this.mViewCommands.beforeApply(showError3Command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.showError(throwable);
        }

        this.mViewCommands.afterApply(showError3Command);
    }

    /**
     * A toast requested while detached is shown once, on the next attach.
     */
    @Override
    public void showToast(int resId) {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowToastCommand showToastCommand = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowToastCommand(resId);
        this.mViewCommands.beforeApply(showToastCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.showToast(resId);
        }

        this.mViewCommands.afterApply(showToastCommand);
    }

    /**
     * Unlike showLoading, this is one-execution, so it is not shown again after a view is
     * recreated.
     */
    @Override
    public void showLoadingAnyway() {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowLoadingAnywayCommand showLoadingAnywayCommand = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowLoadingAnywayCommand();
        this.mViewCommands.beforeApply(showLoadingAnywayCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.showLoadingAnyway();
        }

        this.mViewCommands.afterApply(showLoadingAnywayCommand);
    }

    /**
     * Add-to-end-single: this stays queued after delivery and is applied again to each newly
     * attached view. It replaces any earlier queued showLoading.
     */
    @Override
    public void showLoading() {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowLoadingCommand showLoadingCommand = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowLoadingCommand();
        this.mViewCommands.beforeApply(showLoadingCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.showLoading();
        }

        this.mViewCommands.afterApply(showLoadingCommand);
    }

    /**
     * hideLoading is a separate command class, so it does not displace a queued showLoading.
     * Example: showLoading then hideLoading leaves the queue as [show, hide], and a new view ends
     * hidden. Another showLoading makes it [hide, show], and the view ends showing.
     */
    @Override
    public void hideLoading() {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.HideLoadingCommand hideLoadingCommand = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.HideLoadingCommand();
        this.mViewCommands.beforeApply(hideLoadingCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.hideLoading();
        }

        this.mViewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Add-to-end-single: the latest event stays queued and is logged again by every view that
     * attaches later, e.g. after recreation.
     */
    @Override
    public void logEvent(AnalyticsHelper.EVENT event) {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.LogEventCommand logEventCommand = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.LogEventCommand(event);
        this.mViewCommands.beforeApply(logEventCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.logEvent(event);
        }

        this.mViewCommands.afterApply(logEventCommand);
    }

    /**
     * This uses a separate command class from logEvent(event), so one of each can be queued at the
     * same time.
     */
    @Override
    public void logEvent(AnalyticsHelper.EVENT event, int value) {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.LogEvent1Command logEvent1Command = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.LogEvent1Command(event, value);
        this.mViewCommands.beforeApply(logEvent1Command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.logEvent(event, value);
        }

        this.mViewCommands.afterApply(logEvent1Command);
    }

    /**
     * In each command class, the tag and strategy passed to super decide how the queue stores and
     * replays that call.
     */
    public class ShowDeviceCommand extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        public final DeviceModel deviceModel;

        ShowDeviceCommand(DeviceModel deviceModel) {
            super("showDevice", OneExecutionStateStrategy.class);
            this.deviceModel = deviceModel;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.showDevice(this.deviceModel);
        }
    }

    public class OpenDeviceNetworkCommand extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        public final String id;

        OpenDeviceNetworkCommand(String id) {
            super("openDeviceNetwork", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.openDeviceNetwork(this.id);
        }
    }

    public class CloseCommand extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.close();
        }
    }

    public class ShowErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.showError(this.message);
        }
    }

    /**
     * The suffix number only keeps the overload command classes distinct; the tag stays
     * "showError".
     */
    public class ShowError1Command extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.showError(this.resourceId);
        }
    }

    public class ShowError2Command extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.showError();
        }
    }

    public class ShowError3Command extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        public final Throwable throwable;

        ShowError3Command(Throwable throwable) {
            super("showError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.showError(this.throwable);
        }
    }

    public class ShowToastCommand extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.showToast(this.resId);
        }
    }

    public class ShowLoadingAnywayCommand extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    public class LogEventCommand extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.logEvent(this.event);
        }
    }

    public class LogEvent1Command extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        public final AnalyticsHelper.EVENT event;

        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT event, int value) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.logEvent(this.event, this.value);
        }
    }
}
