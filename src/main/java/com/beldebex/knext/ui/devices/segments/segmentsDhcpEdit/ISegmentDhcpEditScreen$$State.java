/*
 * Records each call made on the DHCP edit screen as a command object and forwards it to every
 * attached view, so a presenter can call the screen whether or not a view is present. Each public
 * method builds a command, hands it to mViewCommands.beforeApply so the command's strategy can
 * queue it, applies the call to each view in mViews, then calls afterApply. When no view is
 * attached the method returns before afterApply, leaving the command queued for MvpViewState to
 * replay when a view attaches. Most commands use OneExecutionStateStrategy, which drops a command
 * once it has run; showLoading and hideLoading use AddToEndSingleStrategy, which keeps the latest
 * command of that class queued.
 */
package com.beldebex.knext.ui.devices.segments.segmentsDhcpEdit;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo;

/**
 * mViews and mViewCommands come from MvpViewState. The nested command classes are inner,
 * non-static classes, so each command holds a reference to this state object as well as the
 * arguments of its call.
 */
public class ISegmentDhcpEditScreen$$State extends MvpViewState<ISegmentDhcpEditScreen> implements ISegmentDhcpEditScreen {

    /**
     * The same path is followed by every method below, so the notes here apply to all of them.
     */
    @Override
    public void setDhcpData(DhcpInfo dhcpData) {
        // The command stores the DhcpInfo reference as given, so a replay passes the same object,
        // including any changes made to it after this call.
        SetDhcpDataCommand setDhcpDataCommand = new SetDhcpDataCommand(dhcpData);
        // beforeApply runs before the attached check, so the command is queued even when no view
        // exists. For OneExecutionStateStrategy that means appending it to the end of the queue.
        this.mViewCommands.beforeApply(setDhcpDataCommand);

        // A null or empty mViews both return here and skip afterApply, so the command stays queued
        // until a view attaches, is applied to it, and is then removed.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // Every attached view gets the same call, in the iteration order of mViews.
        for (ISegmentDhcpEditScreen view : this.mViews) {
            view.setDhcpData(dhcpData);
        }

        // Under OneExecutionStateStrategy this removes the command just queued, so a view that
        // attaches later does not receive setDhcpData again.
        this.mViewCommands.afterApply(setDhcpDataCommand);
    }

    @Override
    public void returnData(DhcpInfo dhcpInfo) {
        ReturnDataCommand returnDataCommand = new ReturnDataCommand(dhcpInfo);
        this.mViewCommands.beforeApply(returnDataCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : this.mViews) {
            view.returnData(dhcpInfo);
        }

        this.mViewCommands.afterApply(returnDataCommand);
    }

    @Override
    public void showStartAddressError(int message) {
        // The int argument is stored in the command's resId field and passed through unchanged on
        // apply.
        ShowStartAddressErrorCommand showStartAddressErrorCommand = new ShowStartAddressErrorCommand(message);
        this.mViewCommands.beforeApply(showStartAddressErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : this.mViews) {
            view.showStartAddressError(message);
        }

        this.mViewCommands.afterApply(showStartAddressErrorCommand);
    }

    /**
     * Two calls made before any view attaches queue two separate commands, because
     * OneExecutionStateStrategy does not merge them; both are applied in order on attach and then
     * dropped.
     */
    @Override
    public void showPoolSizeRangeError(int message, int range) {
        // The range argument is stored in the command's bound field.
        ShowPoolSizeRangeErrorCommand showPoolSizeRangeErrorCommand = new ShowPoolSizeRangeErrorCommand(message, range);
        this.mViewCommands.beforeApply(showPoolSizeRangeErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : this.mViews) {
            view.showPoolSizeRangeError(message, range);
        }

        this.mViewCommands.afterApply(showPoolSizeRangeErrorCommand);
    }

    @Override
    public void showPoolSizeError(int message) {
        // Like the other field errors, this is delivered once; a view that reattaches later does
        // not see the error again.
        ShowPoolSizeErrorCommand showPoolSizeErrorCommand = new ShowPoolSizeErrorCommand(message);
        this.mViewCommands.beforeApply(showPoolSizeErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : this.mViews) {
            view.showPoolSizeError(message);
        }

        this.mViewCommands.afterApply(showPoolSizeErrorCommand);
    }

    @Override
    public void showLeaseRangeError(int message, int range) {
        // Follows the same path as showPoolSizeRangeError, keeping both ints in a
        // ShowLeaseRangeErrorCommand.
        ShowLeaseRangeErrorCommand showLeaseRangeErrorCommand = new ShowLeaseRangeErrorCommand(message, range);
        this.mViewCommands.beforeApply(showLeaseRangeErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : this.mViews) {
            view.showLeaseRangeError(message, range);
        }

        this.mViewCommands.afterApply(showLeaseRangeErrorCommand);
    }

    @Override
    public void showLeaseError(int message) {
        ShowLeaseErrorCommand showLeaseErrorCommand = new ShowLeaseErrorCommand(message);
        this.mViewCommands.beforeApply(showLeaseErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : this.mViews) {
            view.showLeaseError(message);
        }

        this.mViewCommands.afterApply(showLeaseErrorCommand);
    }

    @Override
    public void showGatewayError(int message) {
        // Gateway, DNS and relay errors each have their own command class, so errors for different
        // fields are queued and replayed independently.
        ShowGatewayErrorCommand showGatewayErrorCommand = new ShowGatewayErrorCommand(message);
        this.mViewCommands.beforeApply(showGatewayErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : this.mViews) {
            view.showGatewayError(message);
        }

        this.mViewCommands.afterApply(showGatewayErrorCommand);
    }

    @Override
    public void showDns1Error(int message) {
        ShowDns1ErrorCommand showDns1ErrorCommand = new ShowDns1ErrorCommand(message);
        this.mViewCommands.beforeApply(showDns1ErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : this.mViews) {
            view.showDns1Error(message);
        }

        this.mViewCommands.afterApply(showDns1ErrorCommand);
    }

    @Override
    public void showDns2Error(int message) {
        ShowDns2ErrorCommand showDns2ErrorCommand = new ShowDns2ErrorCommand(message);
        this.mViewCommands.beforeApply(showDns2ErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : this.mViews) {
            view.showDns2Error(message);
        }

        this.mViewCommands.afterApply(showDns2ErrorCommand);
    }

    @Override
    public void showRelayAddressError(int message) {
        // A relay error raised while detached waits in the queue behind any earlier commands and
        // is applied after them.
        ShowRelayAddressErrorCommand showRelayAddressErrorCommand = new ShowRelayAddressErrorCommand(message);
        this.mViewCommands.beforeApply(showRelayAddressErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : this.mViews) {
            view.showRelayAddressError(message);
        }

        this.mViewCommands.afterApply(showRelayAddressErrorCommand);
    }

    @Override
    public void close() {
        // CloseCommand carries no arguments; a close issued with no view attached is applied once
        // when a view attaches.
        CloseCommand closeCommand = new CloseCommand();
        this.mViewCommands.beforeApply(closeCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : this.mViews) {
            view.close();
        }

        this.mViewCommands.afterApply(closeCommand);
    }

    /**
     * The four showError overloads each build a different command class, so a replay calls the
     * overload that matches the stored argument type.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        this.mViewCommands.beforeApply(showErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : this.mViews) {
            view.showError(message);
        }

        this.mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(Integer resourceId) {
        // The Integer is stored boxed, so a null resourceId is kept and passed back to the view's
        // showError(Integer) as is.
        ShowError1Command showError1Command = new ShowError1Command(resourceId);
        this.mViewCommands.beforeApply(showError1Command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : this.mViews) {
            view.showError(resourceId);
        }

        this.mViewCommands.afterApply(showError1Command);
    }

    @Override
    public void showError() {
        // ShowError2Command stores nothing; apply calls the no-argument overload.
        ShowError2Command showError2Command = new ShowError2Command();
        this.mViewCommands.beforeApply(showError2Command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : this.mViews) {
            view.showError();
        }

        this.mViewCommands.afterApply(showError2Command);
    }

    @Override
    public void showError(Throwable error) {
        // The Throwable is kept in the command until it is applied, so a queued error keeps its
        // exception object alive until then.
        ShowError3Command showError3Command = new ShowError3Command(error);
        this.mViewCommands.beforeApply(showError3Command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : this.mViews) {
            view.showError(error);
        }

        this.mViewCommands.afterApply(showError3Command);
    }

    @Override
    public void showToast(int resId) {
        // A toast requested while no view is attached is shown once on attach.
        ShowToastCommand showToastCommand = new ShowToastCommand(resId);
        this.mViewCommands.beforeApply(showToastCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : this.mViews) {
            view.showToast(resId);
        }

        this.mViewCommands.afterApply(showToastCommand);
    }

    @Override
    public void showLoadingAnyway() {
        // Unlike showLoading, this uses OneExecutionStateStrategy, so it is not kept in the queue
        // after it has run.
        ShowLoadingAnywayCommand showLoadingAnywayCommand = new ShowLoadingAnywayCommand();
        this.mViewCommands.beforeApply(showLoadingAnywayCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : this.mViews) {
            view.showLoadingAnyway();
        }

        this.mViewCommands.afterApply(showLoadingAnywayCommand);
    }

    @Override
    public void showLoading() {
        // Under AddToEndSingleStrategy a new ShowLoadingCommand replaces any queued one, and
        // afterApply leaves it queued so a view attached later is shown loading again.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(showLoadingCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : this.mViews) {
            view.showLoading();
        }

        this.mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        // Example: showLoading, hideLoading, showLoading leaves the queue as hideLoading then
        // showLoading, because the second showLoading removes the first; a newly attached view
        // ends up loading.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.mViewCommands.beforeApply(hideLoadingCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : this.mViews) {
            view.hideLoading();
        }

        this.mViewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event) {
        // Analytics events take the same queued path as view updates, so an event raised with no
        // view attached is logged when one attaches.
        LogEventCommand logEventCommand = new LogEventCommand(event);
        this.mViewCommands.beforeApply(logEventCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : this.mViews) {
            view.logEvent(event);
        }

        this.mViewCommands.afterApply(logEventCommand);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event, int value) {
        // Each call queues its own LogEvent1Command; several events raised while detached are all
        // logged on attach.
        LogEvent1Command logEvent1Command = new LogEvent1Command(event, value);
        this.mViewCommands.beforeApply(logEvent1Command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : this.mViews) {
            view.logEvent(event, value);
        }

        this.mViewCommands.afterApply(logEvent1Command);
    }

    /**
     * Each command class pairs a tag and a strategy class with the stored arguments; apply repeats
     * the original call on the given view.
     */
    public class SetDhcpDataCommand extends ViewCommand<ISegmentDhcpEditScreen> {
        public final DhcpInfo dhcpData;

        SetDhcpDataCommand(DhcpInfo dhcpData) {
            // Passing OneExecutionStateStrategy here decides how beforeApply and afterApply treat
            // this command; the tag string is not used by that strategy.
            super("setDhcpData", OneExecutionStateStrategy.class);
            this.dhcpData = dhcpData;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.setDhcpData(this.dhcpData);
        }
    }

    public class ReturnDataCommand extends ViewCommand<ISegmentDhcpEditScreen> {
        public final DhcpInfo dhcpInfo;

        ReturnDataCommand(DhcpInfo dhcpInfo) {
            // Same strategy as setDhcpData, so returned data is delivered once and never replayed
            // to a later view.
            super("returnData", OneExecutionStateStrategy.class);
            this.dhcpInfo = dhcpInfo;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.returnData(this.dhcpInfo);
        }
    }

    public class ShowStartAddressErrorCommand extends ViewCommand<ISegmentDhcpEditScreen> {
        public final int resId;

        ShowStartAddressErrorCommand(int resId) {
            super("showStartAddressError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showStartAddressError(this.resId);
        }
    }

    /**
     * Holds both ints of showPoolSizeRangeError, so the message and its bound reach the view
     * together.
     */
    public class ShowPoolSizeRangeErrorCommand extends ViewCommand<ISegmentDhcpEditScreen> {
        public final int resId;
        /**
         * Receives the range argument of showPoolSizeRangeError.
         */
        public final int bound;

        ShowPoolSizeRangeErrorCommand(int resId, int bound) {
            super("showPoolSizeRangeError", OneExecutionStateStrategy.class);
            this.resId = resId;
            this.bound = bound;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showPoolSizeRangeError(this.resId, this.bound);
        }
    }

    public class ShowPoolSizeErrorCommand extends ViewCommand<ISegmentDhcpEditScreen> {
        public final int resId;

        ShowPoolSizeErrorCommand(int resId) {
            super("showPoolSizeError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showPoolSizeError(this.resId);
        }
    }

    /**
     * Holds the two ints of showLeaseRangeError, applied in the same order as they were passed.
     */
    public class ShowLeaseRangeErrorCommand extends ViewCommand<ISegmentDhcpEditScreen> {
        public final int resId;
        public final int bound;

        ShowLeaseRangeErrorCommand(int resId, int bound) {
            super("showLeaseRangeError", OneExecutionStateStrategy.class);
            this.resId = resId;
            this.bound = bound;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showLeaseRangeError(this.resId, this.bound);
        }
    }

    public class ShowLeaseErrorCommand extends ViewCommand<ISegmentDhcpEditScreen> {
        public final int resId;

        ShowLeaseErrorCommand(int resId) {
            super("showLeaseError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showLeaseError(this.resId);
        }
    }

    /**
     * Commands for different fields are separate objects, so a gateway error queued while detached
     * does not replace a queued DNS error.
     */
    public class ShowGatewayErrorCommand extends ViewCommand<ISegmentDhcpEditScreen> {
        public final int resId;

        ShowGatewayErrorCommand(int resId) {
            super("showGatewayError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showGatewayError(this.resId);
        }
    }

    public class ShowDns1ErrorCommand extends ViewCommand<ISegmentDhcpEditScreen> {
        public final int resId;

        ShowDns1ErrorCommand(int resId) {
            super("showDns1Error", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showDns1Error(this.resId);
        }
    }

    public class ShowDns2ErrorCommand extends ViewCommand<ISegmentDhcpEditScreen> {
        public final int resId;

        ShowDns2ErrorCommand(int resId) {
            super("showDns2Error", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showDns2Error(this.resId);
        }
    }

    public class ShowRelayAddressErrorCommand extends ViewCommand<ISegmentDhcpEditScreen> {
        public final int resId;

        ShowRelayAddressErrorCommand(int resId) {
            super("showRelayAddressError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showRelayAddressError(this.resId);
        }
    }

    /**
     * Apply takes no stored state and only calls close on the view.
     */
    public class CloseCommand extends ViewCommand<ISegmentDhcpEditScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.close();
        }
    }

    /**
     * Stores the String exactly as passed; a null message is queued and passed on.
     */
    public class ShowErrorCommand extends ViewCommand<ISegmentDhcpEditScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showError(this.message);
        }
    }

    public class ShowError1Command extends ViewCommand<ISegmentDhcpEditScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer resourceId) {
            // All four showError commands share the tag "showError"; they stay distinct in the
            // queue because the strategy works on command objects, not tags.
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showError(this.resourceId);
        }
    }

    /**
     * Carries no data, so every queued instance produces the same call on apply.
     */
    public class ShowError2Command extends ViewCommand<ISegmentDhcpEditScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showError();
        }
    }

    /**
     * Replays showError(Throwable) with the stored exception.
     */
    public class ShowError3Command extends ViewCommand<ISegmentDhcpEditScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showError(this.error);
        }
    }

    /**
     * The toast resource is kept in resId until the command is applied.
     */
    public class ShowToastCommand extends ViewCommand<ISegmentDhcpEditScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showToast(this.resId);
        }
    }

    /**
     * Queued and removed like the other one-off commands.
     */
    public class ShowLoadingAnywayCommand extends ViewCommand<ISegmentDhcpEditScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ISegmentDhcpEditScreen> {
        ShowLoadingCommand() {
            // AddToEndSingleStrategy removes any queued command of this class before adding this
            // one, so at most one ShowLoadingCommand waits in the queue.
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Kept in the queue after it has run, so its position relative to ShowLoadingCommand sets the
     * loading state a reattached view ends with.
     */
    public class HideLoadingCommand extends ViewCommand<ISegmentDhcpEditScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Carries one analytics event, applied through the one-argument logEvent.
     */
    public class LogEventCommand extends ViewCommand<ISegmentDhcpEditScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            // Removed after delivery, so an event is logged once and not again on a later attach.
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.logEvent(this.event);
        }
    }

    public class LogEvent1Command extends ViewCommand<ISegmentDhcpEditScreen> {
        public final AnalyticsHelper.EVENT event;
        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT event, int value) {
            // Shares the "logEvent" tag with LogEventCommand; this does not merge them, since the
            // strategy ignores tags.
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            // Calls the two-argument logEvent, so the value travels with its event.
            mvpView.logEvent(this.event, this.value);
        }
    }
}
