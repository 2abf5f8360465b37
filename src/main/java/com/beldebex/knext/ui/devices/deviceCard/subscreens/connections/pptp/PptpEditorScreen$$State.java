/*
 * Records each call made on the PPTP editor view as a command object and forwards it to every
 * attached view, so a presenter can call view methods whether or not a screen is attached right
 * now. Each public method builds the matching inner command, hands it to mViewCommands.beforeApply
 * so its strategy can place it in the queue, calls the same method on each view in mViews, and
 * then hands it to afterApply. When no view is attached, the method returns before afterApply,
 * which leaves the command queued so the library can replay it when a view attaches. Twenty
 * commands use the one-execution strategy and are dropped once applied; showLoading, hideLoading
 * and both logEvent forms use add-to-end-single and stay queued for later views.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile;
import com.beldebex.knext.models.connectionsInterface.profiles.PPTPManagerProfile;

import java.util.ArrayList;

/**
 * Stands in for the view from the presenter's side by implementing PptpEditorScreen itself; the
 * MvpViewState base supplies mViews, the attached views, and mViewCommands, the queue that is
 * replayed to each view as it attaches.
 */
public class PptpEditorScreen$$State extends com.arellomobile.mvp.viewstate.MvpViewState<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> implements com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen
{
    @Override
    public void setPptpData(PPTPManagerProfile pptpManagerProfile) {
        // The command is created and passed to beforeApply before the attachment check, so the
        // call is recorded even when no screen exists; the one-execution strategy appends it to
        // the end of the queue.
        SetPptpDataCommand setPptpDataCommand = new SetPptpDataCommand(pptpManagerProfile);
        mViewCommands.beforeApply(setPptpDataCommand);

        // Returning here skips afterApply, and for one-execution commands afterApply is the step
        // that removes the command, so the pending profile stays queued until the library replays
        // it to the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view receives the same profile reference in turn; with no exception
        // handling, a view that throws stops the loop and afterApply is not reached.
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.setPptpData(pptpManagerProfile);
        }

        // Runs only after all attached views have the data; for this one-execution command it
        // removes the entry, so a view attaching later is not given this profile a second time.
        mViewCommands.afterApply(setPptpDataCommand);
    }

    @Override
    public void onDataSaved() {
        // Carries no arguments; if no view is attached, a single queued call reaches the first
        // view to attach and is then removed.
        OnDataSavedCommand onDataSavedCommand = new OnDataSavedCommand();
        mViewCommands.beforeApply(onDataSavedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.onDataSaved();
        }

        mViewCommands.afterApply(onDataSavedCommand);
    }

    @Override
    public void initViaPart(InternetManagerProfile.InterfaceType type, String currentVia) {
        // The currentVia argument is stored in the command's profileName field, and that same
        // value is passed back to initViaPart when the command is applied.
        InitViaPartCommand initViaPartCommand = new InitViaPartCommand(type, currentVia);
        mViewCommands.beforeApply(initViaPartCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.initViaPart(type, currentVia);
        }

        mViewCommands.afterApply(initViaPartCommand);
    }

    @Override
    public void setSchedules(ArrayList<String> data, int currentSchedulePosition) {
        // The command keeps the list reference itself, not a copy, so entries added to or removed
        // from data after this call are what a view attaching later would see on replay, together
        // with the stored position.
        SetSchedulesCommand setSchedulesCommand = new SetSchedulesCommand(data, currentSchedulePosition);
        mViewCommands.beforeApply(setSchedulesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.setSchedules(data, currentSchedulePosition);
        }

        mViewCommands.afterApply(setSchedulesCommand);
    }

    @Override
    public void setProfileStatData(Long uptime, Long rxSpeed, Long txSpeed, Long rxBytes, Long txBytes) {
        // The five boxed Long values are passed through unchanged, null included; the command
        // stores uptime under the field name timestamp and the byte counts as rx and tx.
        SetProfileStatDataCommand setProfileStatDataCommand = new SetProfileStatDataCommand(uptime, rxSpeed, txSpeed, rxBytes, txBytes);
        mViewCommands.beforeApply(setProfileStatDataCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.setProfileStatData(uptime, rxSpeed, txSpeed, rxBytes, txBytes);
        }

        mViewCommands.afterApply(setProfileStatDataCommand);
    }

    @Override
    public void setPriorityVisibility(boolean visible) {
        // Visibility uses the one-execution strategy, so only a call that no view has received yet
        // is queued; after it has been applied, a view attaching later gets no visibility call
        // from this state.
        SetPriorityVisibilityCommand setPriorityVisibilityCommand = new SetPriorityVisibilityCommand(visible);
        mViewCommands.beforeApply(setPriorityVisibilityCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.setPriorityVisibility(visible);
        }

        mViewCommands.afterApply(setPriorityVisibilityCommand);
    }

    @Override
    public void setDataVisibility(boolean visible) {
        // Follows the same one-execution path as setPriorityVisibility: queued if no view is
        // attached, removed once applied to the attached views.
        SetDataVisibilityCommand setDataVisibilityCommand = new SetDataVisibilityCommand(visible);
        mViewCommands.beforeApply(setDataVisibilityCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.setDataVisibility(visible);
        }

        mViewCommands.afterApply(setDataVisibilityCommand);
    }

    @Override
    public void setDataChangeListeners() {
        // A call made with no view attached is applied once to the next view that attaches; a view
        // attaching after that does not receive it again from this state.
        SetDataChangeListenersCommand setDataChangeListenersCommand = new SetDataChangeListenersCommand();
        mViewCommands.beforeApply(setDataChangeListenersCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.setDataChangeListeners();
        }

        mViewCommands.afterApply(setDataChangeListenersCommand);
    }

    @Override
    public void showPingCheckIntervalError(int resId) {
        // The resource id is passed through unchanged; the four ping-check error methods follow
        // the same one-execution path and differ only in which view method they call.
        ShowPingCheckIntervalErrorCommand showPingCheckIntervalErrorCommand = new ShowPingCheckIntervalErrorCommand(resId);
        mViewCommands.beforeApply(showPingCheckIntervalErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.showPingCheckIntervalError(resId);
        }

        mViewCommands.afterApply(showPingCheckIntervalErrorCommand);
    }

    @Override
    public void showPingCheckMaxFailsError(int resId) {
        // Same one-execution path as the interval error, forwarding resId to
        // showPingCheckMaxFailsError.
        ShowPingCheckMaxFailsErrorCommand showPingCheckMaxFailsErrorCommand = new ShowPingCheckMaxFailsErrorCommand(resId);
        mViewCommands.beforeApply(showPingCheckMaxFailsErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.showPingCheckMaxFailsError(resId);
        }

        mViewCommands.afterApply(showPingCheckMaxFailsErrorCommand);
    }

    @Override
    public void showPingCheckIpError(int resId) {
        // Same one-execution path as the other ping-check errors, forwarding resId to
        // showPingCheckIpError.
        ShowPingCheckIpErrorCommand showPingCheckIpErrorCommand = new ShowPingCheckIpErrorCommand(resId);
        mViewCommands.beforeApply(showPingCheckIpErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.showPingCheckIpError(resId);
        }

        mViewCommands.afterApply(showPingCheckIpErrorCommand);
    }

    @Override
    public void showPingCheckPortError(int resId) {
        // Same one-execution path as the other ping-check errors, forwarding resId to
        // showPingCheckPortError.
        ShowPingCheckPortErrorCommand showPingCheckPortErrorCommand = new ShowPingCheckPortErrorCommand(resId);
        mViewCommands.beforeApply(showPingCheckPortErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.showPingCheckPortError(resId);
        }

        mViewCommands.afterApply(showPingCheckPortErrorCommand);
    }

    @Override
    public void clearErrors() {
        // One-execution like the error commands, so a clearErrors made while no view is attached
        // is applied once, in queue order after any error commands still queued before it.
        ClearErrorsCommand clearErrorsCommand = new ClearErrorsCommand();
        mViewCommands.beforeApply(clearErrorsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.clearErrors();
        }

        mViewCommands.afterApply(clearErrorsCommand);
    }

    @Override
    public void close() {
        // If close is called with no view attached, the command waits in the queue and the first
        // view to attach has close applied to it during replay.
        CloseCommand closeCommand = new CloseCommand();
        mViewCommands.beforeApply(closeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.close();
        }

        mViewCommands.afterApply(closeCommand);
    }

    @Override
    public void showError(String error) {
        // The four showError overloads each build a different command class while sharing the tag
        // showError, so each overload is replayed through its own apply with its own argument
        // type.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(Integer resourceId) {
        // Takes a boxed Integer, stored as is, so a null resourceId reaches the view unchanged.
        ShowError1Command showError1Command = new ShowError1Command(resourceId);
        mViewCommands.beforeApply(showError1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.showError(resourceId);
        }

        mViewCommands.afterApply(showError1Command);
    }

    @Override
    public void showError() {
        // The no-argument overload needs no stored state; its command only calls showError() on
        // the view.
        ShowError2Command showError2Command = new ShowError2Command();
        mViewCommands.beforeApply(showError2Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.showError();
        }

        mViewCommands.afterApply(showError2Command);
    }

    @Override
    public void showError(Throwable throwable) {
        // The Throwable itself is kept in the command until it has been applied, so a queued error
        // holds its reference while no view is attached.
        ShowError3Command showError3Command = new ShowError3Command(throwable);
        mViewCommands.beforeApply(showError3Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.showError(throwable);
        }

        mViewCommands.afterApply(showError3Command);
    }

    @Override
    public void showToast(int resId) {
        // One-execution: a toast requested while no view is attached is shown once by the next
        // attaching view, not by every later one.
        ShowToastCommand showToastCommand = new ShowToastCommand(resId);
        mViewCommands.beforeApply(showToastCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.showToast(resId);
        }

        mViewCommands.afterApply(showToastCommand);
    }

    @Override
    public void showLoadingAnyway() {
        // Unlike showLoading, this command uses the one-execution strategy, so it is applied once
        // and is not kept for views that attach afterwards.
        ShowLoadingAnywayCommand showLoadingAnywayCommand = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(showLoadingAnywayCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.showLoadingAnyway();
        }

        mViewCommands.afterApply(showLoadingAnywayCommand);
    }

    @Override
    public void showLoading() {
        // Add-to-end-single: beforeApply first removes any queued ShowLoadingCommand and appends
        // the new one, and afterApply leaves it in place, so every view that attaches later
        // replays the latest showLoading.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        // ShowLoadingCommand and HideLoadingCommand are different classes, so both can be queued
        // at once and their order decides the replayed state: after showLoading, hideLoading,
        // showLoading the queue holds hide then show, so a view attaching later ends with the
        // loader shown.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event) {
        // Add-to-end-single as well: the latest LogEventCommand stays queued and is applied again
        // to each view that attaches, and a new one-argument logEvent replaces the queued one.
        LogEventCommand logEventCommand = new LogEventCommand(event);
        mViewCommands.beforeApply(logEventCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.logEvent(event);
        }

        mViewCommands.afterApply(logEventCommand);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event, int resId) {
        // LogEvent1Command is a separate class from LogEventCommand, so one command of each form
        // can be queued at the same time and neither replaces the other.
        LogEvent1Command logEvent1Command = new LogEvent1Command(event, resId);
        mViewCommands.beforeApply(logEvent1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen view : mViews) {
            view.logEvent(event, resId);
        }

        mViewCommands.afterApply(logEvent1Command);
    }

    /**
     * Each command keeps the call's arguments in final fields and, in apply, calls the same view
     * method with them; the string given to super is the command's tag and the class is its queue
     * strategy.
     */
    public class SetPptpDataCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        public final PPTPManagerProfile profile;

        SetPptpDataCommand(PPTPManagerProfile pptpManagerProfile) {
            // One-execution here matches the annotation on setPptpData in the interface, which
            // overrides the interface's add-to-end-single default.
            super("setPptpData", OneExecutionStateStrategy.class);
            this.profile = pptpManagerProfile;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            // Called both for direct replay to a newly attached view and nowhere else in this
            // class; the live path calls the views directly.
            mvpView.setPptpData(profile);
        }
    }

    public class OnDataSavedCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        OnDataSavedCommand() {
            super("onDataSaved", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            mvpView.onDataSaved();
        }
    }

    public class InitViaPartCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        public final InternetManagerProfile.InterfaceType type;
        /**
         * Holds the currentVia value under a different name; apply passes it back as the second
         * argument of initViaPart.
         */
        public final String profileName;

        InitViaPartCommand(InternetManagerProfile.InterfaceType type, String currentVia) {
            super("initViaPart", OneExecutionStateStrategy.class);
            this.type = type;
            this.profileName = currentVia;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            mvpView.initViaPart(type, profileName);
        }
    }

    public class SetSchedulesCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        /**
         * Shares the caller's list, so it reflects any later change to that list.
         */
        public final ArrayList<String> schedules;
        /**
         * Index into schedules, stored without range checking.
         */
        public final int selectedPosition;

        SetSchedulesCommand(ArrayList<String> data, int currentSchedulePosition) {
            super("setSchedules", OneExecutionStateStrategy.class);
            this.schedules = data;
            this.selectedPosition = currentSchedulePosition;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            mvpView.setSchedules(schedules, selectedPosition);
        }
    }

    public class SetProfileStatDataCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        /**
         * Holds the uptime argument despite its name.
         */
        public final Long timestamp;
        public final Long rxSpeed;
        public final Long txSpeed;
        /**
         * Holds rxBytes; tx below holds txBytes.
         */
        public final Long rx;
        public final Long tx;

        SetProfileStatDataCommand(Long uptime, Long rxSpeed, Long txSpeed, Long rxBytes, Long txBytes) {
            super("setProfileStatData", OneExecutionStateStrategy.class);
            this.timestamp = uptime;
            this.rxSpeed = rxSpeed;
            this.txSpeed = txSpeed;
            this.rx = rxBytes;
            this.tx = txBytes;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            // Arguments return in the original parameter order: uptime, rxSpeed, txSpeed, rxBytes,
            // txBytes.
            mvpView.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx);
        }
    }

    public class SetPriorityVisibilityCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        public final boolean visible;

        SetPriorityVisibilityCommand(boolean visible) {
            // One-execution, so unlike the loading commands a visibility setting is not kept for
            // views that attach after it has been applied.
            super("setPriorityVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            mvpView.setPriorityVisibility(visible);
        }
    }

    public class SetDataVisibilityCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        public final boolean visible;

        SetDataVisibilityCommand(boolean visible) {
            super("setDataVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            mvpView.setDataVisibility(visible);
        }
    }

    public class SetDataChangeListenersCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        SetDataChangeListenersCommand() {
            // The tag equals the method name, as for every command here except the overloads,
            // which share theirs.
            super("setDataChangeListeners", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            mvpView.setDataChangeListeners();
        }
    }

    public class ShowPingCheckIntervalErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        public final int resId;

        ShowPingCheckIntervalErrorCommand(int resId) {
            // The four ping-check error commands are built the same way: tag, one-execution
            // strategy and the resource id.
            super("showPingCheckIntervalError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            mvpView.showPingCheckIntervalError(resId);
        }
    }

    public class ShowPingCheckMaxFailsErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        public final int resId;

        ShowPingCheckMaxFailsErrorCommand(int resId) {
            super("showPingCheckMaxFailsError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            mvpView.showPingCheckMaxFailsError(resId);
        }
    }

    public class ShowPingCheckIpErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        public final int resId;

        ShowPingCheckIpErrorCommand(int resId) {
            super("showPingCheckIpError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            mvpView.showPingCheckIpError(resId);
        }
    }

    public class ShowPingCheckPortErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        public final int resId;

        ShowPingCheckPortErrorCommand(int resId) {
            super("showPingCheckPortError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            mvpView.showPingCheckPortError(resId);
        }
    }

    public class ClearErrorsCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        ClearErrorsCommand() {
            // Carries nothing; apply only calls clearErrors on the view.
            super("clearErrors", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            mvpView.clearErrors();
        }
    }

    public class CloseCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        CloseCommand() {
            // One-execution, so a queued close is replayed to just one attaching view.
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            mvpView.close();
        }
    }

    public class ShowErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        public final String message;

        ShowErrorCommand(String error) {
            // All four showError commands use the tag showError; their strategy, one-execution,
            // works on each queued entry, so the shared tag does not merge them.
            super("showError", OneExecutionStateStrategy.class);
            this.message = error;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowError1Command extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer resourceId) {
            // Same tag as ShowErrorCommand, with a boxed Integer field that may be null.
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            mvpView.showError(resourceId);
        }
    }

    public class ShowError2Command extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            mvpView.showError();
        }
    }

    public class ShowError3Command extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        public final Throwable error;

        ShowError3Command(Throwable throwable) {
            // Stores the Throwable reference until the command is applied and removed.
            super("showError", OneExecutionStateStrategy.class);
            this.error = throwable;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowToastCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            // One-execution, so the toast is not repeated for later views.
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            mvpView.showToast(resId);
        }
    }

    public class ShowLoadingAnywayCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        ShowLoadingAnywayCommand() {
            // One-execution, unlike ShowLoadingCommand's add-to-end-single strategy.
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        ShowLoadingCommand() {
            // Add-to-end-single; only the newest instance of this class stays queued, and it stays
            // there after being applied.
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        HideLoadingCommand() {
            // Add-to-end-single; the newest HideLoadingCommand replaces an older one but not a
            // ShowLoadingCommand.
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    public class LogEventCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            // Add-to-end-single, so the queued event is applied to every view that attaches while
            // it remains in the queue.
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            mvpView.logEvent(event);
        }
    }

    public class LogEvent1Command extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen> {
        public final AnalyticsHelper.EVENT event;
        /**
         * Holds the resId argument; apply passes it as the int argument of logEvent.
         */
        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT event, int resId) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorScreen mvpView) {
            mvpView.logEvent(event, value);
        }
    }
}
