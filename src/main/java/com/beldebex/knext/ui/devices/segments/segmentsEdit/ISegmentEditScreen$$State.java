/*
 * Records and relays each call a presenter makes on the segment edit screen, so that a view which
 * attaches later still gets what it missed. Each interface method wraps its arguments in a
 * matching command object and hands it to the inherited command queue through beforeApply. It then
 * calls every attached view directly and finally reports the command through afterApply. When no
 * view is attached, the method returns before afterApply, so the queued command waits until a view
 * attaches and the queue applies it. Commands built with OneExecutionStateStrategy run once and
 * then leave the queue, while the four AddToEndSingleStrategy commands stay queued and are
 * replayed.
 */
package com.beldebex.knext.ui.devices.segments.segmentsEdit;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import java.util.List;

/**
 * Shares two inherited fields with every method: mViews, the currently attached views, and
 * mViewCommands, the queue whose strategies decide which commands are kept and replayed on attach.
 */
public class ISegmentEditScreen$$State extends MvpViewState<ISegmentEditScreen> implements ISegmentEditScreen {

    @Override
    public void showSegment(OneSegment segment, boolean isShowWifi5, boolean igmpInstalled) {
        ISegmentEditScreen$$State.ShowSegmentCommand command = new ISegmentEditScreen$$State.ShowSegmentCommand(segment, isShowWifi5, igmpInstalled);
        // Queue the command before touching any view, so it is recorded even when no view is
        // attached; under OneExecutionStateStrategy it stays queued until afterApply removes it.
        this.mViewCommands.beforeApply(command);
        // With no view attached, returning here skips afterApply, so the one-shot command stays
        // queued and reaches the next view that attaches, exactly once.
        if (this.mViews == null || this.mViews.isEmpty()) return;

        // Attached views get the call directly with the original arguments, not through the
        // command's apply method.
        for (ISegmentEditScreen mView : this.mViews) {
            mView.showSegment(segment, isShowWifi5, igmpInstalled);
        }

        // For a one-execution command this drops it from the queue, so a view attaching afterwards
        // is not given the same segment again.
        this.mViewCommands.afterApply(command);
    }

    /**
     * The segment, interface and device model are passed through unchanged; the command stores
     * fWifi and fDeviceModel as wifiInterface and deviceModel, so a replay calls the view with the
     * same three objects in the same order.
     */
    @Override
    public void goToWifiConfig(OneSegment segment, OneInterface fWifi, DeviceModel fDeviceModel) {
        ISegmentEditScreen$$State.GoToWifiConfigCommand command = new ISegmentEditScreen$$State.GoToWifiConfigCommand(segment, fWifi, fDeviceModel);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.goToWifiConfig(segment, fWifi, fDeviceModel);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Same record, forward and release order as showSegment; if no view is attached, the request
     * waits in the queue and runs once on the next attach.
     */
    @Override
    public void showAdvancedActivity(OneSegment segment, DeviceModel deviceModel) {
        ISegmentEditScreen$$State.ShowAdvancedActivityCommand command = new ISegmentEditScreen$$State.ShowAdvancedActivityCommand(segment, deviceModel);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.showAdvancedActivity(segment, deviceModel);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Each call adds its own command, and a later one does not replace an earlier one still
     * waiting. With no view attached, calls with true and then false are both replayed in that
     * order, leaving the last state shown.
     */
    @Override
    public void onBandSteeringStatusChanged(boolean bsEnabled, boolean isShowWifi5) {
        ISegmentEditScreen$$State.OnBandSteeringStatusChangedCommand command = new ISegmentEditScreen$$State.OnBandSteeringStatusChangedCommand(bsEnabled, isShowWifi5);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.onBandSteeringStatusChanged(bsEnabled, isShowWifi5);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The segment reference itself is captured, so a replay shows the segment object as it is at
     * replay time, including changes made to it after this call.
     */
    @Override
    public void showWifi2Info(OneSegment segment) {
        ISegmentEditScreen$$State.ShowWifi2InfoCommand command = new ISegmentEditScreen$$State.ShowWifi2InfoCommand(segment);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.showWifi2Info(segment);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Calls are queued separately, so a detached screen that receives false and then true replays
     * both and ends visible.
     */
    @Override
    public void changeWifi2InfoVisibility(boolean isVisible) {
        ISegmentEditScreen$$State.ChangeWifi2InfoVisibilityCommand command = new ISegmentEditScreen$$State.ChangeWifi2InfoVisibilityCommand(isVisible);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.changeWifi2InfoVisibility(isVisible);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Carries no arguments; while no view is attached, repeated calls each add a command and each
     * is replayed.
     */
    @Override
    public void resetWifi2Fields() {
        ISegmentEditScreen$$State.ResetWifi2FieldsCommand command = new ISegmentEditScreen$$State.ResetWifi2FieldsCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.resetWifi2Fields();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The segment and the flag travel together, so a replayed command uses the flag value given at
     * call time, not any later one.
     */
    @Override
    public void showWifi5Info(OneSegment segment, boolean isShowWifi5) {
        ISegmentEditScreen$$State.ShowWifi5InfoCommand command = new ISegmentEditScreen$$State.ShowWifi5InfoCommand(segment, isShowWifi5);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.showWifi5Info(segment, isShowWifi5);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Works like changeWifi2InfoVisibility; with no view attached, every value given is replayed
     * in call order, and the last one decides the final visibility.
     */
    @Override
    public void changeWifi5InfoVisibility(boolean isVisible) {
        ISegmentEditScreen$$State.ChangeWifi5InfoVisibilityCommand command = new ISegmentEditScreen$$State.ChangeWifi5InfoVisibilityCommand(isVisible);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.changeWifi5InfoVisibility(isVisible);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Forwarded to the views with no arguments; the queue keeps it only until it has been applied
     * once.
     */
    @Override
    public void resetWifi5Fields() {
        ISegmentEditScreen$$State.ResetWifi5FieldsCommand command = new ISegmentEditScreen$$State.ResetWifi5FieldsCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.resetWifi5Fields();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * errorText is an int that is passed unchanged and stored in the command as resId; it is
     * applied once and is not shown again after reattaching.
     */
    @Override
    public void showWifiSegmentNameError(int errorText) {
        ISegmentEditScreen$$State.ShowWifiSegmentNameErrorCommand command = new ISegmentEditScreen$$State.ShowWifiSegmentNameErrorCommand(errorText);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.showWifiSegmentNameError(errorText);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Like the other field errors, one command per call, so two errors raised while detached are
     * both replayed in order.
     */
    @Override
    public void showWifi2SsidError(int errorText) {
        ISegmentEditScreen$$State.ShowWifi2SsidErrorCommand command = new ISegmentEditScreen$$State.ShowWifi2SsidErrorCommand(errorText);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.showWifi2SsidError(errorText);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The int argument is forwarded as given; nothing here checks it before it reaches the view.
     */
    @Override
    public void showWifi2PswError(int errorText) {
        ISegmentEditScreen$$State.ShowWifi2PswErrorCommand command = new ISegmentEditScreen$$State.ShowWifi2PswErrorCommand(errorText);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.showWifi2PswError(errorText);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Same one-shot path as showWifi2SsidError, with its own command class and tag.
     */
    @Override
    public void showWifi5SsidError(int errorText) {
        ISegmentEditScreen$$State.ShowWifi5SsidErrorCommand command = new ISegmentEditScreen$$State.ShowWifi5SsidErrorCommand(errorText);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.showWifi5SsidError(errorText);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Same one-shot path as showWifi2PswError; the value is kept in ShowWifi5PswErrorCommand.resId
     * until applied.
     */
    @Override
    public void showWifi5PswError(int errorText) {
        ISegmentEditScreen$$State.ShowWifi5PswErrorCommand command = new ISegmentEditScreen$$State.ShowWifi5PswErrorCommand(errorText);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.showWifi5PswError(errorText);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The removal result is delivered once. If no view is attached, it waits in the queue, so a
     * view attaching later still learns of the removal.
     */
    @Override
    public void segmentRemoved(OneSegment segment) {
        ISegmentEditScreen$$State.SegmentRemovedCommand command = new ISegmentEditScreen$$State.SegmentRemovedCommand(segment);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.segmentRemoved(segment);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Same delivery as segmentRemoved; the created segment is the object the view receives on
     * direct call or replay.
     */
    @Override
    public void segmentCreated(OneSegment segment) {
        ISegmentEditScreen$$State.SegmentCreatedCommand command = new ISegmentEditScreen$$State.SegmentCreatedCommand(segment);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.segmentCreated(segment);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Same delivery as segmentCreated, carrying the edited segment.
     */
    @Override
    public void segmentEdited(OneSegment segment) {
        ISegmentEditScreen$$State.SegmentEditedCommand command = new ISegmentEditScreen$$State.SegmentEditedCommand(segment);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.segmentEdited(segment);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * One-shot like showUi. If hideUi and then showUi arrive while detached, both are replayed in
     * that order and the view ends shown.
     */
    @Override
    public void hideUi() {
        ISegmentEditScreen$$State.HideUiCommand command = new ISegmentEditScreen$$State.HideUiCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.hideUi();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Paired with hideUi. Neither command replaces the other in the queue, so the order of calls
     * alone decides the final state.
     */
    @Override
    public void showUi() {
        ISegmentEditScreen$$State.ShowUiCommand command = new ISegmentEditScreen$$State.ShowUiCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.showUi();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The command keeps the list reference, not a copy, so changes to that list made before a
     * replay are what the view receives; securityIndex is kept as the command's selected field.
     */
    @Override
    public void setWifi2SecurityList(List<String> securityList, int securityIndex) {
        ISegmentEditScreen$$State.SetWifi2SecurityListCommand command = new ISegmentEditScreen$$State.SetWifi2SecurityListCommand(securityList, securityIndex);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.setWifi2SecurityList(securityList, securityIndex);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Same as setWifi2SecurityList, with a separate command class, so queued commands for the two
     * lists never affect each other.
     */
    @Override
    public void setWifi5SecurityList(List<String> securityList, int securityIndex) {
        ISegmentEditScreen$$State.SetWifi5SecurityListCommand command = new ISegmentEditScreen$$State.SetWifi5SecurityListCommand(securityList, securityIndex);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.setWifi5SecurityList(securityList, securityIndex);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The security value is stored in the command's type field and applied once.
     */
    @Override
    public void onWifi2SecurityChanged(WifiNetworkInfo.WifiNetworkSecurity security) {
        ISegmentEditScreen$$State.OnWifi2SecurityChangedCommand command = new ISegmentEditScreen$$State.OnWifi2SecurityChangedCommand(security);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.onWifi2SecurityChanged(security);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Mirrors onWifi2SecurityChanged with its own command class.
     */
    @Override
    public void onWifi5SecurityChanged(WifiNetworkInfo.WifiNetworkSecurity security) {
        ISegmentEditScreen$$State.OnWifi5SecurityChangedCommand command = new ISegmentEditScreen$$State.OnWifi5SecurityChangedCommand(security);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.onWifi5SecurityChanged(security);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Delivered once. If no view is attached when it is called, the next view to attach receives
     * close from the queue.
     */
    @Override
    public void close() {
        ISegmentEditScreen$$State.CloseCommand command = new ISegmentEditScreen$$State.CloseCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.close();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The four showError overloads share the tag "showError" but use separate command classes, so
     * each queued call replays the overload it was made with.
     */
    @Override
    public void showError(String message) {
        ISegmentEditScreen$$State.ShowErrorCommand command = new ISegmentEditScreen$$State.ShowErrorCommand(message);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.showError(message);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The Integer argument is stored boxed and handed back as given, so a null stays null on
     * replay.
     */
    @Override
    public void showError(Integer resourceId) {
        ISegmentEditScreen$$State.ShowError1Command command = new ISegmentEditScreen$$State.ShowError1Command(resourceId);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.showError(resourceId);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The no-argument overload, queued as ShowError2Command.
     */
    @Override
    public void showError() {
        ISegmentEditScreen$$State.ShowError2Command command = new ISegmentEditScreen$$State.ShowError2Command();
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.showError();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The throwable is kept by reference in the command until it has been applied.
     */
    @Override
    public void showError(Throwable error) {
        ISegmentEditScreen$$State.ShowError3Command command = new ISegmentEditScreen$$State.ShowError3Command(error);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.showError(error);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * One-shot, unlike showLoading: a toast is shown once and is not repeated when a view
     * reattaches.
     */
    @Override
    public void showToast(int resId) {
        ISegmentEditScreen$$State.ShowToastCommand command = new ISegmentEditScreen$$State.ShowToastCommand(resId);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.showToast(resId);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Uses OneExecutionStateStrategy, so unlike showLoading it is not replayed after it has been
     * applied.
     */
    @Override
    public void showLoadingAnyway() {
        ISegmentEditScreen$$State.ShowLoadingAnywayCommand command = new ISegmentEditScreen$$State.ShowLoadingAnywayCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.showLoadingAnyway();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Uses AddToEndSingleStrategy, so the command stays queued after afterApply and is replayed on
     * attach. A new call removes an earlier ShowLoadingCommand and appends itself. For example,
     * showLoading, hideLoading, showLoading leaves the queue as hideLoading then showLoading, so a
     * view attaching later ends with loading shown.
     */
    @Override
    public void showLoading() {
        ISegmentEditScreen$$State.ShowLoadingCommand command = new ISegmentEditScreen$$State.ShowLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.showLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Kept in the queue like showLoading, but as a separate command class, so it replaces only an
     * earlier HideLoadingCommand and never a ShowLoadingCommand.
     */
    @Override
    public void hideLoading() {
        ISegmentEditScreen$$State.HideLoadingCommand command = new ISegmentEditScreen$$State.HideLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.hideLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy keeps the latest LogEventCommand queued, so a view attaching later
     * has it applied again and logs that event once more.
     */
    @Override
    public void logEvent(AnalyticsHelper.EVENT event) {
        ISegmentEditScreen$$State.LogEventCommand command = new ISegmentEditScreen$$State.LogEventCommand(event);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.logEvent(event);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Its own command class, so it replaces only an earlier LogEvent1Command; one call of each
     * logEvent overload can sit in the queue at the same time.
     */
    @Override
    public void logEvent(AnalyticsHelper.EVENT event, int value) {
        ISegmentEditScreen$$State.LogEvent1Command command = new ISegmentEditScreen$$State.LogEvent1Command(event, value);
        this.mViewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ISegmentEditScreen mView : this.mViews) {
            mView.logEvent(event, value);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Holds the arguments of showSegment so the queue can apply them to a view later through
     * apply.
     */
    public class ShowSegmentCommand extends ViewCommand<ISegmentEditScreen> {
        public final OneSegment segment;
        public final boolean isShowWifi5;
        public final boolean igmpInstalled;

        ShowSegmentCommand(OneSegment segment, boolean isShowWifi5, boolean igmpInstalled) {
            // The tag names the method, and OneExecutionStateStrategy queues the command only
            // until it has been applied once.
            super("showSegment", OneExecutionStateStrategy.class);
            this.segment = segment;
            this.isShowWifi5 = isShowWifi5;
            this.igmpInstalled = igmpInstalled;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showSegment(this.segment, this.isShowWifi5, this.igmpInstalled);
        }
    }

    /**
     * Stores the navigation arguments under the names wifiInterface and deviceModel; apply passes
     * them back in the interface's parameter order.
     */
    public class GoToWifiConfigCommand extends ViewCommand<ISegmentEditScreen> {
        public final OneSegment segment;
        public final OneInterface wifiInterface;
        public final DeviceModel deviceModel;

        GoToWifiConfigCommand(OneSegment segment, OneInterface wifiInterface, DeviceModel deviceModel) {
            super("goToWifiConfig", OneExecutionStateStrategy.class);
            this.segment = segment;
            this.wifiInterface = wifiInterface;
            this.deviceModel = deviceModel;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.goToWifiConfig(this.segment, this.wifiInterface, this.deviceModel);
        }
    }

    /**
     * Holds the segment and device model for a one-time showAdvancedActivity.
     */
    public class ShowAdvancedActivityCommand extends ViewCommand<ISegmentEditScreen> {
        public final OneSegment segment;
        public final DeviceModel deviceModel;

        ShowAdvancedActivityCommand(OneSegment segment, DeviceModel deviceModel) {
            super("showAdvancedActivity", OneExecutionStateStrategy.class);
            this.segment = segment;
            this.deviceModel = deviceModel;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showAdvancedActivity(this.segment, this.deviceModel);
        }
    }

    /**
     * isBSOn holds the bsEnabled argument, and isShowWifi5 is applied alongside it.
     */
    public class OnBandSteeringStatusChangedCommand extends ViewCommand<ISegmentEditScreen> {
        public final boolean isBSOn;
        public final boolean isShowWifi5;

        OnBandSteeringStatusChangedCommand(boolean isBSOn, boolean isShowWifi5) {
            super("onBandSteeringStatusChanged", OneExecutionStateStrategy.class);
            this.isBSOn = isBSOn;
            this.isShowWifi5 = isShowWifi5;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.onBandSteeringStatusChanged(this.isBSOn, this.isShowWifi5);
        }
    }

    /**
     * Keeps the segment reference for one later showWifi2Info call.
     */
    public class ShowWifi2InfoCommand extends ViewCommand<ISegmentEditScreen> {
        public final OneSegment segment;

        ShowWifi2InfoCommand(OneSegment segment) {
            super("showWifi2Info", OneExecutionStateStrategy.class);
            this.segment = segment;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showWifi2Info(this.segment);
        }
    }

    /**
     * One command per visibility change, so queued changes replay in call order.
     */
    public class ChangeWifi2InfoVisibilityCommand extends ViewCommand<ISegmentEditScreen> {
        public final boolean isVisible;

        ChangeWifi2InfoVisibilityCommand(boolean isVisible) {
            super("changeWifi2InfoVisibility", OneExecutionStateStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.changeWifi2InfoVisibility(this.isVisible);
        }
    }

    /**
     * A command with no state; apply only replays the reset.
     */
    public class ResetWifi2FieldsCommand extends ViewCommand<ISegmentEditScreen> {
        ResetWifi2FieldsCommand() {
            super("resetWifi2Fields", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.resetWifi2Fields();
        }
    }

    /**
     * Carries the segment and the flag together for one showWifi5Info call.
     */
    public class ShowWifi5InfoCommand extends ViewCommand<ISegmentEditScreen> {
        public final OneSegment segment;
        public final boolean isShowWifi5;

        ShowWifi5InfoCommand(OneSegment segment, boolean isShowWifi5) {
            super("showWifi5Info", OneExecutionStateStrategy.class);
            this.segment = segment;
            this.isShowWifi5 = isShowWifi5;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showWifi5Info(this.segment, this.isShowWifi5);
        }
    }

    /**
     * Same shape as ChangeWifi2InfoVisibilityCommand, with its own class and tag.
     */
    public class ChangeWifi5InfoVisibilityCommand extends ViewCommand<ISegmentEditScreen> {
        public final boolean isVisible;

        ChangeWifi5InfoVisibilityCommand(boolean isVisible) {
            super("changeWifi5InfoVisibility", OneExecutionStateStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.changeWifi5InfoVisibility(this.isVisible);
        }
    }

    /**
     * A command with no state for resetWifi5Fields.
     */
    public class ResetWifi5FieldsCommand extends ViewCommand<ISegmentEditScreen> {
        ResetWifi5FieldsCommand() {
            super("resetWifi5Fields", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.resetWifi5Fields();
        }
    }

    /**
     * resId is the errorText value from showWifiSegmentNameError, passed back unchanged.
     */
    public class ShowWifiSegmentNameErrorCommand extends ViewCommand<ISegmentEditScreen> {
        public final int resId;

        ShowWifiSegmentNameErrorCommand(int resId) {
            super("showWifiSegmentNameError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showWifiSegmentNameError(this.resId);
        }
    }

    /**
     * Holds the int for showWifi2SsidError under the name resId.
     */
    public class ShowWifi2SsidErrorCommand extends ViewCommand<ISegmentEditScreen> {
        public final int resId;

        ShowWifi2SsidErrorCommand(int resId) {
            super("showWifi2SsidError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showWifi2SsidError(this.resId);
        }
    }

    /**
     * Holds the int for showWifi2PswError under the name resId.
     */
    public class ShowWifi2PswErrorCommand extends ViewCommand<ISegmentEditScreen> {
        public final int resId;

        ShowWifi2PswErrorCommand(int resId) {
            super("showWifi2PswError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showWifi2PswError(this.resId);
        }
    }

    /**
     * Holds the int for showWifi5SsidError under the name resId.
     */
    public class ShowWifi5SsidErrorCommand extends ViewCommand<ISegmentEditScreen> {
        public final int resId;

        ShowWifi5SsidErrorCommand(int resId) {
            super("showWifi5SsidError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showWifi5SsidError(this.resId);
        }
    }

    /**
     * Holds the int for showWifi5PswError under the name resId.
     */
    public class ShowWifi5PswErrorCommand extends ViewCommand<ISegmentEditScreen> {
        public final int resId;

        ShowWifi5PswErrorCommand(int resId) {
            super("showWifi5PswError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showWifi5PswError(this.resId);
        }
    }

    /**
     * Keeps the removed segment for one delivery of segmentRemoved.
     */
    public class SegmentRemovedCommand extends ViewCommand<ISegmentEditScreen> {
        public final OneSegment segment;

        SegmentRemovedCommand(OneSegment segment) {
            super("segmentRemoved", OneExecutionStateStrategy.class);
            this.segment = segment;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.segmentRemoved(this.segment);
        }
    }

    /**
     * Keeps the created segment for one delivery of segmentCreated.
     */
    public class SegmentCreatedCommand extends ViewCommand<ISegmentEditScreen> {
        public final OneSegment segment;

        SegmentCreatedCommand(OneSegment segment) {
            super("segmentCreated", OneExecutionStateStrategy.class);
            this.segment = segment;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.segmentCreated(this.segment);
        }
    }

    /**
     * Keeps the edited segment for one delivery of segmentEdited.
     */
    public class SegmentEditedCommand extends ViewCommand<ISegmentEditScreen> {
        public final OneSegment segment;

        SegmentEditedCommand(OneSegment segment) {
            super("segmentEdited", OneExecutionStateStrategy.class);
            this.segment = segment;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.segmentEdited(this.segment);
        }
    }

    /**
     * A command with no state for hideUi.
     */
    public class HideUiCommand extends ViewCommand<ISegmentEditScreen> {
        HideUiCommand() {
            super("hideUi", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.hideUi();
        }
    }

    /**
     * A command with no state for showUi.
     */
    public class ShowUiCommand extends ViewCommand<ISegmentEditScreen> {
        ShowUiCommand() {
            super("showUi", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showUi();
        }
    }

    /**
     * selected holds the securityIndex argument; the list is the caller's own reference.
     */
    public class SetWifi2SecurityListCommand extends ViewCommand<ISegmentEditScreen> {
        public final List<String> securityList;
        public final int selected;

        SetWifi2SecurityListCommand(List<String> securityList, int selected) {
            super("setWifi2SecurityList", OneExecutionStateStrategy.class);
            this.securityList = securityList;
            this.selected = selected;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.setWifi2SecurityList(this.securityList, this.selected);
        }
    }

    /**
     * Same fields as SetWifi2SecurityListCommand, applied to setWifi5SecurityList.
     */
    public class SetWifi5SecurityListCommand extends ViewCommand<ISegmentEditScreen> {
        public final List<String> securityList;
        public final int selected;

        SetWifi5SecurityListCommand(List<String> securityList, int selected) {
            super("setWifi5SecurityList", OneExecutionStateStrategy.class);
            this.securityList = securityList;
            this.selected = selected;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.setWifi5SecurityList(this.securityList, this.selected);
        }
    }

    /**
     * type holds the security value, passed back to onWifi2SecurityChanged.
     */
    public class OnWifi2SecurityChangedCommand extends ViewCommand<ISegmentEditScreen> {
        public final WifiNetworkInfo.WifiNetworkSecurity type;

        OnWifi2SecurityChangedCommand(WifiNetworkInfo.WifiNetworkSecurity type) {
            super("onWifi2SecurityChanged", OneExecutionStateStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.onWifi2SecurityChanged(this.type);
        }
    }

    /**
     * type holds the security value, passed back to onWifi5SecurityChanged.
     */
    public class OnWifi5SecurityChangedCommand extends ViewCommand<ISegmentEditScreen> {
        public final WifiNetworkInfo.WifiNetworkSecurity type;

        OnWifi5SecurityChangedCommand(WifiNetworkInfo.WifiNetworkSecurity type) {
            super("onWifi5SecurityChanged", OneExecutionStateStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.onWifi5SecurityChanged(this.type);
        }
    }

    /**
     * A command with no state; its single queued run delivers close.
     */
    public class CloseCommand extends ViewCommand<ISegmentEditScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.close();
        }
    }

    /**
     * String overload of showError; its message is applied once.
     */
    public class ShowErrorCommand extends ViewCommand<ISegmentEditScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showError(this.message);
        }
    }

    /**
     * Uses the same "showError" tag as the other overloads; it is the Integer overload's class.
     */
    public class ShowError1Command extends ViewCommand<ISegmentEditScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showError(this.resourceId);
        }
    }

    /**
     * The no-argument overload of showError, with the shared tag.
     */
    public class ShowError2Command extends ViewCommand<ISegmentEditScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showError();
        }
    }

    /**
     * The Throwable overload, holding the error by reference until applied.
     */
    public class ShowError3Command extends ViewCommand<ISegmentEditScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showError(this.error);
        }
    }

    /**
     * resId is forwarded once to showToast.
     */
    public class ShowToastCommand extends ViewCommand<ISegmentEditScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showToast(this.resId);
        }
    }

    /**
     * A command with no state for showLoadingAnyway, applied once.
     */
    public class ShowLoadingAnywayCommand extends ViewCommand<ISegmentEditScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    /**
     * Replaced on each showLoading call and kept after being applied, so the latest one is
     * replayed on attach.
     */
    public class ShowLoadingCommand extends ViewCommand<ISegmentEditScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Kept like ShowLoadingCommand. Its place in the queue relative to ShowLoadingCommand decides
     * which of the two a reattaching view applies last.
     */
    public class HideLoadingCommand extends ViewCommand<ISegmentEditScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Uses AddToEndSingleStrategy, so the newest LogEventCommand is kept and reapplied on each
     * attach.
     */
    public class LogEventCommand extends ViewCommand<ISegmentEditScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.logEvent(this.event);
        }
    }

    /**
     * Holds the event and its int value; kept and replayed like LogEventCommand but in its own
     * queue slot.
     */
    public class LogEvent1Command extends ViewCommand<ISegmentEditScreen> {
        public final AnalyticsHelper.EVENT event;
        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT event, int value) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.logEvent(this.event, this.value);
        }
    }
}
