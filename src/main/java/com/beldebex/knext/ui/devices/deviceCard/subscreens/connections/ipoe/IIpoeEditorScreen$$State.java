/*
 * Buffers each call made on IIpoeEditorScreen as a ViewCommand and forwards it to every attached
 * view, so a presenter can call view methods whether or not a screen is attached. Each method
 * builds a command holding its arguments and passes it to mViewCommands.beforeApply so the
 * strategy can queue it. It then calls the same method on each view in mViews and finally calls
 * afterApply. Almost every command uses OneExecutionStateStrategy, which drops the command once it
 * has been delivered. showLoading and hideLoading use AddToEndSingleStrategy and stay queued for
 * views that attach later. A call made with no view attached returns before afterApply, so its
 * command stays queued for replay.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.ipoe;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.connectionsInterface.profiles.EthernetManagerProfile;
import com.beldebex.knext.ui.widgets.selectSwitch.CheckableSwitch;

import java.util.List;

/**
 * MvpViewState supplies mViews, the views now attached, and mViewCommands, the queue whose
 * strategies decide which commands are replayed to a view when it attaches; every method below
 * follows the same four steps in the same order.
 */
public class IIpoeEditorScreen$$State extends MvpViewState<IIpoeEditorScreen> implements IIpoeEditorScreen {
    @Override
    public void setEthernetData(EthernetManagerProfile data) {
        // The command captures the argument so the same call can be replayed later through its
        // apply method if no view receives it now.
        SetEthernetDataCommand command = new SetEthernetDataCommand(data);
        // beforeApply runs first, before any view is touched, so the strategy has already queued
        // the command even when the method returns early below.
        mViewCommands.beforeApply(command);

        // With no view attached the method stops here and afterApply is never called; a
        // OneExecutionStateStrategy command such as this one therefore stays queued, is applied
        // once to the next view that attaches, and is then dropped.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view receives the call directly rather than through the queued copy, so it
        // gets the call once, not twice.
        for (IIpoeEditorScreen view : mViews) {
            view.setEthernetData(data);
        }

        // afterApply lets the strategy clean up after delivery; for OneExecutionStateStrategy it
        // removes the command, so a view attaching later does not receive this profile again.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showSelectSwitchesDialog(List<CheckableSwitch> switches) {
        // The command keeps the same list reference it was given; nothing here copies the list.
        ShowSelectSwitchesDialogCommand command = new ShowSelectSwitchesDialogCommand(switches);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.showSelectSwitchesDialog(switches);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setDataChangeListeners() {
        // Although it takes no arguments, this call still goes through the queue, so listeners are
        // set once on a view that attaches after the call.
        SetDataChangeListenersCommand command = new SetDataChangeListenersCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.setDataChangeListeners();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void updatePortInfo(EthernetManagerProfile data) {
        // updatePortInfo has its own command class, separate from SetEthernetDataCommand even
        // though both carry an EthernetManagerProfile, so replay runs the view's updatePortInfo
        // and not setEthernetData.
        UpdatePortInfoCommand command = new UpdatePortInfoCommand(data);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.updatePortInfo(data);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onDataSaved() {
        // onDataSaved follows the one-shot path: if the screen is detached when the save finishes,
        // the view is told once when it attaches, and not again afterwards.
        OnDataSavedCommand command = new OnDataSavedCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.onDataSaved();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setProfileStatData(Long uptime, Long rxSpeed, Long txSpeed, Long rxDiff, Long txDiff) {
        // Any of the five Long values may be null; nothing here unboxes or checks them, and they
        // are passed on exactly as given.
        SetProfileStatDataCommand command = new SetProfileStatDataCommand(uptime, rxSpeed, txSpeed, rxDiff, txDiff);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.setProfileStatData(uptime, rxSpeed, txSpeed, rxDiff, txDiff);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setPriorityVisibility(boolean visible) {
        // Each call queues its own command, so replay to a late view applies every pending call in
        // order; for example, false followed by true leaves the priority section visible.
        SetPriorityVisibilityCommand command = new SetPriorityVisibilityCommand(visible);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.setPriorityVisibility(visible);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setDataVisibility(boolean visible) {
        // Follows the same pattern as setPriorityVisibility, with a separate command class so the
        // two flags never mix.
        SetDataVisibilityCommand command = new SetDataVisibilityCommand(visible);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.setDataVisibility(visible);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showPingCheckIntervalError(int resId) {
        // resId is a resource id that the view resolves; the four ping-check error methods differ
        // only in which view method their command calls.
        ShowPingCheckIntervalErrorCommand command = new ShowPingCheckIntervalErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.showPingCheckIntervalError(resId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showPingCheckMaxFailsError(int resId) {
        ShowPingCheckMaxFailsErrorCommand command = new ShowPingCheckMaxFailsErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.showPingCheckMaxFailsError(resId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showPingCheckIpError(int resId) {
        ShowPingCheckIpErrorCommand command = new ShowPingCheckIpErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.showPingCheckIpError(resId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showPingCheckPortError(int resId) {
        ShowPingCheckPortErrorCommand command = new ShowPingCheckPortErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.showPingCheckPortError(resId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void clearErrors() {
        // clearErrors is queued like the error commands, so a detached screen that received an
        // error and then clearErrors replays both in call order and ends with no error shown.
        ClearErrorsCommand command = new ClearErrorsCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.clearErrors();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void close() {
        // close also waits in the queue when no view is attached, so the screen closes as soon as
        // a view attaches.
        CloseCommand command = new CloseCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.close();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String text) {
        // showError has four overloads, and Java picks one by the argument's compile-time type;
        // showError(null) does not compile without a cast, because it is ambiguous among String,
        // Integer and Throwable.
        ShowErrorCommand command = new ShowErrorCommand(text);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.showError(text);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(Integer textId) {
        // Called with a plain int such as showError(5), the value is boxed to Integer and this
        // overload runs, since there is no int version; a null textId is passed on unchecked.
        ShowError1Command command = new ShowError1Command(textId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.showError(textId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError() {
        ShowError2Command command = new ShowError2Command();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.showError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable t) {
        // The command holds the Throwable until it is delivered, so with no view attached the
        // queue keeps a reference to it until a view attaches.
        ShowError3Command command = new ShowError3Command(t);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.showError(t);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showToast(int resId) {
        // showToast uses the one-shot strategy, so a toast requested while detached shows once on
        // the next attach.
        ShowToastCommand command = new ShowToastCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.showToast(resId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoadingAnyway() {
        // Unlike showLoading below, this command is one-shot and is not kept after delivery.
        ShowLoadingAnywayCommand command = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.showLoadingAnyway();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading are the only calls here that use AddToEndSingleStrategy;
        // after delivery they stay queued, so every view that attaches later is replayed the
        // current loading state.
        ShowLoadingCommand command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        // With AddToEndSingleStrategy a new command drops any queued command of the same kind and
        // is appended; for example, showLoading then hideLoading queues show then hide, and a
        // later showLoading leaves hide then show, so replay ends with loading shown.
        HideLoadingCommand command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT action) {
        // Analytics events go through the view state like UI calls; with no view attached the
        // event is held and logged when a view attaches.
        LogEventCommand command = new LogEventCommand(action);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.logEvent(action);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT action, int buildVersion) {
        // buildVersion is kept in the command's field named value and passed back as the second
        // argument on replay.
        LogEvent1Command command = new LogEvent1Command(action, buildVersion);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IIpoeEditorScreen view : mViews) {
            view.logEvent(action, buildVersion);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each command class passes a tag and a strategy class to ViewCommand, and the strategy here
     * matches the one the interface gives the method; apply repeats the original call on the given
     * view.
     */
    public class SetEthernetDataCommand extends ViewCommand<IIpoeEditorScreen> {
        public final EthernetManagerProfile ethernetProfile;

        SetEthernetDataCommand(EthernetManagerProfile ethernetProfile) {
            // The tag is the method name, so overloads such as the showError and logEvent variants
            // share one tag.
            super("setEthernetData", OneExecutionStateStrategy.class);
            this.ethernetProfile = ethernetProfile;
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.setEthernetData(ethernetProfile);
        }
    }

    public class ShowSelectSwitchesDialogCommand extends ViewCommand<IIpoeEditorScreen> {
        public final List<CheckableSwitch> switches;

        ShowSelectSwitchesDialogCommand(List<CheckableSwitch> switches) {
            super("showSelectSwitchesDialog", OneExecutionStateStrategy.class);
            this.switches = switches;
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.showSelectSwitchesDialog(switches);
        }
    }

    public class SetDataChangeListenersCommand extends ViewCommand<IIpoeEditorScreen> {
        SetDataChangeListenersCommand() {
            super("setDataChangeListeners", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.setDataChangeListeners();
        }
    }

    public class UpdatePortInfoCommand extends ViewCommand<IIpoeEditorScreen> {
        public final EthernetManagerProfile ethernetProfile;

        UpdatePortInfoCommand(EthernetManagerProfile ethernetProfile) {
            super("updatePortInfo", OneExecutionStateStrategy.class);
            this.ethernetProfile = ethernetProfile;
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.updatePortInfo(ethernetProfile);
        }
    }

    public class OnDataSavedCommand extends ViewCommand<IIpoeEditorScreen> {
        OnDataSavedCommand() {
            super("onDataSaved", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.onDataSaved();
        }
    }

    public class SetProfileStatDataCommand extends ViewCommand<IIpoeEditorScreen> {
        /**
         * Field names differ from the interface parameters: uptime is stored as timestamp, and
         * rxDiff and txDiff as rx and tx, and apply passes them back in the same order.
         */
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
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx);
        }
    }

    public class SetPriorityVisibilityCommand extends ViewCommand<IIpoeEditorScreen> {
        public final boolean visible;

        SetPriorityVisibilityCommand(boolean visible) {
            super("setPriorityVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.setPriorityVisibility(visible);
        }
    }

    public class SetDataVisibilityCommand extends ViewCommand<IIpoeEditorScreen> {
        public final boolean visible;

        SetDataVisibilityCommand(boolean visible) {
            super("setDataVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.setDataVisibility(visible);
        }
    }

    /**
     * Each of the four ping-check error commands has one int resId field and a distinct tag, so
     * each error field gets its own command.
     */
    public class ShowPingCheckIntervalErrorCommand extends ViewCommand<IIpoeEditorScreen> {
        public final int resId;

        ShowPingCheckIntervalErrorCommand(int resId) {
            super("showPingCheckIntervalError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.showPingCheckIntervalError(resId);
        }
    }

    public class ShowPingCheckMaxFailsErrorCommand extends ViewCommand<IIpoeEditorScreen> {
        public final int resId;

        ShowPingCheckMaxFailsErrorCommand(int resId) {
            super("showPingCheckMaxFailsError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.showPingCheckMaxFailsError(resId);
        }
    }

    public class ShowPingCheckIpErrorCommand extends ViewCommand<IIpoeEditorScreen> {
        public final int resId;

        ShowPingCheckIpErrorCommand(int resId) {
            super("showPingCheckIpError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.showPingCheckIpError(resId);
        }
    }

    public class ShowPingCheckPortErrorCommand extends ViewCommand<IIpoeEditorScreen> {
        public final int resId;

        ShowPingCheckPortErrorCommand(int resId) {
            super("showPingCheckPortError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.showPingCheckPortError(resId);
        }
    }

    public class ClearErrorsCommand extends ViewCommand<IIpoeEditorScreen> {
        ClearErrorsCommand() {
            super("clearErrors", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.clearErrors();
        }
    }

    public class CloseCommand extends ViewCommand<IIpoeEditorScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.close();
        }
    }

    /**
     * ShowErrorCommand and its numbered siblings map to the four showError overloads by argument
     * type: String, Integer, none and Throwable.
     */
    public class ShowErrorCommand extends ViewCommand<IIpoeEditorScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowError1Command extends ViewCommand<IIpoeEditorScreen> {
        /**
         * Being an Integer rather than an int, this field can hold null, and apply passes it on as
         * is.
         */
        public final Integer resourceId;

        ShowError1Command(Integer resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.showError(resourceId);
        }
    }

    public class ShowError2Command extends ViewCommand<IIpoeEditorScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.showError();
        }
    }

    public class ShowError3Command extends ViewCommand<IIpoeEditorScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowToastCommand extends ViewCommand<IIpoeEditorScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.showToast(resId);
        }
    }

    public class ShowLoadingAnywayCommand extends ViewCommand<IIpoeEditorScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    /**
     * AddToEndSingleStrategy keeps this command queued after delivery, so it is replayed on every
     * later attach until a newer ShowLoadingCommand replaces it.
     */
    public class ShowLoadingCommand extends ViewCommand<IIpoeEditorScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Paired with ShowLoadingCommand; both stay queued, and their order in the queue decides
     * whether a newly attached view ends up showing the loader.
     */
    public class HideLoadingCommand extends ViewCommand<IIpoeEditorScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    public class LogEventCommand extends ViewCommand<IIpoeEditorScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            // As a one-shot command, the event is removed from the queue once delivered, so the
            // view's logEvent runs only once and is not repeated for views that attach later.
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.logEvent(event);
        }
    }

    /**
     * An overload of LogEventCommand that carries an extra int; it shares the logEvent tag and,
     * like that command, is one-shot.
     */
    public class LogEvent1Command extends ViewCommand<IIpoeEditorScreen> {
        public final AnalyticsHelper.EVENT event;
        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT event, int value) {
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(IIpoeEditorScreen mvpView) {
            mvpView.logEvent(event, value);
        }
    }
}
