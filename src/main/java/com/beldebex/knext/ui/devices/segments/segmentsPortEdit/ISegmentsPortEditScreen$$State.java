/*
 * Stands between the presenter and the port-editor screens: each screen method records a command,
 * forwards the call to every attached view, and lets the command's strategy decide whether the
 * call is kept for replay. The queue lives in mViewCommands and the attached views in mViews, both
 * inherited from MvpViewState. Calls made while no view is attached stay queued, so a view that
 * attaches later still receives them. Commands that run once (segment ports, return data, close,
 * errors, toast, forced loading) are dropped after delivery. Loading and logging commands stay
 * queued, with a newer one replacing an older one of the same kind.
 */
package com.beldebex.knext.ui.devices.segments.segmentsPortEdit;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.devices.DeviceInfo;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.deviceControl.InterfacesList;
import com.beldebex.knext.models.deviceControl.OneSegment;

import java.util.List;

public class ISegmentsPortEditScreen$$State extends MvpViewState<ISegmentsPortEditScreen> implements ISegmentsPortEditScreen {

    @Override
    public void showSegmentPorts(List<OneSegment> p0, DeviceInfo p1) {
        // Order matters: beforeApply records the command first, so it is queued even when the
        // early return below skips delivery.
        ShowSegmentPortsCommand showSegmentPortsCommand = new ShowSegmentPortsCommand(p0, p1);
        this.mViewCommands.beforeApply(showSegmentPortsCommand);

        // With no attached views the method stops here; afterApply is not called, so the command
        // stays queued and is applied when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the same list and device objects; nothing is copied.
        for(ISegmentsPortEditScreen view : mViews) {
            view.showSegmentPorts(p0, p1);
        }

        // afterApply runs only after every view has been served; for the one-time strategy this is
        // where the command leaves the queue.
        this.mViewCommands.afterApply(showSegmentPortsCommand);
    }

    @Override
    public void setReturnData(InterfacesList p0) {
        // Return data is delivered once; if no view is attached it waits in the queue until one
        // attaches.
        SetReturnDataCommand setReturnDataCommand = new SetReturnDataCommand(p0);
        this.mViewCommands.beforeApply(setReturnDataCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ISegmentsPortEditScreen view : mViews) {
            view.setReturnData(p0);
        }

        this.mViewCommands.afterApply(setReturnDataCommand);
    }

    @Override
    public void close() {
        // close carries no data; its command only replays the call.
        CloseCommand closeCommand = new CloseCommand();
        this.mViewCommands.beforeApply(closeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ISegmentsPortEditScreen view : mViews) {
            view.close();
        }

        this.mViewCommands.afterApply(closeCommand);
    }

    @Override
    public void showError(String p0) {
        // The four showError overloads share one name, so each uses its own command class to keep
        // the argument type it replays.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(p0);
        this.mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ISegmentsPortEditScreen view : mViews) {
            view.showError(p0);
        }

        this.mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(Integer p0) {
        // The Integer argument is boxed and may be null; the command passes it on as it is.
        ShowError1Command showError1Command = new ShowError1Command(p0);
        this.mViewCommands.beforeApply(showError1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ISegmentsPortEditScreen view : mViews) {
            view.showError(p0);
        }

        this.mViewCommands.afterApply(showError1Command);
    }

    @Override
    public void showError() {
        ShowError2Command showError2Command = new ShowError2Command();
        this.mViewCommands.beforeApply(showError2Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ISegmentsPortEditScreen view : mViews) {
            view.showError();
        }

        this.mViewCommands.afterApply(showError2Command);
    }

    @Override
    public void showError(Throwable p0) {
        ShowError3Command showError3Command = new ShowError3Command(p0);
        this.mViewCommands.beforeApply(showError3Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ISegmentsPortEditScreen view : mViews) {
            view.showError(p0);
        }

        this.mViewCommands.afterApply(showError3Command);
    }

    @Override
    public void showToast(int p0) {
        // A toast holds a resource id and is delivered once, not again to a view that attaches
        // after delivery.
        ShowToastCommand showToastCommand = new ShowToastCommand(p0);
        this.mViewCommands.beforeApply(showToastCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ISegmentsPortEditScreen view : mViews) {
            view.showToast(p0);
        }

        this.mViewCommands.afterApply(showToastCommand);
    }

    @Override
    public void showLoadingAnyway() {
        // Unlike showLoading, this variant runs once and is not replayed to a view that attaches
        // after delivery.
        ShowLoadingAnywayCommand showLoadingAnywayCommand = new ShowLoadingAnywayCommand();
        this.mViewCommands.beforeApply(showLoadingAnywayCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ISegmentsPortEditScreen view : mViews) {
            view.showLoadingAnyway();
        }

        this.mViewCommands.afterApply(showLoadingAnywayCommand);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading remain queued after delivery, with a newer command of the
        // same kind replacing an older one, so a view that attaches later has them applied again.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ISegmentsPortEditScreen view : mViews) {
            view.showLoading();
        }

        this.mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.mViewCommands.beforeApply(hideLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ISegmentsPortEditScreen view : mViews) {
            view.hideLoading();
        }

        this.mViewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT p0) {
        // Analytics events also stay queued after delivery, so a view that attaches later may log
        // the retained event again.
        LogEventCommand logEventCommand = new LogEventCommand(p0);
        this.mViewCommands.beforeApply(logEventCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ISegmentsPortEditScreen view : mViews) {
            view.logEvent(p0);
        }

        this.mViewCommands.afterApply(logEventCommand);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT p0, int p1) {
        // Both the event and its integer are captured now, so a later replay logs the same pair.
        LogEvent1Command logEvent1Command = new LogEvent1Command(p0, p1);
        this.mViewCommands.beforeApply(logEvent1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ISegmentsPortEditScreen view : mViews) {
            view.logEvent(p0, p1);
        }

        this.mViewCommands.afterApply(logEvent1Command);
    }

    /**
     * Holds the event and its integer value for logEvent(event, value); its strategy keeps it
     * queued after delivery.
     */
    public class LogEvent1Command extends ViewCommand<ISegmentsPortEditScreen> {
        public final AnalyticsHelper.EVENT event;

        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT p0, int p1) {
            // The first argument is the command tag and the second the strategy class that manages
            // its place in the queue.
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = p0;
            this.value = p1;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.logEvent(this.event, this.value);
        }
    }

    /**
     * Single-argument logEvent form, kept apart from LogEvent1Command because it stores no value.
     */
    public class LogEventCommand extends ViewCommand<ISegmentsPortEditScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT p0) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = p0;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.logEvent(this.event);
        }
    }

    public class HideLoadingCommand extends ViewCommand<ISegmentsPortEditScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ISegmentsPortEditScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.showLoading();
        }
    }

    public class ShowLoadingAnywayCommand extends ViewCommand<ISegmentsPortEditScreen> {
        /**
         * One-time strategy: after delivery this command leaves the queue.
         */
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    public class ShowToastCommand extends ViewCommand<ISegmentsPortEditScreen> {
        public final int resId;

        ShowToastCommand(int p0) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = p0;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.showToast(this.resId);
        }
    }

    /**
     * Holds the Throwable form of showError, delivered once.
     */
    public class ShowError3Command extends ViewCommand<ISegmentsPortEditScreen> {
        public final Throwable error;

        ShowError3Command(Throwable p0) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = p0;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.showError(this.error);
        }
    }

    public class ShowError2Command extends ViewCommand<ISegmentsPortEditScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.showError();
        }
    }

    /**
     * Holds an Integer resource id rather than a message; the boxed type matches the
     * showError(Integer) overload.
     */
    public class ShowError1Command extends ViewCommand<ISegmentsPortEditScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer p0) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = p0;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.showError(this.resourceId);
        }
    }

    /**
     * Holds the String message form of showError.
     */
    public class ShowErrorCommand extends ViewCommand<ISegmentsPortEditScreen> {
        public final String message;

        ShowErrorCommand(String p0) {
            // The message string is stored as given and replayed unchanged.
            super("showError", OneExecutionStateStrategy.class);
            this.message = p0;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.showError(this.message);
        }
    }

    public class CloseCommand extends ViewCommand<ISegmentsPortEditScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.close();
        }
    }

    /**
     * Carries the InterfacesList the screen hands back as its result; delivered once so it is not
     * set again on a view that attaches later.
     */
    public class SetReturnDataCommand extends ViewCommand<ISegmentsPortEditScreen> {
        public final InterfacesList interfacesList;

        SetReturnDataCommand(InterfacesList p0) {
            super("setReturnData", OneExecutionStateStrategy.class);
            this.interfacesList = p0;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.setReturnData(this.interfacesList);
        }
    }

    /**
     * Keeps the segment list and device info by reference; once delivered, a one-time command is
     * removed, so a recreated screen does not rebuild the list from it.
     */
    public class ShowSegmentPortsCommand extends ViewCommand<ISegmentsPortEditScreen> {
        public final List<OneSegment> segments;

        public final DeviceInfo deviceInfo;

        ShowSegmentPortsCommand(List<OneSegment> p0, DeviceInfo p1) {
            super("showSegmentPorts", OneExecutionStateStrategy.class);
            this.segments = p0;
            this.deviceInfo = p1;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.showSegmentPorts(this.segments, this.deviceInfo);
        }
    }
}
