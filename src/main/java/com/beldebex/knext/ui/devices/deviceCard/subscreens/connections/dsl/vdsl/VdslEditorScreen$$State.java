/*
 * Relays each VdslEditorScreen call to every attached view and records it as a ViewCommand in the
 * mViewCommands queue inherited from MvpViewState. A view that attaches later is brought up to
 * date by replaying that queue through each command's apply. Every method keeps the same order:
 * build the command, call beforeApply, return early when no view is attached, otherwise call the
 * same method on each view, then call afterApply. The strategy class passed to each command's
 * constructor decides what those two calls do to the queue. All commands here use
 * OneExecutionStateStrategy, which queues a call until it is delivered once, except showLoading
 * and hideLoading, which use AddToEndSingleStrategy and stay queued for later replays.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.OperatingMode;
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.VdslManagerProfile;
import com.beldebex.knext.models.deviceControl.OneSegment;

import java.util.ArrayList;

/**
 * Implements VdslEditorScreen itself, so it can be handed to any code that expects the view while
 * it passes each call on to the real views.
 */
public class VdslEditorScreen$$State extends MvpViewState<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> implements com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen {

    /**
     * Forwards profile, psd and segmentPosition unchanged; the command stores psd under the field
     * name psdMaskPosition.
     */
    @Override
    public void setProfileData(VdslManagerProfile profile, int psd, int segmentPosition) {
        SetProfileDataCommand command = new SetProfileDataCommand(profile, psd, segmentPosition);
        // beforeApply runs ahead of the attach check, so the call is recorded even when no view is
        // listening; under OneExecutionStateStrategy it is appended to the end of the queue.
        mViewCommands.beforeApply(command);

        // Returning here skips afterApply, so the command stays queued; when a view attaches it
        // receives the call through SetProfileDataCommand.apply, and the command is then dropped.
        // Example: two setProfileData calls made while detached leave two commands, which are
        // replayed in call order to the next view.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Live views get a direct call with the original arguments; apply is not used on this
        // path, only on replay.
        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.setProfileData(profile, psd, segmentPosition);
        }

        // Runs only after every view has been called; OneExecutionStateStrategy removes the
        // command here, so a view attaching afterwards does not receive it again. If a view's
        // method throws, this line is never reached and the command remains queued.
        mViewCommands.afterApply(command);
    }

    /**
     * The list reference itself goes to the views and into the command, with no copy made here, so
     * a later replay shows the list as it is at replay time, including changes made after this
     * call.
     */
    @Override
    public void setSegmentData(ArrayList<OneSegment> segmentList) {
        SetSegmentDataCommand command = new SetSegmentDataCommand(segmentList);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.setSegmentData(segmentList);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The command keeps this list in a field named segmentArrayList; it holds the psd mask strings
     * passed here, and the same reference is shared with the views.
     */
    @Override
    public void setPsdMaskData(ArrayList<String> psdMaskList) {
        SetPsdMaskDataCommand command = new SetPsdMaskDataCommand(psdMaskList);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.setPsdMaskData(psdMaskList);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Carries no arguments, and each call still adds its own command, so three calls made while
     * detached fire onDataSaved three times on the next attach.
     */
    @Override
    public void onDataSaved() {
        OnDataSavedCommand command = new OnDataSavedCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.onDataSaved();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * operatingMode is passed through without a null check, so whatever the caller sends, null
     * included, reaches each view and any replay.
     */
    @Override
    public void setBlockVisibility(OperatingMode operatingMode) {
        SetBlockVisibilityCommand command = new SetBlockVisibilityCommand(operatingMode);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.setBlockVisibility(operatingMode);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The field error calls from here through showSegmentError share one shape: msgId goes
     * unchanged to the views and into the command's resId field. Repeated calls are not merged,
     * and each one is delivered once.
     */
    @Override
    public void showDescriptionError(int msgId) {
        ShowDescriptionErrorCommand command = new ShowDescriptionErrorCommand(msgId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.showDescriptionError(msgId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * A call made while detached waits in the queue and reaches the next attached view once, with
     * the same msgId.
     */
    @Override
    public void showIpAddressError(int msgId) {
        ShowIpAddressErrorCommand command = new ShowIpAddressErrorCommand(msgId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.showIpAddressError(msgId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Nothing here checks msgId; zero or any other int is forwarded and stored as is.
     */
    @Override
    public void showGatewayError(int msgId) {
        ShowGatewayErrorCommand command = new ShowGatewayErrorCommand(msgId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.showGatewayError(msgId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Argument order matters: dns is stored as dnsPosition and msgId as resId, and apply passes
     * them back in that same order.
     */
    @Override
    public void showDnsError(int dns, int msgId) {
        ShowDnsErrorCommand command = new ShowDnsErrorCommand(dns, msgId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.showDnsError(dns, msgId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Called twice while detached, this queues two ShowMtuErrorCommand entries, and the next view
     * sees showMtuError twice, in call order.
     */
    @Override
    public void showMtuError(int msgId) {
        ShowMtuErrorCommand command = new ShowMtuErrorCommand(msgId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.showMtuError(msgId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * hasCarrier is stored in the command under the name isPlugged; the value is the same boolean.
     */
    @Override
    public void showPluggedStatus(boolean hasCarrier) {
        ShowPluggedStatusCommand command = new ShowPluggedStatusCommand(hasCarrier);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.showPluggedStatus(hasCarrier);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Delivered like the other field errors; with views attached, afterApply removes it right
     * after the loop.
     */
    @Override
    public void showSegmentError(int msgId) {
        ShowSegmentErrorCommand command = new ShowSegmentErrorCommand(msgId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.showSegmentError(msgId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The five boxed Long values are only passed along and never unboxed here, so null arguments
     * reach the views and the command without failing in this class.
     */
    @Override
    public void setProfileStatData(Long timeStamp, Long rxSpeed, Long txSpeed, Long rx, Long tx) {
        SetProfileStatDataCommand command = new SetProfileStatDataCommand(timeStamp, rxSpeed, txSpeed, rx, tx);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.setProfileStatData(timeStamp, rxSpeed, txSpeed, rx, tx);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each toggle is queued separately and a replay applies them in call order. Example: false,
     * then true while detached, means setPriorityVisibility(true) is the last call the newly
     * attached view receives.
     */
    @Override
    public void setPriorityVisibility(boolean visible) {
        SetPriorityVisibilityCommand command = new SetPriorityVisibilityCommand(visible);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.setPriorityVisibility(visible);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Same queuing as setPriorityVisibility; the last queued call decides the final value the view
     * is given.
     */
    @Override
    public void setDataVisibility(boolean visible) {
        SetDataVisibilityCommand command = new SetDataVisibilityCommand(visible);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.setDataVisibility(visible);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Queued like the data calls, so if it is issued before any view attaches, the view receives
     * it on attach after whatever was queued ahead of it. Example: with setProfileData queued
     * first, setDataChangeListeners runs after the profile data is set.
     */
    @Override
    public void setDataChangeListeners() {
        SetDataChangeListenersCommand command = new SetDataChangeListenersCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.setDataChangeListeners();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The four ping-check error calls from here on follow the field-error pattern: msgId becomes
     * resId, and each call is delivered to views once.
     */
    @Override
    public void showPingCheckIntervalError(int msgId) {
        ShowPingCheckIntervalErrorCommand command = new ShowPingCheckIntervalErrorCommand(msgId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.showPingCheckIntervalError(msgId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each ping-check error has its own command class and tag, so the calls are recorded and
     * replayed independently of one another.
     */
    @Override
    public void showPingCheckMaxFailsError(int msgId) {
        ShowPingCheckMaxFailsErrorCommand command = new ShowPingCheckMaxFailsErrorCommand(msgId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.showPingCheckMaxFailsError(msgId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showPingCheckIpError(int msgId) {
        ShowPingCheckIpErrorCommand command = new ShowPingCheckIpErrorCommand(msgId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.showPingCheckIpError(msgId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The last ping-check error call, with the same once-only delivery as the three before it.
     */
    @Override
    public void showPingCheckPortError(int msgId) {
        ShowPingCheckPortErrorCommand command = new ShowPingCheckPortErrorCommand(msgId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.showPingCheckPortError(msgId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Replay keeps queue order, so a showMtuError queued before clearErrors reaches a newly
     * attached view first and is followed by clearErrors; one queued after clearErrors arrives
     * last.
     */
    @Override
    public void clearErrors() {
        ClearErrorsCommand command = new ClearErrorsCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.clearErrors();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * close is queued like any other call, so a close requested while no view is attached still
     * reaches the next view that attaches.
     */
    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.close();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The four showError overloads each build a separate command class, ShowErrorCommand through
     * ShowError3Command, all tagged "showError"; the overload picked at compile time decides which
     * command is queued.
     */
    @Override
    public void showError(String text) {
        ShowErrorCommand command = new ShowErrorCommand(text);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.showError(text);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * textId is a boxed Integer and is forwarded without unboxing, so null passes through this
     * class.
     */
    @Override
    public void showError(Integer textId) {
        ShowError1Command command = new ShowError1Command(textId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.showError(textId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The no-argument overload queues ShowError2Command, which carries nothing and calls
     * showError() on replay.
     */
    @Override
    public void showError() {
        ShowError2Command command = new ShowError2Command();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.showError();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The Throwable is held by the command until it is delivered, so a call made while detached
     * keeps it referenced until the next attach.
     */
    @Override
    public void showError(Throwable t) {
        ShowError3Command command = new ShowError3Command(t);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.showError(t);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * textId is stored as resId; a toast requested while detached is queued and delivered once on
     * the next attach.
     */
    @Override
    public void showToast(int textId) {
        ShowToastCommand command = new ShowToastCommand(textId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.showToast(textId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Unlike showLoading, this uses OneExecutionStateStrategy, so it is delivered once and is not
     * replayed to views attaching after that.
     */
    @Override
    public void showLoadingAnyway() {
        ShowLoadingAnywayCommand command = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.showLoadingAnyway();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy leaves the command in the queue after afterApply, so every later
     * attach replays it; a new showLoading drops the earlier queued ShowLoadingCommand and appends
     * itself at the end.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Paired with showLoading through queue order: show then hide leaves [show, hide], so a new
     * view gets hideLoading last. Another showLoading then removes the old show and appends
     * itself, giving [hide, show], so the next view gets showLoading last.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event) {
        // Shares the tag "logEvent" with the two-argument overload. It is delivered once; while no
        // view is attached, it waits in the queue until the next attach.
        LogEventCommand command = new LogEventCommand(event);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.logEvent(event);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * profileId is stored in the command's field named value.
     */
    @Override
    public void logEvent(AnalyticsHelper.EVENT event, int profileId) {
        // Shares the tag "logEvent" with the single-argument overload. It is delivered once, like
        // that overload.
        LogEvent1Command command = new LogEvent1Command(event, profileId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen view : mViews) {
            view.logEvent(event, profileId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each command is a non-static inner class, so every instance also references this State
     * object; its public final fields hold the argument references until apply runs on a view.
     */
    public class SetProfileDataCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final VdslManagerProfile profile;
        public final int psdMaskPosition;
        public final int segmentPosition;

        SetProfileDataCommand(VdslManagerProfile profile, int psdMaskPosition, int segmentPosition) {
            // The first argument is the command's tag, and the second is the strategy class that
            // beforeApply and afterApply consult for this command; it matches the
            // OneExecutionStateStrategy annotation on setProfileData in VdslEditorScreen.
            super("setProfileData", OneExecutionStateStrategy.class);
            this.profile = profile;
            this.psdMaskPosition = psdMaskPosition;
            this.segmentPosition = segmentPosition;
        }

        /**
         * apply is the replay path: it is called with a view that attached after the command was
         * queued, and it repeats the original call with the stored values.
         */
        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.setProfileData(profile, psdMaskPosition, segmentPosition);
        }
    }

    /**
     * Holds the same list reference that setSegmentData received.
     */
    public class SetSegmentDataCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final ArrayList<OneSegment> segmentArrayList;

        SetSegmentDataCommand(ArrayList<OneSegment> segmentArrayList) {
            super("setSegmentData", OneExecutionStateStrategy.class);
            this.segmentArrayList = segmentArrayList;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.setSegmentData(segmentArrayList);
        }
    }

    public class SetPsdMaskDataCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final ArrayList<String> segmentArrayList;

        SetPsdMaskDataCommand(ArrayList<String> segmentArrayList) {
            super("setPsdMaskData", OneExecutionStateStrategy.class);
            this.segmentArrayList = segmentArrayList;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            // Hands the stored psd mask strings back to setPsdMaskData.
            mViewState.setPsdMaskData(segmentArrayList);
        }
    }

    /**
     * Has no payload and only records that onDataSaved was called, so replay calls it with nothing
     * more.
     */
    public class OnDataSavedCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        OnDataSavedCommand() {
            super("onDataSaved", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.onDataSaved();
        }
    }

    /**
     * Holds the OperatingMode for setBlockVisibility, and apply calls it with that stored value.
     */
    public class SetBlockVisibilityCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final OperatingMode operatingMode;

        SetBlockVisibilityCommand(OperatingMode operatingMode) {
            super("setBlockVisibility", OneExecutionStateStrategy.class);
            this.operatingMode = operatingMode;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.setBlockVisibility(operatingMode);
        }
    }

    /**
     * The resource-id commands from here to ShowSegmentErrorCommand differ only in tag and target
     * method; each keeps one int and calls the matching error method with it.
     */
    public class ShowDescriptionErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final int resId;

        ShowDescriptionErrorCommand(int resId) {
            super("showDescriptionError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.showDescriptionError(resId);
        }
    }

    public class ShowIpAddressErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final int resId;

        ShowIpAddressErrorCommand(int resId) {
            super("showIpAddressError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.showIpAddressError(resId);
        }
    }

    public class ShowGatewayErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final int resId;

        ShowGatewayErrorCommand(int resId) {
            super("showGatewayError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.showGatewayError(resId);
        }
    }

    /**
     * apply passes dnsPosition first and resId second, matching showDnsError(int i, int msgId).
     */
    public class ShowDnsErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final int dnsPosition;
        public final int resId;

        ShowDnsErrorCommand(int dnsPosition, int resId) {
            super("showDnsError", OneExecutionStateStrategy.class);
            this.dnsPosition = dnsPosition;
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.showDnsError(dnsPosition, resId);
        }
    }

    public class ShowMtuErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final int resId;

        ShowMtuErrorCommand(int resId) {
            super("showMtuError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.showMtuError(resId);
        }
    }

    public class ShowPluggedStatusCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final boolean isPlugged;

        ShowPluggedStatusCommand(boolean isPlugged) {
            super("showPluggedStatus", OneExecutionStateStrategy.class);
            this.isPlugged = isPlugged;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.showPluggedStatus(isPlugged);
        }
    }

    public class ShowSegmentErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final int resId;

        ShowSegmentErrorCommand(int resId) {
            super("showSegmentError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.showSegmentError(resId);
        }
    }

    /**
     * Five nullable Long fields, stored in the same order in which apply passes them to
     * setProfileStatData.
     */
    public class SetProfileStatDataCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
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
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx);
        }
    }

    /**
     * The two visibility commands each keep one boolean; replaying several of them in order leaves
     * the view with the last value sent.
     */
    public class SetPriorityVisibilityCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final boolean visible;

        SetPriorityVisibilityCommand(boolean visible) {
            super("setPriorityVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.setPriorityVisibility(visible);
        }
    }

    public class SetDataVisibilityCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final boolean visible;

        SetDataVisibilityCommand(boolean visible) {
            super("setDataVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.setDataVisibility(visible);
        }
    }

    /**
     * Has no payload; replay calls setDataChangeListeners at its position in the queue.
     */
    public class SetDataChangeListenersCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        SetDataChangeListenersCommand() {
            super("setDataChangeListeners", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.setDataChangeListeners();
        }
    }

    /**
     * Same single-int shape as the field error commands, applied to the ping-check calls.
     */
    public class ShowPingCheckIntervalErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final int resId;

        ShowPingCheckIntervalErrorCommand(int resId) {
            super("showPingCheckIntervalError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.showPingCheckIntervalError(resId);
        }
    }

    public class ShowPingCheckMaxFailsErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final int resId;

        ShowPingCheckMaxFailsErrorCommand(int resId) {
            super("showPingCheckMaxFailsError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.showPingCheckMaxFailsError(resId);
        }
    }

    public class ShowPingCheckIpErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final int resId;

        ShowPingCheckIpErrorCommand(int resId) {
            super("showPingCheckIpError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.showPingCheckIpError(resId);
        }
    }

    public class ShowPingCheckPortErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final int resId;

        ShowPingCheckPortErrorCommand(int resId) {
            super("showPingCheckPortError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.showPingCheckPortError(resId);
        }
    }

    /**
     * Has no payload; its effect on replay depends on where it sits in the queue relative to the
     * error commands.
     */
    public class ClearErrorsCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        ClearErrorsCommand() {
            super("clearErrors", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.clearErrors();
        }
    }

    /**
     * Has no payload; on replay it calls close on the newly attached view.
     */
    public class CloseCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.close();
        }
    }

    /**
     * ShowErrorCommand through ShowError3Command share the tag "showError" but are separate
     * classes, one per overload, and each calls back the overload that matches its constructor's
     * argument type.
     */
    public class ShowErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.showError(message);
        }
    }

    /**
     * resourceId is boxed, so it may hold null and is handed to showError(Integer) as is.
     */
    public class ShowError1Command extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.showError(resourceId);
        }
    }

    public class ShowError2Command extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.showError();
        }
    }

    /**
     * Keeps the Throwable reference until the command is removed from the queue.
     */
    public class ShowError3Command extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.showError(error);
        }
    }

    /**
     * Stores showToast's textId as resId.
     */
    public class ShowToastCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.showToast(resId);
        }
    }

    /**
     * Uses OneExecutionStateStrategy, so it is dropped after one delivery, while
     * ShowLoadingCommand stays queued.
     */
    public class ShowLoadingAnywayCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.showLoadingAnyway();
        }
    }

    /**
     * Built with AddToEndSingleStrategy, unlike most commands here, so it is not removed after
     * delivery and is replayed to each newly attached view.
     */
    public class ShowLoadingCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.showLoading();
        }
    }

    /**
     * Uses the same strategy as ShowLoadingCommand, so whichever of the two sits later in the
     * queue is the loading call a new view receives last.
     */
    public class HideLoadingCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.hideLoading();
        }
    }

    public class LogEventCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            // Delivered once, so a view attaching later does not receive this logEvent call again.
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.logEvent(event);
        }
    }

    /**
     * value holds the profileId passed to logEvent(event, profileId).
     */
    public class LogEvent1Command extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen> {
        public final AnalyticsHelper.EVENT event;
        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT event, int value) {
            // Same tag as LogEventCommand, and likewise delivered once.
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorScreen mViewState) {
            mViewState.logEvent(event, value);
        }
    }
}
