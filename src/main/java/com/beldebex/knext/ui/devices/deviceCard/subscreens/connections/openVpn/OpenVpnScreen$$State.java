/*
 * Records and forwards every call made on the OpenVPN screen view, so that calls made while no
 * view is attached are not lost. Each interface method wraps its arguments in a small command
 * object and lets the shared queue mViewCommands record it through beforeApply. It then calls the
 * same method on every attached view in mViews, and finally calls afterApply. The strategy class
 * given to each command decides what stays queued: one-execution commands are dropped once
 * delivered, while the two loading commands stay queued and are replayed to views that attach
 * later.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.openVpn;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile;
import com.beldebex.knext.models.connectionsInterface.profiles.OpenVpnManagerProfile;

import java.util.ArrayList;

/**
 * Implements OpenVpnScreen itself, so a presenter can hold this object as its view; mViews and
 * mViewCommands are inherited from MvpViewState and shared by every method below.
 */
public class OpenVpnScreen$$State extends MvpViewState<OpenVpnScreen> implements OpenVpnScreen {


    /**
     * Carries one setPppoeData call for replay; the profile is stored by reference, so a replayed
     * call hands over that same object in whatever state it then has.
     */
    public class SetPppoeDataCommand extends ViewCommand<OpenVpnScreen> {
        public final OpenVpnManagerProfile profile;

        SetPppoeDataCommand(OpenVpnManagerProfile profile) {
            // The first argument is the command tag and the second the strategy class that the
            // queue consults in beforeApply and afterApply to decide whether this command is kept
            // or dropped.
            super("setPppoeData", OneExecutionStateStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            // The queue calls apply when it replays a held command to a view that attaches later;
            // live delivery in the method below bypasses it.
            mvpView.setPppoeData(profile);
        }
    }

    @Override
    public void setPppoeData(OpenVpnManagerProfile profile) {
        OpenVpnScreen$$State.SetPppoeDataCommand command = new OpenVpnScreen$$State.SetPppoeDataCommand(profile);
        // Must come before the attached-view check: if it ran after, a call made while no view is
        // attached would never enter the queue and would simply be lost.
        mViewCommands.beforeApply(command);

        // With no view attached the method returns without afterApply, so a one-execution command
        // stays queued; for example, setPppoeData called while detached is applied once when a
        // view next attaches and is then removed.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the call directly, in the order mViews iterates; the command
        // object is only kept for later replay.
        for (OpenVpnScreen view : mViews) {
            view.setPppoeData(profile);
        }

        // Runs after all attached views got the call; for a one-execution command this takes it
        // back out of the queue, so it is not replayed on the next attach.
        mViewCommands.afterApply(command);
    }

    public class ShowDescriptionErrorCommand extends ViewCommand<OpenVpnScreen> {
        public final int resId;

        ShowDescriptionErrorCommand(int resId) {
            super("showDescriptionError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.showDescriptionError(resId);
        }
    }

    /**
     * Follows the same record, deliver and release sequence as setPppoeData; every method below
     * repeats it, so a change to that sequence has to be made in each one.
     */
    @Override
    public void showDescriptionError(int resId) {
        OpenVpnScreen$$State.ShowDescriptionErrorCommand command = new OpenVpnScreen$$State.ShowDescriptionErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.showDescriptionError(resId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Has its own class, separate from the description error, so the two errors are queued and
     * delivered independently and queuing one never removes the other.
     */
    public class ShowConfigErrorCommand extends ViewCommand<OpenVpnScreen> {
        public final int resId;

        ShowConfigErrorCommand(int resId) {
            super("showConfigError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.showConfigError(resId);
        }
    }

    @Override
    public void showConfigError(int resId) {
        OpenVpnScreen$$State.ShowConfigErrorCommand command = new OpenVpnScreen$$State.ShowConfigErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.showConfigError(resId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Takes no arguments, yet one-execution keeps every call as its own entry: two clearErrors
     * calls made while detached leave two commands, and the view receives clearErrors twice on
     * attach.
     */
    public class ClearErrorsCommand extends ViewCommand<OpenVpnScreen> {
        ClearErrorsCommand() {
            super("clearErrors", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.clearErrors();
        }
    }

    @Override
    public void clearErrors() {
        OpenVpnScreen$$State.ClearErrorsCommand command = new OpenVpnScreen$$State.ClearErrorsCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.clearErrors();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Queued commands are replayed in the order they were called, so if showError and then
     * onDataSaved are called while detached, an attaching view gets them in that same order.
     */
    public class OnDataSavedCommand extends ViewCommand<OpenVpnScreen> {
        OnDataSavedCommand() {
            super("onDataSaved", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.onDataSaved();
        }
    }

    @Override
    public void onDataSaved() {
        OpenVpnScreen$$State.OnDataSavedCommand command = new OpenVpnScreen$$State.OnDataSavedCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.onDataSaved();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Keeps both arguments in one command so a replay hands the interface type and profile name
     * over together; neither is checked here and both are passed on as given.
     */
    public class InitViaPartCommand extends ViewCommand<OpenVpnScreen> {
        public final InternetManagerProfile.InterfaceType type;
        public final String profileName;

        InitViaPartCommand(InternetManagerProfile.InterfaceType type, String profileName) {
            super("initViaPart", OneExecutionStateStrategy.class);
            this.type = type;
            this.profileName = profileName;
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.initViaPart(type, profileName);
        }
    }

    @Override
    public void initViaPart(InternetManagerProfile.InterfaceType type, String profileName) {
        OpenVpnScreen$$State.InitViaPartCommand command = new OpenVpnScreen$$State.InitViaPartCommand(type, profileName);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.initViaPart(type, profileName);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The list and the selected index travel in one command, so a replay never pairs a list with
     * an index from a different call; range handling of selectedPosition is left to the view.
     */
    public class SetSchedulesCommand extends ViewCommand<OpenVpnScreen> {
        public final ArrayList<String> schedules;
        public final int selectedPosition;

        SetSchedulesCommand(ArrayList<String> schedules, int selectedPosition) {
            super("setSchedules", OneExecutionStateStrategy.class);
            this.schedules = schedules;
            this.selectedPosition = selectedPosition;
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.setSchedules(schedules, selectedPosition);
        }
    }

    @Override
    public void setSchedules(ArrayList<String> schedules, int selectedPosition) {
        OpenVpnScreen$$State.SetSchedulesCommand command = new OpenVpnScreen$$State.SetSchedulesCommand(schedules, selectedPosition);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.setSchedules(schedules, selectedPosition);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Uses boxed Long fields, so null values pass through to the view untouched, and no unboxing
     * happens in this class. As one-execution, every update made while detached is queued: three
     * stat updates give three setProfileStatData calls on attach, in order.
     */
    public class SetProfileStatDataCommand extends ViewCommand<OpenVpnScreen> {
        public final Long timestamp;
        public final Long rxSpeed;
        public final Long txSpeed;
        public final Long rx;
        public final Long tx;

        SetProfileStatDataCommand(Long timestamp, Long rxSpeed, Long txSpeed, Long rx, Long tx) {
            super("setProfileStatData", OneExecutionStateStrategy.class);
            this.timestamp = timestamp;
            this.rxSpeed = rxSpeed;
            this.txSpeed = txSpeed;
            this.rx = rx;
            this.tx = tx;
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx);
        }
    }

    @Override
    public void setProfileStatData(Long timestamp, Long rxSpeed, Long txSpeed, Long rx, Long tx) {
        OpenVpnScreen$$State.SetProfileStatDataCommand command = new OpenVpnScreen$$State.SetProfileStatDataCommand(timestamp, rxSpeed, txSpeed, rx, tx);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Once delivered, this command leaves the queue, so a view that attaches afterwards does not
     * receive the visibility again unless setPriorityVisibility is called anew.
     */
    public class SetPriorityVisibilityCommand extends ViewCommand<OpenVpnScreen> {
        public final boolean visible;

        SetPriorityVisibilityCommand(boolean visible) {
            super("setPriorityVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.setPriorityVisibility(visible);
        }
    }

    @Override
    public void setPriorityVisibility(boolean visible) {
        OpenVpnScreen$$State.SetPriorityVisibilityCommand command = new OpenVpnScreen$$State.SetPriorityVisibilityCommand(visible);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.setPriorityVisibility(visible);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Same delivery rule as the priority visibility: held only until a view first receives it.
     */
    public class SetDataVisibilityCommand extends ViewCommand<OpenVpnScreen> {
        public final boolean visible;

        SetDataVisibilityCommand(boolean visible) {
            super("setDataVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.setDataVisibility(visible);
        }
    }

    @Override
    public void setDataVisibility(boolean visible) {
        OpenVpnScreen$$State.SetDataVisibilityCommand command = new OpenVpnScreen$$State.SetDataVisibilityCommand(visible);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.setDataVisibility(visible);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Carries no data; a call made while detached still reaches the next attached view, once per
     * call made.
     */
    public class SetDataChangeListenersCommand extends ViewCommand<OpenVpnScreen> {
        SetDataChangeListenersCommand() {
            super("setDataChangeListeners", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.setDataChangeListeners();
        }
    }

    @Override
    public void setDataChangeListeners() {
        OpenVpnScreen$$State.SetDataChangeListenersCommand command = new OpenVpnScreen$$State.SetDataChangeListenersCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.setDataChangeListeners();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The four ping-check error commands share one shape, but each has its own class and tag, so
     * errors for different inputs queue side by side without replacing one another.
     */
    public class ShowPingCheckIntervalErrorCommand extends ViewCommand<OpenVpnScreen> {
        public final int resId;

        ShowPingCheckIntervalErrorCommand(int resId) {
            super("showPingCheckIntervalError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.showPingCheckIntervalError(resId);
        }
    }

    @Override
    public void showPingCheckIntervalError(int resId) {
        OpenVpnScreen$$State.ShowPingCheckIntervalErrorCommand command = new OpenVpnScreen$$State.ShowPingCheckIntervalErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.showPingCheckIntervalError(resId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * resId is handed to the view unchanged, as with the other ping-check errors.
     */
    public class ShowPingCheckMaxFailsErrorCommand extends ViewCommand<OpenVpnScreen> {
        public final int resId;

        ShowPingCheckMaxFailsErrorCommand(int resId) {
            super("showPingCheckMaxFailsError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.showPingCheckMaxFailsError(resId);
        }
    }

    @Override
    public void showPingCheckMaxFailsError(int resId) {
        OpenVpnScreen$$State.ShowPingCheckMaxFailsErrorCommand command = new OpenVpnScreen$$State.ShowPingCheckMaxFailsErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.showPingCheckMaxFailsError(resId);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowPingCheckIpErrorCommand extends ViewCommand<OpenVpnScreen> {
        public final int resId;

        ShowPingCheckIpErrorCommand(int resId) {
            super("showPingCheckIpError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.showPingCheckIpError(resId);
        }
    }

    @Override
    public void showPingCheckIpError(int resId) {
        OpenVpnScreen$$State.ShowPingCheckIpErrorCommand command = new OpenVpnScreen$$State.ShowPingCheckIpErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.showPingCheckIpError(resId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Last of the four ping-check error commands; its delivery rules match the other three.
     */
    public class ShowPingCheckPortErrorCommand extends ViewCommand<OpenVpnScreen> {
        public final int resId;

        ShowPingCheckPortErrorCommand(int resId) {
            super("showPingCheckPortError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.showPingCheckPortError(resId);
        }
    }

    @Override
    public void showPingCheckPortError(int resId) {
        OpenVpnScreen$$State.ShowPingCheckPortErrorCommand command = new OpenVpnScreen$$State.ShowPingCheckPortErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.showPingCheckPortError(resId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * If close is called while no view is attached, the command waits in the queue and is applied
     * to the next view that attaches, then dropped.
     */
    public class CloseCommand extends ViewCommand<OpenVpnScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.close();
        }
    }

    @Override
    public void close() {
        OpenVpnScreen$$State.CloseCommand command = new OpenVpnScreen$$State.CloseCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.close();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The four showError overloads each get their own command class, numbered to keep the names
     * apart, all tagged showError. Java picks the overload from the static argument type; for
     * example, showError((Integer) null) goes to ShowError1Command and never to this String one.
     */
    public class ShowErrorCommand extends ViewCommand<OpenVpnScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showError(String message) {
        OpenVpnScreen$$State.ShowErrorCommand command = new OpenVpnScreen$$State.ShowErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * resourceId is a boxed Integer, unlike the int resId used by showToast, so a null can be
     * queued and passed on to the view.
     */
    public class ShowError1Command extends ViewCommand<OpenVpnScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.showError(resourceId);
        }
    }

    @Override
    public void showError(Integer resourceId) {
        OpenVpnScreen$$State.ShowError1Command command = new OpenVpnScreen$$State.ShowError1Command(resourceId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.showError(resourceId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Carries no data; it records only that the no-argument showError was called.
     */
    public class ShowError2Command extends ViewCommand<OpenVpnScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.showError();
        }
    }

    @Override
    public void showError() {
        OpenVpnScreen$$State.ShowError2Command command = new OpenVpnScreen$$State.ShowError2Command();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.showError();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Holds the Throwable object itself, so the exception stays reachable for as long as the
     * command waits in the queue.
     */
    public class ShowError3Command extends ViewCommand<OpenVpnScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showError(Throwable error) {
        OpenVpnScreen$$State.ShowError3Command command = new OpenVpnScreen$$State.ShowError3Command(error);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * A toast requested while detached is queued and shown once on the next attach, not again on
     * later ones.
     */
    public class ShowToastCommand extends ViewCommand<OpenVpnScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.showToast(resId);
        }
    }

    @Override
    public void showToast(int resId) {
        OpenVpnScreen$$State.ShowToastCommand command = new OpenVpnScreen$$State.ShowToastCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.showToast(resId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Unlike showLoading, this uses one-execution, so it is delivered once and not restored when
     * another view attaches later.
     */
    public class ShowLoadingAnywayCommand extends ViewCommand<OpenVpnScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    @Override
    public void showLoadingAnyway() {
        OpenVpnScreen$$State.ShowLoadingAnywayCommand command = new OpenVpnScreen$$State.ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.showLoadingAnyway();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Stays queued after delivery: AddToEndSingle removes an earlier queued command of the same
     * type and appends this one, so at most one ShowLoadingCommand is held, and it is replayed to
     * every view that attaches.
     */
    public class ShowLoadingCommand extends ViewCommand<OpenVpnScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        OpenVpnScreen$$State.ShowLoadingCommand command = new OpenVpnScreen$$State.ShowLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * showLoading and hideLoading are separate types, so both can sit in the queue, and each call
     * moves its own type to the end. For example, showLoading then hideLoading leaves [show,
     * hide], so a later view replays both and ends in the hidden state.
     */
    public class HideLoadingCommand extends ViewCommand<OpenVpnScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        OpenVpnScreen$$State.HideLoadingCommand command = new OpenVpnScreen$$State.HideLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.hideLoading();
        }

        // For this strategy afterApply leaves the command in the queue, which is what lets the
        // loading state be restored on attach.
        mViewCommands.afterApply(command);
    }

    public class LogEventCommand extends ViewCommand<OpenVpnScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            // Because this uses OneExecution rather than AddToEndSingle, the logged event is
            // handed to the view just once, not again on each attach.
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.logEvent(event);
        }
    }

    /**
     * An analytics event raised while no view is attached waits in the queue and is passed to the
     * next attached view a single time.
     */
    @Override
    public void logEvent(AnalyticsHelper.EVENT event) {
        OpenVpnScreen$$State.LogEventCommand command = new OpenVpnScreen$$State.LogEventCommand(event);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.logEvent(event);
        }

        mViewCommands.afterApply(command);
    }

    public class LogEvent1Command extends ViewCommand<OpenVpnScreen> {
        public final AnalyticsHelper.EVENT event;
        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT event, int value) {
            // This shares the "logEvent" tag with the one-argument overload. Under OneExecution
            // nothing is replaced by tag, so the overloads do not evict one another, and each
            // logEvent is delivered once rather than on every attach.
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(OpenVpnScreen mvpView) {
            mvpView.logEvent(event, value);
        }
    }

    /**
     * value is a primitive int, so unlike the boxed parameters elsewhere in this class it can
     * never be null when the command is replayed.
     */
    @Override
    public void logEvent(AnalyticsHelper.EVENT event, int value) {
        OpenVpnScreen$$State.LogEvent1Command command = new OpenVpnScreen$$State.LogEvent1Command(event, value);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OpenVpnScreen view : mViews) {
            view.logEvent(event, value);
        }

        mViewCommands.afterApply(command);
    }
}
