/*
 * Records every call the presenter makes on the firmware screen in Moxy's view state, so that
 * calls made while no view is attached are not lost and attached views get them at once. Each
 * public method wraps its arguments in a nested ViewCommand, registers it with mViewCommands
 * through beforeApply, forwards the call to every view in mViews, and then calls afterApply. The
 * strategy class passed in each command constructor decides whether a command is dropped once it
 * has run or kept for replay when a view attaches again.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.models.ComponentItem;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.models.FirmwareRecyclerItem;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Implements the screen interface itself, so the presenter can hold this object in place of a real
 * view; mViews and mViewCommands come from MvpViewState and are the state that every method below
 * shares.
 */
public class IFirmwareScreen$$State extends MvpViewState<IFirmwareScreen> implements IFirmwareScreen {
    public void setAdapter(ArrayList<FirmwareRecyclerItem> firmwareDepsInfo) {
        SetAdapterCommand setAdapterCommand = new SetAdapterCommand(firmwareDepsInfo);
        // beforeApply must come before the view check: it is what queues the command, so a call
        // made while no view is attached still reaches the next view that attaches.
        mViewCommands.beforeApply(setAdapterCommand);

        // mViews may be null or empty while no view is attached; the views are then not called at
        // all.
        if (mViews != null && !mViews.isEmpty()) {
            for (IFirmwareScreen view : mViews) {
                view.setAdapter(firmwareDepsInfo);
            }
        } else {
            // Returning here also skips afterApply, so a one-execution command stays queued
            // instead of being removed before any view has run it.
            return;
        }

        // afterApply lets the strategy react to the command having run; OneExecutionStateStrategy
        // removes it here, so views that attach later do not receive the same list again.
        mViewCommands.afterApply(setAdapterCommand);
    }

    /**
     * Follows the same order as setAdapter (queue, forward, afterApply), written with an iterator
     * and an early return.
     */
    public void updateAdapterData() {
        UpdateAdapterDataCommand updateAdapterDataCommand = new UpdateAdapterDataCommand();
        mViewCommands.beforeApply(updateAdapterDataCommand);

        if (mViews == null || mViews.isEmpty()) return;
        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            IFirmwareScreen view = (IFirmwareScreen) iterator.next();
            view.updateAdapterData();
        }

        mViewCommands.afterApply(updateAdapterDataCommand);
    }

    @Override
    public void updateAdapterData(int position) {
        // The overload that takes a position has its own command class but the same tag,
        // updateAdapterData, as the form without arguments.
        UpdateAdapterData1Command updateAdapterData1Command = new UpdateAdapterData1Command(position);
        mViewCommands.beforeApply(updateAdapterData1Command);

        if (mViews == null || mViews.isEmpty()) return;
        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            IFirmwareScreen view = (IFirmwareScreen) iterator.next();
            view.updateAdapterData(position);
        }

        mViewCommands.afterApply(updateAdapterData1Command);
    }

    @Override
    public void showComponentInfo(ComponentItem componentItem) {
        // The ComponentItem reference is held in the command until it runs, so with no view
        // attached the item is shown on the next attach.
        ShowComponentInfoCommand showComponentInfoCommand = new ShowComponentInfoCommand(componentItem);
        mViewCommands.beforeApply(showComponentInfoCommand);

        if (mViews == null || mViews.isEmpty()) return;
        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            IFirmwareScreen view = (IFirmwareScreen) iterator.next();
            view.showComponentInfo(componentItem);
        }

        mViewCommands.afterApply(showComponentInfoCommand);
    }

    @Override
    public void showChangeLog(String version, String changeLog) {
        // Version and change log travel in one command, so a view always receives them as a pair.
        ShowChangeLogCommand showChangeLogCommand = new ShowChangeLogCommand(version, changeLog);
        mViewCommands.beforeApply(showChangeLogCommand);

        if (mViews == null || mViews.isEmpty()) return;
        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            IFirmwareScreen view = (IFirmwareScreen) iterator.next();
            view.showChangeLog(version, changeLog);
        }

        mViewCommands.afterApply(showChangeLogCommand);
    }

    @Override
    public void showUpdateAlert() {
        ShowUpdateAlertCommand showUpdateAlertCommand = new ShowUpdateAlertCommand();
        mViewCommands.beforeApply(showUpdateAlertCommand);

        if (mViews == null || mViews.isEmpty()) return;
        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            IFirmwareScreen view = (IFirmwareScreen) iterator.next();
            view.showUpdateAlert();
        }

        mViewCommands.afterApply(showUpdateAlertCommand);
    }

    @Override
    public void showInstallingProgress(int progress) {
        // Each progress value becomes its own one-execution command; values sent while no view is
        // attached all queue and replay in order, e.g. 10, 40 and 70 all run on attach, not only
        // 70.
        ShowInstallingProgressCommand showInstallingProgressCommand = new ShowInstallingProgressCommand(progress);
        mViewCommands.beforeApply(showInstallingProgressCommand);

        if (mViews == null || mViews.isEmpty()) return;
        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            IFirmwareScreen view = (IFirmwareScreen) iterator.next();
            view.showInstallingProgress(progress);
        }

        mViewCommands.afterApply(showInstallingProgressCommand);
    }

    @Override
    public void close() {
        // With no view attached, close waits in the queue and is delivered to the first view that
        // attaches.
        CloseCommand closeCommand = new CloseCommand();
        mViewCommands.beforeApply(closeCommand);

        if (mViews == null || mViews.isEmpty()) return;
        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            IFirmwareScreen view = (IFirmwareScreen) iterator.next();
            view.close();
        }

        mViewCommands.afterApply(closeCommand);
    }

    public void showError(String error) {
        // The four showError overloads each get a command class, numbered after the first, because
        // their arguments differ; all four use the tag showError.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) return;
        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            IFirmwareScreen view = (IFirmwareScreen) iterator.next();
            view.showError(error);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(Integer resourceId) {
        // resourceId is a boxed Integer and is stored and passed on as given, null included.
        ShowError1Command showError1Command = new ShowError1Command(resourceId);
        mViewCommands.beforeApply(showError1Command);

        if (mViews == null || mViews.isEmpty()) return;
        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            IFirmwareScreen view = (IFirmwareScreen) iterator.next();
            view.showError(resourceId);
        }

        mViewCommands.afterApply(showError1Command);
    }

    public void showError() {
        // Carries no argument, so the command only replays the bare call.
        ShowError2Command showError2Command = new ShowError2Command();
        mViewCommands.beforeApply(showError2Command);

        if (mViews == null || mViews.isEmpty()) return;
        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            IFirmwareScreen view = (IFirmwareScreen) iterator.next();
            view.showError();
        }

        mViewCommands.afterApply(showError2Command);
    }

    @Override
    public void showError(Throwable error) {
        ShowError3Command showError3Command = new ShowError3Command(error);
        mViewCommands.beforeApply(showError3Command);

        if (mViews == null || mViews.isEmpty()) return;
        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            IFirmwareScreen view = (IFirmwareScreen) iterator.next();
            view.showError(error);
        }

        mViewCommands.afterApply(showError3Command);
    }

    @Override
    public void showToast(int resId) {
        // resId is a primitive int, so the toast command always holds a value, never null.
        ShowToastCommand showToastCommand = new ShowToastCommand(resId);
        mViewCommands.beforeApply(showToastCommand);

        if (mViews == null || mViews.isEmpty()) return;
        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            IFirmwareScreen view = (IFirmwareScreen) iterator.next();
            view.showToast(resId);
        }

        mViewCommands.afterApply(showToastCommand);
    }

    public void showLoadingAnyway() {
        // Unlike showLoading, this command runs once and is not replayed to views that attach
        // later.
        ShowLoadingAnywayCommand showLoadingAnywayCommand = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(showLoadingAnywayCommand);

        if (mViews == null || mViews.isEmpty()) return;
        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            IFirmwareScreen view = (IFirmwareScreen) iterator.next();
            view.showLoadingAnyway();
        }

        mViewCommands.afterApply(showLoadingAnywayCommand);
    }

    public void showLoading() {
        // showLoading and hideLoading use AddToEndSingleStrategy, so their latest calls stay
        // queued after running and are replayed on every attach.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) return;
        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            IFirmwareScreen view = (IFirmwareScreen) iterator.next();
            view.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (mViews == null || mViews.isEmpty()) return;
        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            IFirmwareScreen view = (IFirmwareScreen) iterator.next();
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event) {
        // Analytics events pass through the view state as well; because LogEventCommand is kept
        // after it runs, a view that attaches later receives the latest event again.
        LogEventCommand showLogEventCommand = new LogEventCommand(event);
        mViewCommands.beforeApply(showLogEventCommand);

        if (mViews == null || mViews.isEmpty()) return;
        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            IFirmwareScreen view = (IFirmwareScreen) iterator.next();
            view.logEvent(event);
        }

        mViewCommands.afterApply(showLogEventCommand);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event, int value) {
        // Both logEvent overloads use the tag logEvent, so a call to either replaces the other's
        // queued command: after logEvent(A) then logEvent(B, 5) only the B command is kept.
        LogEvent1Command showLogEvent1Command = new LogEvent1Command(event, value);
        mViewCommands.beforeApply(showLogEvent1Command);

        if (mViews == null || mViews.isEmpty()) return;
        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            IFirmwareScreen view = (IFirmwareScreen) iterator.next();
            view.logEvent(event, value);
        }

        mViewCommands.afterApply(showLogEvent1Command);
    }

    /**
     * Each nested command stores its call's arguments in public final fields and, in apply,
     * repeats the call on whichever view it is given, which is how queued calls reach a view that
     * attaches later.
     */
    public class SetAdapterCommand extends ViewCommand<IFirmwareScreen> {
        public final ArrayList<FirmwareRecyclerItem> firmwareDepsInfo;

        SetAdapterCommand(ArrayList<FirmwareRecyclerItem> firmwareDepsInfo) {
            // The first argument is the tag that strategies use to find commands of the same kind;
            // the second picks the strategy, here one execution, so the list is handed over once.
            super("setAdapter", OneExecutionStateStrategy.class);
            this.firmwareDepsInfo = firmwareDepsInfo;
        }

        public void apply(IFirmwareScreen viewComposite) {
            viewComposite.setAdapter(this.firmwareDepsInfo);
        }
    }

    public class UpdateAdapterDataCommand extends ViewCommand<IFirmwareScreen> {
        UpdateAdapterDataCommand() {
            super("updateAdapterData", OneExecutionStateStrategy.class);
        }

        public void apply(IFirmwareScreen viewComposite) {
            viewComposite.updateAdapterData();
        }
    }

    /**
     * Holds the index that the single-item update refers to.
     */
    public class UpdateAdapterData1Command extends ViewCommand<IFirmwareScreen> {
        public final int position;

        UpdateAdapterData1Command(int position) {
            // Sharing the tag updateAdapterData makes both update commands count as one kind
            // wherever a strategy matches on tags.
            super("updateAdapterData", OneExecutionStateStrategy.class);
            this.position = position;
        }

        public void apply(IFirmwareScreen viewComposite) {
            viewComposite.updateAdapterData(this.position);
        }
    }

    /**
     * Replays showComponentInfo with the stored item.
     */
    public class ShowComponentInfoCommand extends ViewCommand<IFirmwareScreen> {
        public final ComponentItem componentItem;

        ShowComponentInfoCommand(ComponentItem componentItem) {
            super("showComponentInfo", OneExecutionStateStrategy.class);
            this.componentItem = componentItem;
        }

        public void apply(IFirmwareScreen viewComposite) {
            viewComposite.showComponentInfo(this.componentItem);
        }
    }

    /**
     * Keeps both strings so the change log is shown with its version.
     */
    public class ShowChangeLogCommand extends ViewCommand<IFirmwareScreen> {
        public final String version;
        public final String changeLog;

        ShowChangeLogCommand(String version, String changeLog) {
            super("showChangeLog", OneExecutionStateStrategy.class);
            this.version = version;
            this.changeLog = changeLog;
        }

        public void apply(IFirmwareScreen viewComposite) {
            viewComposite.showChangeLog(this.version, this.changeLog);
        }
    }

    public class ShowUpdateAlertCommand extends ViewCommand<IFirmwareScreen> {
        ShowUpdateAlertCommand() {
            super("showUpdateAlert", OneExecutionStateStrategy.class);
        }

        public void apply(IFirmwareScreen viewComposite) {
            viewComposite.showUpdateAlert();
        }
    }

    /**
     * Holds one progress value per call, so queued values are not merged.
     */
    public class ShowInstallingProgressCommand extends ViewCommand<IFirmwareScreen> {
        public final int progress;

        ShowInstallingProgressCommand(int progress) {
            super("showInstallingProgress", OneExecutionStateStrategy.class);
            this.progress = progress;
        }

        public void apply(IFirmwareScreen viewComposite) {
            viewComposite.showInstallingProgress(this.progress);
        }
    }

    public class CloseCommand extends ViewCommand<IFirmwareScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        public void apply(IFirmwareScreen viewComposite) {
            viewComposite.close();
        }
    }

    /**
     * Stores the text error under the field name message; apply passes it to the String overload
     * of showError.
     */
    public class ShowErrorCommand extends ViewCommand<IFirmwareScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(IFirmwareScreen viewComposite) {
            viewComposite.showError(this.message);
        }
    }

    /**
     * Chosen for a boxed Integer argument, so apply calls the Integer overload, not the String or
     * Throwable one.
     */
    public class ShowError1Command extends ViewCommand<IFirmwareScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        public void apply(IFirmwareScreen viewComposite) {
            viewComposite.showError(this.resourceId);
        }
    }

    /**
     * Replays showError without arguments.
     */
    public class ShowError2Command extends ViewCommand<IFirmwareScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        public void apply(IFirmwareScreen viewComposite) {
            viewComposite.showError();
        }
    }

    /**
     * Keeps the Throwable itself, so the view receives the same exception object.
     */
    public class ShowError3Command extends ViewCommand<IFirmwareScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        public void apply(IFirmwareScreen viewComposite) {
            viewComposite.showError(this.error);
        }
    }

    /**
     * Replays showToast with the stored resource id.
     */
    public class ShowToastCommand extends ViewCommand<IFirmwareScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        public void apply(IFirmwareScreen viewComposite) {
            viewComposite.showToast(this.resId);
        }
    }

    /**
     * Uses OneExecutionStateStrategy under its own tag, so it does not displace a queued
     * showLoading command.
     */
    public class ShowLoadingAnywayCommand extends ViewCommand<IFirmwareScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        public void apply(IFirmwareScreen viewComposite) {
            viewComposite.showLoadingAnyway();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<IFirmwareScreen> {
        ShowLoadingCommand() {
            // AddToEndSingleStrategy drops any queued command tagged showLoading and appends this
            // one; hideLoading has its own tag, so both can sit in the queue, e.g. show, hide,
            // show leaves hide then show, and a reattached view ends with the loader shown.
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void apply(IFirmwareScreen viewComposite) {
            viewComposite.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<IFirmwareScreen> {
        HideLoadingCommand() {
            // The mirror of showLoading: after show then hide the queue holds show then hide, so a
            // reattached view ends with the loader hidden.
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        public void apply(IFirmwareScreen viewComposite) {
            viewComposite.hideLoading();
        }
    }

    public class LogEventCommand extends ViewCommand<IFirmwareScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            // Kept after it runs; the next logEvent of either overload replaces it because the tag
            // matches.
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        public void apply(IFirmwareScreen viewComposite) {
            viewComposite.logEvent(this.event);
        }
    }

    public class LogEvent1Command extends ViewCommand<IFirmwareScreen> {
        public final AnalyticsHelper.EVENT event;
        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT event, int value) {
            // Stores the event with its int value; tag and strategy are the same as
            // LogEventCommand, so the two replace each other in the queue.
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;
        }

        public void apply(IFirmwareScreen viewComposite) {
            viewComposite.logEvent(this.event, this.value);
        }
    }
}
