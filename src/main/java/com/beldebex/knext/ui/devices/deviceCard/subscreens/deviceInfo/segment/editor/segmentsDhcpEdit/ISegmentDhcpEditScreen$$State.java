/*
 * Relays each call a presenter makes on the DHCP editing screen to every attached view and keeps a
 * queue of commands, so a view that attaches later can still receive them. Each interface method
 * wraps its arguments in a command object, passes it to mViewCommands.beforeApply, calls the same
 * method on each view in mViews, and then calls afterApply. The strategy class a command names
 * decides what stays queued. OneExecutionStateStrategy commands are held only until they reach a
 * view. AddToEndSingleStrategy commands stay queued, so their last state is replayed on every
 * attach.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsDhcpEdit;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.multipleFlavor.AppAnalytics;
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo;

/**
 * Both mViews (the attached views) and mViewCommands (the pending queue) are inherited from
 * MvpViewState. Every method here reads them in the same order: queue, deliver, then settle.
 */
public class ISegmentDhcpEditScreen$$State extends MvpViewState<ISegmentDhcpEditScreen>
        implements ISegmentDhcpEditScreen {

    @Override
    public void setDhcpData(DhcpInfo data) {
        // The command is built and queued before any view is checked, so the data is held even
        // while no screen is attached.
        SetDhcpDataCommand command = new SetDhcpDataCommand(data);
        mViewCommands.beforeApply(command);

        // The early return skips afterApply, so a one-time command stays in the queue. For
        // example, setDhcpData(info) called during a rotation, with no view attached, is kept and
        // reaches the new view when it attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the call directly here; the queued command object is not used
        // for this live delivery.
        for (ISegmentDhcpEditScreen view : mViews) {
            view.setDhcpData(data);
        }

        // afterApply comes only after every view has been called. For a OneExecutionStateStrategy
        // command it drops the command from the queue, so a view attaching later does not get it
        // again.
        mViewCommands.afterApply(command);
    }

    @Override
    public void returnData(DhcpInfo data) {
        // The edited DhcpInfo is passed back through the same queue-then-deliver path. If
        // returnData runs with no view attached, the result is held and delivered once on the next
        // attach instead of being lost.
        ReturnDataCommand command = new ReturnDataCommand(data);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.returnData(data);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showStartAddressError(int resId) {
        // resId is passed on unchanged. Like the other field errors, it is a one-time command: an
        // error raised while detached is shown once on attach, then dropped.
        ShowStartAddressErrorCommand command = new ShowStartAddressErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.showStartAddressError(resId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showPoolSizeRangeError(int resId, int rangeSize) {
        // Both the message resource and the range size are stored in the command, so a delayed
        // delivery shows the same bound the presenter computed.
        ShowPoolSizeRangeErrorCommand command = new ShowPoolSizeRangeErrorCommand(resId, rangeSize);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.showPoolSizeRangeError(resId, rangeSize);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showPoolSizeError(int resId) {
        // This command covers the pool-size field, separate from its range variant, so each has
        // its own command class.
        ShowPoolSizeErrorCommand command = new ShowPoolSizeErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.showPoolSizeError(resId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLeaseRangeError(int resId, int rangeSize) {
        // This is the lease counterpart of showPoolSizeRangeError. It has the same two-value shape
        // and the same one-time delivery.
        ShowLeaseRangeErrorCommand command = new ShowLeaseRangeErrorCommand(resId, rangeSize);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.showLeaseRangeError(resId, rangeSize);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLeaseError(int resId) {
        // The single-value lease error follows the same path as the other field errors.
        ShowLeaseErrorCommand command = new ShowLeaseErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.showLeaseError(resId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showGatewayError(int resId) {
        // The gateway error holds only the resource id; the view decides where the message
        // appears.
        ShowGatewayErrorCommand command = new ShowGatewayErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.showGatewayError(resId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showDns1Error(int resId) {
        // The DNS errors are split into two methods, one per field, so each gets its own command
        // and tag.
        ShowDns1ErrorCommand command = new ShowDns1ErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.showDns1Error(resId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showDns2Error(int resId) {
        // The second DNS field error is queued and delivered the same way as the first.
        ShowDns2ErrorCommand command = new ShowDns2ErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.showDns2Error(resId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showRelayAddressError(int resId) {
        // The relay address error is the last of the per-field errors and follows the same
        // one-time flow.
        ShowRelayAddressErrorCommand command = new ShowRelayAddressErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.showRelayAddressError(resId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void close() {
        // A close requested while no view is attached is held. It runs as soon as a view attaches
        // and is then dropped, so the screen closes only once.
        CloseCommand command = new CloseCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.close();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        // Each of the four showError overloads builds its own command class. The String, int,
        // no-argument and Throwable variants are therefore kept apart in the queue even though
        // they share the "showError" tag.
        ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(int resourceId) {
        // The resource-id variant stores only the int and resolves nothing here.
        ShowError1Command command = new ShowError1Command(resourceId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.showError(resourceId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError() {
        // The no-argument variant carries no data, so replaying it needs only the command
        // instance.
        ShowError2Command command = new ShowError2Command();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.showError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable error) {
        // The Throwable reference is held in the command until it is delivered, so it stays
        // reachable while queued.
        ShowError3Command command = new ShowError3Command(error);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showToast(int id) {
        // The int toast variant maps to ShowToastCommand; the String variant further down uses
        // ShowToast1Command.
        ShowToastCommand command = new ShowToastCommand(id);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.showToast(id);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoadingAnyway() {
        // This is a one-time command, unlike showLoading. It is not replayed after the first
        // delivery.
        ShowLoadingAnywayCommand command = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.showLoadingAnyway();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showTitle(String title) {
        // The title is a one-time command here, so a view attaching after delivery does not get
        // the title from this queue.
        ShowTitleCommand command = new ShowTitleCommand(title);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.showTitle(title);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // showLoading uses AddToEndSingleStrategy. afterApply leaves it queued, and a new
        // showLoading replaces the earlier ShowLoadingCommand. After showLoading then hideLoading
        // the queue holds [ShowLoading, HideLoading], and a reattached view replays both and ends
        // hidden. A further showLoading gives [HideLoading, ShowLoading], which ends shown.
        ShowLoadingCommand command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        // hideLoading is also kept after delivery, so that on replay the latest of the show and
        // hide commands decides the final state.
        HideLoadingCommand command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void logEvent(AppAnalytics.EVENT event) {
        // The single-argument log call is delivered once; if no view is attached, it waits in the
        // queue until one is.
        LogEventCommand command = new LogEventCommand(event);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.logEvent(event);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void logEvent(AppAnalytics.EVENT event, int value) {
        // The event and its int value travel together in one command, so they are never logged
        // apart.
        LogEvent1Command command = new LogEvent1Command(event, value);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.logEvent(event, value);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void openUrl(String url) {
        // The url is held in the command until a view can act on it.
        OpenUrlCommand command = new OpenUrlCommand(url);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.openUrl(url);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void copyToClipboard(String label, String copiedText) {
        // Copy requests use AddToEndSingleStrategy, so the latest one stays queued after delivery
        // and runs again on each later attach.
        CopyToClipboardCommand command = new CopyToClipboardCommand(label, copiedText);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.copyToClipboard(label, copiedText);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void copyToClipboard(String label, String copiedText, int toastMessageId) {
        // The variant with a toast message id is its own command class, so it replaces only
        // earlier three-argument copies, not two-argument ones.
        CopyToClipboard1Command command = new CopyToClipboard1Command(label, copiedText, toastMessageId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The fields are public final, so the queued arguments can be read but not changed while the
     * command waits.
     */
    public class CopyToClipboard1Command extends ViewCommand<ISegmentDhcpEditScreen> {

        public final String label;
        public final String copiedText;
        public final int toastMessageId;

        CopyToClipboard1Command(String label, String copiedText, int toastMessageId) {
            // The super call sets the tag and the strategy class; the strategy decides whether
            // this command outlives its first delivery.
            super("copyToClipboard", AddToEndSingleStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
            this.toastMessageId = toastMessageId;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            // apply is the replay path, used when a queued command is delivered to a view that
            // attaches later.
            mvpView.copyToClipboard(label, copiedText, toastMessageId);
        }
    }

    public class CopyToClipboardCommand extends ViewCommand<ISegmentDhcpEditScreen> {

        public final String label;
        public final String copiedText;

        CopyToClipboardCommand(String label, String copiedText) {
            // This has the same tag and strategy as the three-argument copy command, but it is a
            // separate class.
            super("copyToClipboard", AddToEndSingleStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.copyToClipboard(label, copiedText);
        }
    }

    public class OpenUrlCommand extends ViewCommand<ISegmentDhcpEditScreen> {

        public final String url;

        OpenUrlCommand(String url) {
            // Removed after delivery, so the url is not opened again on a later attach.
            super("openUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.openUrl(url);
        }
    }

    /**
     * Two-argument analytics command. It shares the "logEvent" tag with LogEventCommand and, like
     * it, is logged once.
     */
    public class LogEvent1Command extends ViewCommand<ISegmentDhcpEditScreen> {

        public final AppAnalytics.EVENT event;
        public final int value;

        LogEvent1Command(AppAnalytics.EVENT event, int value) {
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.logEvent(event, value);
        }
    }

    public class LogEventCommand extends ViewCommand<ISegmentDhcpEditScreen> {

        public final AppAnalytics.EVENT event;

        LogEventCommand(AppAnalytics.EVENT event) {
            // Same tag as LogEvent1Command. Removed after delivery, so it is not logged again on a
            // later attach.
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.logEvent(event);
        }
    }

    public class HideLoadingCommand extends ViewCommand<ISegmentDhcpEditScreen> {

        HideLoadingCommand() {
            // AddToEndSingleStrategy keeps this command as the latest hide state for replay.
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ISegmentDhcpEditScreen> {

        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showLoading();
        }
    }

    public class ShowTitleCommand extends ViewCommand<ISegmentDhcpEditScreen> {

        public final String title;

        ShowTitleCommand(String title) {
            // The title is one-time, so only views attached at delivery, or the first view to
            // attach after, receive it.
            super("showTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showTitle(title);
        }
    }

    public class ShowLoadingAnywayCommand extends ViewCommand<ISegmentDhcpEditScreen> {

        ShowLoadingAnywayCommand() {
            // Loading that is shown regardless is one-time, unlike the replayed
            // ShowLoadingCommand.
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    public class ShowToastCommand extends ViewCommand<ISegmentDhcpEditScreen> {

        public final int resId;

        ShowToastCommand(int resId) {
            // The field is named resId while the method parameter is id; the same int passes
            // through.
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showToast(resId);
        }
    }

    public class ShowError3Command extends ViewCommand<ISegmentDhcpEditScreen> {

        public final Throwable error;

        ShowError3Command(Throwable error) {
            // All four error command classes pass the same tag and one-time strategy; only the
            // payload and the overload they call differ.
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowError2Command extends ViewCommand<ISegmentDhcpEditScreen> {

        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showError();
        }
    }

    public class ShowError1Command extends ViewCommand<ISegmentDhcpEditScreen> {

        public final int resourceId;

        ShowError1Command(int resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showError(resourceId);
        }
    }

    public class ShowErrorCommand extends ViewCommand<ISegmentDhcpEditScreen> {

        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showError(message);
        }
    }

    public class CloseCommand extends ViewCommand<ISegmentDhcpEditScreen> {

        CloseCommand() {
            // Close carries no data; its only state is whether it is still waiting in the queue.
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.close();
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
            mvpView.showRelayAddressError(resId);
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
            mvpView.showDns2Error(resId);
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
            mvpView.showDns1Error(resId);
        }
    }

    public class ShowGatewayErrorCommand extends ViewCommand<ISegmentDhcpEditScreen> {

        public final int resId;

        ShowGatewayErrorCommand(int resId) {
            super("showGatewayError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showGatewayError(resId);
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
            mvpView.showLeaseError(resId);
        }
    }

    public class ShowLeaseRangeErrorCommand extends ViewCommand<ISegmentDhcpEditScreen> {

        public final int resId;
        /**
         * bound holds the value the presenter passed as rangeSize, and apply passes it back in
         * that position.
         */
        public final int bound;

        ShowLeaseRangeErrorCommand(int resId, int bound) {
            super("showLeaseRangeError", OneExecutionStateStrategy.class);
            this.resId = resId;
            this.bound = bound;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showLeaseRangeError(resId, bound);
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
            mvpView.showPoolSizeError(resId);
        }
    }

    public class ShowPoolSizeRangeErrorCommand extends ViewCommand<ISegmentDhcpEditScreen> {

        public final int resId;
        /**
         * The same resId and bound pairing as in the lease range command keeps the two range
         * errors symmetrical.
         */
        public final int bound;

        ShowPoolSizeRangeErrorCommand(int resId, int bound) {
            super("showPoolSizeRangeError", OneExecutionStateStrategy.class);
            this.resId = resId;
            this.bound = bound;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showPoolSizeRangeError(resId, bound);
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
            mvpView.showStartAddressError(resId);
        }
    }

    public class ReturnDataCommand extends ViewCommand<ISegmentDhcpEditScreen> {

        public final DhcpInfo dhcpInfo;

        ReturnDataCommand(DhcpInfo dhcpInfo) {
            // The edited DhcpInfo is held by reference until delivery, then released once the
            // one-time command is removed.
            super("returnData", OneExecutionStateStrategy.class);
            this.dhcpInfo = dhcpInfo;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.returnData(dhcpInfo);
        }
    }

    public class SetDhcpDataCommand extends ViewCommand<ISegmentDhcpEditScreen> {

        public final DhcpInfo dhcpData;

        SetDhcpDataCommand(DhcpInfo dhcpData) {
            // Incoming data uses a one-time strategy, so a view that attaches after delivery does
            // not have the form refilled from this queue.
            super("setDhcpData", OneExecutionStateStrategy.class);
            this.dhcpData = dhcpData;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.setDhcpData(dhcpData);
        }
    }

    @Override
    public void showToast(String msg) {
        // The String toast uses ShowToast1Command, a separate class from the int toast, although
        // both carry the "showToast" tag.
        ShowToast1Command command = new ShowToast1Command(msg);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.showToast(msg);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowToast1Command extends ViewCommand<ISegmentDhcpEditScreen> {

        public final String msg;

        ShowToast1Command(String msg) {
            super("showToast", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showToast(msg);
        }
    }

    @Override
    public void showSnackBar(String msg) {
        // The snackbar message is one-time, so it is shown once even across later attaches.
        ShowSnackBarCommand command = new ShowSnackBarCommand(msg);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.showSnackBar(msg);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowSnackBarCommand extends ViewCommand<ISegmentDhcpEditScreen> {

        public final String msg;

        ShowSnackBarCommand(String msg) {
            super("showSnackBar", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showSnackBar(msg);
        }
    }

    @Override
    public void showInfoDialog(String title, String info) {
        // The title and info go into one command, so the dialog is never shown with only half of
        // its text.
        ShowInfoDialogCommand command = new ShowInfoDialogCommand(title, info);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.showInfoDialog(title, info);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowInfoDialogCommand extends ViewCommand<ISegmentDhcpEditScreen> {

        public final String title;
        public final String info;

        ShowInfoDialogCommand(String title, String info) {
            super("showInfoDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.info = info;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.showInfoDialog(title, info);
        }
    }

    @Override
    public void startActivities(Intent[] intents) {
        // The caller's Intent array is stored as given, without a copy, so changes to it before
        // delivery reach the view.
        StartActivitiesCommand command = new StartActivitiesCommand(intents);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.startActivities(intents);
        }

        mViewCommands.afterApply(command);
    }

    public class StartActivitiesCommand extends ViewCommand<ISegmentDhcpEditScreen> {

        public final Intent[] intents;

        StartActivitiesCommand(Intent[] intents) {
            super("startActivities", OneExecutionStateStrategy.class);
            this.intents = intents;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.startActivities(intents);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // A single Intent follows the same one-time path, so the activity is started at most once
        // from this queue.
        StartActivityCommand command = new StartActivityCommand(intent);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.startActivity(intent);
        }

        mViewCommands.afterApply(command);
    }

    public class StartActivityCommand extends ViewCommand<ISegmentDhcpEditScreen> {

        public final Intent intent;

        StartActivityCommand(Intent intent) {
            super("startActivity", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.startActivity(intent);
        }
    }

    @Override
    public void setStatusBarColor(int resId) {
        // The status bar colour uses AddToEndSingleStrategy, so only the latest colour stays
        // queued and is reapplied on each attach.
        SetStatusBarColorCommand command = new SetStatusBarColorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentDhcpEditScreen view : mViews) {
            view.setStatusBarColor(resId);
        }

        mViewCommands.afterApply(command);
    }

    public class SetStatusBarColorCommand extends ViewCommand<ISegmentDhcpEditScreen> {

        public final int resId;

        SetStatusBarColorCommand(int resId) {
            // A newer SetStatusBarColorCommand replaces the older one in the queue, so old colours
            // do not pile up.
            super("setStatusBarColor", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentDhcpEditScreen mvpView) {
            mvpView.setStatusBarColor(resId);
        }
    }
}
