/*
 * Records every call made on the devices-list screen as a command object and forwards it to each
 * attached view. This lets a view that attaches later be brought up to date by replaying the
 * queue. Each public method builds its matching inner ViewCommand and passes it to
 * mViewCommands.beforeApply, so the command's strategy can place it in the queue. It then calls
 * the same method on every view in mViews, and then calls afterApply. When no view is attached,
 * both the forwarding and afterApply are skipped, so the queued command waits for the next view.
 */
package com.beldebex.knext.ui.devices.list;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.multipleFlavor.AppAnalytics;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import java.util.Iterator;
import java.util.List;

/**
 * MvpViewState supplies the mViews set and the mViewCommands queue that every method here shares.
 * Implementing the screen interface lets a presenter call this object exactly as it would call the
 * view.
 */
public class INetworkDevicesScreen$$State extends MvpViewState<INetworkDevicesScreen> implements INetworkDevicesScreen {
    public INetworkDevicesScreen$$State() {
    }

    /**
     * Delivers a device list to the screen as a one-shot command, so it reaches a view once rather
     * than on every reattach.
     */
    public void showDevices(List<DeviceModel> devicesList) {
        // The command stores the list reference as given, not a copy, so changes made to that list
        // before a delayed replay are what the late view sees.
        INetworkDevicesScreen$$State.ShowDevicesCommand command = new INetworkDevicesScreen$$State.ShowDevicesCommand(devicesList);
        // beforeApply runs before the view check, so the command is queued even when nothing is
        // attached; without this, calls made while the screen is away would be lost.
        this.mViewCommands.beforeApply(command);
        // A null or empty set both mean no view is attached, and the call is then only queued.
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            // Every attached view receives the same list, in the order the set iterates.
            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.showDevices(devicesList);
            }

            // afterApply is reached only after at least one view ran the call; for this one-shot
            // command it removes the command from the queue. Example: showDevices called while
            // detached stays queued, the next view gets it once on attach, and then it is dropped.
            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * A refresh requested while detached is delivered once to the next attached view and is not
     * repeated on later attaches.
     */
    public void updateList() {
        INetworkDevicesScreen$$State.UpdateListCommand command = new INetworkDevicesScreen$$State.UpdateListCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.updateList();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The add-device screen opens once, either now for the attached views or on the next attach,
     * and is not reopened when a view reattaches after that.
     */
    public void openAddDevice() {
        INetworkDevicesScreen$$State.OpenAddDeviceCommand command = new INetworkDevicesScreen$$State.OpenAddDeviceCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.openAddDevice();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The chosen device travels inside the command, so a delayed replay opens the card for the
     * device given here and not a later one.
     */
    public void openDeviceCard(DeviceModel deviceModel) {
        INetworkDevicesScreen$$State.OpenDeviceCardCommand command = new INetworkDevicesScreen$$State.OpenDeviceCardCommand(deviceModel);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.openDeviceCard(deviceModel);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Passes the device model unchanged both to each view and to the queued one-shot command.
     */
    public void openWrongLoginOrPasswordActivity(DeviceModel deviceModel) {
        INetworkDevicesScreen$$State.OpenWrongLoginOrPasswordActivityCommand command = new INetworkDevicesScreen$$State.OpenWrongLoginOrPasswordActivityCommand(deviceModel);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.openWrongLoginOrPasswordActivity(deviceModel);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Same queue-then-forward steps as the call above, again carrying the device model for a
     * single delivery.
     */
    public void openWrongPeerKeyActivity(DeviceModel deviceModel) {
        INetworkDevicesScreen$$State.OpenWrongPeerKeyActivityCommand command = new INetworkDevicesScreen$$State.OpenWrongPeerKeyActivityCommand(deviceModel);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.openWrongPeerKeyActivity(deviceModel);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Integer overload of showTitle. Its command class differs from the String overload's, though
     * both carry the tag showTitle.
     */
    public void showTitle(int titleId) {
        INetworkDevicesScreen$$State.ShowTitleCommand command = new INetworkDevicesScreen$$State.ShowTitleCommand(titleId);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.showTitle(titleId);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * One-shot with no arguments; a view attached after it ran does not receive it again.
     */
    public void showWifiSystem() {
        INetworkDevicesScreen$$State.ShowWifiSystemCommand command = new INetworkDevicesScreen$$State.ShowWifiSystemCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.showWifiSystem();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Starting another screen is one-shot, so reattaching this view does not start it a second
     * time.
     */
    public void startWifiSystemActivity() {
        INetworkDevicesScreen$$State.StartWifiSystemActivityCommand command = new INetworkDevicesScreen$$State.StartWifiSystemActivityCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.startWifiSystemActivity();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Same one-shot pattern as startWifiSystemActivity, with no data carried.
     */
    public void openNetworksList() {
        INetworkDevicesScreen$$State.OpenNetworksListCommand command = new INetworkDevicesScreen$$State.OpenNetworksListCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.openNetworksList();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Both button calls are one-shot, so the queue does not remember the last button state. If
     * both are called while detached, they stay queued and replay in call order: disable then
     * enable leaves the button enabled.
     */
    public void disableMwsButton() {
        INetworkDevicesScreen$$State.DisableMwsButtonCommand command = new INetworkDevicesScreen$$State.DisableMwsButtonCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.disableMwsButton();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * A view attached after an enable that already ran does not receive it, so the presenter must
     * resend the button state in that case.
     */
    public void enableMwsButton() {
        INetworkDevicesScreen$$State.EnableMwsButtonCommand command = new INetworkDevicesScreen$$State.EnableMwsButtonCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.enableMwsButton();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * One-shot, so closing is not repeated for a view that attaches after it ran.
     */
    public void close() {
        INetworkDevicesScreen$$State.CloseCommand command = new INetworkDevicesScreen$$State.CloseCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.close();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Each of the four showError overloads has its own command class, all tagged showError and all
     * one-shot; this one keeps the message text.
     */
    public void showError(String message) {
        INetworkDevicesScreen$$State.ShowErrorCommand command = new INetworkDevicesScreen$$State.ShowErrorCommand(message);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.showError(message);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Resource-id variant of showError, queued as ShowError1Command.
     */
    public void showError(int resourceId) {
        INetworkDevicesScreen$$State.ShowError1Command command = new INetworkDevicesScreen$$State.ShowError1Command(resourceId);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.showError(resourceId);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Argument-free variant, queued as ShowError2Command.
     */
    public void showError() {
        INetworkDevicesScreen$$State.ShowError2Command command = new INetworkDevicesScreen$$State.ShowError2Command();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.showError();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The Throwable is kept by reference in ShowError3Command until it is delivered.
     */
    public void showError(Throwable err) {
        INetworkDevicesScreen$$State.ShowError3Command command = new INetworkDevicesScreen$$State.ShowError3Command(err);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.showError(err);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * One-shot toast by resource id; a queued toast is shown once on the next attach.
     */
    public void showToast(int resId) {
        INetworkDevicesScreen$$State.ShowToastCommand command = new INetworkDevicesScreen$$State.ShowToastCommand(resId);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.showToast(resId);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Unlike showLoading, this is one-shot, so it is not replayed on every reattach.
     */
    public void showLoadingAnyway() {
        INetworkDevicesScreen$$State.ShowLoadingAnywayCommand command = new INetworkDevicesScreen$$State.ShowLoadingAnywayCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.showLoadingAnyway();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * String overload of showTitle, queued as ShowTitle1Command with the text itself.
     */
    public void showTitle(String title) {
        INetworkDevicesScreen$$State.ShowTitle1Command command = new INetworkDevicesScreen$$State.ShowTitle1Command(title);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.showTitle(title);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Uses the keep-latest strategy: a second showLoading replaces the first in the queue and
     * moves to the end. Example: showLoading, hideLoading, showLoading leaves the queue as hide
     * then show, so a new view ends up showing loading.
     */
    public void showLoading() {
        INetworkDevicesScreen$$State.ShowLoadingCommand command = new INetworkDevicesScreen$$State.ShowLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.showLoading();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Kept in the queue after delivery, so every view attached later also receives the most recent
     * hide.
     */
    public void hideLoading() {
        INetworkDevicesScreen$$State.HideLoadingCommand command = new INetworkDevicesScreen$$State.HideLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.hideLoading();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Kept after delivery under the keep-latest strategy, so the latest single-argument event is
     * passed again to each view that attaches later.
     */
    public void logEvent(AppAnalytics.EVENT event) {
        INetworkDevicesScreen$$State.LogEventCommand command = new INetworkDevicesScreen$$State.LogEventCommand(event);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.logEvent(event);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The two-argument form has its own command class, so the queue can hold one of each logEvent
     * form at the same time.
     */
    public void logEvent(AppAnalytics.EVENT event, int val) {
        INetworkDevicesScreen$$State.LogEvent1Command command = new INetworkDevicesScreen$$State.LogEvent1Command(event, val);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.logEvent(event, val);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Kept after delivery, so a view attached later receives the most recent URL again.
     */
    public void openUrl(String url) {
        INetworkDevicesScreen$$State.OpenUrlCommand command = new INetworkDevicesScreen$$State.OpenUrlCommand(url);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.openUrl(url);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The two-argument form stays queued after delivery and is replayed to later views.
     */
    public void copyToClipboard(String label, String copiedText) {
        INetworkDevicesScreen$$State.CopyToClipboardCommand command = new INetworkDevicesScreen$$State.CopyToClipboardCommand(label, copiedText);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.copyToClipboard(label, copiedText);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Separate command from the two-argument form, so the latest call of each form is kept on its
     * own.
     */
    public void copyToClipboard(String label, String copiedText, int toastMessageId) {
        INetworkDevicesScreen$$State.CopyToClipboard1Command command = new INetworkDevicesScreen$$State.CopyToClipboard1Command(label, copiedText, toastMessageId);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<INetworkDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                INetworkDevicesScreen view = iterator.next();
                view.copyToClipboard(label, copiedText, toastMessageId);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Holds the label, text and toast message id for a delayed copy. The super call passes the
     * shared tag and the strategy that decides how the queue treats it.
     */
    public class CopyToClipboard1Command extends ViewCommand<INetworkDevicesScreen> {
        public final String label;
        public final String copiedText;
        public final int toastMessageId;

        CopyToClipboard1Command(String label, String copiedText, int toastMessageId) {
            super("copyToClipboard", AddToEndSingleStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
            this.toastMessageId = toastMessageId;
        }

        /**
         * Replays the stored arguments on the given view exactly as they were captured.
         */
        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.copyToClipboard(this.label, this.copiedText, this.toastMessageId);
        }
    }

    /**
     * Keep-latest command for the two-argument copy; its fields are fixed at construction.
     */
    public class CopyToClipboardCommand extends ViewCommand<INetworkDevicesScreen> {
        public final String label;
        public final String copiedText;

        CopyToClipboardCommand(String label, String copiedText) {
            super("copyToClipboard", AddToEndSingleStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.copyToClipboard(this.label, this.copiedText);
        }
    }

    /**
     * Keep-latest command holding the URL string by reference.
     */
    public class OpenUrlCommand extends ViewCommand<INetworkDevicesScreen> {
        public final String url;

        OpenUrlCommand(String url) {
            super("openUrl", AddToEndSingleStrategy.class);
            this.url = url;
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.openUrl(this.url);
        }
    }

    /**
     * Carries the event together with its int value for replay.
     */
    public class LogEvent1Command extends ViewCommand<INetworkDevicesScreen> {
        public final AppAnalytics.EVENT event;
        public final int value;

        LogEvent1Command(AppAnalytics.EVENT event, int value) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.logEvent(this.event, this.value);
        }
    }

    /**
     * Carries just the event; it is a different class from LogEvent1Command, though both share the
     * logEvent tag.
     */
    public class LogEventCommand extends ViewCommand<INetworkDevicesScreen> {
        public final AppAnalytics.EVENT event;

        LogEventCommand(AppAnalytics.EVENT event) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.logEvent(this.event);
        }
    }

    /**
     * No fields; its presence in the queue alone tells a newly attached view to hide loading.
     */
    public class HideLoadingCommand extends ViewCommand<INetworkDevicesScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * No fields; keep-latest, so at most one of these sits in the queue.
     */
    public class ShowLoadingCommand extends ViewCommand<INetworkDevicesScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * One-shot title text; it is removed after its first delivery.
     */
    public class ShowTitle1Command extends ViewCommand<INetworkDevicesScreen> {
        public final String title;

        ShowTitle1Command(String title) {
            super("showTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.showTitle(this.title);
        }
    }

    /**
     * One-shot, with no data.
     */
    public class ShowLoadingAnywayCommand extends ViewCommand<INetworkDevicesScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    /**
     * One-shot toast that stores the resource id.
     */
    public class ShowToastCommand extends ViewCommand<INetworkDevicesScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.showToast(this.resId);
        }
    }

    /**
     * One-shot error command holding the Throwable.
     */
    public class ShowError3Command extends ViewCommand<INetworkDevicesScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.showError(this.error);
        }
    }

    /**
     * One-shot error command with no payload.
     */
    public class ShowError2Command extends ViewCommand<INetworkDevicesScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.showError();
        }
    }

    /**
     * One-shot error command holding the resource id.
     */
    public class ShowError1Command extends ViewCommand<INetworkDevicesScreen> {
        public final int resourceId;

        ShowError1Command(int resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.showError(this.resourceId);
        }
    }

    /**
     * One-shot error command holding the message string.
     */
    public class ShowErrorCommand extends ViewCommand<INetworkDevicesScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.showError(this.message);
        }
    }

    /**
     * One-shot close command.
     */
    public class CloseCommand extends ViewCommand<INetworkDevicesScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.close();
        }
    }

    /**
     * One-shot; nothing is stored, so the queue keeps no record of the button's enabled state
     * after delivery.
     */
    public class EnableMwsButtonCommand extends ViewCommand<INetworkDevicesScreen> {
        EnableMwsButtonCommand() {
            super("enableMwsButton", OneExecutionStateStrategy.class);
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.enableMwsButton();
        }
    }

    /**
     * One-shot counterpart of EnableMwsButtonCommand.
     */
    public class DisableMwsButtonCommand extends ViewCommand<INetworkDevicesScreen> {
        DisableMwsButtonCommand() {
            super("disableMwsButton", OneExecutionStateStrategy.class);
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.disableMwsButton();
        }
    }

    /**
     * One-shot navigation command without arguments.
     */
    public class OpenNetworksListCommand extends ViewCommand<INetworkDevicesScreen> {
        OpenNetworksListCommand() {
            super("openNetworksList", OneExecutionStateStrategy.class);
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.openNetworksList();
        }
    }

    /**
     * One-shot; removed after the first view runs it.
     */
    public class StartWifiSystemActivityCommand extends ViewCommand<INetworkDevicesScreen> {
        StartWifiSystemActivityCommand() {
            super("startWifiSystemActivity", OneExecutionStateStrategy.class);
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.startWifiSystemActivity();
        }
    }

    /**
     * One-shot, with no fields.
     */
    public class ShowWifiSystemCommand extends ViewCommand<INetworkDevicesScreen> {
        ShowWifiSystemCommand() {
            super("showWifiSystem", OneExecutionStateStrategy.class);
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.showWifiSystem();
        }
    }

    /**
     * Stores the integer title under the field name title, used by the integer showTitle overload.
     */
    public class ShowTitleCommand extends ViewCommand<INetworkDevicesScreen> {
        public final int title;

        ShowTitleCommand(int title) {
            super("showTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.showTitle(this.title);
        }
    }

    /**
     * Holds the device model by reference until its single delivery.
     */
    public class OpenWrongPeerKeyActivityCommand extends ViewCommand<INetworkDevicesScreen> {
        public final DeviceModel deviceModel;

        OpenWrongPeerKeyActivityCommand(DeviceModel deviceModel) {
            super("openWrongPeerKeyActivity", OneExecutionStateStrategy.class);
            this.deviceModel = deviceModel;
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.openWrongPeerKeyActivity(this.deviceModel);
        }
    }

    /**
     * Holds the device model by reference until its single delivery.
     */
    public class OpenWrongLoginOrPasswordActivityCommand extends ViewCommand<INetworkDevicesScreen> {
        public final DeviceModel deviceModel;

        OpenWrongLoginOrPasswordActivityCommand(DeviceModel deviceModel) {
            super("openWrongLoginOrPasswordActivity", OneExecutionStateStrategy.class);
            this.deviceModel = deviceModel;
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.openWrongLoginOrPasswordActivity(this.deviceModel);
        }
    }

    /**
     * The device model is fixed at construction, so replay opens the card for this exact object.
     */
    public class OpenDeviceCardCommand extends ViewCommand<INetworkDevicesScreen> {
        public final DeviceModel deviceModel;

        OpenDeviceCardCommand(DeviceModel deviceModel) {
            super("openDeviceCard", OneExecutionStateStrategy.class);
            this.deviceModel = deviceModel;
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.openDeviceCard(this.deviceModel);
        }
    }

    /**
     * One-shot command without data.
     */
    public class OpenAddDeviceCommand extends ViewCommand<INetworkDevicesScreen> {
        OpenAddDeviceCommand() {
            super("openAddDevice", OneExecutionStateStrategy.class);
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.openAddDevice();
        }
    }

    /**
     * One-shot; a pending refresh is run once on the next attach.
     */
    public class UpdateListCommand extends ViewCommand<INetworkDevicesScreen> {
        UpdateListCommand() {
            super("updateList", OneExecutionStateStrategy.class);
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.updateList();
        }
    }

    /**
     * Keeps the list reference that was passed to showDevices until it is delivered once.
     */
    public class ShowDevicesCommand extends ViewCommand<INetworkDevicesScreen> {
        public final List<DeviceModel> devicesList;

        ShowDevicesCommand(List<DeviceModel> devicesList) {
            super("showDevices", OneExecutionStateStrategy.class);
            this.devicesList = devicesList;
        }

        public void apply(INetworkDevicesScreen mvpView) {
            mvpView.showDevices(this.devicesList);
        }
    }

		/**
		 * Written with an early return instead of an if block, but with the same effect as the
		 * methods above: with no views, the command stays queued and afterApply is skipped.
		 */
		@Override
		public void showToast(String msg) {
				ShowToast1Command showToast1Command = new ShowToast1Command(msg);
				mViewCommands.beforeApply(showToast1Command);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (INetworkDevicesScreen view : mViews) {
						view.showToast(msg);
				}

				mViewCommands.afterApply(showToast1Command);
		}

		/**
		 * Named with a 1 because ShowToastCommand already serves the int overload; both are
		 * one-shot and tagged showToast.
		 */
		public class ShowToast1Command
				extends ViewCommand<INetworkDevicesScreen>
		{
				public final String msg;

				ShowToast1Command(String msg) {
						super("showToast", OneExecutionStateStrategy.class);
						this.msg = msg;
				}

				@Override
				public void apply(INetworkDevicesScreen mViewCommandcom) {
						mViewCommandcom.showToast(msg);}
		}

		/**
		 * One-shot snackbar; if it is queued while detached, it shows once on the next attach.
		 */
		@Override
		public void showSnackBar(String msg) {
				ShowSnackBarCommand showSnackBarCommand = new ShowSnackBarCommand(msg);
				mViewCommands.beforeApply(showSnackBarCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (INetworkDevicesScreen view : mViews) {
						view.showSnackBar(msg);
				}

				mViewCommands.afterApply(showSnackBarCommand);
		}

		/**
		 * Stores the message text for a single delivery.
		 */
		public class ShowSnackBarCommand
				extends ViewCommand<INetworkDevicesScreen>
		{
				public final String msg;

				ShowSnackBarCommand(String msg) {
						super("showSnackBar", OneExecutionStateStrategy.class);
						this.msg = msg;
				}

				@Override
				public void apply(INetworkDevicesScreen mViewCommandcom) {
						mViewCommandcom.showSnackBar(msg);}
		}

		/**
		 * Both strings are captured together, so a replayed dialog shows the title and info from
		 * the same call.
		 */
		@Override
		public void showInfoDialog(String title, String info) {
				ShowInfoDialogCommand showInfoDialogCommand = new ShowInfoDialogCommand(title, info);
				mViewCommands.beforeApply(showInfoDialogCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (INetworkDevicesScreen view : mViews) {
						view.showInfoDialog(title, info);
				}

				mViewCommands.afterApply(showInfoDialogCommand);
		}

		/**
		 * One-shot dialog command; it is not shown again on later attaches.
		 */
		public class ShowInfoDialogCommand
				extends ViewCommand<INetworkDevicesScreen>
		{
				public final String title;
				public final String info;

				ShowInfoDialogCommand(String title, String info) {
						super("showInfoDialog", OneExecutionStateStrategy.class);
						this.title = title;
						this.info = info;
				}

				@Override
				public void apply(INetworkDevicesScreen mViewCommandcom) {
						mViewCommandcom.showInfoDialog(title, info);}
		}

		/**
		 * The intents array is stored by reference, so edits to it before a delayed replay change
		 * what is started.
		 */
		@Override
		public void startActivities(Intent[] intents) {
				StartActivitiesCommand startActivitiesCommand = new StartActivitiesCommand(intents);
				mViewCommands.beforeApply(startActivitiesCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (INetworkDevicesScreen view : mViews) {
						view.startActivities(intents);
				}

				mViewCommands.afterApply(startActivitiesCommand);
		}

		/**
		 * One-shot, so the batch of activities is started once per call.
		 */
		public class StartActivitiesCommand
				extends ViewCommand<INetworkDevicesScreen>
		{
				public final Intent[] intents;

				StartActivitiesCommand(Intent[] intents) {
						super("startActivities", OneExecutionStateStrategy.class);
						this.intents = intents;
				}

				@Override
				public void apply(INetworkDevicesScreen mViewCommandcom) {
						mViewCommandcom.startActivities(intents);}
		}

		/**
		 * One-shot start of a single intent; a call made while detached starts it when the next
		 * view attaches.
		 */
		@Override
		public void startActivity(Intent intent) {
				StartActivityCommand startActivityCommand = new StartActivityCommand(intent);
				mViewCommands.beforeApply(startActivityCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (INetworkDevicesScreen view : mViews) {
						view.startActivity(intent);
				}

				mViewCommands.afterApply(startActivityCommand);
		}

		/**
		 * Holds the Intent by reference until it is delivered.
		 */
		public class StartActivityCommand
				extends ViewCommand<INetworkDevicesScreen>
		{
				public final Intent intent;

				StartActivityCommand(Intent intent) {
						super("startActivity", OneExecutionStateStrategy.class);
						this.intent = intent;
				}

				@Override
				public void apply(INetworkDevicesScreen mViewCommandcom) {
						mViewCommandcom.startActivity(intent);}
		}

		/**
		 * Keep-latest strategy: calling with id A and then id B while detached leaves only B
		 * queued. Each view attached later still gets B.
		 */
		@Override
		public void setStatusBarColor(int resId) {
				SetStatusBarColorCommand setStatusBarColorCommand = new SetStatusBarColorCommand(resId);
				mViewCommands.beforeApply(setStatusBarColorCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (INetworkDevicesScreen view : mViews) {
						view.setStatusBarColor(resId);
				}

				mViewCommands.afterApply(setStatusBarColorCommand);
		}

		/**
		 * The only command in this second group that uses the keep-latest strategy instead of
		 * one-shot.
		 */
		public class SetStatusBarColorCommand
				extends ViewCommand<INetworkDevicesScreen>
		{
				public final int resId;

				SetStatusBarColorCommand(int resId) {
						super("setStatusBarColor", AddToEndSingleStrategy.class);
						this.resId = resId;
				}

				@Override
				public void apply(INetworkDevicesScreen mViewCommandcom) {
						mViewCommandcom.setStatusBarColor(resId);}
		}
}
