/*
 * Records every call made on the PPPoE editor view as a command object and forwards it to each
 * attached view, so calls made while no view is attached are not lost. Each public method wraps
 * its arguments in a matching nested ViewCommand and hands it to the shared mViewCommands queue
 * through beforeApply. It then calls the same method on every view in mViews and finally calls
 * afterApply. The strategy class passed in each command's constructor decides what beforeApply and
 * afterApply do to the queue, and so what a view sees replayed when it attaches. Each nested
 * command's apply method performs that replay on one view.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pppoe;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper.EVENT;
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile;
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Extends MvpViewState, which supplies the command queue and the set of attached views, and
 * implements the screen interface itself, so it can stand in wherever a PppoeEditorScreen is
 * expected.
 */
public class PppoeEditorScreen$$State extends MvpViewState<PppoeEditorScreen> implements PppoeEditorScreen {
    @Override
    public void setPppoeData(PPPoEManagerProfile ethernetProfile) {
        // The command holds the same profile reference the caller passed, not a copy, so the call
        // can be queued even when no view receives it now.
        SetPppoeDataCommand setPppoeDataCommand = new SetPppoeDataCommand(ethernetProfile);
        // Under the OneExecutionStateStrategy named in SetPppoeDataCommand's constructor,
        // beforeApply appends the command to the end of the queue.
        mViewCommands.beforeApply(setPppoeDataCommand);

        // With no view attached the method returns before afterApply, so the command stays queued,
        // and Moxy's view state applies it to the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view gets the same call in iteration order; with two views attached,
        // setPppoeData runs twice, once on each.
        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().setPppoeData(ethernetProfile);
        }

        // For a one-execution command, afterApply removes it from the queue, so a view that
        // attaches later does not receive this profile again.
        mViewCommands.afterApply(setPppoeDataCommand);
    }

    @Override
    public void onDataSaved() {
        // Same queue-then-forward pattern with no arguments; if the save signal arrives while no
        // view is attached, it waits in the queue for the next view.
        OnDataSavedCommand onDataSavedCommand = new OnDataSavedCommand();
        mViewCommands.beforeApply(onDataSavedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().onDataSaved();
        }

        mViewCommands.afterApply(onDataSavedCommand);
    }

    @Override
    public void initViaPart(InternetManagerProfile.InterfaceType viaType, String viaName) {
        // viaName is stored in the command's profileName field and passed back in the same
        // argument position on replay.
        InitViaPartCommand initViaPartCommand = new InitViaPartCommand(viaType, viaName);
        mViewCommands.beforeApply(initViaPartCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().initViaPart(viaType, viaName);
        }

        mViewCommands.afterApply(initViaPartCommand);
    }

    @Override
    public void setSchedules(ArrayList<String> schedules, int selectedPosition) {
        // The command keeps the caller's ArrayList by reference, so any change the caller makes to
        // the list before a queued command is replayed shows up in the replayed call.
        SetSchedulesCommand setSchedulesCommand = new SetSchedulesCommand(schedules, selectedPosition);
        mViewCommands.beforeApply(setSchedulesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().setSchedules(schedules, selectedPosition);
        }

        mViewCommands.afterApply(setSchedulesCommand);
    }

    @Override
    public void setProfileStatData(Long timestamp, Long rxSpeed, Long txSpeed, Long rx, Long tx) {
        // The five boxed Long values are passed through unchanged, so a null reaches the view as
        // null, both now and on replay.
        SetProfileStatDataCommand setProfileStatDataCommand = new SetProfileStatDataCommand(timestamp, rxSpeed, txSpeed, rx, tx);
        mViewCommands.beforeApply(setProfileStatDataCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx);
        }

        mViewCommands.afterApply(setProfileStatDataCommand);
    }

    @Override
    public void setPriorityVisibility(boolean visible) {
        // Visibility commands are one-execution: a change made while no view is attached is
        // applied once when a view attaches and is then dropped, not restored on later attaches.
        SetPriorityVisibilityCommand setPriorityVisibilityCommand = new SetPriorityVisibilityCommand(visible);
        mViewCommands.beforeApply(setPriorityVisibilityCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().setPriorityVisibility(visible);
        }

        mViewCommands.afterApply(setPriorityVisibilityCommand);
    }

    @Override
    public void setDataVisibility(boolean visible) {
        // Same one-execution behaviour as setPriorityVisibility, but it targets the data
        // visibility flag.
        SetDataVisibilityCommand setDataVisibilityCommand = new SetDataVisibilityCommand(visible);
        mViewCommands.beforeApply(setDataVisibilityCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().setDataVisibility(visible);
        }

        mViewCommands.afterApply(setDataVisibilityCommand);
    }

    @Override
    public void setDataChangeListeners() {
        // If called while no view is attached, the call runs on the next attached view after any
        // commands queued before it, since one-execution commands replay in call order.
        SetDataChangeListenersCommand setDataChangeListenersCommand = new SetDataChangeListenersCommand();
        mViewCommands.beforeApply(setDataChangeListenersCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().setDataChangeListeners();
        }

        mViewCommands.afterApply(setDataChangeListenersCommand);
    }

    @Override
    public void showPingCheckIntervalError(int message) {
        // The int argument goes to the view unchanged and is stored in the command's resId field.
        ShowPingCheckIntervalErrorCommand showPingCheckIntervalErrorCommand = new ShowPingCheckIntervalErrorCommand(message);
        mViewCommands.beforeApply(showPingCheckIntervalErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().showPingCheckIntervalError(message);
        }

        mViewCommands.afterApply(showPingCheckIntervalErrorCommand);
    }

    @Override
    public void showPingCheckMaxFailsError(int message) {
        // Queued one-execution like the other ping-check errors; if two errors are raised while
        // detached, both replay in call order when a view attaches.
        ShowPingCheckMaxFailsErrorCommand showPingCheckMaxFailsErrorCommand = new ShowPingCheckMaxFailsErrorCommand(message);
        mViewCommands.beforeApply(showPingCheckMaxFailsErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().showPingCheckMaxFailsError(message);
        }

        mViewCommands.afterApply(showPingCheckMaxFailsErrorCommand);
    }

    @Override
    public void showPingCheckIpError(int message) {
        // Has its own command class and tag, so queuing it leaves other queued ping-check errors
        // untouched.
        ShowPingCheckIpErrorCommand showPingCheckIpErrorCommand = new ShowPingCheckIpErrorCommand(message);
        mViewCommands.beforeApply(showPingCheckIpErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().showPingCheckIpError(message);
        }

        mViewCommands.afterApply(showPingCheckIpErrorCommand);
    }

    @Override
    public void showPingCheckPortError(int message) {
        // Same pattern as the other ping-check errors; the int is kept as resId for replay.
        ShowPingCheckPortErrorCommand showPingCheckPortErrorCommand = new ShowPingCheckPortErrorCommand(message);
        mViewCommands.beforeApply(showPingCheckPortErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().showPingCheckPortError(message);
        }

        mViewCommands.afterApply(showPingCheckPortErrorCommand);
    }

    @Override
    public void clearErrors() {
        // Replay order matters: if showPingCheckIpError and then clearErrors are called while no
        // view is attached, both stay queued, so the next view shows the error and then clears it.
        ClearErrorsCommand clearErrorsCommand = new ClearErrorsCommand();
        mViewCommands.beforeApply(clearErrorsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().clearErrors();
        }

        mViewCommands.afterApply(clearErrorsCommand);
    }

    @Override
    public void close() {
        // If called with no view attached, the close request waits in the queue and closes the
        // first view that attaches.
        CloseCommand closeCommand = new CloseCommand();
        mViewCommands.beforeApply(closeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().close();
        }

        mViewCommands.afterApply(closeCommand);
    }

    @Override
    public void showError(String message) {
        // First of four showError overloads; each has its own command class because each carries a
        // different argument, while all four share the showError tag.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().showError(message);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(Integer resourceId) {
        // The Integer is boxed, so a null resourceId is stored and forwarded as null, both now and
        // on replay.
        ShowError1Command showError1Command = new ShowError1Command(resourceId);
        mViewCommands.beforeApply(showError1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().showError(resourceId);
        }

        mViewCommands.afterApply(showError1Command);
    }

    @Override
    public void showError() {
        // Carries no argument, so the queued command only records that the call happened.
        ShowError2Command showError2Command = new ShowError2Command();
        mViewCommands.beforeApply(showError2Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().showError();
        }

        mViewCommands.afterApply(showError2Command);
    }

    @Override
    public void showError(Throwable t) {
        // Holds the Throwable reference itself, so the replayed call gets the same exception
        // object.
        ShowError3Command showError3Command = new ShowError3Command(t);
        mViewCommands.beforeApply(showError3Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().showError(t);
        }

        mViewCommands.afterApply(showError3Command);
    }

    @Override
    public void showToast(int resId) {
        // One-execution, so a toast requested while detached appears once on the next attached
        // view and not on later ones.
        ShowToastCommand showToastCommand = new ShowToastCommand(resId);
        mViewCommands.beforeApply(showToastCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().showToast(resId);
        }

        mViewCommands.afterApply(showToastCommand);
    }

    @Override
    public void showLoadingAnyway() {
        // Unlike showLoading, this one is one-execution: it is delivered once and is not kept for
        // views that attach later.
        ShowLoadingAnywayCommand showLoadingAnywayCommand = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(showLoadingAnywayCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().showLoadingAnyway();
        }

        mViewCommands.afterApply(showLoadingAnywayCommand);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading use AddToEndSingleStrategy: beforeApply removes the earlier
        // queued command of the same class and appends the new one. For calls show, hide, show,
        // the queue ends as hide then show, so a newly attached view ends up showing loading.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().showLoading();
        }

        // Under AddToEndSingleStrategy, afterApply leaves the command queued, so it is replayed to
        // each view that attaches later.
        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        // Paired with showLoading but a separate class, so each keeps its own latest entry, and
        // their relative order in the queue follows the most recent calls.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void logEvent(EVENT event) {
        // Queued with AddToEndSingleStrategy, so only the latest single-argument logEvent stays
        // queued and is replayed to each view that attaches later.
        LogEventCommand logEventCommand = new LogEventCommand(event);
        mViewCommands.beforeApply(logEventCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().logEvent(event);
        }

        mViewCommands.afterApply(logEventCommand);
    }

    @Override
    public void logEvent(EVENT event, int interfaceCount) {
        // LogEvent1Command shares the logEvent tag with LogEventCommand but is a separate class,
        // so the one-argument and two-argument forms each keep their own latest entry.
        LogEvent1Command logEvent1Command = new LogEvent1Command(event, interfaceCount);
        mViewCommands.beforeApply(logEvent1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator<PppoeEditorScreen> iterator = mViews.iterator();
        while(iterator.hasNext()) {
            iterator.next().logEvent(event, interfaceCount);
        }

        mViewCommands.afterApply(logEvent1Command);
    }
    /**
     * Snapshot of one setPppoeData call; the tag string and strategy class go to ViewCommand, and
     * apply repeats the call on the given view.
     */
    public class SetPppoeDataCommand extends ViewCommand<PppoeEditorScreen> {
        public final PPPoEManagerProfile ethernetProfile;

        /**
         * Package-private constructor, so these commands are built by this class or by other
         * classes in this package.
         */
        SetPppoeDataCommand(PPPoEManagerProfile ethernetProfile) {
            super("setPppoeData", OneExecutionStateStrategy.class);
            this.ethernetProfile = ethernetProfile;
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.setPppoeData(ethernetProfile);
        }
    }

    public class OnDataSavedCommand extends ViewCommand<PppoeEditorScreen> {
        OnDataSavedCommand() {
            super("onDataSaved", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.onDataSaved();
        }
    }

    /**
     * Its profileName field holds the viaName argument of initViaPart.
     */
    public class InitViaPartCommand extends ViewCommand<PppoeEditorScreen> {
        public final InternetManagerProfile.InterfaceType type;
        public final String profileName;

        InitViaPartCommand(InternetManagerProfile.InterfaceType type, String profileName) {
            super("initViaPart", OneExecutionStateStrategy.class);
            this.type = type;
            this.profileName = profileName;
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.initViaPart(type, profileName);
        }
    }

    /**
     * Keeps the list reference together with the selected index, so both reach the view together
     * on replay.
     */
    public class SetSchedulesCommand extends ViewCommand<PppoeEditorScreen> {
        public final ArrayList<String> schedules;
        public final int selectedPosition;

        SetSchedulesCommand(ArrayList<String> schedules, int selectedPosition) {
            super("setSchedules", OneExecutionStateStrategy.class);
            this.schedules = schedules;
            this.selectedPosition = selectedPosition;
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.setSchedules(schedules, selectedPosition);
        }
    }

    /**
     * Field order matches the setProfileStatData parameters, and apply passes them back in that
     * same order.
     */
    public class SetProfileStatDataCommand extends ViewCommand<PppoeEditorScreen> {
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
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx);
        }
    }

    public class SetPriorityVisibilityCommand extends ViewCommand<PppoeEditorScreen> {
        public final boolean visible;

        SetPriorityVisibilityCommand(boolean visible) {
            super("setPriorityVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.setPriorityVisibility(visible);
        }
    }

    public class SetDataVisibilityCommand extends ViewCommand<PppoeEditorScreen> {
        public final boolean visible;

        SetDataVisibilityCommand(boolean visible) {
            super("setDataVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.setDataVisibility(visible);
        }
    }

    public class SetDataChangeListenersCommand extends ViewCommand<PppoeEditorScreen> {
        SetDataChangeListenersCommand() {
            super("setDataChangeListeners", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.setDataChangeListeners();
        }
    }

    /**
     * resId holds the int passed as message to showPingCheckIntervalError.
     */
    public class ShowPingCheckIntervalErrorCommand extends ViewCommand<PppoeEditorScreen> {
        public final int resId;

        ShowPingCheckIntervalErrorCommand(int resId) {
            super("showPingCheckIntervalError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.showPingCheckIntervalError(resId);
        }
    }

    public class ShowPingCheckMaxFailsErrorCommand extends ViewCommand<PppoeEditorScreen> {
        public final int resId;

        ShowPingCheckMaxFailsErrorCommand(int resId) {
            super("showPingCheckMaxFailsError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.showPingCheckMaxFailsError(resId);
        }
    }

    public class ShowPingCheckIpErrorCommand extends ViewCommand<PppoeEditorScreen> {
        public final int resId;

        ShowPingCheckIpErrorCommand(int resId) {
            super("showPingCheckIpError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.showPingCheckIpError(resId);
        }
    }

    public class ShowPingCheckPortErrorCommand extends ViewCommand<PppoeEditorScreen> {
        public final int resId;

        ShowPingCheckPortErrorCommand(int resId) {
            super("showPingCheckPortError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.showPingCheckPortError(resId);
        }
    }

    public class ClearErrorsCommand extends ViewCommand<PppoeEditorScreen> {
        ClearErrorsCommand() {
            super("clearErrors", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.clearErrors();
        }
    }

    public class CloseCommand extends ViewCommand<PppoeEditorScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.close();
        }
    }

    public class ShowErrorCommand extends ViewCommand<PppoeEditorScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * The tag is showError, the same as the other three overloads; the numeric suffix only keeps
     * the class names distinct.
     */
    public class ShowError1Command extends ViewCommand<PppoeEditorScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.showError(resourceId);
        }
    }

    public class ShowError2Command extends ViewCommand<PppoeEditorScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.showError();
        }
    }

    public class ShowError3Command extends ViewCommand<PppoeEditorScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowToastCommand extends ViewCommand<PppoeEditorScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.showToast(resId);
        }
    }

    /**
     * Its one-execution strategy sets it apart from ShowLoadingCommand, which stays queued.
     */
    public class ShowLoadingAnywayCommand extends ViewCommand<PppoeEditorScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    /**
     * Its AddToEndSingleStrategy keeps this command queued after it runs, for replay to later
     * views.
     */
    public class ShowLoadingCommand extends ViewCommand<PppoeEditorScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<PppoeEditorScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Its AddToEndSingleStrategy keeps the latest event queued after it runs.
     */
    public class LogEventCommand extends ViewCommand<PppoeEditorScreen> {
        public final EVENT event;

        LogEventCommand(EVENT event) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            mvpView.logEvent(event);
        }
    }

    public class LogEvent1Command extends ViewCommand<PppoeEditorScreen> {
        public final EVENT event;
        public final int value;

        LogEvent1Command(EVENT event, int value) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(PppoeEditorScreen mvpView) {
            // value carries the interfaceCount argument from logEvent.
            mvpView.logEvent(event, value);
        }
    }
}
