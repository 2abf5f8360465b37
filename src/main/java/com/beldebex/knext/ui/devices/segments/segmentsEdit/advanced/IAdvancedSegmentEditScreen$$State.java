/*
 * Records each call made on the advanced segment edit screen as a command object and forwards it
 * to every attached view, so that calls made while no view is attached are not lost. Each public
 * method builds its command and hands it to the shared queue through beforeApply. It then calls
 * the same method on each view in mViews and finishes with afterApply. The queue, mViewCommands,
 * and the view set, mViews, come from MvpViewState and are shared by all methods here. Most
 * commands use OneExecutionStateStrategy and are delivered once, while showLoading and hideLoading
 * use AddToEndSingleStrategy and stay queued for views that attach later.
 */
package com.beldebex.knext.ui.devices.segments.segmentsEdit.advanced;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.connectionsInterface.Switch;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.devices.segments.segmentsEdit.advanced.model.AdvancedSettingsModel;

import java.util.List;

/**
 * Implements the screen interface itself, so a presenter can call it exactly like a view. Every
 * method follows the same four steps, and their order matters: the command must enter the queue
 * before the early return, or a call made with no view attached would vanish.
 */
public class IAdvancedSegmentEditScreen$$State extends MvpViewState<IAdvancedSegmentEditScreen> implements IAdvancedSegmentEditScreen {

    /**
     * Holds the arguments of one showSegment call so the queue can replay them later through
     * apply.
     */
    public class ShowSegmentCommand extends ViewCommand<IAdvancedSegmentEditScreen> {


        public final OneSegment segment;
        public final boolean isShowWifi5;
        public final boolean igmpInstalled;

        ShowSegmentCommand(OneSegment segment, boolean isShowWifi5, boolean igmpInstalled) {
            // The tag string is only a label here. With OneExecutionStateStrategy, the queue adds
            // the command on beforeApply and drops it on afterApply.
            super("showSegment", OneExecutionStateStrategy.class);
            this.segment = segment;
            this.isShowWifi5 = isShowWifi5;
            this.igmpInstalled = igmpInstalled;
        }

        @Override
        public void apply(IAdvancedSegmentEditScreen mvpView) {
            // Replays the call with the captured values when a view attaches while this command is
            // still queued.
            mvpView.showSegment(segment, isShowWifi5, igmpInstalled);
        }
    }

    @Override
    public void showSegment(OneSegment segment, boolean isShowWifi5, boolean igmpInstalled) {
        ShowSegmentCommand command = new ShowSegmentCommand(segment, isShowWifi5, igmpInstalled);
        // Queues the command first, so it survives even if no view is attached yet.
        mViewCommands.beforeApply(command);

        // With no view attached, the method returns before afterApply and leaves the command
        // queued. The next view to attach receives it once, and only then is it removed.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Calls the views directly rather than through command.apply; both paths pass the same
        // arguments.
        for (IAdvancedSegmentEditScreen mvpView : mViews) {
            mvpView.showSegment(segment, isShowWifi5, igmpInstalled);
        }

        // Tells the strategy the call was delivered. For this one-shot command that removes it
        // from the queue, so a view attaching later does not receive the segment a second time.
        mViewCommands.afterApply(command);
    }

    /**
     * Keeps the port list by reference without copying it, so changes made to that list before a
     * replay are what the view will see.
     */
    public class ShowPortsCommand extends ViewCommand<IAdvancedSegmentEditScreen> {


        public final List<Switch> portList;

        ShowPortsCommand(List<Switch> portList) {
            super("showPorts", OneExecutionStateStrategy.class);
            this.portList = portList;
        }

        @Override
        public void apply(IAdvancedSegmentEditScreen mvpView) {
            mvpView.showPorts(portList);
        }
    }

    @Override
    public void showPorts(List<Switch> portList) {
        // Follows the same queue, deliver, then release order as showSegment.
        ShowPortsCommand command = new ShowPortsCommand(portList);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IAdvancedSegmentEditScreen mvpView : mViews) {
            mvpView.showPorts(portList);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Carries both the device model and the segment for one navigation call. Being one-shot, a
     * navigation queued while detached fires on the next attached view only, not on views that
     * attach after it.
     */
    public class GoToPortConfigCommand extends ViewCommand<IAdvancedSegmentEditScreen> {


        public final DeviceModel deviceModel;
        public final OneSegment segment;

        GoToPortConfigCommand(DeviceModel deviceModel, OneSegment segment) {
            super("goToPortConfig", OneExecutionStateStrategy.class);
            this.deviceModel = deviceModel;
            this.segment = segment;
        }

        @Override
        public void apply(IAdvancedSegmentEditScreen mvpView) {
            mvpView.goToPortConfig(deviceModel, segment);
        }
    }

    @Override
    public void goToPortConfig(DeviceModel deviceModel, OneSegment segment) {
        GoToPortConfigCommand command = new GoToPortConfigCommand(deviceModel, segment);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IAdvancedSegmentEditScreen mvpView : mViews) {
            mvpView.goToPortConfig(deviceModel, segment);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Captures the DHCP info for one navigation to DHCP configuration, under the same one-shot
     * rule.
     */
    public class GoToDhcpConfigCommand extends ViewCommand<IAdvancedSegmentEditScreen> {


        public final DhcpInfo dhcpInfo;

        GoToDhcpConfigCommand(DhcpInfo dhcpInfo) {
            super("goToDhcpConfig", OneExecutionStateStrategy.class);
            this.dhcpInfo = dhcpInfo;
        }

        @Override
        public void apply(IAdvancedSegmentEditScreen mvpView) {
            mvpView.goToDhcpConfig(dhcpInfo);
        }
    }

    @Override
    public void goToDhcpConfig(DhcpInfo dhcpInfo) {
        GoToDhcpConfigCommand command = new GoToDhcpConfigCommand(dhcpInfo);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IAdvancedSegmentEditScreen mvpView : mViews) {
            mvpView.goToDhcpConfig(dhcpInfo);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Captures the settings model for one sendSettings call. If several calls happen while
     * detached, all of them are queued and replayed in call order.
     */
    public class SendSettingsCommand extends ViewCommand<IAdvancedSegmentEditScreen> {


        public final AdvancedSettingsModel advancedSettingsModel;

        SendSettingsCommand(AdvancedSettingsModel advancedSettingsModel) {
            super("sendSettings", OneExecutionStateStrategy.class);
            this.advancedSettingsModel = advancedSettingsModel;
        }

        @Override
        public void apply(IAdvancedSegmentEditScreen mvpView) {
            mvpView.sendSettings(advancedSettingsModel);
        }
    }

    @Override
    public void sendSettings(AdvancedSettingsModel advancedSettingsModel) {
        SendSettingsCommand command = new SendSettingsCommand(advancedSettingsModel);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IAdvancedSegmentEditScreen mvpView : mViews) {
            mvpView.sendSettings(advancedSettingsModel);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The field is named resId while the method parameter is messageResourceId; both hold the same
     * resource id.
     */
    public class ShowIpAddressErrorCommand extends ViewCommand<IAdvancedSegmentEditScreen> {


        public final int resId;

        ShowIpAddressErrorCommand(int resId) {
            super("showIpAddressError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(IAdvancedSegmentEditScreen mvpView) {
            mvpView.showIpAddressError(resId);
        }
    }

    @Override
    public void showIpAddressError(int messageResourceId) {
        ShowIpAddressErrorCommand command = new ShowIpAddressErrorCommand(messageResourceId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IAdvancedSegmentEditScreen mvpView : mViews) {
            mvpView.showIpAddressError(messageResourceId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Mirrors the address error command for the mask field, with its own class, so the two errors
     * are queued and replayed independently.
     */
    public class ShowIpMaskErrorCommand extends ViewCommand<IAdvancedSegmentEditScreen> {


        public final int resId;

        ShowIpMaskErrorCommand(int resId) {
            super("showIpMaskError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(IAdvancedSegmentEditScreen mvpView) {
            mvpView.showIpMaskError(resId);
        }
    }

    @Override
    public void showIpMaskError(int messageResourceId) {
        ShowIpMaskErrorCommand command = new ShowIpMaskErrorCommand(messageResourceId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IAdvancedSegmentEditScreen mvpView : mViews) {
            mvpView.showIpMaskError(messageResourceId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each call is its own one-shot command. For example, calling with true and then false while
     * detached queues both, and a newly attached view applies true and then false in that order,
     * ending hidden.
     */
    public class SetIgmpInnerVisibilityCommand extends ViewCommand<IAdvancedSegmentEditScreen> {


        public final boolean isVisible;

        SetIgmpInnerVisibilityCommand(boolean visible) {
            super("setIgmpInnerVisibility", OneExecutionStateStrategy.class);
            this.isVisible = visible;
        }

        @Override
        public void apply(IAdvancedSegmentEditScreen mvpView) {
            mvpView.setIgmpInnerVisibility(isVisible);
        }
    }

    @Override
    public void setIgmpInnerVisibility(boolean visible) {
        SetIgmpInnerVisibilityCommand command = new SetIgmpInnerVisibilityCommand(visible);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IAdvancedSegmentEditScreen mvpView : mViews) {
            mvpView.setIgmpInnerVisibility(visible);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Has no arguments. If queued while detached, it closes the next view that attaches.
     */
    public class CloseCommand extends ViewCommand<IAdvancedSegmentEditScreen> {

        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IAdvancedSegmentEditScreen mvpView) {
            mvpView.close();
        }
    }

    /**
     * Inherited from IScreen rather than declared by IAdvancedSegmentEditScreen, yet handled the
     * same way as the screen's own methods.
     */
    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IAdvancedSegmentEditScreen mvpView : mViews) {
            mvpView.close();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The four showError overloads each get their own class, chosen by argument type: String here,
     * Integer in ShowError1Command, none in ShowError2Command and Throwable in ShowError3Command.
     * Each apply calls the overload that matches its field, so a replay keeps the original
     * overload.
     */
    public class ShowErrorCommand extends ViewCommand<IAdvancedSegmentEditScreen> {


        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IAdvancedSegmentEditScreen mvpView) {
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

        for (IAdvancedSegmentEditScreen mvpView : mViews) {
            mvpView.showError(message);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowError1Command extends ViewCommand<IAdvancedSegmentEditScreen> {


        public final Integer resourceId;

        ShowError1Command(Integer resourceId) {
            // Shares the tag "showError" with the other three error commands. Under
            // OneExecutionStateStrategy that does not merge them, and each call stays its own
            // queued entry.
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(IAdvancedSegmentEditScreen mvpView) {
            mvpView.showError(resourceId);
        }
    }

    @Override
    public void showError(Integer resourceId) {
        ShowError1Command command = new ShowError1Command(resourceId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IAdvancedSegmentEditScreen mvpView : mViews) {
            mvpView.showError(resourceId);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowError2Command extends ViewCommand<IAdvancedSegmentEditScreen> {

        /**
         * Carries no data, so the view's argument-free showError decides what to display.
         */
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IAdvancedSegmentEditScreen mvpView) {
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

        for (IAdvancedSegmentEditScreen mvpView : mViews) {
            mvpView.showError();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowError3Command extends ViewCommand<IAdvancedSegmentEditScreen> {


        public final Throwable error;

        /**
         * Keeps the Throwable itself, so a replay hands the view the same exception object.
         */
        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(IAdvancedSegmentEditScreen mvpView) {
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

        for (IAdvancedSegmentEditScreen mvpView : mViews) {
            mvpView.showError(error);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowToastCommand extends ViewCommand<IAdvancedSegmentEditScreen> {


        /**
         * A toast requested while detached is still shown once by the next attached view, and
         * never again after that.
         */
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(IAdvancedSegmentEditScreen mvpView) {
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

        for (IAdvancedSegmentEditScreen mvpView : mViews) {
            mvpView.showToast(resId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * One-shot, unlike showLoading, so after delivery it is not replayed to views that attach
     * later.
     */
    public class ShowLoadingAnywayCommand extends ViewCommand<IAdvancedSegmentEditScreen> {

        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IAdvancedSegmentEditScreen mvpView) {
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

        for (IAdvancedSegmentEditScreen mvpView : mViews) {
            mvpView.showLoadingAnyway();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy keeps at most one ShowLoadingCommand queued: each new one removes the
     * earlier one of the same class and goes to the end. It is not removed after delivery, so
     * views that attach later still receive it.
     */
    public class ShowLoadingCommand extends ViewCommand<IAdvancedSegmentEditScreen> {

        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IAdvancedSegmentEditScreen mvpView) {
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

        for (IAdvancedSegmentEditScreen mvpView : mViews) {
            mvpView.showLoading();
        }

        // For AddToEndSingleStrategy, afterApply leaves the queue unchanged, which is what keeps
        // the loading state for later views.
        mViewCommands.afterApply(command);
    }

    /**
     * A separate class from ShowLoadingCommand, so the two never replace each other. For the calls
     * showLoading, hideLoading, showLoading, the queue ends as HideLoading then ShowLoading, so a
     * view that attaches then ends up showing loading.
     */
    public class HideLoadingCommand extends ViewCommand<IAdvancedSegmentEditScreen> {

        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IAdvancedSegmentEditScreen mvpView) {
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

        for (IAdvancedSegmentEditScreen mvpView : mViews) {
            mvpView.hideLoading();
        }

        // As with showLoading, the command stays queued after delivery.
        mViewCommands.afterApply(command);
    }

    public class LogEventCommand extends ViewCommand<IAdvancedSegmentEditScreen> {


        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            // One-shot, so the event is not applied again to a view that attaches later.
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(IAdvancedSegmentEditScreen mvpView) {
            mvpView.logEvent(event);
        }
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event) {
        LogEventCommand command = new LogEventCommand(event);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IAdvancedSegmentEditScreen mvpView : mViews) {
            mvpView.logEvent(event);
        }

        mViewCommands.afterApply(command);
    }

    public class LogEvent1Command extends ViewCommand<IAdvancedSegmentEditScreen> {


        public final AnalyticsHelper.EVENT event;
        /**
         * The extra int that is passed with the event to logEvent(event, value).
         */
        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT event, int value) {
            // A separate kind from LogEventCommand, even though both use the "logEvent" tag.
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(IAdvancedSegmentEditScreen mvpView) {
            mvpView.logEvent(event, value);
        }
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event, int value) {
        // The event and value are both captured, so a replay logs the same pair the presenter
        // sent.
        LogEvent1Command command = new LogEvent1Command(event, value);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IAdvancedSegmentEditScreen mvpView : mViews) {
            mvpView.logEvent(event, value);
        }

        mViewCommands.afterApply(command);
    }
}
