/*
 * Records and relays every call made on the firmware screen's view interface, so that calls issued
 * while no view is attached are not lost and can be replayed later. Each interface method wraps
 * its arguments in a small command object and lets the inherited command queue, mViewCommands,
 * update its stored state through beforeApply. It then forwards the call to every view in mViews
 * and finally calls afterApply. The strategy class given to each command decides what the queue
 * keeps. AddToEndSingleStrategy keeps the newest command of that kind for replay,
 * OneExecutionStateStrategy keeps a command only until it has been delivered once, and
 * SkipStrategy keeps nothing. A command's apply method is what the queue uses to replay it to a
 * view that attaches later.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models.ComponentItem;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models.FirmwareRecyclerItem;

import java.util.ArrayList;

/**
 * Implements the view interface itself, so a presenter can hold this object where it would hold a
 * real view. Every method follows the same beforeApply, forward, afterApply sequence, and that
 * order has to be kept for the stored state to stay consistent with what the views have seen.
 */
public class IFirmwareScreen$$State
        extends MvpViewState<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen>
        implements com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen {

    public IFirmwareScreen$$State() {
        super();
    }

    /**
     * The list is kept for replay under AddToEndSingleStrategy. A view that attaches after, say,
     * three setData calls receives only the last list, not all three.
     */
    @Override
    public void setData(ArrayList<FirmwareRecyclerItem> firmwareDepsInfo) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen$$State.SetDataCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen$$State.SetDataCommand(firmwareDepsInfo);
        // This must run before the views are touched. It is where the strategy adds the command to
        // the stored state, and that state is what a view attaching later is replayed from.
        mViewCommands.beforeApply(command);


        // With no attached view the method returns before afterApply. The command therefore stays
        // in the stored state exactly as beforeApply left it and is delivered when a view
        // attaches.
        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.setData(firmwareDepsInfo);
        }

        // This runs only after every attached view has been called. For one-shot strategies it is
        // the step that removes the command from the stored state; for AddToEndSingleStrategy it
        // leaves the state unchanged.
        mViewCommands.afterApply(command);
    }

    /**
     * Stored form of a setData call, held by the view state and replayed through apply.
     */
    public class SetDataCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        /**
         * Holds the same list reference the presenter passed in. Nothing here copies it, so later
         * changes the caller makes to that list are seen on replay.
         */
        public final ArrayList<FirmwareRecyclerItem> firmwareDepsInfo;

        SetDataCommand(ArrayList<FirmwareRecyclerItem> firmwareDepsInfo) {
            // The first argument is the command's tag and the second picks its state strategy.
            // Both match setData in the interface, which relies on the interface-wide default
            // AddToEndSingleStrategy.
            super("setData", AddToEndSingleStrategy.class);
            this.firmwareDepsInfo = firmwareDepsInfo;
        }

        /**
         * Called by the view state when replaying stored commands to a newly attached view; it
         * repeats the original call with the saved argument.
         */
        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.setData(firmwareDepsInfo);
        }
    }

    /**
     * One-shot: the position update reaches the views attached now. If none are attached, it stays
     * queued until the first view attaches and is dropped after that delivery.
     */
    @Override
    public void updateAdapterData(int position) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen$$State.UpdateAdapterDataCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen$$State.UpdateAdapterDataCommand(position);
        mViewCommands.beforeApply(command);


        // Returning here skips afterApply, which is what keeps this one-shot command pending
        // instead of removing it.
        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.updateAdapterData(position);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Carries a single adapter position. The int is passed through without any range check in this
     * class.
     */
    public class UpdateAdapterDataCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        public final int position;

        UpdateAdapterDataCommand(int position) {
            super("updateAdapterData", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.updateAdapterData(position);
        }
    }

    /**
     * Shows the details of one component once. Because the strategy is one-shot, a view that
     * reattaches after delivery does not receive it again.
     */
    @Override
    public void showComponentInfo(ComponentItem componentItem) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen$$State.ShowComponentInfoCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen$$State.ShowComponentInfoCommand(componentItem);
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.showComponentInfo(componentItem);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Holds the component item by reference until it has been delivered once.
     */
    public class ShowComponentInfoCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        public final ComponentItem componentItem;

        ShowComponentInfoCommand(ComponentItem componentItem) {
            super("showComponentInfo", OneExecutionStateStrategy.class);
            this.componentItem = componentItem;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.showComponentInfo(componentItem);
        }
    }

    /**
     * Kept for replay like setData, so the latest version and change log pair is shown again to
     * any view that attaches later.
     */
    @Override
    public void showChangeLog(String version, String changeLog) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen$$State.ShowChangeLogCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen$$State.ShowChangeLogCommand(version, changeLog);
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.showChangeLog(version, changeLog);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Stores the two strings in one command, so a replay passes back the version and change log
     * from the same call.
     */
    public class ShowChangeLogCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        public final String version;
        public final String changeLog;

        ShowChangeLogCommand(String version, String changeLog) {
            super("showChangeLog", AddToEndSingleStrategy.class);
            this.version = version;
            this.changeLog = changeLog;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.showChangeLog(version, changeLog);
        }
    }

    /**
     * A parameterless one-shot alert. If it is called twice while no view is attached, each call
     * adds its own command, so the alert is queued twice.
     */
    @Override
    public void showUpdateAlert() {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen$$State.ShowUpdateAlertCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen$$State.ShowUpdateAlertCommand();
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.showUpdateAlert();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Carries no data; its class and tag alone identify it.
     */
    public class ShowUpdateAlertCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        ShowUpdateAlertCommand() {
            super("showUpdateAlert", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.showUpdateAlert();
        }
    }

    /**
     * Unlike showUpdateAlert, this is kept for replay. A view attaching later therefore still gets
     * the progress closed when the stored commands are replayed.
     */
    @Override
    public void closeUpdateProgress() {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen$$State.CloseUpdateProgressCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen$$State.CloseUpdateProgressCommand();
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.closeUpdateProgress();
        }

        mViewCommands.afterApply(command);
    }

    public class CloseUpdateProgressCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        CloseUpdateProgressCommand() {
            super("closeUpdateProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.closeUpdateProgress();
        }
    }

    /**
     * Each new value replaces the previously stored progress command. Calling with 10 and then 40
     * while no view is attached leaves only the 40 command to replay.
     */
    @Override
    public void showInstallingProgress(int progress) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen$$State.ShowInstallingProgressCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen$$State.ShowInstallingProgressCommand(progress);
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.showInstallingProgress(progress);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowInstallingProgressCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        /**
         * Passed to the view unchanged; no clamping to a percentage range is done here.
         */
        public final int progress;

        ShowInstallingProgressCommand(int progress) {
            super("showInstallingProgress", AddToEndSingleStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.showInstallingProgress(progress);
        }
    }

    /**
     * Only the latest step name is kept for replay, replacing any earlier one.
     */
    @Override
    public void showInstallingInfo(String stepName) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen$$State.ShowInstallingInfoCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen$$State.ShowInstallingInfoCommand(stepName);
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.showInstallingInfo(stepName);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowInstallingInfoCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        /**
         * Holds the stepName argument under a different name; apply passes it back as that
         * argument.
         */
        public final String info;

        ShowInstallingInfoCommand(String info) {
            super("showInstallingInfo", AddToEndSingleStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.showInstallingInfo(info);
        }
    }

    /**
     * Stores an argument-free marker for indeterminate progress. It is a separate command type
     * from the numeric progress command and is stored on its own.
     */
    @Override
    public void showInstallingIndeterminateProgress() {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen$$State.ShowInstallingIndeterminateProgressCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen$$State.ShowInstallingIndeterminateProgressCommand();
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.showInstallingIndeterminateProgress();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowInstallingIndeterminateProgressCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        ShowInstallingIndeterminateProgressCommand() {
            super("showInstallingIndeterminateProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.showInstallingIndeterminateProgress();
        }
    }

    /**
     * Latest title for the installing progress; a later call replaces it in the stored state.
     */
    @Override
    public void showInstallingProgressTitle(String text) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen$$State.ShowInstallingProgressTitleCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen$$State.ShowInstallingProgressTitleCommand(text);
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.showInstallingProgressTitle(text);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowInstallingProgressTitleCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        public final String text;

        ShowInstallingProgressTitleCommand(String text) {
            super("showInstallingProgressTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.showInstallingProgressTitle(text);
        }
    }

    /**
     * One-shot alarm: it is delivered to the views attached now or queued until one attaches.
     */
    @Override
    public void showSandboxAlarm(String version) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen$$State.ShowSandboxAlarmCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen$$State.ShowSandboxAlarmCommand(version);
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.showSandboxAlarm(version);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowSandboxAlarmCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        /**
         * Holds the version argument under this name; apply hands it back unchanged as the version
         * argument.
         */
        public final String sandboxType;

        ShowSandboxAlarmCommand(String version) {
            super("showSandboxAlarm", OneExecutionStateStrategy.class);
            this.sandboxType = version;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.showSandboxAlarm(sandboxType);
        }
    }

    /**
     * The list of variants and the openAt index travel together in one command, so a delayed
     * delivery still pairs the index with the list it was meant for.
     */
    @Override
    public void showSandboxList(ArrayList<String> variants, int openAt) {
        ShowSandboxListCommand command = new ShowSandboxListCommand(variants, openAt);
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.showSandboxList(variants, openAt);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowSandboxListCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        public final ArrayList<String> sandboxes;
        /**
         * Holds the openAt value from the caller under this name.
         */
        public final int selectedsandBoxType;

        ShowSandboxListCommand(ArrayList<String> sandboxes, int selectedSandboxType) {
            super("showSandboxList", OneExecutionStateStrategy.class);
            this.sandboxes = sandboxes;
            this.selectedsandBoxType = selectedSandboxType;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.showSandboxList(sandboxes, selectedsandBoxType);
        }
    }

    /**
     * Follows the same one-shot, list-plus-index pattern as showSandboxList, here for schedule
     * choices; openAt becomes selectedPos in the command.
     */
    @Override
    public void showAutoUpdateScheduleList(ArrayList<String> variants, int openAt) {
        ShowAutoUpdateScheduleListCommand command = new ShowAutoUpdateScheduleListCommand(variants, openAt);
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.showAutoUpdateScheduleList(variants, openAt);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowAutoUpdateScheduleListCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        public final ArrayList<String> schedules;
        public final int selectedPos;

        ShowAutoUpdateScheduleListCommand(ArrayList<String> schedules, int selectedPos) {
            super("showAutoUpdateScheduleList", OneExecutionStateStrategy.class);
            this.schedules = schedules;
            this.selectedPos = selectedPos;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.showAutoUpdateScheduleList(schedules, selectedPos);
        }
    }

    /**
     * SkipStrategy stores nothing. With no attached view the editor request is lost, and a view
     * attaching later never receives it.
     */
    @Override
    public void showScheduleEditor(DeviceModel deviceModel, String currentSchedule) {
        ShowScheduleEditorCommand command = new ShowScheduleEditorCommand(deviceModel, currentSchedule);
        mViewCommands.beforeApply(command);


        // For this command the early return discards the call entirely, because beforeApply left
        // nothing in the stored state.
        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.showScheduleEditor(deviceModel, currentSchedule);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowScheduleEditorCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        public final DeviceModel deviceModel;
        public final String currentSchedule;

        ShowScheduleEditorCommand(DeviceModel deviceModel, String currentSchedule) {
            // This strategy matches the SkipStrategy annotation on the interface method; if the
            // two disagree, replay behaviour no longer follows the interface.
            super("showScheduleEditor", SkipStrategy.class);
            this.deviceModel = deviceModel;
            this.currentSchedule = currentSchedule;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.showScheduleEditor(deviceModel, currentSchedule);
        }
    }

    /**
     * One-shot close: if no view is attached, it waits in the stored state and closes the first
     * view that attaches.
     */
    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.close();
        }

        mViewCommands.afterApply(command);
    }

    public class CloseCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.close();
        }
    }

    /**
     * Each of the four showError overloads gets its own command class. Java picks the overload
     * from the argument's static type at compile time; for example, showError(5) boxes the int and
     * reaches the Integer overload.
     */
    @Override
    public void showError(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Stored form of the String overload. All four error commands share the tag showError but are
     * separate classes with separate fields.
     */
    public class ShowErrorCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * The Integer is passed along as it is, so a null resource id reaches the view as null instead
     * of failing here.
     */
    @Override
    public void showError(Integer resourceId) {
        ShowError1Command command = new ShowError1Command(resourceId);
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.showError(resourceId);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowError1Command
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.showError(resourceId);
        }
    }

    /**
     * The no-argument overload carries no data; its command class alone tells apply which overload
     * to call.
     */
    @Override
    public void showError() {
        ShowError2Command command = new ShowError2Command();
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.showError();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowError2Command
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.showError();
        }
    }

    /**
     * The Throwable is kept by reference until it has been delivered once, then dropped from the
     * stored state.
     */
    @Override
    public void showError(Throwable error) {
        ShowError3Command command = new ShowError3Command(error);
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowError3Command
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * One-shot toast by resource id. If no view is attached it is queued, so it appears once on
     * the next view that attaches.
     */
    @Override
    public void showToast(int resId) {
        ShowToastCommand command = new ShowToastCommand(resId);
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.showToast(resId);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowToastCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.showToast(resId);
        }
    }

    /**
     * Unlike showLoading, this command is not kept after delivery, so a view attaching later does
     * not get loading shown from it.
     */
    @Override
    public void showLoadingAnyway() {
        ShowLoadingAnywayCommand command = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.showLoadingAnyway();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowLoadingAnywayCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    /**
     * The title is one-shot, so a view that attaches after delivery does not get it from this
     * command.
     */
    @Override
    public void showTitle(String title) {
        ShowTitleCommand command = new ShowTitleCommand(title);
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.showTitle(title);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowTitleCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.showTitle(title);
        }
    }

    /**
     * Kept for replay, so a view that attaches later is shown loading again when the stored
     * commands are replayed.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowLoadingCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Also kept for replay, and a different command type from showLoading, so the stored state can
     * hold one of each. If showLoading and then hideLoading are called, the queue holds show then
     * hide, and a view attaching later ends up hidden.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(command);
    }

    public class HideLoadingCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Analytics events pass through the same view state and are kept for replay. A view that
     * attaches later therefore receives the most recently stored event of this form again.
     */
    @Override
    public void logEvent(AnalyticsHelper.EVENT event) {
        LogEventCommand command = new LogEventCommand(event);
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.logEvent(event);
        }

        mViewCommands.afterApply(command);
    }

    public class LogEventCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.logEvent(event);
        }
    }

    /**
     * The byButton argument is stored in the command's value field. This overload has its own
     * command class and is stored apart from the single-argument logEvent.
     */
    @Override
    public void logEvent(AnalyticsHelper.EVENT event, int byButton) {
        LogEvent1Command command = new LogEvent1Command(event, byButton);
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.logEvent(event, byButton);
        }

        mViewCommands.afterApply(command);
    }

    public class LogEvent1Command
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        public final AnalyticsHelper.EVENT event;
        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT event, int value) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.logEvent(event, value);
        }
    }

    /**
     * One-shot, so the URL is opened once and is not opened again when a view reattaches
     * afterwards.
     */
    @Override
    public void openUrl(String url) {
        OpenUrlCommand command = new OpenUrlCommand(url);
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.openUrl(url);
        }

        mViewCommands.afterApply(command);
    }

    public class OpenUrlCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        public final String url;

        OpenUrlCommand(String url) {
            super("openUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.openUrl(url);
        }
    }

    /**
     * Kept for replay under AddToEndSingleStrategy, so a view attaching later receives the latest
     * copy request of this form again.
     */
    @Override
    public void copyToClipboard(String label, String copiedText) {
        CopyToClipboardCommand command = new CopyToClipboardCommand(label, copiedText);
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.copyToClipboard(label, copiedText);
        }

        mViewCommands.afterApply(command);
    }

    public class CopyToClipboardCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        public final String label;
        public final String copiedText;

        CopyToClipboardCommand(String label, String copiedText) {
            super("copyToClipboard", AddToEndSingleStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.copyToClipboard(label, copiedText);
        }
    }

    /**
     * The three-argument overload adds a toast message id and has its own command class, separate
     * from the two-argument form.
     */
    @Override
    public void copyToClipboard(String label, String copiedText, int toastMessageId) {
        CopyToClipboard1Command command = new CopyToClipboard1Command(label, copiedText, toastMessageId);
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId);
        }

        mViewCommands.afterApply(command);
    }

    public class CopyToClipboard1Command
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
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
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId);
        }
    }

    /**
     * The intent array is held by reference and delivered once; with no attached view it waits for
     * the next one.
     */
    @Override
    public void startActivities(Intent[] intents) {
        StartActivitiesCommand command = new StartActivitiesCommand(intents);
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.startActivities(intents);
        }

        mViewCommands.afterApply(command);
    }

    public class StartActivitiesCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        public final Intent[] intents;

        StartActivitiesCommand(Intent[] intents) {
            super("startActivities", OneExecutionStateStrategy.class);
            this.intents = intents;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.startActivities(intents);
        }
    }

    /**
     * Single-intent counterpart of startActivities with the same one-shot handling.
     */
    @Override
    public void startActivity(Intent intent) {
        StartActivityCommand command = new StartActivityCommand(intent);
        mViewCommands.beforeApply(command);


        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen view : mViews) {
            view.startActivity(intent);
        }

        mViewCommands.afterApply(command);
    }

    public class StartActivityCommand
            extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen> {
        public final Intent intent;

        StartActivityCommand(Intent intent) {
            super("startActivity", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.IFirmwareScreen mvpView) {
            mvpView.startActivity(intent);
        }
    }
}
