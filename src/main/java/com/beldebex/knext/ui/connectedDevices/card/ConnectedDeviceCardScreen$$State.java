/*
 * Records each call made on the connected-device card screen as a command object and forwards it
 * to every view currently attached. Each interface method builds the matching inner command from
 * its arguments and hands it to the view-state queue through beforeApply. It then calls the same
 * method on each attached view and finishes with afterApply. The command's strategy decides what
 * the queue keeps. SkipStrategy commands are never stored, so they reach only views attached at
 * call time. OneExecutionStateStrategy commands stay queued while no view is attached, and their
 * apply methods replay them once when a view attaches.
 */
package com.beldebex.knext.ui.connectedDevices.card;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.managers.DataServiceManager;
import com.beldebex.knext.models.FamilyProfile;
import com.beldebex.knext.models.connectedDevice.ConnectedDevice;
import com.beldebex.knext.models.deviceControl.KnownHostInfo;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel;
import com.beldebex.knext.models.schedule.Schedule;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Generated code from Moxy Injector. Do not modify!
 */
public class ConnectedDeviceCardScreen$$State extends MvpViewState<ConnectedDeviceCardScreen> implements ConnectedDeviceCardScreen {
    /**
     * Builds a ShowConnectedDeviceCommand before touching any view, so the queue's strategy sees
     * the call whether or not a view is attached. Every other override below follows the same
     * build, beforeApply, fan-out, afterApply sequence.
     */
    @Override
    public void showConnectedDevice(ConnectedDevice connectedDevice, boolean isAvailableInternetSafety) {
        ShowConnectedDeviceCommand showConnectedDeviceCommand = new ShowConnectedDeviceCommand(connectedDevice, isAvailableInternetSafety);
        // Lets the command's strategy update the queue first. Under SkipStrategy nothing is
        // stored, so this step leaves the queue unchanged.
        mViewCommands.beforeApply(showConnectedDeviceCommand);

        // With no attached view the method returns before afterApply. For a SkipStrategy command
        // like this one, the device data is then simply lost and not shown later when a view
        // attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Delivers the same arguments to every attached view. The device object is passed by
        // reference, so all views receive the same instance.
        for(ConnectedDeviceCardScreen view : mViews) {
            view.showConnectedDevice(connectedDevice, isAvailableInternetSafety);
        }

        // Runs only after at least one view received the call. Under SkipStrategy this is a no-op,
        // but the step must stay after the loop for strategies that remove the command once it has
        // been applied.
        mViewCommands.afterApply(showConnectedDeviceCommand);
    }

    /**
     * Forwards the speed bounds with min first and max second. SetMaxAndMinSpeedCommand stores
     * them in that same order as minInBitsPerSecond and maxInBitsPerSecond. Swapping the arguments
     * here would swap the bounds the view receives.
     */
    @Override
    public void setMaxAndMinSpeed(long min, long max) {
        SetMaxAndMinSpeedCommand setMaxAndMinSpeedCommand = new SetMaxAndMinSpeedCommand(min, max);
        mViewCommands.beforeApply(setMaxAndMinSpeedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.setMaxAndMinSpeed(min, max);
        }

        mViewCommands.afterApply(setMaxAndMinSpeedCommand);
    }

    /**
     * Carries no arguments, so the command only records that the blocked state was requested.
     * Because it uses SkipStrategy, a call made while no view is attached does not mark the screen
     * blocked later.
     */
    @Override
    public void showBlocked() {
        ShowBlockedCommand showBlockedCommand = new ShowBlockedCommand();
        mViewCommands.beforeApply(showBlockedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.showBlocked();
        }

        mViewCommands.afterApply(showBlockedCommand);
    }

    /**
     * Same no-argument pattern as showBlocked. Nothing here clears an earlier showBlocked or
     * showSpeedLimit call; the views see them in the order they were made.
     */
    @Override
    public void showNotLimited() {
        ShowNotLimitedCommand showNotLimitedCommand = new ShowNotLimitedCommand();
        mViewCommands.beforeApply(showNotLimitedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.showNotLimited();
        }

        mViewCommands.afterApply(showNotLimitedCommand);
    }

    /**
     * Passes the limit through unchanged as a long. No range check happens in this method, so zero
     * or negative values reach the views as given.
     */
    @Override
    public void showSpeedLimit(long bitsPerSecond) {
        ShowSpeedLimitCommand showSpeedLimitCommand = new ShowSpeedLimitCommand(bitsPerSecond);
        mViewCommands.beforeApply(showSpeedLimitCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.showSpeedLimit(bitsPerSecond);
        }

        mViewCommands.afterApply(showSpeedLimitCommand);
    }

    /**
     * Both counts are int, so each can hold at most 2,147,483,647 bytes. The capitalised first
     * parameter is stored in the command's downloadedInBytes field and the second in
     * uploadedInBytes.
     */
    @Override
    public void showTrafficUsage(int DownloadedInByte, int uploadedInByte) {
        ShowTrafficUsageCommand showTrafficUsageCommand = new ShowTrafficUsageCommand(DownloadedInByte, uploadedInByte);
        mViewCommands.beforeApply(showTrafficUsageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.showTrafficUsage(DownloadedInByte, uploadedInByte);
        }

        mViewCommands.afterApply(showTrafficUsageCommand);
    }

    /**
     * Hides content only on views attached at call time. A view attaching afterwards gets no
     * replay, because SkipStrategy keeps nothing in the queue.
     */
    @Override
    public void hideContent() {
        HideContentCommand hideContentCommand = new HideContentCommand();
        mViewCommands.beforeApply(hideContentCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.hideContent();
        }

        mViewCommands.afterApply(hideContentCommand);
    }

    /**
     * Triggers the alert once per attached view. With two views attached, the alert is shown
     * twice, once by each view.
     */
    @Override
    public void showAlertCantChange() {
        ShowAlertCantChangeCommand showAlertCantChangeCommand = new ShowAlertCantChangeCommand();
        mViewCommands.beforeApply(showAlertCantChangeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.showAlertCantChange();
        }

        mViewCommands.afterApply(showAlertCantChangeCommand);
    }

    /**
     * The stats list and interval are handed over by reference together in one call. Views
     * therefore receive the chart points and their interval as a pair, never one without the
     * other.
     */
    @Override
    public void setTrafficStatsData(List<DataServiceManager.InfoForChart> stats, DataServiceManager.IntervalOfData intervalOfData) {
        SetTrafficStatsDataCommand setTrafficStatsDataCommand = new SetTrafficStatsDataCommand(stats, intervalOfData);
        mViewCommands.beforeApply(setTrafficStatsDataCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.setTrafficStatsData(stats, intervalOfData);
        }

        mViewCommands.afterApply(setTrafficStatsDataCommand);
    }

    /**
     * Passes the File object as is; this method performs no existence or null check before
     * forwarding it.
     */
    @Override
    public void showAvatar(File avatar) {
        ShowAvatarCommand showAvatarCommand = new ShowAvatarCommand(avatar);
        mViewCommands.beforeApply(showAvatarCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.showAvatar(avatar);
        }

        mViewCommands.afterApply(showAvatarCommand);
    }

    /**
     * The flag goes to each view directly. On replay it is read from the command's field named
     * registered, which holds this show value.
     */
    @Override
    public void showTraffic(boolean show) {
        ShowTrafficCommand showTrafficCommand = new ShowTrafficCommand(show);
        mViewCommands.beforeApply(showTrafficCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.showTraffic(show);
        }

        mViewCommands.afterApply(showTrafficCommand);
    }

    /**
     * Uses SkipStrategy, so starting the family-profile screen happens only if a view is attached
     * at the moment of the call. The request is not kept for a view that attaches later.
     */
    @Override
    public void startFamilyProfile(FamilyProfile familyProfile) {
        StartFamilyProfileCommand startFamilyProfileCommand = new StartFamilyProfileCommand(familyProfile);
        mViewCommands.beforeApply(startFamilyProfileCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.startFamilyProfile(familyProfile);
        }

        mViewCommands.afterApply(startFamilyProfileCommand);
    }

    /**
     * Forwards the schedule list and the selected ID as received. Neither is matched against the
     * other here, so an ID absent from the list passes through unchanged.
     */
    @Override
    public void showSchedulesList(List<Schedule> schedules, String selectedScheduleID) {
        ShowSchedulesListCommand showSchedulesListCommand = new ShowSchedulesListCommand(schedules, selectedScheduleID);
        mViewCommands.beforeApply(showSchedulesListCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.showSchedulesList(schedules, selectedScheduleID);
        }

        mViewCommands.afterApply(showSchedulesListCommand);
    }

    /**
     * Takes the same two arguments as showSchedulesList. In the command, the ID is kept in a field
     * named schedule rather than selectedSchedule.
     */
    @Override
    public void showScheduleEditor(List<Schedule> schedules, String selectedScheduleID) {
        ShowScheduleEditorCommand showScheduleEditorCommand = new ShowScheduleEditorCommand(schedules, selectedScheduleID);
        mViewCommands.beforeApply(showScheduleEditorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.showScheduleEditor(schedules, selectedScheduleID);
        }

        mViewCommands.afterApply(showScheduleEditorCommand);
    }

    /**
     * No-argument call. The interface comment says it hides the schedule views, and that happens
     * only on views attached right now.
     */
    @Override
    public void showScheduleUnavailable() {
        ShowScheduleUnavailableCommand showScheduleUnavailableCommand = new ShowScheduleUnavailableCommand();
        mViewCommands.beforeApply(showScheduleUnavailableCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.showScheduleUnavailable();
        }

        mViewCommands.afterApply(showScheduleUnavailableCommand);
    }

    /**
     * Forwards the current name so each view can prefill its popup. With two attached views, two
     * popups would open.
     */
    @Override
    public void showChangeNamePopup(String currentName) {
        ShowChangeNamePopupCommand showChangeNamePopupCommand = new ShowChangeNamePopupCommand(currentName);
        mViewCommands.beforeApply(showChangeNamePopupCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.showChangeNamePopup(currentName);
        }

        mViewCommands.afterApply(showChangeNamePopupCommand);
    }

    /**
     * Passes the internet-safety model object through. The command keeps it in a field named
     * service.
     */
    @Override
    public void showInternetSafetyProfileSelector(BaseInternetSafetyModel model) {
        ShowInternetSafetyProfileSelectorCommand showInternetSafetyProfileSelectorCommand = new ShowInternetSafetyProfileSelectorCommand(model);
        mViewCommands.beforeApply(showInternetSafetyProfileSelectorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.showInternetSafetyProfileSelector(model);
        }

        mViewCommands.afterApply(showInternetSafetyProfileSelectorCommand);
    }

    /**
     * Forwards the device model to each view. Like every SkipStrategy call here, it is dropped if
     * no view is attached.
     */
    @Override
    public void showInternetSafetyProfileActivity(DeviceModel deviceModel) {
        ShowInternetSafetyProfileActivityCommand showInternetSafetyProfileActivityCommand = new ShowInternetSafetyProfileActivityCommand(deviceModel);
        mViewCommands.beforeApply(showInternetSafetyProfileActivityCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.showInternetSafetyProfileActivity(deviceModel);
        }

        mViewCommands.afterApply(showInternetSafetyProfileActivityCommand);
    }

    /**
     * Sets the label text on attached views only. A view attaching later does not receive the last
     * name sent, because nothing is queued.
     */
    @Override
    public void setInternetSafetyProfileName(String name) {
        SetInternetSafetyProfileNameCommand setInternetSafetyProfileNameCommand = new SetInternetSafetyProfileNameCommand(name);
        mViewCommands.beforeApply(setInternetSafetyProfileNameCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.setInternetSafetyProfileName(name);
        }

        mViewCommands.afterApply(setInternetSafetyProfileNameCommand);
    }

    /**
     * The fixedIP argument is stored in the command's text field and forwarded without parsing or
     * validation.
     */
    @Override
    public void setIpFixedStatus(String fixedIP) {
        SetIpFixedStatusCommand setIpFixedStatusCommand = new SetIpFixedStatusCommand(fixedIP);
        mViewCommands.beforeApply(setIpFixedStatusCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.setIpFixedStatus(fixedIP);
        }

        mViewCommands.afterApply(setIpFixedStatusCommand);
    }

    /**
     * Toggles the IP loading indicator. Since nothing is queued, a view that attaches between a
     * true call and a false call misses both.
     */
    @Override
    public void setIpDataLoadingStatus(boolean loading) {
        SetIpDataLoadingStatusCommand setIpDataLoadingStatusCommand = new SetIpDataLoadingStatusCommand(loading);
        mViewCommands.beforeApply(setIpDataLoadingStatusCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.setIpDataLoadingStatus(loading);
        }

        mViewCommands.afterApply(setIpDataLoadingStatusCommand);
    }

    /**
     * Forwards all four dialog inputs together. The two ArrayLists are passed by reference, so
     * changes the caller makes to them afterwards are visible to any view that keeps them.
     */
    @Override
    public void showSetIpDialog(boolean isFixed, String fixedIP, ArrayList<OneInterface> cdRouterIFaceList, ArrayList<KnownHostInfo> knownHostInfoList) {
        ShowSetIpDialogCommand showSetIpDialogCommand = new ShowSetIpDialogCommand(isFixed, fixedIP, cdRouterIFaceList, knownHostInfoList);
        mViewCommands.beforeApply(showSetIpDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.showSetIpDialog(isFixed, fixedIP, cdRouterIFaceList, knownHostInfoList);
        }

        mViewCommands.afterApply(showSetIpDialogCommand);
    }

    /**
     * Unlike the SkipStrategy calls above, CloseCommand uses OneExecutionStateStrategy. If no view
     * is attached, the command stays in the queue and runs once when a view attaches.
     */
    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        // Under OneExecutionStateStrategy this adds the command to the queue before any view is
        // called. That is what lets a close requested while detached still happen later.
        mViewCommands.beforeApply(closeCommand);

        // Returning here skips afterApply, which leaves the close command queued for the next view
        // that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.close();
        }

        // Removes the close command from the queue after attached views have run it. Without this
        // step, a view attaching later would close again.
        mViewCommands.afterApply(closeCommand);
    }

    /**
     * First of four showError overloads. All of them use OneExecutionStateStrategy, so an error
     * raised while no view is attached is shown once on the next attach.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * Takes a boxed Integer, so the value is forwarded as an object without unboxing here.
     * ShowError1Command keeps it in the same Integer type.
     */
    @Override
    public void showError(Integer resourceId) {
        ShowError1Command showError1Command = new ShowError1Command(resourceId);
        mViewCommands.beforeApply(showError1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.showError(resourceId);
        }

        mViewCommands.afterApply(showError1Command);
    }

    /**
     * The no-argument overload. Its ShowError2Command carries no data and shares the showError tag
     * with the other overloads.
     */
    @Override
    public void showError() {
        ShowError2Command showError2Command = new ShowError2Command();
        mViewCommands.beforeApply(showError2Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.showError();
        }

        mViewCommands.afterApply(showError2Command);
    }

    /**
     * Forwards the Throwable itself. The queued command holds on to that reference until a view
     * applies it and afterApply drops it.
     */
    @Override
    public void showError(Throwable error) {
        ShowError3Command showError3Command = new ShowError3Command(error);
        mViewCommands.beforeApply(showError3Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(showError3Command);
    }

    /**
     * Queued under OneExecutionStateStrategy. A toast requested while no view is attached appears
     * once after a view attaches.
     */
    @Override
    public void showToast(int resId) {
        ShowToastCommand showToastCommand = new ShowToastCommand(resId);
        mViewCommands.beforeApply(showToastCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.showToast(resId);
        }

        mViewCommands.afterApply(showToastCommand);
    }

    /**
     * Uses OneExecutionStateStrategy, while showLoading further down uses SkipStrategy. So this
     * variant still reaches a view that attaches after the call, and plain showLoading does not.
     */
    @Override
    public void showLoadingAnyway() {
        ShowLoadingAnywayCommand showLoadingAnywayCommand = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(showLoadingAnywayCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.showLoadingAnyway();
        }

        mViewCommands.afterApply(showLoadingAnywayCommand);
    }

    /**
     * Queued under OneExecutionStateStrategy. With no view attached, the title is applied once on
     * the next attach, and afterApply then removes it.
     */
    @Override
    public void showTitle(String title) {
        ShowTitleCommand showTitleCommand = new ShowTitleCommand(title);
        mViewCommands.beforeApply(showTitleCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.showTitle(title);
        }

        mViewCommands.afterApply(showTitleCommand);
    }

    /**
     * SkipStrategy means the loading indicator is shown only on views attached now. Nothing is
     * stored for later.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Also SkipStrategy. If showLoadingAnyway was queued while detached and this call also came
     * while detached, only the queued show is replayed on attach.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Analytics logging goes through the views. Under SkipStrategy, an event logged while no view
     * is attached is not recorded by any view.
     */
    @Override
    public void logEvent(AnalyticsHelper.EVENT event) {
        LogEventCommand logEventCommand = new LogEventCommand(event);
        mViewCommands.beforeApply(logEventCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.logEvent(event);
        }

        mViewCommands.afterApply(logEventCommand);
    }

    /**
     * Overload that adds an int value. It uses LogEvent1Command, which shares the logEvent tag
     * with LogEventCommand.
     */
    @Override
    public void logEvent(AnalyticsHelper.EVENT event, int value) {
        LogEvent1Command logEvent1Command = new LogEvent1Command(event, value);
        mViewCommands.beforeApply(logEvent1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.logEvent(event, value);
        }

        mViewCommands.afterApply(logEvent1Command);
    }

    /**
     * Forwards the URL string unchanged. Each attached view receives it, so two attached views
     * would each be asked to open it.
     */
    @Override
    public void openUrl(String url) {
        OpenUrlCommand openUrlCommand = new OpenUrlCommand(url);
        mViewCommands.beforeApply(openUrlCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.openUrl(url);
        }

        mViewCommands.afterApply(openUrlCommand);
    }

    /**
     * Two-argument clipboard copy. It is told apart from the three-argument overload by command
     * class, since both use the copyToClipboard tag.
     */
    @Override
    public void copyToClipboard(String label, String copiedText) {
        CopyToClipboardCommand copyToClipboardCommand = new CopyToClipboardCommand(label, copiedText);
        mViewCommands.beforeApply(copyToClipboardCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.copyToClipboard(label, copiedText);
        }

        mViewCommands.afterApply(copyToClipboardCommand);
    }

    /**
     * Same as the two-argument overload, plus a toast message ID forwarded as the third argument.
     */
    @Override
    public void copyToClipboard(String label, String copiedText, int toastMessageId) {
        CopyToClipboard1Command copyToClipboard1Command = new CopyToClipboard1Command(label, copiedText, toastMessageId);
        mViewCommands.beforeApply(copyToClipboard1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectedDeviceCardScreen view : mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId);
        }

        mViewCommands.afterApply(copyToClipboard1Command);
    }

    /**
     * Snapshot of one showConnectedDevice call. apply re-invokes the view with the stored fields,
     * which the view-state uses when it replays queued commands.
     */
    public class ShowConnectedDeviceCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        public final ConnectedDevice connectedDevice;
        /**
         * Holds the isAvailableInternetSafety argument under this field name.
         */
        public final boolean internetSafetyInstalled;

        ShowConnectedDeviceCommand(ConnectedDevice connectedDevice, boolean isAvailableInternetSafety) {
            // The tag names the call and SkipStrategy.class selects the queue behaviour. Changing
            // the strategy class here alone would change whether the command is kept for later
            // views.
            super("showConnectedDevice", SkipStrategy.class);
            this.connectedDevice = connectedDevice;
            this.internetSafetyInstalled = isAvailableInternetSafety;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showConnectedDevice(connectedDevice, internetSafetyInstalled);
        }
    }

    /**
     * Keeps both speed bounds in the same order the caller supplied them.
     */
    public class SetMaxAndMinSpeedCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        public final long minInBitsPerSecond;
        public final long maxInBitsPerSecond;

        SetMaxAndMinSpeedCommand(long min, long max) {
            super("setMaxAndMinSpeed", SkipStrategy.class);
            this.minInBitsPerSecond = min;
            this.maxInBitsPerSecond = max;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.setMaxAndMinSpeed(minInBitsPerSecond, maxInBitsPerSecond);
        }
    }

    /**
     * Argument-free command. Its tag and strategy are its only state.
     */
    public class ShowBlockedCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        ShowBlockedCommand() {
            super("showBlocked", SkipStrategy.class);
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showBlocked();
        }
    }

    public class ShowNotLimitedCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        ShowNotLimitedCommand() {
            super("showNotLimited", SkipStrategy.class);
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showNotLimited();
        }
    }

    /**
     * Stores the single speed-limit value for replay through apply.
     */
    public class ShowSpeedLimitCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        public final long bitsPerSecond;

        ShowSpeedLimitCommand(long bitsPerSecond) {
            super("showSpeedLimit", SkipStrategy.class);
            this.bitsPerSecond = bitsPerSecond;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showSpeedLimit(bitsPerSecond);
        }
    }

    /**
     * The field names differ from the constructor's parameter names, but the order is kept: the
     * first argument becomes downloadedInBytes.
     */
    public class ShowTrafficUsageCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        public final int downloadedInBytes;
        public final int uploadedInBytes;

        ShowTrafficUsageCommand(int DownloadedInByte, int uploadedInByte) {
            super("showTrafficUsage", SkipStrategy.class);
            this.downloadedInBytes = DownloadedInByte;
            this.uploadedInBytes = uploadedInByte;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showTrafficUsage(downloadedInBytes, uploadedInBytes);
        }
    }

    /**
     * No data is captured. Applying it simply calls hideContent on the given view.
     */
    public class HideContentCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        HideContentCommand() {
            super("hideContent", SkipStrategy.class);
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.hideContent();
        }
    }

    public class ShowAlertCantChangeCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        ShowAlertCantChangeCommand() {
            super("showAlertCantChange", SkipStrategy.class);
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showAlertCantChange();
        }
    }

    /**
     * The constructor's stats list becomes the trafficDeviceData field. apply passes it as the
     * first argument again.
     */
    public class SetTrafficStatsDataCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        public final List<DataServiceManager.InfoForChart> trafficDeviceData;
        public final DataServiceManager.IntervalOfData intervalOfData;

        SetTrafficStatsDataCommand(List<DataServiceManager.InfoForChart> stats, DataServiceManager.IntervalOfData intervalOfData) {
            super("setTrafficStatsData", SkipStrategy.class);
            this.trafficDeviceData = stats;
            this.intervalOfData = intervalOfData;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.setTrafficStatsData(trafficDeviceData, intervalOfData);
        }
    }

    /**
     * Holds the avatar File reference exactly as it was passed in.
     */
    public class ShowAvatarCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        public final File avatarFile;

        ShowAvatarCommand(File avatar) {
            super("showAvatar", SkipStrategy.class);
            this.avatarFile = avatar;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showAvatar(avatarFile);
        }
    }

    public class ShowTrafficCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        /**
         * Stores the show flag from the constructor. apply hands it back as showTraffic's only
         * argument.
         */
        public final boolean registered;

        ShowTrafficCommand(boolean show) {
            super("showTraffic", SkipStrategy.class);
            this.registered = show;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showTraffic(registered);
        }
    }

    /**
     * Keeps the FamilyProfile reference so apply can repeat the start request on a given view.
     */
    public class StartFamilyProfileCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        public final FamilyProfile familyProfile;

        StartFamilyProfileCommand(FamilyProfile familyProfile) {
            super("startFamilyProfile", SkipStrategy.class);
            this.familyProfile = familyProfile;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.startFamilyProfile(familyProfile);
        }
    }

    /**
     * The selected ID is stored in selectedSchedule and passed back second on apply.
     */
    public class ShowSchedulesListCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        public final List<Schedule> schedules;
        public final String selectedSchedule;

        ShowSchedulesListCommand(List<Schedule> schedules, String selectedScheduleID) {
            super("showSchedulesList", SkipStrategy.class);
            this.schedules = schedules;
            this.selectedSchedule = selectedScheduleID;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showSchedulesList(schedules, selectedSchedule);
        }
    }

    /**
     * Same data as ShowSchedulesListCommand, but it replays through showScheduleEditor instead.
     */
    public class ShowScheduleEditorCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        public final List<Schedule> schedules;
        public final String schedule;

        ShowScheduleEditorCommand(List<Schedule> schedules, String selectedScheduleID) {
            super("showScheduleEditor", SkipStrategy.class);
            this.schedules = schedules;
            this.schedule = selectedScheduleID;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showScheduleEditor(schedules, schedule);
        }
    }

    public class ShowScheduleUnavailableCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        ShowScheduleUnavailableCommand() {
            super("showScheduleUnavailable", SkipStrategy.class);
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showScheduleUnavailable();
        }
    }

    /**
     * Captures the name to prefill. apply passes it unchanged.
     */
    public class ShowChangeNamePopupCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        public final String currentName;

        ShowChangeNamePopupCommand(String currentName) {
            super("showChangeNamePopup", SkipStrategy.class);
            this.currentName = currentName;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showChangeNamePopup(currentName);
        }
    }

    /**
     * Stores the model argument in the field named service.
     */
    public class ShowInternetSafetyProfileSelectorCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        public final BaseInternetSafetyModel service;

        ShowInternetSafetyProfileSelectorCommand(BaseInternetSafetyModel model) {
            super("showInternetSafetyProfileSelector", SkipStrategy.class);
            this.service = model;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showInternetSafetyProfileSelector(service);
        }
    }

    /**
     * Holds the DeviceModel reference for apply.
     */
    public class ShowInternetSafetyProfileActivityCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        public final DeviceModel deviceModel;

        ShowInternetSafetyProfileActivityCommand(DeviceModel deviceModel) {
            super("showInternetSafetyProfileActivity", SkipStrategy.class);
            this.deviceModel = deviceModel;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showInternetSafetyProfileActivity(deviceModel);
        }
    }

    /**
     * Keeps the profile name string for apply.
     */
    public class SetInternetSafetyProfileNameCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        public final String profileName;

        SetInternetSafetyProfileNameCommand(String name) {
            super("setInternetSafetyProfileName", SkipStrategy.class);
            this.profileName = name;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.setInternetSafetyProfileName(profileName);
        }
    }

    /**
     * The fixedIP constructor argument is kept in text.
     */
    public class SetIpFixedStatusCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        public final String text;

        SetIpFixedStatusCommand(String fixedIP) {
            super("setIpFixedStatus", SkipStrategy.class);
            this.text = fixedIP;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.setIpFixedStatus(text);
        }
    }

    /**
     * Stores the loading flag as isLoading.
     */
    public class SetIpDataLoadingStatusCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        public final boolean isLoading;

        SetIpDataLoadingStatusCommand(boolean loading) {
            super("setIpDataLoadingStatus", SkipStrategy.class);
            this.isLoading = loading;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.setIpDataLoadingStatus(isLoading);
        }
    }

    /**
     * Keeps all four dialog inputs; the constructor's fixedIP becomes the field ip. apply passes
     * them back in the original order.
     */
    public class ShowSetIpDialogCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        public final boolean isFixed;
        public final String ip;
        public final ArrayList<OneInterface> cdRouterIFaceList;
        public final ArrayList<KnownHostInfo> knownHostInfoList;

        ShowSetIpDialogCommand(boolean isFixed, String fixedIP, ArrayList<OneInterface> cdRouterIFaceList, ArrayList<KnownHostInfo> knownHostInfoList) {
            super("showSetIpDialog", SkipStrategy.class);
            this.isFixed = isFixed;
            this.ip = fixedIP;
            this.cdRouterIFaceList = cdRouterIFaceList;
            this.knownHostInfoList = knownHostInfoList;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showSetIpDialog(isFixed, ip, cdRouterIFaceList, knownHostInfoList);
        }
    }

    /**
     * The only command here with the close tag. OneExecutionStateStrategy lets it wait in the
     * queue while no view is attached.
     */
    public class CloseCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.close();
        }
    }

    /**
     * String-message error command. It is queued under OneExecutionStateStrategy until a view has
     * applied it.
     */
    public class ShowErrorCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Shares the showError tag with its sibling commands. Its Integer field makes apply pick the
     * Integer overload of showError.
     */
    public class ShowError1Command extends ViewCommand<ConnectedDeviceCardScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showError(resourceId);
        }
    }

    /**
     * Carries nothing, so apply picks the no-argument showError overload.
     */
    public class ShowError2Command extends ViewCommand<ConnectedDeviceCardScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showError();
        }
    }

    /**
     * Holding a Throwable field makes apply pick showError(Throwable).
     */
    public class ShowError3Command extends ViewCommand<ConnectedDeviceCardScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * Stores the int resource ID. OneExecutionStateStrategy lets a toast requested while detached
     * run once later.
     */
    public class ShowToastCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showToast(resId);
        }
    }

    /**
     * Queued under OneExecutionStateStrategy, unlike ShowLoadingCommand below.
     */
    public class ShowLoadingAnywayCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    /**
     * Keeps the title string and runs once per queued entry before afterApply removes it.
     */
    public class ShowTitleCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showTitle(title);
        }
    }

    /**
     * SkipStrategy, so this command never enters the queue and its apply is not used for replay.
     */
    public class ShowLoadingCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        ShowLoadingCommand() {
            super("showLoading", SkipStrategy.class);
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * SkipStrategy like ShowLoadingCommand. The hide request is not stored for views that attach
     * later.
     */
    public class HideLoadingCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        HideLoadingCommand() {
            super("hideLoading", SkipStrategy.class);
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Single-event variant. It stores only the event.
     */
    public class LogEventCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            super("logEvent", SkipStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.logEvent(event);
        }
    }

    /**
     * Two-argument variant. apply passes event and value back in that order to the matching
     * logEvent overload.
     */
    public class LogEvent1Command extends ViewCommand<ConnectedDeviceCardScreen> {
        public final AnalyticsHelper.EVENT event;
        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT event, int value) {
            super("logEvent", SkipStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.logEvent(event, value);
        }
    }

    /**
     * Stores the URL so apply can forward it.
     */
    public class OpenUrlCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        public final String url;

        OpenUrlCommand(String url) {
            super("openUrl", SkipStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.openUrl(url);
        }
    }

    /**
     * Two-string variant. Passing label first and copiedText second in apply keeps the original
     * argument order.
     */
    public class CopyToClipboardCommand extends ViewCommand<ConnectedDeviceCardScreen> {
        public final String label;
        public final String copiedText;

        CopyToClipboardCommand(String label, String copiedText) {
            super("copyToClipboard", SkipStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.copyToClipboard(label, copiedText);
        }
    }

    /**
     * Adds toastMessageId to the clipboard data. apply calls the three-argument copyToClipboard
     * overload with it last.
     */
    public class CopyToClipboard1Command extends ViewCommand<ConnectedDeviceCardScreen> {
        public final String label;
        public final String copiedText;
        public final int toastMessageId;

        CopyToClipboard1Command(String label, String copiedText, int toastMessageId) {
            super("copyToClipboard", SkipStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
            this.toastMessageId = toastMessageId;
        }

        @Override
        public void apply(ConnectedDeviceCardScreen mvpView) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId);
        }
    }
}
