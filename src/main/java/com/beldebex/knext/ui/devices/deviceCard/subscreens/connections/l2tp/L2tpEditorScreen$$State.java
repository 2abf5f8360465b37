/*
 * Records each call the presenter makes on an L2tpEditorScreen and forwards it to every attached
 * view, so that a view attaching later can be brought up to date. Each interface method wraps its
 * arguments in a matching ViewCommand subclass and queues it in mViewCommands through beforeApply.
 * It then calls the same method on each view in mViews and lets the command's strategy settle the
 * queue in afterApply. Commands built with OneExecutionStateStrategy leave the queue once
 * delivered, while those built with AddToEndSingleStrategy stay in it. When a view attaches, the
 * library replays the remaining queue by calling each command's apply on it.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.l2tp;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile;
import com.beldebex.knext.models.connectionsInterface.profiles.L2TPManagerProfile;

import java.util.ArrayList;

/**
 * Serves as the view object the presenter talks to. mViews and mViewCommands are inherited from
 * MvpViewState, and each method reaches the real views only through them, so every call is both
 * recorded and delivered.
 */
public class L2tpEditorScreen$$State extends MvpViewState<L2tpEditorScreen> implements L2tpEditorScreen {
    @Override
    public void setL2tpData(L2TPManagerProfile profile) {
        // The command keeps the profile reference as given rather than a copy, so a delayed replay
        // shows the object in whatever state it has at that moment.
        SetL2tpDataCommand setL2tpDataCommand = new SetL2tpDataCommand(profile);
        // Queueing happens before the attached-view check, so the call is kept even when no view
        // is present. With OneExecutionStateStrategy the command is appended to the end of the
        // queue.
        this.mViewCommands.beforeApply(setL2tpDataCommand);
        // Returning here skips afterApply, which leaves the command in the queue, and the next
        // view to attach then receives it once. A null mViews is handled the same way as an empty
        // one.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        // Each attached view gets the call directly rather than through the command's apply, in
        // the iteration order of mViews.
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.setL2tpData(profile);
        }
        // Runs only after all attached views were reached. For OneExecutionStateStrategy it
        // removes the command again, so a view attaching afterwards is not given the same profile
        // a second time.
        this.mViewCommands.afterApply(setL2tpDataCommand);
    }

    @Override
    public void onDataSaved() {
        // Carries no arguments, so the command only marks that a save finished. It runs once,
        // either now on the attached views or later on the first view to attach.
        OnDataSavedCommand onDataSavedCommand = new OnDataSavedCommand();
        this.mViewCommands.beforeApply(onDataSavedCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.onDataSaved();
        }
        this.mViewCommands.afterApply(onDataSavedCommand);
    }

    @Override
    public void initViaPart(InternetManagerProfile.InterfaceType interfaceType, String profileName) {
        // Both the interface type and the profile name are stored, so a replay calls initViaPart
        // with exactly the pair given here.
        InitViaPartCommand initViaPartCommand = new InitViaPartCommand(interfaceType, profileName);
        this.mViewCommands.beforeApply(initViaPartCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.initViaPart(interfaceType, profileName);
        }
        this.mViewCommands.afterApply(initViaPartCommand);
    }

    @Override
    public void setSchedules(ArrayList<String> schedules, int selectedPosition) {
        // The list is held by reference, so changes the caller makes to it before a delayed replay
        // are seen when the command finally runs. selectedPosition is passed through without any
        // check against the list size.
        SetSchedulesCommand setSchedulesCommand = new SetSchedulesCommand(schedules, selectedPosition);
        this.mViewCommands.beforeApply(setSchedulesCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.setSchedules(schedules, selectedPosition);
        }
        this.mViewCommands.afterApply(setSchedulesCommand);
    }

    @Override
    public void setProfileStatData(Long timestamp, Long rxSpeed, Long txSpeed, Long rx, Long tx) {
        // The five boxed Long values are passed through unchanged, null included. No unboxing or
        // arithmetic happens here, so any null handling is left to the view.
        SetProfileStatDataCommand setProfileStatDataCommand = new SetProfileStatDataCommand(timestamp, rxSpeed, txSpeed, rx, tx);
        this.mViewCommands.beforeApply(setProfileStatDataCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx);
        }
        this.mViewCommands.afterApply(setProfileStatDataCommand);
    }

    @Override
    public void setPriorityVisibility(boolean visible) {
        // The flag is delivered once. Because the command leaves the queue after being applied, a
        // view attaching afterwards does not learn the current priority visibility from this
        // state.
        SetPriorityVisibilityCommand setPriorityVisibilityCommand = new SetPriorityVisibilityCommand(visible);
        this.mViewCommands.beforeApply(setPriorityVisibilityCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.setPriorityVisibility(visible);
        }
        this.mViewCommands.afterApply(setPriorityVisibilityCommand);
    }

    @Override
    public void setDataVisibility(boolean visible) {
        // Same one-shot delivery as setPriorityVisibility, so data visibility is not restored for
        // a view attached after the call was applied.
        SetDataVisibilityCommand setDataVisibilityCommand = new SetDataVisibilityCommand(visible);
        this.mViewCommands.beforeApply(setDataVisibilityCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.setDataVisibility(visible);
        }
        this.mViewCommands.afterApply(setDataVisibilityCommand);
    }

    @Override
    public void setDataChangeListeners() {
        // Listener setup is a one-shot action. A view attached at call time gets it at once;
        // otherwise only the next view to attach gets it, and no view after that.
        SetDataChangeListenersCommand setDataChangeListenersCommand = new SetDataChangeListenersCommand();
        this.mViewCommands.beforeApply(setDataChangeListenersCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.setDataChangeListeners();
        }
        this.mViewCommands.afterApply(setDataChangeListenersCommand);
    }

    @Override
    public void showPingCheckIntervalError(int resId) {
        // The four ping-check error methods share this shape, each carrying one int resource id in
        // its own command. Since the command is applied once, an error is not shown again to a
        // view attached after delivery.
        ShowPingCheckIntervalErrorCommand showPingCheckIntervalErrorCommand = new ShowPingCheckIntervalErrorCommand(resId);
        this.mViewCommands.beforeApply(showPingCheckIntervalErrorCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.showPingCheckIntervalError(resId);
        }
        this.mViewCommands.afterApply(showPingCheckIntervalErrorCommand);
    }

    @Override
    public void showPingCheckMaxFailsError(int resId) {
        ShowPingCheckMaxFailsErrorCommand showPingCheckMaxFailsErrorCommand = new ShowPingCheckMaxFailsErrorCommand(resId);
        this.mViewCommands.beforeApply(showPingCheckMaxFailsErrorCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.showPingCheckMaxFailsError(resId);
        }
        this.mViewCommands.afterApply(showPingCheckMaxFailsErrorCommand);
    }

    @Override
    public void showPingCheckIpError(int resId) {
        ShowPingCheckIpErrorCommand showPingCheckIpErrorCommand = new ShowPingCheckIpErrorCommand(resId);
        this.mViewCommands.beforeApply(showPingCheckIpErrorCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.showPingCheckIpError(resId);
        }
        this.mViewCommands.afterApply(showPingCheckIpErrorCommand);
    }

    @Override
    public void showPingCheckPortError(int resId) {
        ShowPingCheckPortErrorCommand showPingCheckPortErrorCommand = new ShowPingCheckPortErrorCommand(resId);
        this.mViewCommands.beforeApply(showPingCheckPortErrorCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.showPingCheckPortError(resId);
        }
        this.mViewCommands.afterApply(showPingCheckPortErrorCommand);
    }

    @Override
    public void clearErrors() {
        // Queued like the error commands. When no view is attached, pending errors and a pending
        // clear are replayed in the order they were called, so a clear issued after an error still
        // wins.
        ClearErrorsCommand clearErrorsCommand = new ClearErrorsCommand();
        this.mViewCommands.beforeApply(clearErrorsCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.clearErrors();
        }
        this.mViewCommands.afterApply(clearErrorsCommand);
    }

    @Override
    public void close() {
        // A close requested while no view is attached stays queued and runs as soon as a view
        // attaches, closing that view.
        CloseCommand closeCommand = new CloseCommand();
        this.mViewCommands.beforeApply(closeCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.close();
        }
        this.mViewCommands.afterApply(closeCommand);
    }

    @Override
    public void showError(String message) {
        // Each of the four showError overloads maps to its own command class: ShowErrorCommand for
        // a String, and ShowError1Command to ShowError3Command for Integer, no argument and
        // Throwable. A replay therefore reaches the same overload as the original call.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        this.mViewCommands.beforeApply(showErrorCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.showError(message);
        }
        this.mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(Integer resourceId) {
        // resourceId is a boxed Integer stored as given, so a null reaches the view's
        // showError(Integer) unchanged.
        ShowError1Command showError1Command = new ShowError1Command(resourceId);
        this.mViewCommands.beforeApply(showError1Command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.showError(resourceId);
        }
        this.mViewCommands.afterApply(showError1Command);
    }

    @Override
    public void showError() {
        ShowError2Command showError2Command = new ShowError2Command();
        this.mViewCommands.beforeApply(showError2Command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.showError();
        }
        this.mViewCommands.afterApply(showError2Command);
    }

    @Override
    public void showError(Throwable error) {
        // The Throwable stays referenced by the queued command until a view has received it.
        ShowError3Command showError3Command = new ShowError3Command(error);
        this.mViewCommands.beforeApply(showError3Command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.showError(error);
        }
        this.mViewCommands.afterApply(showError3Command);
    }

    @Override
    public void showToast(int resId) {
        // The toast is one-shot: a view attached later does not show it again once it has been
        // delivered.
        ShowToastCommand showToastCommand = new ShowToastCommand(resId);
        this.mViewCommands.beforeApply(showToastCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.showToast(resId);
        }
        this.mViewCommands.afterApply(showToastCommand);
    }

    @Override
    public void showLoadingAnyway() {
        // Unlike showLoading, this uses OneExecutionStateStrategy, so the loading indicator it
        // requests is not restored for a view attached after delivery.
        ShowLoadingAnywayCommand showLoadingAnywayCommand = new ShowLoadingAnywayCommand();
        this.mViewCommands.beforeApply(showLoadingAnywayCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.showLoadingAnyway();
        }
        this.mViewCommands.afterApply(showLoadingAnywayCommand);
    }

    @Override
    public void showLoading() {
        // With AddToEndSingleStrategy, afterApply leaves the command queued, so a view attaching
        // later is shown the loading state again.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(showLoadingCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.showLoading();
        }
        this.mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        // Show and hide are separate queued commands, and re-queueing one moves it to the end.
        // Example: showLoading then hideLoading queues [show, hide], which replays as hidden. A
        // further showLoading gives [hide, show], which replays as loading.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.mViewCommands.beforeApply(hideLoadingCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.hideLoading();
        }
        this.mViewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event) {
        // Also uses AddToEndSingleStrategy, so the command stays queued after delivery. Each view
        // that attaches later receives the same logEvent call again, not just the first.
        LogEventCommand logEventCommand = new LogEventCommand(event);
        this.mViewCommands.beforeApply(logEventCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.logEvent(event);
        }
        this.mViewCommands.afterApply(logEventCommand);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event, int value) {
        // Stored with its int value in LogEvent1Command, a class separate from LogEventCommand, so
        // a replay calls the two-argument overload.
        LogEvent1Command logEvent1Command = new LogEvent1Command(event, value);
        this.mViewCommands.beforeApply(logEvent1Command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (L2tpEditorScreen l2tpEditorScreen : this.mViews) {
            l2tpEditorScreen.logEvent(event, value);
        }
        this.mViewCommands.afterApply(logEvent1Command);
    }

    /**
     * Each nested command class stores the arguments of one call in public final fields, gives
     * ViewCommand a tag and strategy class, and in apply repeats the call on the view it is given.
     * The strategy chosen here decides how long the command stays queued.
     */
    public class SetL2tpDataCommand extends ViewCommand<L2tpEditorScreen> {
        /**
         * Holds the profile handed to setL2tpData; apply passes it back unchanged.
         */
        public final L2TPManagerProfile ethernetProfile;

        SetL2tpDataCommand(L2TPManagerProfile profile) {
            // OneExecutionStateStrategy matches the annotation on setL2tpData in the interface, so
            // the command is dropped from the queue after its first delivery.
            super("setL2tpData", OneExecutionStateStrategy.class);
            this.ethernetProfile = profile;
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.setL2tpData(this.ethernetProfile);
        }
    }


    public class OnDataSavedCommand extends ViewCommand<L2tpEditorScreen> {
        OnDataSavedCommand() {
            super("onDataSaved", OneExecutionStateStrategy.class);
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.onDataSaved();
        }
    }


    public class InitViaPartCommand extends ViewCommand<L2tpEditorScreen> {
        public final String profileName;
        public final InternetManagerProfile.InterfaceType type;

        InitViaPartCommand(InternetManagerProfile.InterfaceType interfaceType, String profileName) {
            super("initViaPart", OneExecutionStateStrategy.class);
            this.type = interfaceType;
            this.profileName = profileName;
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.initViaPart(this.type, this.profileName);
        }
    }


    public class SetSchedulesCommand extends ViewCommand<L2tpEditorScreen> {
        public final int selectedPosition;
        public final ArrayList<String> schedules;

        SetSchedulesCommand(ArrayList<String> schedules, int selectedPosition) {
            super("setSchedules", OneExecutionStateStrategy.class);
            this.schedules = schedules;
            this.selectedPosition = selectedPosition;
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.setSchedules(this.schedules, this.selectedPosition);
        }
    }


    public class SetProfileStatDataCommand extends ViewCommand<L2tpEditorScreen> {
        public final Long rx;
        public final Long rxSpeed;
        public final Long timestamp;
        public final Long tx;
        public final Long txSpeed;

        SetProfileStatDataCommand(Long timestamp, Long rxSpeed, Long txSpeed, Long rx, Long tx) {
            super("setProfileStatData", OneExecutionStateStrategy.class);
            this.timestamp = timestamp;
            this.rxSpeed = rxSpeed;
            this.txSpeed = txSpeed;
            this.rx = rx;
            this.tx = tx;
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            // Arguments go back in the parameter order timestamp, rxSpeed, txSpeed, rx, tx, not in
            // the order the fields are declared, so a replay matches the original call.
            l2tpEditorScreen.setProfileStatData(this.timestamp, this.rxSpeed, this.txSpeed, this.rx, this.tx);
        }
    }


    public class SetPriorityVisibilityCommand extends ViewCommand<L2tpEditorScreen> {
        public final boolean visible;

        SetPriorityVisibilityCommand(boolean visible) {
            super("setPriorityVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.setPriorityVisibility(this.visible);
        }
    }


    public class SetDataVisibilityCommand extends ViewCommand<L2tpEditorScreen> {
        public final boolean visible;

        SetDataVisibilityCommand(boolean visible) {
            super("setDataVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.setDataVisibility(this.visible);
        }
    }


    public class SetDataChangeListenersCommand extends ViewCommand<L2tpEditorScreen> {
        SetDataChangeListenersCommand() {
            super("setDataChangeListeners", OneExecutionStateStrategy.class);
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.setDataChangeListeners();
        }
    }


    public class ShowPingCheckIntervalErrorCommand extends ViewCommand<L2tpEditorScreen> {
        public final int resId;

        ShowPingCheckIntervalErrorCommand(int resId) {
            super("showPingCheckIntervalError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.showPingCheckIntervalError(this.resId);
        }
    }


    public class ShowPingCheckMaxFailsErrorCommand extends ViewCommand<L2tpEditorScreen> {
        public final int resId;

        ShowPingCheckMaxFailsErrorCommand(int resId) {
            super("showPingCheckMaxFailsError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.showPingCheckMaxFailsError(this.resId);
        }
    }


    public class ShowPingCheckIpErrorCommand extends ViewCommand<L2tpEditorScreen> {
        public final int resId;

        ShowPingCheckIpErrorCommand(int resId) {
            super("showPingCheckIpError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.showPingCheckIpError(this.resId);
        }
    }


    public class ShowPingCheckPortErrorCommand extends ViewCommand<L2tpEditorScreen> {
        public final int resId;

        ShowPingCheckPortErrorCommand(int resId) {
            super("showPingCheckPortError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.showPingCheckPortError(this.resId);
        }
    }


    public class ClearErrorsCommand extends ViewCommand<L2tpEditorScreen> {
        ClearErrorsCommand() {
            super("clearErrors", OneExecutionStateStrategy.class);
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.clearErrors();
        }
    }


    public class CloseCommand extends ViewCommand<L2tpEditorScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.close();
        }
    }


    public class ShowErrorCommand extends ViewCommand<L2tpEditorScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.showError(this.message);
        }
    }


    public class ShowError1Command extends ViewCommand<L2tpEditorScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer resourceId) {
            // Shares the tag "showError" with the other three error commands. Which overload apply
            // calls is fixed by the class, not by the tag.
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.showError(this.resourceId);
        }
    }


    public class ShowError2Command extends ViewCommand<L2tpEditorScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.showError();
        }
    }


    public class ShowError3Command extends ViewCommand<L2tpEditorScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.showError(this.error);
        }
    }


    public class ShowToastCommand extends ViewCommand<L2tpEditorScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.showToast(this.resId);
        }
    }


    public class ShowLoadingAnywayCommand extends ViewCommand<L2tpEditorScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.showLoadingAnyway();
        }
    }


    public class ShowLoadingCommand extends ViewCommand<L2tpEditorScreen> {
        ShowLoadingCommand() {
            // Only four commands here outlive delivery, all using AddToEndSingleStrategy:
            // showLoading, hideLoading and both logEvent forms. Every other command uses
            // OneExecutionStateStrategy.
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.showLoading();
        }
    }


    public class HideLoadingCommand extends ViewCommand<L2tpEditorScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.hideLoading();
        }
    }


    public class LogEventCommand extends ViewCommand<L2tpEditorScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            // Staying queued after apply means the event is passed to the view again on every
            // later attach, for example when the screen is recreated.
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.logEvent(this.event);
        }
    }


    public class LogEvent1Command extends ViewCommand<L2tpEditorScreen> {
        public final AnalyticsHelper.EVENT event;
        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT event, int value) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;
        }

        public void apply(L2tpEditorScreen l2tpEditorScreen) {
            l2tpEditorScreen.logEvent(this.event, this.value);
        }
    }
}
