/*
 * Records each call made on the connected-devices screen and passes it to whatever views are
 * attached, so a presenter can drive the screen even when no view exists. Each public method wraps
 * its arguments in a command object and hands it to the inherited queue through beforeApply. It
 * then calls the same method directly on each attached view and reports the delivery through
 * afterApply. The strategy class given to each command decides what the queue keeps.
 * AddToEndSingleStrategy commands stay as state and are replayed to views that attach later.
 * OneExecutionStateStrategy commands are dropped once a view has received them.
 */
package com.beldebex.knext.ui.connectedDevices.list;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.models.connectedDevice.ConnectedDevice;
import com.beldebex.knext.multipleFlavor.AppAnalytics;
import com.beldebex.knext.ui.connectedDevices.list.presentationTypes.PresentationType;

import java.util.Iterator;
import java.util.List;

/**
 * Implements the screen interface itself, so a presenter calls it exactly as it would call a real
 * view. The inherited mViews holds the attached views and mViewCommands holds the queued commands
 * that every method here shares.
 */
public class ConnectedDevicesScreen$$State extends MvpViewState<ConnectedDevicesScreen> implements ConnectedDevicesScreen {
    /**
     * Worked case for the pattern every method repeats: with no view attached, the loop and
     * afterApply are skipped and the command only sits in the queue. When a view attaches it
     * receives showDevices once, and because the strategy is one-execution the command is then
     * removed.
     */
    @Override
    public void showDevices(List<ConnectedDevice> devices, boolean hideUnregDevices) {
        // The list is stored by reference, so changes the caller makes to it before replay are
        // seen by the view.
        ShowDevicesCommand showDevicesCommand = new ShowDevicesCommand(devices, hideUnregDevices);
        // beforeApply runs before delivery so the command is recorded even when the loop below
        // never runs.
        mViewCommands.beforeApply(showDevicesCommand);

        // mViews may be null or empty before any view attaches. In that case nothing is delivered
        // now and afterApply is not called, which leaves the command queued for later replay.
        if(mViews != null && !mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = mViews.iterator();

            while (iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.showDevices(devices, hideUnregDevices);
            }

            // afterApply comes only after every attached view got the call. For one-execution
            // commands this is the step that removes them from the queue.
            mViewCommands.afterApply(showDevicesCommand);
        }

    }

    /**
     * One-execution: a view that attaches after the card was delivered does not open it again.
     * Only a call made while no view was attached is replayed, and then only once.
     */
    public void startDeviceCard(ConnectedDevice device) {
        ConnectedDevicesScreen$$State.StartDeviceCardCommand startDeviceCardCommand = new ConnectedDevicesScreen$$State.StartDeviceCardCommand(device);
        this.mViewCommands.beforeApply(startDeviceCardCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.startDeviceCard(device);
            }

            this.mViewCommands.afterApply(startDeviceCardCommand);
        }

    }

    /**
     * Queued under the one-execution strategy, so unlike setPresentationType a view that attaches
     * after delivery does not get the flag back from this queue.
     */
    public void setHideUnregDevices(boolean hideUnregDevices) {
        ConnectedDevicesScreen$$State.SetHideUnregDevicesCommand setHideUnregDevicesCommand = new ConnectedDevicesScreen$$State.SetHideUnregDevicesCommand(hideUnregDevices);
        this.mViewCommands.beforeApply(setHideUnregDevicesCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.setHideUnregDevices(hideUnregDevices);
            }

            this.mViewCommands.afterApply(setHideUnregDevicesCommand);
        }

    }

    /**
     * Kept as replayable state. With AddToEndSingleStrategy a newer call replaces the older queued
     * one, so a view attaching later receives only the latest presentation type.
     */
    public void setPresentationType(PresentationType presentationType) {
        ConnectedDevicesScreen$$State.SetPresentationTypeCommand setPresentationTypeCommand = new ConnectedDevicesScreen$$State.SetPresentationTypeCommand(presentationType);
        this.mViewCommands.beforeApply(setPresentationTypeCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.setPresentationType(presentationType);
            }

            this.mViewCommands.afterApply(setPresentationTypeCommand);
        }

    }

    /**
     * If close is called with no view attached, it waits in the queue and closes the first view
     * that attaches. A view attached after that is not closed again.
     */
    public void close() {
        ConnectedDevicesScreen$$State.CloseCommand closeCommand = new ConnectedDevicesScreen$$State.CloseCommand();
        this.mViewCommands.beforeApply(closeCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.close();
            }

            this.mViewCommands.afterApply(closeCommand);
        }

    }

    /**
     * The four showError overloads each need different fields, so each has its own command class,
     * ShowErrorCommand through ShowError3Command. All of them use the tag "showError" and the
     * one-execution strategy.
     */
    public void showError(String message) {
        ConnectedDevicesScreen$$State.ShowErrorCommand showErrorCommand = new ConnectedDevicesScreen$$State.ShowErrorCommand(message);
        this.mViewCommands.beforeApply(showErrorCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.showError(message);
            }

            this.mViewCommands.afterApply(showErrorCommand);
        }

    }

    /**
     * The int is passed through unchanged; turning it into text is left to the view.
     */
    public void showError(int resourceId) {
        ConnectedDevicesScreen$$State.ShowError1Command showError1Command = new ConnectedDevicesScreen$$State.ShowError1Command(resourceId);
        this.mViewCommands.beforeApply(showError1Command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.showError(resourceId);
            }

            this.mViewCommands.afterApply(showError1Command);
        }

    }

    /**
     * Variant with no arguments; its command carries no fields and only triggers the view method.
     */
    public void showError() {
        ConnectedDevicesScreen$$State.ShowError2Command showError2Command = new ConnectedDevicesScreen$$State.ShowError2Command();
        this.mViewCommands.beforeApply(showError2Command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.showError();
            }

            this.mViewCommands.afterApply(showError2Command);
        }

    }

    /**
     * The Throwable is held by the command until delivery, or until replay if no view is attached.
     */
    public void showError(Throwable error) {
        ConnectedDevicesScreen$$State.ShowError3Command showError3Command = new ConnectedDevicesScreen$$State.ShowError3Command(error);
        this.mViewCommands.beforeApply(showError3Command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.showError(error);
            }

            this.mViewCommands.afterApply(showError3Command);
        }

    }

    /**
     * A toast queued while no view is attached appears once on the next view that attaches and is
     * not shown again after that.
     */
    public void showToast(int resId) {
        ConnectedDevicesScreen$$State.ShowToastCommand showToastCommand = new ConnectedDevicesScreen$$State.ShowToastCommand(resId);
        this.mViewCommands.beforeApply(showToastCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.showToast(resId);
            }

            this.mViewCommands.afterApply(showToastCommand);
        }

    }

    /**
     * One-execution, unlike showLoading: it is not kept as state, so a view that attaches later
     * does not see it unless it was queued while no view existed.
     */
    public void showLoadingAnyway() {
        ConnectedDevicesScreen$$State.ShowLoadingAnywayCommand showLoadingAnywayCommand = new ConnectedDevicesScreen$$State.ShowLoadingAnywayCommand();
        this.mViewCommands.beforeApply(showLoadingAnywayCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.showLoadingAnyway();
            }

            this.mViewCommands.afterApply(showLoadingAnywayCommand);
        }

    }

    /**
     * showTitle is one-execution here, so once delivered the title is not restored from this queue
     * to a view that attaches later.
     */
    public void showTitle(String title) {
        ConnectedDevicesScreen$$State.ShowTitleCommand showTitleCommand = new ConnectedDevicesScreen$$State.ShowTitleCommand(title);
        this.mViewCommands.beforeApply(showTitleCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.showTitle(title);
            }

            this.mViewCommands.afterApply(showTitleCommand);
        }

    }

    /**
     * showLoading and hideLoading are separate replayable command classes, and each keeps only its
     * latest instance. For example, with no view attached, the calls showLoading, showLoading,
     * hideLoading leave [ShowLoading, HideLoading]. A further showLoading turns that into
     * [HideLoading, ShowLoading], and the next view replays them in that order and ends up
     * loading.
     */
    public void showLoading() {
        ConnectedDevicesScreen$$State.ShowLoadingCommand showLoadingCommand = new ConnectedDevicesScreen$$State.ShowLoadingCommand();
        this.mViewCommands.beforeApply(showLoadingCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.showLoading();
            }

            this.mViewCommands.afterApply(showLoadingCommand);
        }

    }

    /**
     * Queuing hideLoading does not remove a queued ShowLoadingCommand; both stay, and the order of
     * their latest calls decides what the view shows last.
     */
    public void hideLoading() {
        ConnectedDevicesScreen$$State.HideLoadingCommand hideLoadingCommand = new ConnectedDevicesScreen$$State.HideLoadingCommand();
        this.mViewCommands.beforeApply(hideLoadingCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.hideLoading();
            }

            this.mViewCommands.afterApply(hideLoadingCommand);
        }

    }

    /**
     * Both logEvent variants use AddToEndSingleStrategy, so the latest event of each variant stays
     * queued and is passed again to every view that attaches later.
     */
    public void logEvent(AppAnalytics.EVENT event) {
        ConnectedDevicesScreen$$State.LogEventCommand logEventCommand = new ConnectedDevicesScreen$$State.LogEventCommand(event);
        this.mViewCommands.beforeApply(logEventCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.logEvent(event);
            }

            this.mViewCommands.afterApply(logEventCommand);
        }

    }

    /**
     * Has its own command class, LogEvent1Command, so queuing it does not displace a pending
     * LogEventCommand.
     */
    public void logEvent(AppAnalytics.EVENT event, int value) {
        ConnectedDevicesScreen$$State.LogEvent1Command logEvent1Command = new ConnectedDevicesScreen$$State.LogEvent1Command(event, value);
        this.mViewCommands.beforeApply(logEvent1Command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.logEvent(event, value);
            }

            this.mViewCommands.afterApply(logEvent1Command);
        }

    }

    /**
     * Replayable: the last URL stays in the queue and is handed again to a view that attaches
     * later.
     */
    public void openUrl(String url) {
        ConnectedDevicesScreen$$State.OpenUrlCommand openUrlCommand = new ConnectedDevicesScreen$$State.OpenUrlCommand(url);
        this.mViewCommands.beforeApply(openUrlCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.openUrl(url);
            }

            this.mViewCommands.afterApply(openUrlCommand);
        }

    }

    /**
     * The two copyToClipboard overloads use distinct command classes, and both are replayable.
     */
    public void copyToClipboard(String label, String copiedText) {
        ConnectedDevicesScreen$$State.CopyToClipboardCommand copyToClipboardCommand = new ConnectedDevicesScreen$$State.CopyToClipboardCommand(label, copiedText);
        this.mViewCommands.beforeApply(copyToClipboardCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.copyToClipboard(label, copiedText);
            }

            this.mViewCommands.afterApply(copyToClipboardCommand);
        }

    }

    /**
     * Adds a resource id for the toast shown after copying; it is forwarded to the view as is.
     */
    public void copyToClipboard(String label, String copiedText, int toastMessageId) {
        ConnectedDevicesScreen$$State.CopyToClipboard1Command copyToClipboard1Command = new ConnectedDevicesScreen$$State.CopyToClipboard1Command(label, copiedText, toastMessageId);
        this.mViewCommands.beforeApply(copyToClipboard1Command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.copyToClipboard(label, copiedText, toastMessageId);
            }

            this.mViewCommands.afterApply(copyToClipboard1Command);
        }

    }

    /**
     * Each command class freezes its call's arguments in public final fields so the queue can
     * replay the exact call through apply.
     */
    public class CopyToClipboard1Command extends ViewCommand<ConnectedDevicesScreen> {
        public final String label;
        public final String copiedText;
        public final int toastMessageId;

        CopyToClipboard1Command(String label, String copiedText, int toastMessageId) {
            // The tag string names the view method, and the strategy class tells the queue how
            // long to keep the command.
            super("copyToClipboard", AddToEndSingleStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
            this.toastMessageId = toastMessageId;
        }

        /**
         * apply is what the queue uses when replaying to a newly attached view; direct delivery in
         * the public methods does not go through it.
         */
        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.copyToClipboard(this.label, this.copiedText, this.toastMessageId);
        }
    }

    /**
     * Same tag as CopyToClipboard1Command but a different class, holding only the two strings.
     */
    public class CopyToClipboardCommand extends ViewCommand<ConnectedDevicesScreen> {
        public final String label;
        public final String copiedText;

        CopyToClipboardCommand(String label, String copiedText) {
            super("copyToClipboard", AddToEndSingleStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.copyToClipboard(this.label, this.copiedText);
        }
    }

    /**
     * A single String field; replay hands the same URL to the view.
     */
    public class OpenUrlCommand extends ViewCommand<ConnectedDevicesScreen> {
        public final String url;

        OpenUrlCommand(String url) {
            super("openUrl", AddToEndSingleStrategy.class);
            this.url = url;
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.openUrl(this.url);
        }
    }

    /**
     * Carries both the event and the int value so replay reproduces the two-argument call.
     */
    public class LogEvent1Command extends ViewCommand<ConnectedDevicesScreen> {
        public final AppAnalytics.EVENT event;
        public final int value;

        LogEvent1Command(AppAnalytics.EVENT event, int value) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.logEvent(this.event, this.value);
        }
    }

    /**
     * Holds only the event; replay calls the one-argument logEvent.
     */
    public class LogEventCommand extends ViewCommand<ConnectedDevicesScreen> {
        public final AppAnalytics.EVENT event;

        LogEventCommand(AppAnalytics.EVENT event) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.logEvent(this.event);
        }
    }

    /**
     * No fields: only the order and presence of this command in the queue matter.
     */
    public class HideLoadingCommand extends ViewCommand<ConnectedDevicesScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Paired with HideLoadingCommand; whichever of the two was queued last decides the replayed
     * loading state.
     */
    public class ShowLoadingCommand extends ViewCommand<ConnectedDevicesScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Holds the title text until the one-execution queue delivers it.
     */
    public class ShowTitleCommand extends ViewCommand<ConnectedDevicesScreen> {
        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.showTitle(this.title);
        }
    }

    /**
     * No arguments; it is dropped from the queue after its first delivery.
     */
    public class ShowLoadingAnywayCommand extends ViewCommand<ConnectedDevicesScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    /**
     * Toast by resource id; ShowToast1Command covers the String overload under the same tag.
     */
    public class ShowToastCommand extends ViewCommand<ConnectedDevicesScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.showToast(this.resId);
        }
    }

    /**
     * The Throwable variant of the showError family.
     */
    public class ShowError3Command extends ViewCommand<ConnectedDevicesScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.showError(this.error);
        }
    }

    public class ShowError2Command extends ViewCommand<ConnectedDevicesScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.showError();
        }
    }

    /**
     * Holds the int resource id for the error text.
     */
    public class ShowError1Command extends ViewCommand<ConnectedDevicesScreen> {
        public final int resourceId;

        ShowError1Command(int resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.showError(this.resourceId);
        }
    }

    /**
     * The String message variant of showError.
     */
    public class ShowErrorCommand extends ViewCommand<ConnectedDevicesScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.showError(this.message);
        }
    }

    /**
     * No fields; one-execution, so it can close at most the views present at delivery or the first
     * view to attach.
     */
    public class CloseCommand extends ViewCommand<ConnectedDevicesScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.close();
        }
    }

    /**
     * The field holds the chosen presentation type; AddToEndSingleStrategy keeps only the latest
     * one for replay.
     */
    public class SetPresentationTypeCommand extends ViewCommand<ConnectedDevicesScreen> {
        public final PresentationType presentationType;

        SetPresentationTypeCommand(PresentationType presentationType) {
            super("setPresentationType", AddToEndSingleStrategy.class);
            this.presentationType = presentationType;
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.setPresentationType(this.presentationType);
        }
    }

    /**
     * One-execution, matching the annotation on setHideUnregDevices in the interface.
     */
    public class SetHideUnregDevicesCommand extends ViewCommand<ConnectedDevicesScreen> {
        public final boolean hideUnregDevices;

        SetHideUnregDevicesCommand(boolean hideUnregDevices) {
            super("setHideUnregDevices", OneExecutionStateStrategy.class);
            this.hideUnregDevices = hideUnregDevices;
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.setHideUnregDevices(this.hideUnregDevices);
        }
    }

    /**
     * Holds the device whose card should open; dropped after delivery.
     */
    public class StartDeviceCardCommand extends ViewCommand<ConnectedDevicesScreen> {
        public final ConnectedDevice device;

        StartDeviceCardCommand(ConnectedDevice device) {
            super("startDeviceCard", OneExecutionStateStrategy.class);
            this.device = device;
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.startDeviceCard(this.device);
        }
    }

    /**
     * Carries both the list and the filter flag so the view gets them together in one call.
     */
    public class ShowDevicesCommand extends ViewCommand<ConnectedDevicesScreen> {
        public final List<ConnectedDevice> devices;
        public final boolean hideUnregDevices;

        ShowDevicesCommand(List<ConnectedDevice> devices, boolean hideUnregDevices) {
            // One-execution, so the device list is not replayed once delivered; a view attaching
            // later needs a fresh showDevices call.
            super("showDevices", OneExecutionStateStrategy.class);
            this.devices = devices;
            this.hideUnregDevices = hideUnregDevices;
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.showDevices(this.devices, this.hideUnregDevices);
        }
    }

    /**
     * Toast with literal text; uses its own command class, separate from the resource-id toast.
     */
    public void showToast(String msg) {
        ConnectedDevicesScreen$$State.ShowToast1Command showToast1Command = new ConnectedDevicesScreen$$State.ShowToast1Command(msg);
        this.mViewCommands.beforeApply(showToast1Command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.showToast(msg);
            }

            this.mViewCommands.afterApply(showToast1Command);
        }

    }

    /**
     * Holds the text until a view receives it once.
     */
    public class ShowToast1Command extends ViewCommand<ConnectedDevicesScreen> {
        public final String msg;

        ShowToast1Command(String msg) {
            super("showToast", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.showToast(this.msg);
        }
    }

    /**
     * One-execution: a snackbar shown once is not repeated for views that attach later.
     */
    public void showSnackBar(String msg) {
        ConnectedDevicesScreen$$State.ShowSnackBarCommand showSnackBarCommand = new ConnectedDevicesScreen$$State.ShowSnackBarCommand(msg);
        this.mViewCommands.beforeApply(showSnackBarCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.showSnackBar(msg);
            }

            this.mViewCommands.afterApply(showSnackBarCommand);
        }

    }

    /**
     * Stores the snackbar text for delivery or a single replay.
     */
    public class ShowSnackBarCommand extends ViewCommand<ConnectedDevicesScreen> {
        public final String msg;

        ShowSnackBarCommand(String msg) {
            super("showSnackBar", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.showSnackBar(this.msg);
        }
    }

    /**
     * Title and body travel together so the dialog is built from one call.
     */
    public void showInfoDialog(String title, String info) {
        ConnectedDevicesScreen$$State.ShowInfoDialogCommand showInfoDialogCommand = new ConnectedDevicesScreen$$State.ShowInfoDialogCommand(title, info);
        this.mViewCommands.beforeApply(showInfoDialogCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.showInfoDialog(title, info);
            }

            this.mViewCommands.afterApply(showInfoDialogCommand);
        }

    }

    /**
     * One-execution, so a dialog already shown is not reopened when a view attaches later.
     */
    public class ShowInfoDialogCommand extends ViewCommand<ConnectedDevicesScreen> {
        public final String title;
        public final String info;

        ShowInfoDialogCommand(String title, String info) {
            super("showInfoDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.info = info;
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.showInfoDialog(this.title, this.info);
        }
    }

    /**
     * The Intent array is passed through to every attached view. One-execution ensures it reaches
     * a later view only if it was queued with no view present.
     */
    public void startActivities(Intent[] intents) {
        ConnectedDevicesScreen$$State.StartActivitiesCommand startActivitiesCommand = new ConnectedDevicesScreen$$State.StartActivitiesCommand(intents);
        this.mViewCommands.beforeApply(startActivitiesCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.startActivities(intents);
            }

            this.mViewCommands.afterApply(startActivitiesCommand);
        }

    }

    public class StartActivitiesCommand extends ViewCommand<ConnectedDevicesScreen> {
        /**
         * The array is stored by reference; changes to its elements before replay show up in the
         * replayed call.
         */
        public final Intent[] intents;

        StartActivitiesCommand(Intent[] intents) {
            super("startActivities", OneExecutionStateStrategy.class);
            this.intents = intents;
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.startActivities(this.intents);
        }
    }

    /**
     * A single Intent passed on like startActivities; one-execution keeps it from being started
     * again on reattach.
     */
    public void startActivity(Intent intent) {
        ConnectedDevicesScreen$$State.StartActivityCommand startActivityCommand = new ConnectedDevicesScreen$$State.StartActivityCommand(intent);
        this.mViewCommands.beforeApply(startActivityCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.startActivity(intent);
            }

            this.mViewCommands.afterApply(startActivityCommand);
        }

    }

    /**
     * Holds the Intent until its single delivery.
     */
    public class StartActivityCommand extends ViewCommand<ConnectedDevicesScreen> {
        public final Intent intent;

        StartActivityCommand(Intent intent) {
            super("startActivity", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.startActivity(this.intent);
        }
    }

    /**
     * Replayable, so the latest status bar color is restored on every view that attaches later.
     */
    public void setStatusBarColor(int resId) {
        ConnectedDevicesScreen$$State.SetStatusBarColorCommand setStatusBarColorCommand = new ConnectedDevicesScreen$$State.SetStatusBarColorCommand(resId);
        this.mViewCommands.beforeApply(setStatusBarColorCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<ConnectedDevicesScreen> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ConnectedDevicesScreen view = iterator.next();
                view.setStatusBarColor(resId);
            }

            this.mViewCommands.afterApply(setStatusBarColorCommand);
        }

    }

    /**
     * AddToEndSingleStrategy keeps only the newest color command, so repeated calls do not pile up
     * in the queue.
     */
    public class SetStatusBarColorCommand extends ViewCommand<ConnectedDevicesScreen> {
        public final int resId;

        SetStatusBarColorCommand(int resId) {
            super("setStatusBarColor", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        public void apply(ConnectedDevicesScreen mvpView) {
            mvpView.setStatusBarColor(this.resId);
        }
    }

    /**
     * No setup is needed: the queue and view set come from MvpViewState.
     */
    public ConnectedDevicesScreen$$State() {
    }
}
