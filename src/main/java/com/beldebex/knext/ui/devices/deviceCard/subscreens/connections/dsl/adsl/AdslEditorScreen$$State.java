/*
 * Records each call the presenter makes on the ADSL editor screen as a command object and forwards
 * it to every attached view, so calls made while no view is attached are not lost. Each public
 * method wraps its arguments in one of the nested ViewCommand classes and hands it to the
 * inherited mViewCommands queue through beforeApply. It then calls the same method on each view in
 * mViews, and afterwards reports the command back through afterApply. When no view is attached,
 * the method returns straight after beforeApply, so the command stays queued for the library to
 * replay later. The strategy class each command passes to its constructor decides what the queue
 * keeps: OneExecutionStateStrategy drops a command once it has been delivered, and
 * AddToEndSingleStrategy keeps only the newest command of that class.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.adsl;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AdslManagerProfile;

/**
 * The type argument binds the inherited mViews and mViewCommands to AdslEditorScreen, and
 * implementing the interface lets this object be called wherever the presenter expects the screen.
 */
public class AdslEditorScreen$$State extends MvpViewState<AdslEditorScreen> implements AdslEditorScreen {

    @Override
    public void setProfileData(AdslManagerProfile profile) {
        // The profile reference itself is stored in the command, so a replay hands the view the
        // same object; any change made to it before the replay is what the view sees.
        SetProfileDataCommand command = new SetProfileDataCommand(profile);
        // beforeApply runs before the view check so the command enters the queue even when no view
        // is listening.
        mViewCommands.beforeApply(command);

        // Returning here skips afterApply; with the one-execution strategy this leaves the profile
        // pending until a view attaches, and it is then delivered once.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // With several views attached, each one gets the call in the iteration order of mViews.
        for (AdslEditorScreen view : mViews) {
            view.setProfileData(profile);
        }

        // afterApply only runs after delivery, letting the one-execution strategy remove the
        // command so a view that attaches later is not given the same profile again.
        mViewCommands.afterApply(command);
    }

    @Override
    public void onDataSaved() {
        // Has no arguments, so the command carries nothing but its tag; a save finished while
        // detached still reaches the view when it attaches.
        OnDataSavedCommand command = new OnDataSavedCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AdslEditorScreen view : mViews) {
            view.onDataSaved();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showDescriptionError(int resourceId) {
        // The resource id is passed through unchanged; nothing here checks that it refers to an
        // existing resource.
        ShowDescriptionErrorCommand command = new ShowDescriptionErrorCommand(resourceId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AdslEditorScreen view : mViews) {
            view.showDescriptionError(resourceId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showVpiError(int resourceId) {
        // Follows the same queue, skip-when-detached, then afterApply sequence as setProfileData,
        // and so do all the other methods in this class.
        ShowVpiErrorCommand command = new ShowVpiErrorCommand(resourceId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AdslEditorScreen view : mViews) {
            view.showVpiError(resourceId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showVciError(int resourceId) {
        ShowVciErrorCommand command = new ShowVciErrorCommand(resourceId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AdslEditorScreen view : mViews) {
            view.showVciError(resourceId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showIpAddressError(int resourceId) {
        ShowIpAddressErrorCommand command = new ShowIpAddressErrorCommand(resourceId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AdslEditorScreen view : mViews) {
            view.showIpAddressError(resourceId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showGatewayError(int resourceId) {
        ShowGatewayErrorCommand command = new ShowGatewayErrorCommand(resourceId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AdslEditorScreen view : mViews) {
            view.showGatewayError(resourceId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showDnsError(int number, int resourceId) {
        // The first argument is stored in the field dnsPosition, so showDnsError(2, id) replays to
        // the view as showDnsError(2, id) with the number unchanged.
        ShowDnsErrorCommand command = new ShowDnsErrorCommand(number, resourceId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AdslEditorScreen view : mViews) {
            view.showDnsError(number, resourceId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showPingCheckIntervalError(int resourceId) {
        // Two errors for the same field raised while detached are both queued, because the
        // one-execution strategy appends without replacing, and both are replayed in call order.
        ShowPingCheckIntervalErrorCommand command = new ShowPingCheckIntervalErrorCommand(resourceId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AdslEditorScreen view : mViews) {
            view.showPingCheckIntervalError(resourceId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showPingCheckMaxFailsError(int resourceId) {
        ShowPingCheckMaxFailsErrorCommand command = new ShowPingCheckMaxFailsErrorCommand(resourceId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AdslEditorScreen view : mViews) {
            view.showPingCheckMaxFailsError(resourceId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showPingCheckIpError(int resourceId) {
        ShowPingCheckIpErrorCommand command = new ShowPingCheckIpErrorCommand(resourceId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AdslEditorScreen view : mViews) {
            view.showPingCheckIpError(resourceId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showPingCheckPortError(int resourceId) {
        ShowPingCheckPortErrorCommand command = new ShowPingCheckPortErrorCommand(resourceId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AdslEditorScreen view : mViews) {
            view.showPingCheckPortError(resourceId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showMtuError(int resourceId) {
        ShowMtuErrorCommand command = new ShowMtuErrorCommand(resourceId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AdslEditorScreen view : mViews) {
            view.showMtuError(resourceId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showPluggedStatus(boolean isPlugged) {
        // If the status is set to true and then false while no view is attached, both commands are
        // queued and replayed in that order, leaving the view showing false.
        ShowPluggedStatusCommand command = new ShowPluggedStatusCommand(isPlugged);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AdslEditorScreen view : mViews) {
            view.showPluggedStatus(isPlugged);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void clearErrors() {
        // Queued in call order along with the error commands, so a clear issued after errors while
        // detached is replayed after them and the view ends up cleared.
        ClearErrorsCommand command = new ClearErrorsCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AdslEditorScreen view : mViews) {
            view.clearErrors();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each nested command holds the arguments of one call; the tag and strategy passed to super
     * let the queue manage it, and apply repeats the call on a single view during replay.
     */
    public class SetProfileDataCommand extends ViewCommand<AdslEditorScreen> {
        /**
         * Final, so a queued command always replays the value captured when the call was made.
         */
        public final AdslManagerProfile profile;

        SetProfileDataCommand(AdslManagerProfile profile) {
            // The tag is the interface method name and the strategy matches the one the interface
            // declares for setProfileData.
            super("setProfileData", OneExecutionStateStrategy.class);

            this.profile = profile;
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.setProfileData(profile);
        }
    }

    /**
     * Carries no state, so every instance replays in the same way.
     */
    public class OnDataSavedCommand extends ViewCommand<AdslEditorScreen> {
        OnDataSavedCommand() {
            super("onDataSaved", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.onDataSaved();
        }
    }

    public class ShowDescriptionErrorCommand extends ViewCommand<AdslEditorScreen> {
        public final int resId;

        ShowDescriptionErrorCommand(int resId) {
            super("showDescriptionError", OneExecutionStateStrategy.class);

            this.resId = resId;
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.showDescriptionError(resId);
        }
    }

    public class ShowVpiErrorCommand extends ViewCommand<AdslEditorScreen> {
        public final int resId;

        ShowVpiErrorCommand(int resId) {
            super("showVpiError", OneExecutionStateStrategy.class);

            this.resId = resId;
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.showVpiError(resId);
        }
    }

    public class ShowVciErrorCommand extends ViewCommand<AdslEditorScreen> {
        public final int resId;

        ShowVciErrorCommand(int resId) {
            super("showVciError", OneExecutionStateStrategy.class);

            this.resId = resId;
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.showVciError(resId);
        }
    }

    public class ShowIpAddressErrorCommand extends ViewCommand<AdslEditorScreen> {
        public final int resId;

        ShowIpAddressErrorCommand(int resId) {
            super("showIpAddressError", OneExecutionStateStrategy.class);

            this.resId = resId;
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.showIpAddressError(resId);
        }
    }

    public class ShowGatewayErrorCommand extends ViewCommand<AdslEditorScreen> {
        public final int resId;

        ShowGatewayErrorCommand(int resId) {
            super("showGatewayError", OneExecutionStateStrategy.class);

            this.resId = resId;
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.showGatewayError(resId);
        }
    }

    /**
     * The only error command with two fields; the order in which they are stored matches the order
     * that apply passes them back to the view.
     */
    public class ShowDnsErrorCommand extends ViewCommand<AdslEditorScreen> {
        public final int dnsPosition;
        public final int resId;

        ShowDnsErrorCommand(int dnsPosition, int resId) {
            super("showDnsError", OneExecutionStateStrategy.class);

            this.dnsPosition = dnsPosition;
            this.resId = resId;
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.showDnsError(dnsPosition, resId);
        }
    }

    public class ShowPingCheckIntervalErrorCommand extends ViewCommand<AdslEditorScreen> {
        public final int resId;

        ShowPingCheckIntervalErrorCommand(int resId) {
            super("showPingCheckIntervalError", OneExecutionStateStrategy.class);

            this.resId = resId;
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.showPingCheckIntervalError(resId);
        }
    }

    public class ShowPingCheckMaxFailsErrorCommand extends ViewCommand<AdslEditorScreen> {
        public final int resId;

        ShowPingCheckMaxFailsErrorCommand(int resId) {
            super("showPingCheckMaxFailsError", OneExecutionStateStrategy.class);

            this.resId = resId;
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.showPingCheckMaxFailsError(resId);
        }
    }

    public class ShowPingCheckIpErrorCommand extends ViewCommand<AdslEditorScreen> {
        public final int resId;

        ShowPingCheckIpErrorCommand(int resId) {
            super("showPingCheckIpError", OneExecutionStateStrategy.class);

            this.resId = resId;
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.showPingCheckIpError(resId);
        }
    }

    public class ShowPingCheckPortErrorCommand extends ViewCommand<AdslEditorScreen> {
        public final int resId;

        ShowPingCheckPortErrorCommand(int resId) {
            super("showPingCheckPortError", OneExecutionStateStrategy.class);

            this.resId = resId;
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.showPingCheckPortError(resId);
        }
    }

    public class ShowMtuErrorCommand extends ViewCommand<AdslEditorScreen> {
        public final int resId;

        ShowMtuErrorCommand(int resId) {
            super("showMtuError", OneExecutionStateStrategy.class);

            this.resId = resId;
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.showMtuError(resId);
        }
    }

    /**
     * Holds a primitive boolean, so a replay cannot deliver null.
     */
    public class ShowPluggedStatusCommand extends ViewCommand<AdslEditorScreen> {
        public final boolean isPlugged;

        ShowPluggedStatusCommand(boolean isPlugged) {
            super("showPluggedStatus", OneExecutionStateStrategy.class);

            this.isPlugged = isPlugged;
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.showPluggedStatus(isPlugged);
        }
    }

    public class ClearErrorsCommand extends ViewCommand<AdslEditorScreen> {
        ClearErrorsCommand() {
            super("clearErrors", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.clearErrors();
        }
    }

    /**
     * The boxed Long arguments may be null, and they are passed on unchanged both now and on
     * replay.
     */
    @Override
    public void setProfileStatData(Long timestamp, Long rxSpeed, Long txSpeed, Long rx, Long tx) {
        // All five values go into the command in the same order as the parameters, so rxSpeed and
        // txSpeed cannot be swapped on replay.
        SetProfileStatDataCommand command_setProfileStatDatacommand = new SetProfileStatDataCommand(timestamp, rxSpeed, txSpeed, rx, tx);
        this.mViewCommands.beforeApply(command_setProfileStatDatacommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (AdslEditorScreen view : mViews) {
            view.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx);
        }
        this.mViewCommands.afterApply(command_setProfileStatDatacommand);
    }

    /**
     * Uses the one-execution strategy, so statistics pushed while detached are all replayed in
     * order and the view ends on the most recent values.
     */
    public class SetProfileStatDataCommand extends ViewCommand<AdslEditorScreen> {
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
        public void apply(AdslEditorScreen view) {
            view.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx);
        }
    }

    @Override
    public void setPriorityVisibility(boolean visible) {
        // A visibility toggle made while detached is queued and replayed, so the view attaches
        // with the last value set.
        SetPriorityVisibilityCommand command_setPriorityVisibilitycommand = new SetPriorityVisibilityCommand(visible);
        this.mViewCommands.beforeApply(command_setPriorityVisibilitycommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (AdslEditorScreen view : mViews) {
            view.setPriorityVisibility(visible);
        }
        this.mViewCommands.afterApply(command_setPriorityVisibilitycommand);
    }

    public class SetPriorityVisibilityCommand extends ViewCommand<AdslEditorScreen> {
        public final boolean visible;

        SetPriorityVisibilityCommand(boolean visible) {
            super("setPriorityVisibility", OneExecutionStateStrategy.class);

            this.visible = visible;
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.setPriorityVisibility(visible);
        }
    }

    @Override
    public void setDataVisibility(boolean visible) {
        // Follows the same pattern as setPriorityVisibility, with its own command class and tag.
        SetDataVisibilityCommand command_setDataVisibilitycommand = new SetDataVisibilityCommand(visible);
        this.mViewCommands.beforeApply(command_setDataVisibilitycommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (AdslEditorScreen view : mViews) {
            view.setDataVisibility(visible);
        }
        this.mViewCommands.afterApply(command_setDataVisibilitycommand);
    }

    public class SetDataVisibilityCommand extends ViewCommand<AdslEditorScreen> {
        public final boolean visible;

        SetDataVisibilityCommand(boolean visible) {
            super("setDataVisibility", OneExecutionStateStrategy.class);

            this.visible = visible;
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.setDataVisibility(visible);
        }
    }

    @Override
    public void setDataChangeListeners() {
        // Has no arguments; if it is called twice while detached, both commands are queued and the
        // view gets the call twice when it attaches.
        SetDataChangeListenersCommand command_setDataChangeListenerscommand = new SetDataChangeListenersCommand();
        this.mViewCommands.beforeApply(command_setDataChangeListenerscommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (AdslEditorScreen view : mViews) {
            view.setDataChangeListeners();
        }
        this.mViewCommands.afterApply(command_setDataChangeListenerscommand);
    }

    public class SetDataChangeListenersCommand extends ViewCommand<AdslEditorScreen> {

        SetDataChangeListenersCommand() {
            super("setDataChangeListeners", OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.setDataChangeListeners();
        }
    }

    @Override
    public void close() {
        // A close requested while no view is attached is held in the queue and delivered as soon
        // as a view attaches.
        CloseCommand command_closecommand = new CloseCommand();
        this.mViewCommands.beforeApply(command_closecommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (AdslEditorScreen view : mViews) {
            view.close();
        }
        this.mViewCommands.afterApply(command_closecommand);
    }

    /**
     * Uses the one-execution strategy, so once a view has received close, a view attaching
     * afterwards does not get it again.
     */
    public class CloseCommand extends ViewCommand<AdslEditorScreen> {

        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.close();
        }
    }

    @Override
    public void showError(String message) {
        // A null message is stored and forwarded as is; this class does no checks on it.
        ShowErrorCommand command_showErrorcommand = new ShowErrorCommand(message);
        this.mViewCommands.beforeApply(command_showErrorcommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (AdslEditorScreen view : mViews) {
            view.showError(message);
        }
        this.mViewCommands.afterApply(command_showErrorcommand);
    }

    /**
     * The four showError overloads each need a command class of their own because they carry
     * different fields, but all four use the same tag, "showError".
     */
    public class ShowErrorCommand extends ViewCommand<AdslEditorScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);

            this.message = message;
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.showError(message);
        }
    }

    @Override
    public void showError(Integer resourceId) {
        // The boxed Integer is kept as an Integer, so null can reach the view here, unlike the
        // int-based error methods.
        ShowError1Command command_showError1command = new ShowError1Command(resourceId);
        this.mViewCommands.beforeApply(command_showError1command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (AdslEditorScreen view : mViews) {
            view.showError(resourceId);
        }
        this.mViewCommands.afterApply(command_showError1command);
    }

    public class ShowError1Command extends ViewCommand<AdslEditorScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer resourceId) {
            super("showError", OneExecutionStateStrategy.class);

            this.resourceId = resourceId;
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.showError(resourceId);
        }
    }

    @Override
    public void showError() {
        // The overload with no arguments; its command stores nothing and simply repeats the call.
        ShowError2Command command_showError2command = new ShowError2Command();
        this.mViewCommands.beforeApply(command_showError2command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (AdslEditorScreen view : mViews) {
            view.showError();
        }
        this.mViewCommands.afterApply(command_showError2command);
    }

    public class ShowError2Command extends ViewCommand<AdslEditorScreen> {

        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.showError();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The Throwable is held by reference in the queue until it is delivered, so it stays
        // reachable for as long as the command is pending.
        ShowError3Command command_showError3command = new ShowError3Command(error);
        this.mViewCommands.beforeApply(command_showError3command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (AdslEditorScreen view : mViews) {
            view.showError(error);
        }
        this.mViewCommands.afterApply(command_showError3command);
    }

    public class ShowError3Command extends ViewCommand<AdslEditorScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);

            this.error = error;
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.showError(error);
        }
    }

    @Override
    public void showToast(int resId) {
        // Uses the one-execution strategy, so a toast requested while detached is shown once, when
        // a view attaches.
        ShowToastCommand command_showToastcommand = new ShowToastCommand(resId);
        this.mViewCommands.beforeApply(command_showToastcommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (AdslEditorScreen view : mViews) {
            view.showToast(resId);
        }
        this.mViewCommands.afterApply(command_showToastcommand);
    }

    public class ShowToastCommand extends ViewCommand<AdslEditorScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);

            this.resId = resId;
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.showToast(resId);
        }
    }

    @Override
    public void showLoadingAnyway() {
        // Uses the one-execution strategy, unlike showLoading and hideLoading, so it is delivered
        // once and is not kept for later views.
        ShowLoadingAnywayCommand command_showLoadingAnywaycommand = new ShowLoadingAnywayCommand();
        this.mViewCommands.beforeApply(command_showLoadingAnywaycommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (AdslEditorScreen view : mViews) {
            view.showLoadingAnyway();
        }
        this.mViewCommands.afterApply(command_showLoadingAnywaycommand);
    }

    public class ShowLoadingAnywayCommand extends ViewCommand<AdslEditorScreen> {

        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.showLoadingAnyway();
        }
    }

    /**
     * With the keep-newest strategy, calling showLoading, then hideLoading, then showLoading again
     * leaves the queue as hide followed by show, so a view that attaches later ends up showing the
     * loader.
     */
    @Override
    public void showLoading() {
        // The command stays queued after delivery, so every view attaching later replays it until
        // a newer ShowLoadingCommand replaces it.
        ShowLoadingCommand command_showLoadingcommand = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(command_showLoadingcommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (AdslEditorScreen view : mViews) {
            view.showLoading();
        }
        this.mViewCommands.afterApply(command_showLoadingcommand);
    }

    public class ShowLoadingCommand extends ViewCommand<AdslEditorScreen> {

        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);

        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // HideLoadingCommand is a separate class from ShowLoadingCommand, so one does not remove
        // the other from the queue; their order in the queue decides the final state on replay.
        HideLoadingCommand command_hideLoadingcommand = new HideLoadingCommand();
        this.mViewCommands.beforeApply(command_hideLoadingcommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (AdslEditorScreen view : mViews) {
            view.hideLoading();
        }
        this.mViewCommands.afterApply(command_hideLoadingcommand);
    }

    public class HideLoadingCommand extends ViewCommand<AdslEditorScreen> {

        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);

        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.hideLoading();
        }
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event) {
        // With the keep-newest strategy, when two events are logged while detached only the second
        // is replayed, and a delivered event stays queued, so a view attaching later receives it
        // again.
        LogEventCommand command_logEventcommand = new LogEventCommand(event);
        this.mViewCommands.beforeApply(command_logEventcommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (AdslEditorScreen view : mViews) {
            view.logEvent(event);
        }
        this.mViewCommands.afterApply(command_logEventcommand);
    }

    public class LogEventCommand extends ViewCommand<AdslEditorScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            super("logEvent", AddToEndSingleStrategy.class);

            this.event = event;
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.logEvent(event);
        }
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event, int value) {
        // LogEvent1Command is a separate class from LogEventCommand, so the queue keeps the newest
        // event of each overload separately.
        LogEvent1Command command_logEvent1command = new LogEvent1Command(event, value);
        this.mViewCommands.beforeApply(command_logEvent1command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (AdslEditorScreen view : mViews) {
            view.logEvent(event, value);
        }
        this.mViewCommands.afterApply(command_logEvent1command);
    }

    /**
     * Stores the event together with its int value so that a replay passes both back to the same
     * overload.
     */
    public class LogEvent1Command extends ViewCommand<AdslEditorScreen> {
        public final AnalyticsHelper.EVENT event;
        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT event, int value) {
            super("logEvent", AddToEndSingleStrategy.class);

            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(AdslEditorScreen view) {
            view.logEvent(event, value);
        }
    }
}
