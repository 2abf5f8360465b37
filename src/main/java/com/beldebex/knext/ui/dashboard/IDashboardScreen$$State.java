/*
 * Records each dashboard screen call as a command object and forwards it to whatever views are
 * attached, so a presenter can call the screen while no view exists and still reach one later.
 * Each public method builds its command, passes it to the inherited mViewCommands queue through
 * beforeApply, calls the same method on every view in mViews, then calls afterApply. The strategy
 * class given to each command decides what the queue keeps. AddToEndSingleStrategy keeps only the
 * newest command of that class. OneExecutionStateStrategy holds a command only until it has been
 * delivered once. When a view attaches, queued commands are replayed to it through each command's
 * apply.
 */
package com.beldebex.knext.ui.dashboard;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.managers.DataServiceManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.multipleFlavor.AppAnalytics;

import java.util.List;

/**
 * Implements every IDashboardScreen method, including those it inherits from IScreen, so the
 * presenter can hold this object in place of a real view. The inherited mViews set and
 * mViewCommands queue are the only state, and every method below shares them.
 */
public class IDashboardScreen$$State extends MvpViewState<IDashboardScreen> implements IDashboardScreen {

    public IDashboardScreen$$State() {
        super();
    }

    /**
     * Carries the three-argument copyToClipboard overload as a class separate from
     * CopyToClipboardCommand. AddToEndSingleStrategy matches queued commands by class, so a queued
     * two-argument copy does not displace a queued three-argument one, even though both use the
     * copyToClipboard tag.
     */
    public class CopyToClipboard1Command extends ViewCommand<IDashboardScreen> {
        public final String label;
        public final String copiedText;
        public final int toastMessageId;

        CopyToClipboard1Command(String label, String copiedText, int toastMessageId) {
            // The first argument is a tag naming the view method, and the second picks how the
            // queue treats this command. With AddToEndSingleStrategy a newer copy removes this
            // one, so only the latest label, text and toast message reach a view that attaches
            // later.
            super("copyToClipboard", AddToEndSingleStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
            this.toastMessageId = toastMessageId;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            // Runs during replay to a newly attached view and passes the values captured at
            // construction, since the fields are final.
            mvpView.copyToClipboard(label, copiedText, toastMessageId);
        }
    }

    @Override
    public void copyToClipboard(String label, String copiedText, int toastMessageId) {
        CopyToClipboard1Command command = new CopyToClipboard1Command(label, copiedText, toastMessageId);
        // Must run before the early return below, because this is what queues the command: a call
        // made with no view attached still reaches the next view that attaches. For
        // AddToEndSingleStrategy it also drops the earlier command of the same class.
        mViewCommands.beforeApply(command);

        // With no view attached the method stops here and skips afterApply, so the queued command
        // waits for replay. Example: copyToClipboard("a", "x", 5) with zero views queues one
        // command and calls no view.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Gives the same arguments to each attached view in turn, so each view's copyToClipboard
        // is called once per call here.
        for(IDashboardScreen view : mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId);
        }

        // Lets the strategy finish with the delivered command. For AddToEndSingleStrategy the
        // command stays queued, so the copy is repeated for views that attach afterwards.
        mViewCommands.afterApply(command);
    }

    /**
     * Two-argument copyToClipboard overload. It is queued and delivered like the three-argument
     * form, but as its own class, so each overload keeps its own latest entry.
     */
    public class CopyToClipboardCommand extends ViewCommand<IDashboardScreen> {
        public final String label;
        public final String copiedText;

        CopyToClipboardCommand(String label, String copiedText) {
            super("copyToClipboard", AddToEndSingleStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.copyToClipboard(label, copiedText);
        }
    }

    @Override
    public void copyToClipboard(String label, String copiedText) {
        CopyToClipboardCommand command = new CopyToClipboardCommand(label, copiedText);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.copyToClipboard(label, copiedText);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * openUrl is kept with AddToEndSingleStrategy, so the last URL stays queued after delivery and
     * is passed again to each view that attaches later. A new openUrl call replaces it.
     */
    public class OpenUrlCommand extends ViewCommand<IDashboardScreen> {
        public final String url;

        OpenUrlCommand(String url) {
            super("openUrl", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.openUrl(url);
        }
    }

    @Override
    public void openUrl(String url) {
        OpenUrlCommand command = new OpenUrlCommand(url);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.openUrl(url);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Two-argument logEvent overload with an extra int value. It stays queued after delivery, so
     * the newest event and value of this class are sent again to any later view.
     */
    public class LogEvent1Command extends ViewCommand<IDashboardScreen> {
        public final AppAnalytics.EVENT event;
        public final int value;

        LogEvent1Command(AppAnalytics.EVENT event, int value) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.logEvent(event, value);
        }
    }

    @Override
    public void logEvent(AppAnalytics.EVENT event, int value) {
        LogEvent1Command command = new LogEvent1Command(event, value);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.logEvent(event, value);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * One-argument logEvent command. Its class differs from LogEvent1Command, so each overload
     * keeps its own most recent event in the queue.
     */
    public class LogEventCommand extends ViewCommand<IDashboardScreen> {
        public final AppAnalytics.EVENT event;

        LogEventCommand(AppAnalytics.EVENT event) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.logEvent(event);
        }
    }

    @Override
    public void logEvent(AppAnalytics.EVENT event) {
        LogEventCommand command = new LogEventCommand(event);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.logEvent(event);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * hideLoading and showLoading are separate AddToEndSingleStrategy classes, so the queue can
     * hold one of each, in call order. Example: showLoading, hideLoading, showLoading leaves the
     * queue as hideLoading then showLoading, so a view attaching afterwards is told hideLoading
     * and then showLoading, ending on showLoading.
     */
    public class HideLoadingCommand extends ViewCommand<IDashboardScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Counterpart of HideLoadingCommand. Where it sits in the queue relative to that command
     * decides which of the two calls a replaying view receives last.
     */
    public class ShowLoadingCommand extends ViewCommand<IDashboardScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Kept with OneExecutionStateStrategy: the title is queued while no view is attached and
     * removed once delivered, so a view attaching later does not receive a title already shown.
     */
    public class ShowTitleCommand extends ViewCommand<IDashboardScreen> {
        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.showTitle(title);
        }
    }

    @Override
    public void showTitle(String title) {
        ShowTitleCommand command = new ShowTitleCommand(title);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.showTitle(title);
        }

        // Removes the title command from the queue now that the attached views have received it.
        // Without this step, a later attach would receive it again.
        mViewCommands.afterApply(command);
    }

    /**
     * One-shot, unlike the AddToEndSingleStrategy ShowLoadingCommand. It reaches views once and is
     * not replayed after delivery. Queueing it only appends, so it never displaces a queued
     * showLoading or hideLoading.
     */
    public class ShowLoadingAnywayCommand extends ViewCommand<IDashboardScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    @Override
    public void showLoadingAnyway() {
        ShowLoadingAnywayCommand command = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.showLoadingAnyway();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Integer overload of showToast; ShowToast1Command carries the String overload. Both are
     * one-shot, so every call made while no view is attached is kept, and all of them are
     * delivered in call order on the next attach.
     */
    public class ShowToastCommand extends ViewCommand<IDashboardScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.showToast(resId);
        }
    }

    @Override
    public void showToast(int resId) {
        ShowToastCommand command = new ShowToastCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.showToast(resId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Throwable overload of showError. The four showError commands share the showError tag but are
     * separate one-shot classes. Each call is delivered once, and calls made while detached pile
     * up rather than replacing each other.
     */
    public class ShowError3Command extends ViewCommand<IDashboardScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowError3Command command = new ShowError3Command(error);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * No-argument showError overload, queued and cleared the same way as the other showError
     * forms.
     */
    public class ShowError2Command extends ViewCommand<IDashboardScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.showError();
        }
    }

    @Override
    public void showError() {
        ShowError2Command command = new ShowError2Command();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.showError();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Resource-id overload of showError, which passes the int through unchanged.
     */
    public class ShowError1Command extends ViewCommand<IDashboardScreen> {
        public final int resourceId;

        ShowError1Command(int resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.showError(resourceId);
        }
    }

    @Override
    public void showError(int resourceId) {
        ShowError1Command command = new ShowError1Command(resourceId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.showError(resourceId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * String overload of showError. The message reference is passed to each view as given,
     * including null.
     */
    public class ShowErrorCommand extends ViewCommand<IDashboardScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * One-shot close. A close requested while no view is attached is delivered to the first view
     * that attaches and then dropped, so later attaches do not receive it.
     */
    public class CloseCommand extends ViewCommand<IDashboardScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.close();
        }
    }

    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.close();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Carries the network uid the list is opened for. Because the command is one-shot, the list is
     * opened once per call rather than again on every reattach.
     */
    public class ShowUsbListCommand extends ViewCommand<IDashboardScreen> {
        public final String currentNetworkUid;

        ShowUsbListCommand(String currentNetworkUid) {
            super("showUsbList", OneExecutionStateStrategy.class);
            this.currentNetworkUid = currentNetworkUid;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.showUsbList(currentNetworkUid);
        }
    }

    @Override
    public void showUsbList(String currentNetworkUid) {
        ShowUsbListCommand command = new ShowUsbListCommand(currentNetworkUid);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.showUsbList(currentNetworkUid);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowEventListCommand extends ViewCommand<IDashboardScreen> {
        public final String currentNetworkUid;

        ShowEventListCommand(String currentNetworkUid) {
            super("showEventList", OneExecutionStateStrategy.class);
            this.currentNetworkUid = currentNetworkUid;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.showEventList(currentNetworkUid);
        }
    }

    @Override
    public void showEventList(String currentNetworkUid) {
        ShowEventListCommand command = new ShowEventListCommand(currentNetworkUid);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.showEventList(currentNetworkUid);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Navigation to networks is one-shot, so a view that reattaches after delivery does not repeat
     * it.
     */
    public class OpenNetworksCommand extends ViewCommand<IDashboardScreen> {
        OpenNetworksCommand() {
            super("openNetworks", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.openNetworks();
        }
    }

    @Override
    public void openNetworks() {
        OpenNetworksCommand command = new OpenNetworksCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.openNetworks();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Forwards the scroll state int to the views unchanged. Being one-shot, states raised while
     * detached are replayed in order on attach and then discarded.
     */
    public class OnRecyclerScrollStateChangedCommand extends ViewCommand<IDashboardScreen> {
        public final int state;

        OnRecyclerScrollStateChangedCommand(int state) {
            super("onRecyclerScrollStateChanged", OneExecutionStateStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.onRecyclerScrollStateChanged(state);
        }
    }

    @Override
    public void onRecyclerScrollStateChanged(int state) {
        OnRecyclerScrollStateChangedCommand command = new OnRecyclerScrollStateChangedCommand(state);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.onRecyclerScrollStateChanged(state);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Holds the listener object itself. While queued with no view attached, the command keeps that
     * listener reachable. It leaves the queue after it has been delivered once.
     */
    public class SetRecyclerScrollListenerCommand extends ViewCommand<IDashboardScreen> {
        public final RecyclerView.OnScrollListener onScrollListener;

        SetRecyclerScrollListenerCommand(RecyclerView.OnScrollListener onScrollListener) {
            super("setRecyclerScrollListener", OneExecutionStateStrategy.class);
            this.onScrollListener = onScrollListener;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.setRecyclerScrollListener(onScrollListener);
        }
    }

    @Override
    public void setRecyclerScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        SetRecyclerScrollListenerCommand command = new SetRecyclerScrollListenerCommand(onScrollListener);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.setRecyclerScrollListener(onScrollListener);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Pairs the chart list with its interval so the two are always replaced together: a second
     * setTrafficStatsData call removes the first pair. The list is held by reference, so later
     * changes the caller makes to that same list appear in what a later view receives.
     */
    public class SetTrafficStatsDataCommand extends ViewCommand<IDashboardScreen> {
        public final List<DataServiceManager.InfoForChart> trafficDeviceData;
        public final DataServiceManager.IntervalOfData intervalOfData;

        SetTrafficStatsDataCommand(List<DataServiceManager.InfoForChart> trafficDeviceData, DataServiceManager.IntervalOfData intervalOfData) {
            super("setTrafficStatsData", AddToEndSingleStrategy.class);
            this.trafficDeviceData = trafficDeviceData;
            this.intervalOfData = intervalOfData;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.setTrafficStatsData(trafficDeviceData, intervalOfData);
        }
    }

    @Override
    public void setTrafficStatsData(List<DataServiceManager.InfoForChart> trafficDeviceData, DataServiceManager.IntervalOfData intervalOfData) {
        SetTrafficStatsDataCommand command = new SetTrafficStatsDataCommand(trafficDeviceData, intervalOfData);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.setTrafficStatsData(trafficDeviceData, intervalOfData);
        }

        // Leaves the pair queued, so a view that attaches later gets the most recent chart data
        // without the presenter sending it again.
        mViewCommands.afterApply(command);
    }

    /**
     * One-shot refresh request that carries no data. Several calls made while detached each stay
     * queued, so an attaching view gets one updateList per call.
     */
    public class UpdateListCommand extends ViewCommand<IDashboardScreen> {
        UpdateListCommand() {
            super("updateList", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.updateList();
        }
    }

    @Override
    public void updateList() {
        UpdateListCommand command = new UpdateListCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.updateList();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * One-shot delivery of a device list. Unlike setTrafficStatsData it is not kept after
     * delivery, so a view that attaches after the first delivery receives no devices from this
     * queue.
     */
    public class ShowNetworkDevicesCommand extends ViewCommand<IDashboardScreen> {
        public final List<DeviceModel> devices;

        ShowNetworkDevicesCommand(List<DeviceModel> devices) {
            super("showNetworkDevices", OneExecutionStateStrategy.class);
            this.devices = devices;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.showNetworkDevices(devices);
        }
    }

    @Override
    public void showNetworkDevices(List<DeviceModel> devices) {
        ShowNetworkDevicesCommand command = new ShowNetworkDevicesCommand(devices);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.showNetworkDevices(devices);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Only the newest visibility flag is kept. Example: setUsbCounterVisibility(true) and then
     * false while detached leaves a single command with visible false for the next view.
     */
    public class SetUsbCounterVisibilityCommand extends ViewCommand<IDashboardScreen> {
        public final boolean visible;

        SetUsbCounterVisibilityCommand(boolean visible) {
            super("setUsbCounterVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.setUsbCounterVisibility(visible);
        }
    }

    @Override
    public void setUsbCounterVisibility(boolean visible) {
        SetUsbCounterVisibilityCommand command = new SetUsbCounterVisibilityCommand(visible);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.setUsbCounterVisibility(visible);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Latest-value command. Example: showUsbCount(3) and then showUsbCount(5) keeps only the
     * command with count 5, and that command is repeated for every later attach.
     */
    public class ShowUsbCountCommand extends ViewCommand<IDashboardScreen> {
        public final int count;

        ShowUsbCountCommand(int count) {
            super("showUsbCount", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.showUsbCount(count);
        }
    }

    @Override
    public void showUsbCount(int count) {
        ShowUsbCountCommand command = new ShowUsbCountCommand(count);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.showUsbCount(count);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Same latest-value handling as the USB count, kept apart from it because it is its own
     * command class.
     */
    public class ShowEventsCountCommand extends ViewCommand<IDashboardScreen> {
        public final int count;

        ShowEventsCountCommand(int count) {
            super("showEventsCount", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.showEventsCount(count);
        }
    }

    @Override
    public void showEventsCount(int count) {
        ShowEventsCountCommand command = new ShowEventsCountCommand(count);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.showEventsCount(count);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Unlike the USB and event counts, this count is one-shot. Example: showApplicationsCount with
     * 1, 2 and 3 and no view attached queues three commands. The attaching view receives 1, 2 and
     * 3 in order, and the queue then drops all three.
     */
    public class ShowApplicationsCountCommand extends ViewCommand<IDashboardScreen> {
        public final int count;

        ShowApplicationsCountCommand(int count) {
            super("showApplicationsCount", OneExecutionStateStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.showApplicationsCount(count);
        }
    }

    @Override
    public void showApplicationsCount(int count) {
        ShowApplicationsCountCommand command = new ShowApplicationsCountCommand(count);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.showApplicationsCount(count);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * One-shot like the applications count, so a view attaching after delivery gets no family
     * profile count from the queue.
     */
    public class ShowFamilyProfilesCountCommand extends ViewCommand<IDashboardScreen> {
        public final int familyProfilesCount;

        ShowFamilyProfilesCountCommand(int familyProfilesCount) {
            super("showFamilyProfilesCount", OneExecutionStateStrategy.class);
            this.familyProfilesCount = familyProfilesCount;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.showFamilyProfilesCount(familyProfilesCount);
        }
    }

    @Override
    public void showFamilyProfilesCount(int familyProfilesCount) {
        ShowFamilyProfilesCountCommand command = new ShowFamilyProfilesCountCommand(familyProfilesCount);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.showFamilyProfilesCount(familyProfilesCount);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * One-shot: each call's count is delivered once, in call order.
     */
    public class ShowConnectedDevicesCountCommand extends ViewCommand<IDashboardScreen> {
        public final int connectedDevicesCount;

        ShowConnectedDevicesCountCommand(int connectedDevicesCount) {
            super("showConnectedDevicesCount", OneExecutionStateStrategy.class);
            this.connectedDevicesCount = connectedDevicesCount;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.showConnectedDevicesCount(connectedDevicesCount);
        }
    }

    @Override
    public void showConnectedDevicesCount(int connectedDevicesCount) {
        ShowConnectedDevicesCountCommand command = new ShowConnectedDevicesCountCommand(connectedDevicesCount);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.showConnectedDevicesCount(connectedDevicesCount);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Both byte totals are longs and pass through untouched, so values beyond the int range reach
     * the view as given.
     */
    public class ShowTrafficCommand extends ViewCommand<IDashboardScreen> {
        public final long downloadBytes;
        public final long uploadBytes;

        ShowTrafficCommand(long downloadBytes, long uploadBytes) {
            super("showTraffic", OneExecutionStateStrategy.class);
            this.downloadBytes = downloadBytes;
            this.uploadBytes = uploadBytes;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.showTraffic(downloadBytes, uploadBytes);
        }
    }

    @Override
    public void showTraffic(long downloadBytes, long uploadBytes) {
        ShowTrafficCommand command = new ShowTrafficCommand(downloadBytes, uploadBytes);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.showTraffic(downloadBytes, uploadBytes);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The name and the isGlobal flag travel in one command, so a view always receives them as the
     * pair given in the same call.
     */
    public class ShowCurrentNetworkNameCommand extends ViewCommand<IDashboardScreen> {
        public final String networkName;
        public final boolean isGlobal;

        ShowCurrentNetworkNameCommand(String networkName, boolean isGlobal) {
            super("showCurrentNetworkName", OneExecutionStateStrategy.class);
            this.networkName = networkName;
            this.isGlobal = isGlobal;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.showCurrentNetworkName(networkName, isGlobal);
        }
    }

    @Override
    public void showCurrentNetworkName(String networkName, boolean isGlobal) {
        ShowCurrentNetworkNameCommand command = new ShowCurrentNetworkNameCommand(networkName, isGlobal);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.showCurrentNetworkName(networkName, isGlobal);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * String overload of showToast, a class separate from ShowToastCommand. Both only append to
     * the queue, so text and resource toasts queued while detached keep their relative call order.
     */
    public class ShowToast1Command extends ViewCommand<IDashboardScreen> {
        public final String msg;

        ShowToast1Command(String msg) {
            super("showToast", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.showToast(msg);
        }
    }

    @Override
    public void showToast(String msg) {
        ShowToast1Command command = new ShowToast1Command(msg);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.showToast(msg);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * One-shot snack bar text. Like the toasts, it is delivered once per call.
     */
    public class ShowSnackBarCommand extends ViewCommand<IDashboardScreen> {
        public final String msg;

        ShowSnackBarCommand(String msg) {
            super("showSnackBar", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.showSnackBar(msg);
        }
    }

    @Override
    public void showSnackBar(String msg) {
        ShowSnackBarCommand command = new ShowSnackBarCommand(msg);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.showSnackBar(msg);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Title and info are captured together. Being one-shot, each dialog request is delivered to
     * views once and is not reopened on a later attach.
     */
    public class ShowInfoDialogCommand extends ViewCommand<IDashboardScreen> {
        public final String title;
        public final String info;

        ShowInfoDialogCommand(String title, String info) {
            super("showInfoDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.info = info;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.showInfoDialog(title, info);
        }
    }

    @Override
    public void showInfoDialog(String title, String info) {
        ShowInfoDialogCommand command = new ShowInfoDialogCommand(title, info);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.showInfoDialog(title, info);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Keeps the caller's Intent array itself, not a copy, until delivery. Being one-shot, the
     * activities are started once per call.
     */
    public class StartActivitiesCommand extends ViewCommand<IDashboardScreen> {
        public final Intent[] intents;

        StartActivitiesCommand(Intent[] intents) {
            super("startActivities", OneExecutionStateStrategy.class);
            this.intents = intents;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.startActivities(intents);
        }
    }

    @Override
    public void startActivities(Intent[] intents) {
        StartActivitiesCommand command = new StartActivitiesCommand(intents);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.startActivities(intents);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Single-intent form. A start requested while no view is attached is performed by the first
     * view to attach and then removed from the queue.
     */
    public class StartActivityCommand extends ViewCommand<IDashboardScreen> {
        public final Intent intent;

        StartActivityCommand(Intent intent) {
            super("startActivity", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.startActivity(intent);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        StartActivityCommand command = new StartActivityCommand(intent);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.startActivity(intent);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The status bar colour is latest-value: the newest resource id stays queued and is applied
     * again to every view that attaches later.
     */
    public class SetStatusBarColorCommand extends ViewCommand<IDashboardScreen> {
        public final int resId;

        SetStatusBarColorCommand(int resId) {
            super("setStatusBarColor", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(IDashboardScreen mvpView) {
            mvpView.setStatusBarColor(resId);
        }
    }

    @Override
    public void setStatusBarColor(int resId) {
        SetStatusBarColorCommand command = new SetStatusBarColorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDashboardScreen view : mViews) {
            view.setStatusBarColor(resId);
        }

        mViewCommands.afterApply(command);
    }
}
