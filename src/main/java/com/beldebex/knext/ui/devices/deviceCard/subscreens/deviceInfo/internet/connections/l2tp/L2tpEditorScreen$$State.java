/*
 * Buffers every call made on the L2TP editor view, so that a view attaching later, or attaching
 * again after being detached, still receives it. Each interface method wraps its arguments in a
 * command object and passes it to the shared mViewCommands queue through beforeApply. It then
 * forwards the call directly to every view in mViews and finally calls afterApply. The strategy
 * named in each command's constructor decides what the queue keeps: one-execution commands are
 * dropped once attached views have run them, while add-to-end-single commands stay queued and
 * replace an earlier command of the same class. When no view is attached, a method returns before
 * afterApply, so its command waits in the queue for the next view.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.multipleFlavor.AppAnalytics;
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile;
import com.beldebex.knext.models.connectionsInterface.profiles.L2TPManagerProfile;

import java.util.ArrayList;

/**
 * Implementing the screen interface lets a presenter call this object as if it were the real view.
 * mViews (the attached views) and mViewCommands (the pending command queue) are inherited from
 * MvpViewState, and every method below reads both.
 */
public class L2tpEditorScreen$$State extends MvpViewState<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen> implements com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen {

    @Override
    public void setL2tpData(L2TPManagerProfile ethernetProfile) {
        // The command is built before the view check, so the profile is recorded even when no view
        // is attached and can be replayed later.
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen$$State.SetL2tpDataCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen$$State.SetL2tpDataCommand(ethernetProfile);
        // beforeApply hands the command to its own strategy, which for this one-execution command
        // appends it to the end of the queue. The strategy comes from the command's constructor,
        // not from this method.
        mViewCommands.beforeApply(command);

        // With no attached view the method stops here and skips afterApply, so the command stays
        // queued until a view attaches and the queue replays it through the command's apply.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view receives the same profile reference, and nothing is copied per view.
        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.setL2tpData(ethernetProfile);
        }

        // For a one-execution command, afterApply removes it from the queue, so a view that
        // attaches after this point does not get the profile a second time.
        mViewCommands.afterApply(command);
    }

    @Override
    public void onDataSaved() {
        // onDataSaved carries no arguments, so the command only records that the call happened. It
        // follows the same order as setL2tpData: queue, check for views, forward, then release.
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen$$State.OnDataSavedCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen$$State.OnDataSavedCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.onDataSaved();
        }

        // Removing the one-execution command here means the save notice reaches only the views
        // attached right now. If none were attached, the notice waits in the queue and is
        // delivered once to the first view that attaches.
        mViewCommands.afterApply(command);
    }


    @Override
    public void initViaPart(InternetManagerProfile.InterfaceType profile, String name) {
        // The arguments are stored in the command under the names type and profileName. apply
        // passes them back in the same order, so a replayed call matches the direct one.
        InitViaPartCommand command = new InitViaPartCommand(profile, name);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.initViaPart(profile, name);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setSchedules(ArrayList<String> arrayList, int i) {
        // The list reference is stored, not copied. If the caller changes the list before a queued
        // command is replayed, the view sees the changed contents rather than those at call time.
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen$$State.SetSchedulesCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen$$State.SetSchedulesCommand(arrayList, i);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            // The index i is forwarded exactly as given, with no check against the list size here,
            // so any bounds handling belongs to the view.
            view.setSchedules(arrayList, i);
        }

        mViewCommands.afterApply(command);
    }


    /**
     * The timestamp and speeds are boxed and are passed on without a null check. A queued command
     * can therefore hand nulls to the view.
     */
    @Override
    public void setProfileStatData(Integer timestamp, Long rxSpeed, Long txSpeed, long rx, long tx) {
        // rx and tx are primitives and are stored by value, unlike the three boxed arguments.
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen$$State.SetProfileStatDataCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen$$State.SetProfileStatDataCommand(timestamp, rxSpeed, txSpeed, rx, tx);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            // Each attached view receives the five values in the same order as the command's
            // fields.
            view.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx);
        }

        // Because this is a one-execution command, stat updates made while a view is attached do
        // not build up in the queue. Updates made while no view is attached are each kept: three
        // updates while detached are replayed as three setProfileStatData calls, in order, when a
        // view attaches.
        mViewCommands.afterApply(command);
    }


    @Override
    public void setPriorityVisibility(boolean b) {
        // The flag becomes the command's visible field. For example, calling with true and then
        // false while detached queues two commands that replay in that order, so the view ends
        // with priority hidden.
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen$$State.SetPriorityVisibilityCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen$$State.SetPriorityVisibilityCommand(b);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.setPriorityVisibility(b);
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void setDataVisibility(boolean b) {
        // Same queue behaviour as setPriorityVisibility: each call made while detached is kept,
        // and the last one replayed decides the visibility the view ends up with.
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen$$State.SetDataVisibilityCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen$$State.SetDataVisibilityCommand(b);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.setDataVisibility(b);
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void setDataChangeListeners() {
        // No arguments are captured. A call made while detached is replayed once to the next
        // attached view, and then dropped after afterApply runs.
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen$$State.SetDataChangeListenersCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen$$State.SetDataChangeListenersCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.setDataChangeListeners();
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void showPingCheckIntervalError(int errorRes) {
        // errorRes is treated as an int resource id and stored as the command's resId, with no
        // validation here.
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen$$State.ShowPingCheckIntervalErrorCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen$$State.ShowPingCheckIntervalErrorCommand(errorRes);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.showPingCheckIntervalError(errorRes);
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void showPingCheckMaxFailsError(int errorRes) {
        // The four ping-check error methods share one shape: each stores the int as resId in its
        // own command class, so calls for different fields queue separately and replay in call
        // order.
        ShowPingCheckMaxFailsErrorCommand command = new ShowPingCheckMaxFailsErrorCommand(errorRes);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.showPingCheckMaxFailsError(errorRes);
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void showPingCheckIpError(int errorRes) {
        ShowPingCheckIpErrorCommand command = new ShowPingCheckIpErrorCommand(errorRes);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.showPingCheckIpError(errorRes);
        }

        mViewCommands.afterApply(command);
    }
    @Override
    public void showPingCheckPortError(int errorRes) {
        // Like the interval, max-fails and IP errors, a port error raised while detached is
        // replayed once, in its place among the other queued commands.
        ShowPingCheckPortErrorCommand command = new ShowPingCheckPortErrorCommand(errorRes);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.showPingCheckPortError(errorRes);
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void clearErrors() {
        // clearErrors is its own one-execution command, so queue order matters. An error shown and
        // then cleared while detached replays as a show followed by a clear, leaving the view with
        // no error.
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen$$State.ClearErrorsCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen$$State.ClearErrorsCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.clearErrors();
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void close() {
        // close is one-execution: if called while no view is attached, the first view to attach
        // runs close once when the queue is replayed.
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen$$State.CloseCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen$$State.CloseCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.close();
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void showError(String error) {
        // The four showError overloads use distinct command classes that all carry the "showError"
        // tag. The class, not the tag, decides which overload apply calls back.
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen$$State.ShowErrorCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen$$State.ShowErrorCommand(error);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(int errorRes) {
        // The int overload builds ShowError1Command, so a queued resource-id error replays through
        // view.showError(int) and not the String overload.
        ShowError1Command command = new ShowError1Command(errorRes);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.showError(errorRes);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError() {
        // The no-argument overload uses ShowError2Command, which stores nothing and replays
        // view.showError().
        ShowError2Command command = new ShowError2Command();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.showError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        // The Throwable reference is held in the command until it is applied or dropped.
        ShowError3Command command = new ShowError3Command(throwable);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.showError(throwable);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showToast(int resId) {
        // showToast(int) uses ShowToastCommand, while showToast(String) further down uses
        // ShowToast1Command. Queued toasts of both kinds therefore keep their own types on replay.
        ShowToastCommand command = new ShowToastCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.showToast(resId);
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void showLoadingAnyway() {
        // showLoadingAnyway is one-execution, unlike showLoading. A call made while detached is
        // shown once to the next view and then removed, rather than kept for every later attach.
        ShowLoadingAnywayCommand command = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.showLoadingAnyway();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showTitle(String title) {
        // The title string is stored as given and forwarded unchanged to every attached view.
        ShowTitleCommand command = new ShowTitleCommand(title);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.showTitle(title);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // showLoading uses add-to-end-single, so afterApply does not remove it. Calling it twice
        // leaves one ShowLoadingCommand in the queue, and every view that attaches later is shown
        // loading again.
        ShowLoadingCommand command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        // HideLoadingCommand is a different class from ShowLoadingCommand, so both can sit in the
        // queue. The sequence showLoading, hideLoading, showLoading leaves HideLoading then
        // ShowLoading queued, so a newly attached view ends up showing loading. The sequence
        // showLoading, hideLoading ends with loading hidden.
        HideLoadingCommand command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void logEvent(AppAnalytics.EVENT event) {
        // logEvent is add-to-end-single: the last event stays queued and is sent again to each
        // view that attaches later. LogEventCommand and LogEvent1Command are separate classes, so
        // one of each can be queued at once.
        LogEventCommand command = new LogEventCommand(event);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.logEvent(event);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void logEvent(AppAnalytics.EVENT event, int value) {
        // The two-argument overload stores the event and value in LogEvent1Command. A later call
        // of this overload replaces it in the queue, but does not replace a queued one-argument
        // event.
        LogEvent1Command command = new LogEvent1Command(event, value);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.logEvent(event, value);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void openUrl(String url) {
        // openUrl is one-execution: a URL requested while detached is opened once by the next view
        // and then dropped.
        OpenUrlCommand command = new OpenUrlCommand(url);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.openUrl(url);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void copyToClipboard(String label, String copiedText) {
        // copyToClipboard is add-to-end-single, so the most recent copy stays queued and is
        // repeated on each later attach. It replaces an earlier two-argument copy, but not a
        // three-argument one.
        CopyToClipboardCommand command = new CopyToClipboardCommand(label, copiedText);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.copyToClipboard(label, copiedText);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void copyToClipboard(String label, String copiedText, int toastString) {
        // The three-argument overload uses CopyToClipboard1Command, queued separately from the
        // two-argument form, with toastString stored as toastMessageId.
        CopyToClipboard1Command command = new CopyToClipboard1Command(label, copiedText, toastString);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.copyToClipboard(label, copiedText, toastString);
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void startActivities(Intent[] intents) {
        // The array reference is stored as given. Changes to its elements before a queued replay
        // show up when the view starts the activities.
        StartActivitiesCommand command = new StartActivitiesCommand(intents);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.startActivities(intents);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void startActivity(Intent intent) {
        // startActivity is one-execution: an intent sent while detached is started once by the
        // next view to attach.
        StartActivityCommand command = new StartActivityCommand(intent);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.startActivity(intent);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The string passed to super is the command's tag. OneExecutionStateStrategy.class tells the
     * queue to drop the command once it has been applied.
     */
    public class SetL2tpDataCommand extends ViewCommand<L2tpEditorScreen> {
        public final L2TPManagerProfile ethernetProfile;

        SetL2tpDataCommand(L2TPManagerProfile ethernetProfile) {
            super("setL2tpData", OneExecutionStateStrategy.class);
            this.ethernetProfile = ethernetProfile;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            // apply is what the queue calls when replaying to a newly attached view. It repeats
            // the direct call that setL2tpData makes on attached views.
            mvpView.setL2tpData(ethernetProfile);
        }
    }

    /**
     * Holds no data; it exists only so a save notice can wait in the queue until a view is
     * attached.
     */
    public class OnDataSavedCommand extends ViewCommand<L2tpEditorScreen> {

        OnDataSavedCommand() {
            super("onDataSaved", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.onDataSaved();
        }
    }

    /**
     * The field names differ from initViaPart's parameter names (profile, name), but they hold the
     * same values in the same order.
     */
    public class InitViaPartCommand extends ViewCommand<L2tpEditorScreen> {
        public final InternetManagerProfile.InterfaceType type;
        public final String profileName;

        InitViaPartCommand(InternetManagerProfile.InterfaceType type, String profileName) {
            super("initViaPart", OneExecutionStateStrategy.class);
            this.type = type;
            this.profileName = profileName;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.initViaPart(type, profileName);
        }
    }

    /**
     * schedules and selectedPosition keep the list reference and index exactly as passed to
     * setSchedules.
     */
    public class SetSchedulesCommand extends ViewCommand<L2tpEditorScreen> {
        public final ArrayList<String> schedules;
        public final int selectedPosition;

        SetSchedulesCommand(ArrayList<String> schedules, int selectedPosition) {
            super("setSchedules", OneExecutionStateStrategy.class);
            this.schedules = schedules;
            this.selectedPosition = selectedPosition;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.setSchedules(schedules, selectedPosition);
        }
    }

    /**
     * The boxed values are stored as given, so nulls survive until apply.
     */
    public class SetProfileStatDataCommand extends ViewCommand<L2tpEditorScreen> {
        public final Integer timestamp;
        public final Long rxSpeed;
        public final Long txSpeed;
        public final long rx;
        public final long tx;

        SetProfileStatDataCommand(Integer timestamp, Long rxSpeed, Long txSpeed, long rx, long tx) {
            super("setProfileStatData", OneExecutionStateStrategy.class);
            this.timestamp = timestamp;
            this.rxSpeed = rxSpeed;
            this.txSpeed = txSpeed;
            this.rx = rx;
            this.tx = tx;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx);
        }
    }

    /**
     * visible holds the flag captured at call time, so a replay uses the value from when the
     * command was made, not any later state.
     */
    public class SetPriorityVisibilityCommand extends ViewCommand<L2tpEditorScreen> {
        public final boolean visible;

        SetPriorityVisibilityCommand(boolean visible) {
            super("setPriorityVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.setPriorityVisibility(visible);
        }
    }

    /**
     * Mirrors SetPriorityVisibilityCommand for data visibility, with its own class so the two
     * flags queue independently.
     */
    public class SetDataVisibilityCommand extends ViewCommand<L2tpEditorScreen> {
        public final boolean visible;

        SetDataVisibilityCommand(boolean visible) {
            super("setDataVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.setDataVisibility(visible);
        }
    }

    /**
     * No fields; replay simply calls setDataChangeListeners on the view.
     */
    public class SetDataChangeListenersCommand extends ViewCommand<L2tpEditorScreen> {

        SetDataChangeListenersCommand() {
            super("setDataChangeListeners", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.setDataChangeListeners();
        }
    }

    /**
     * resId is whatever int the presenter passed; apply hands it back unchanged.
     */
    public class ShowPingCheckIntervalErrorCommand extends ViewCommand<L2tpEditorScreen> {
        public final int resId;

        ShowPingCheckIntervalErrorCommand(int resId) {
            super("showPingCheckIntervalError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.showPingCheckIntervalError(resId);
        }
    }

    public class ShowPingCheckMaxFailsErrorCommand extends ViewCommand<L2tpEditorScreen> {
        public final int resId;

        ShowPingCheckMaxFailsErrorCommand(int resId) {
            super("showPingCheckMaxFailsError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.showPingCheckMaxFailsError(resId);
        }
    }

    public class ShowPingCheckIpErrorCommand extends ViewCommand<L2tpEditorScreen> {
        public final int resId;

        ShowPingCheckIpErrorCommand(int resId) {
            super("showPingCheckIpError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.showPingCheckIpError(resId);
        }
    }

    public class ShowPingCheckPortErrorCommand extends ViewCommand<L2tpEditorScreen> {
        public final int resId;

        ShowPingCheckPortErrorCommand(int resId) {
            super("showPingCheckPortError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.showPingCheckPortError(resId);
        }
    }

    /**
     * No fields; as a one-execution command it keeps its position relative to queued error
     * commands.
     */
    public class ClearErrorsCommand extends ViewCommand<L2tpEditorScreen> {

        ClearErrorsCommand() {
            super("clearErrors", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.clearErrors();
        }
    }

    /**
     * No fields; one-execution, so close is not repeated for views that attach after it has run.
     */
    public class CloseCommand extends ViewCommand<L2tpEditorScreen> {

        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.close();
        }
    }

    /**
     * Stores the String message for the String overload of showError.
     */
    public class ShowErrorCommand extends ViewCommand<L2tpEditorScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.showError(message);
        }
    }



    /**
     * The numeric suffix separates this class from the other showError commands that share the
     * same tag, so the int overload is restored correctly.
     */
    public class ShowError1Command extends ViewCommand<L2tpEditorScreen> {
        public final int resourceId;

        ShowError1Command(int resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.showError(resourceId);
        }
    }



    /**
     * No fields; replays the argument-less showError.
     */
    public class ShowError2Command extends ViewCommand<L2tpEditorScreen> {

        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.showError();
        }
    }



    /**
     * Keeps the Throwable until apply passes it to the view's Throwable overload.
     */
    public class ShowError3Command extends ViewCommand<L2tpEditorScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * Carries a resource id for the int overload of showToast.
     */
    public class ShowToastCommand extends ViewCommand<L2tpEditorScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.showToast(resId);
        }
    }

    /**
     * One-execution, so unlike ShowLoadingCommand it is not kept after it has run.
     */
    public class ShowLoadingAnywayCommand extends ViewCommand<L2tpEditorScreen> {

        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    public class ShowTitleCommand extends ViewCommand<L2tpEditorScreen> {
        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.showTitle(title);
        }
    }

    /**
     * Add-to-end-single keeps this command queued after it runs, so loading is shown again to
     * every view that attaches later, until a newer ShowLoadingCommand replaces it.
     */
    public class ShowLoadingCommand extends ViewCommand<L2tpEditorScreen> {

        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Also add-to-end-single. Its position relative to the queued ShowLoadingCommand decides the
     * loading state a newly attached view ends with.
     */
    public class HideLoadingCommand extends ViewCommand<L2tpEditorScreen> {

        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Add-to-end-single: at most one LogEventCommand is queued, and it is re-applied on each
     * attach.
     */
    public class LogEventCommand extends ViewCommand<L2tpEditorScreen> {
        public final AppAnalytics.EVENT event;

        LogEventCommand(AppAnalytics.EVENT event) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.logEvent(event);
        }
    }

    /**
     * value travels with the event. A newer call of the two-argument overload replaces this
     * command in the queue.
     */
    public class LogEvent1Command extends ViewCommand<L2tpEditorScreen> {
        public final AppAnalytics.EVENT event;
        public final int value;

        LogEvent1Command(AppAnalytics.EVENT event, int value) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.logEvent(event, value);
        }
    }


    /**
     * One-execution: the stored url is applied once and then removed.
     */
    public class OpenUrlCommand extends ViewCommand<L2tpEditorScreen> {
        public final String url;

        OpenUrlCommand(String url) {
            super("openUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.openUrl(url);
        }
    }

    /**
     * Add-to-end-single: the label and text stay queued and are copied again whenever a view
     * attaches.
     */
    public class CopyToClipboardCommand extends ViewCommand<L2tpEditorScreen> {
        public final String label;
        public final String copiedText;

        CopyToClipboardCommand(String label, String copiedText) {
            super("copyToClipboard", AddToEndSingleStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.copyToClipboard(label, copiedText);
        }
    }

    /**
     * toastMessageId is passed as the third argument of the three-argument copyToClipboard
     * overload.
     */
    public class CopyToClipboard1Command extends ViewCommand<L2tpEditorScreen> {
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
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId);
        }
    }

    /**
     * Holds the intents array reference until apply passes it to the view.
     */
    public class StartActivitiesCommand extends ViewCommand<L2tpEditorScreen> {
        public final Intent[] intents;

        StartActivitiesCommand(Intent[] intents) {
            super("startActivities", OneExecutionStateStrategy.class);
            this.intents = intents;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.startActivities(intents);
        }
    }

    /**
     * Holds one intent; as a one-execution command it is removed after being applied.
     */
    public class StartActivityCommand extends ViewCommand<L2tpEditorScreen> {
        public final Intent intent;

        StartActivityCommand(Intent intent) {
            super("startActivity", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.startActivity(intent);
        }
    }


    /**
     * The String overload of showToast is queued as ShowToast1Command, separate from resource-id
     * toasts, and is shown once.
     */
    @Override
    public void showToast(String msg) {
        ShowToast1Command command = new ShowToast1Command(msg);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.showToast(msg);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSnackBar(String msg) {
        // showSnackBar is one-execution: a message sent while detached is shown once to the next
        // view to attach.
        ShowSnackBarCommand command = new ShowSnackBarCommand(msg);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.showSnackBar(msg);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showInfoDialog(String title, String info) {
        // Both title and info are stored together, so a replayed dialog shows the same pair that
        // was passed in.
        ShowInfoDialogCommand command = new ShowInfoDialogCommand(title, info);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.showInfoDialog(title, info);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setStatusBarColor(int resId) {
        // setStatusBarColor is add-to-end-single. For example, calling it with color A and then
        // color B leaves only B queued, and B is restored on every later attach.
        SetStatusBarColorCommand command = new SetStatusBarColorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorScreen view : mViews) {
            view.setStatusBarColor(resId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Carries the message text for showToast(String).
     */
    public class ShowToast1Command extends ViewCommand<L2tpEditorScreen> {
        public final String msg;

        ShowToast1Command(String msg) {
            super("showToast", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.showToast(msg);
        }
    }

    /**
     * Carries the text for showSnackBar; it is applied once.
     */
    public class ShowSnackBarCommand extends ViewCommand<L2tpEditorScreen> {
        public final String msg;

        ShowSnackBarCommand(String msg) {
            super("showSnackBar", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.showSnackBar(msg);
        }
    }

    /**
     * Holds the dialog's title and info in the order showInfoDialog takes them.
     */
    public class ShowInfoDialogCommand extends ViewCommand<L2tpEditorScreen> {
        public final String title;
        public final String info;

        ShowInfoDialogCommand(String title, String info) {
            super("showInfoDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.info = info;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.showInfoDialog(title, info);
        }
    }

    /**
     * Add-to-end-single keeps the latest color queued, so each newly attached view receives it.
     */
    public class SetStatusBarColorCommand extends ViewCommand<L2tpEditorScreen> {
        public final int resId;

        SetStatusBarColorCommand(int resId) {
            super("setStatusBarColor", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(L2tpEditorScreen mvpView) {
            mvpView.setStatusBarColor(resId);
        }
    }

}
