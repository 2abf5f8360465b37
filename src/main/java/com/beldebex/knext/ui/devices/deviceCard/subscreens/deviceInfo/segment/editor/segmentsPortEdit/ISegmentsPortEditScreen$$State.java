/*
 * Sits between the presenter and the port editor screen so the presenter can call the screen
 * whether or not a view is attached. Each call wraps its arguments in a small command object and
 * passes it to the command queue's strategy. If views are attached, the same method is then called
 * on each one, and the strategy is told afterwards. When no view is attached the method returns
 * right after queueing, so the command waits and is replayed once a view attaches. One-execution
 * commands are dropped after they run, while add-to-end-single commands keep only the newest of
 * their class for later replay.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsPortEdit;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.devices.DeviceInfo;
import com.beldebex.knext.multipleFlavor.AppAnalytics;
import com.beldebex.knext.models.deviceControl.InterfacesList;
import com.beldebex.knext.models.deviceControl.OneSegment;

import java.util.List;

/**
 * mViews and mViewCommands come from MvpViewState. Every public method below follows the same four
 * steps: build, beforeApply, call views, afterApply. A new view method must repeat them in that
 * order.
 */
public class ISegmentsPortEditScreen$$State extends MvpViewState<ISegmentsPortEditScreen> implements ISegmentsPortEditScreen {
    /**
     * Keeps references to the list and device info, not copies, so a replay shows whatever those
     * objects hold at replay time.
     */
    public class ShowSegmentPortsCommand extends ViewCommand<ISegmentsPortEditScreen> {
        public final List<OneSegment> segments;
        public final DeviceInfo deviceInfo;

        ShowSegmentPortsCommand(List<OneSegment> segments, DeviceInfo deviceInfo) {
            // The tag is the method name. Under OneExecutionStateStrategy the command is removed
            // once it has run, so a view that attaches afterwards does not receive the port list
            // again.
            super("showSegmentPorts", OneExecutionStateStrategy.class);
            this.segments = segments;
            this.deviceInfo = deviceInfo;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.showSegmentPorts(this.segments, this.deviceInfo);
        }
    }


    public void showSegmentPorts(List<OneSegment> segments, DeviceInfo deviceInfo) {
        ShowSegmentPortsCommand showSegmentPortsCommand = new ShowSegmentPortsCommand(segments, deviceInfo);
        // beforeApply has to come before the early return so that a call made while no view is
        // attached still gets queued; moving it lower would lose those calls.
        this.mViewCommands.beforeApply(showSegmentPortsCommand);
        // Returning here skips afterApply, so a one-execution command stays in the queue until a
        // view attaches, is applied to it, and only then is removed.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        // Attached views are called directly with the original arguments; the command's apply is
        // used only for replay to views that attach later.
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.showSegmentPorts(segments, deviceInfo);
        }
        // Tells the strategy the command has run, which for one-execution commands removes it from
        // the queue.
        this.mViewCommands.afterApply(showSegmentPortsCommand);
    }

    /**
     * Carries the edited interface list back to the screen. Because it runs once, a recreated
     * screen does not build its result intent a second time.
     */
    public class SetReturnDataCommand extends ViewCommand<ISegmentsPortEditScreen> {
        public final InterfacesList interfacesList;

        SetReturnDataCommand(InterfacesList interfacesList) {
            super("setReturnData", OneExecutionStateStrategy.class);
            this.interfacesList = interfacesList;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.setReturnData(this.interfacesList);
        }
    }


    public void setReturnData(InterfacesList interfacesList) {
        SetReturnDataCommand setReturnDataCommand = new SetReturnDataCommand(interfacesList);
        this.mViewCommands.beforeApply(setReturnDataCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.setReturnData(interfacesList);
        }
        this.mViewCommands.afterApply(setReturnDataCommand);
    }

    /**
     * Has no payload. Being one-execution, a close requested while detached is performed once when
     * a view attaches, and is not repeated after that.
     */
    public class CloseCommand extends ViewCommand<ISegmentsPortEditScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.close();
        }
    }


    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        this.mViewCommands.beforeApply(closeCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.close();
        }
        this.mViewCommands.afterApply(closeCommand);
    }

    /**
     * One of four showError overloads. Each needs its own command class, so the later ones are
     * numbered 1 to 3, yet all four share the tag "showError". For example, showError(int) builds
     * ShowError1Command.
     */
    public class ShowErrorCommand extends ViewCommand<ISegmentsPortEditScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.showError(this.message);
        }
    }


    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        this.mViewCommands.beforeApply(showErrorCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.showError(message);
        }
        this.mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * Carries a resource id instead of a text message; it runs once, like the other error
     * commands.
     */
    public class ShowError1Command extends ViewCommand<ISegmentsPortEditScreen> {
        public final int resourceId;

        ShowError1Command(int resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.showError(this.resourceId);
        }
    }


    public void showError(int resourceId) {
        ShowError1Command showError1Command = new ShowError1Command(resourceId);
        this.mViewCommands.beforeApply(showError1Command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.showError(resourceId);
        }
        this.mViewCommands.afterApply(showError1Command);
    }

    /**
     * Takes no data and maps to the no-argument showError.
     */
    public class ShowError2Command extends ViewCommand<ISegmentsPortEditScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.showError();
        }
    }


    public void showError() {
        ShowError2Command showError2Command = new ShowError2Command();
        this.mViewCommands.beforeApply(showError2Command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.showError();
        }
        this.mViewCommands.afterApply(showError2Command);
    }

    /**
     * Keeps the Throwable reference itself, so the view receives the very same exception object.
     */
    public class ShowError3Command extends ViewCommand<ISegmentsPortEditScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.showError(this.error);
        }
    }


    public void showError(Throwable error) {
        ShowError3Command showError3Command = new ShowError3Command(error);
        this.mViewCommands.beforeApply(showError3Command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.showError(error);
        }
        this.mViewCommands.afterApply(showError3Command);
    }

    /**
     * Toast by resource id. The String variant is ShowToast1Command, and both share the tag
     * "showToast".
     */
    public class ShowToastCommand extends ViewCommand<ISegmentsPortEditScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.showToast(this.resId);
        }
    }


    public void showToast(int resId) {
        ShowToastCommand showToastCommand = new ShowToastCommand(resId);
        this.mViewCommands.beforeApply(showToastCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.showToast(resId);
        }
        this.mViewCommands.afterApply(showToastCommand);
    }

    /**
     * Unlike showLoading, this one is one-execution, so it is not replayed once it has run.
     */
    public class ShowLoadingAnywayCommand extends ViewCommand<ISegmentsPortEditScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }


    public void showLoadingAnyway() {
        ShowLoadingAnywayCommand showLoadingAnywayCommand = new ShowLoadingAnywayCommand();
        this.mViewCommands.beforeApply(showLoadingAnywayCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.showLoadingAnyway();
        }
        this.mViewCommands.afterApply(showLoadingAnywayCommand);
    }

    public class ShowTitleCommand extends ViewCommand<ISegmentsPortEditScreen> {
        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.showTitle(this.title);
        }
    }


    public void showTitle(String title) {
        ShowTitleCommand showTitleCommand = new ShowTitleCommand(title);
        this.mViewCommands.beforeApply(showTitleCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.showTitle(title);
        }
        this.mViewCommands.afterApply(showTitleCommand);
    }

    /**
     * Under AddToEndSingleStrategy a new showLoading removes any queued command of the same class
     * and is added at the end. showLoading and hideLoading are separate classes, so both can stay
     * queued. For example, showLoading, hideLoading, showLoading leaves the queue as hideLoading
     * then showLoading, and a reattached view ends up showing loading.
     */
    public class ShowLoadingCommand extends ViewCommand<ISegmentsPortEditScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.showLoading();
        }
    }


    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(showLoadingCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.showLoading();
        }
        this.mViewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Paired with ShowLoadingCommand. Whichever of the two was called last sits later in the
     * queue, so it decides the state a reattached view ends in.
     */
    public class HideLoadingCommand extends ViewCommand<ISegmentsPortEditScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.hideLoading();
        }
    }


    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.mViewCommands.beforeApply(hideLoadingCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.hideLoading();
        }
        this.mViewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Stays queued after it runs, so a view that attaches later receives the newest event again. A
     * newer logEvent(event) replaces the older one, but it does not replace one queued by
     * logEvent(event, value), because that is a different class.
     */
    public class LogEventCommand extends ViewCommand<ISegmentsPortEditScreen> {
        public final AppAnalytics.EVENT event;

        LogEventCommand(AppAnalytics.EVENT event) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.logEvent(this.event);
        }
    }


    public void logEvent(AppAnalytics.EVENT event) {
        LogEventCommand logEventCommand = new LogEventCommand(event);
        this.mViewCommands.beforeApply(logEventCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.logEvent(event);
        }
        this.mViewCommands.afterApply(logEventCommand);
    }

    /**
     * Same strategy as LogEventCommand, but it also carries an int value; only the newest call of
     * this two-argument form is kept.
     */
    public class LogEvent1Command extends ViewCommand<ISegmentsPortEditScreen> {
        public final AppAnalytics.EVENT event;
        public final int value;

        LogEvent1Command(AppAnalytics.EVENT event, int value) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.logEvent(this.event, this.value);
        }
    }


    public void logEvent(AppAnalytics.EVENT event, int value) {
        LogEvent1Command logEvent1Command = new LogEvent1Command(event, value);
        this.mViewCommands.beforeApply(logEvent1Command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.logEvent(event, value);
        }
        this.mViewCommands.afterApply(logEvent1Command);
    }

    /**
     * Stays queued after running, so a view that attaches later is handed the newest URL again.
     */
    public class OpenUrlCommand extends ViewCommand<ISegmentsPortEditScreen> {
        public final String url;

        OpenUrlCommand(String url) {
            super("openUrl", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.openUrl(this.url);
        }
    }


    public void openUrl(String url) {
        OpenUrlCommand openUrlCommand = new OpenUrlCommand(url);
        this.mViewCommands.beforeApply(openUrlCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.openUrl(url);
        }
        this.mViewCommands.afterApply(openUrlCommand);
    }

    /**
     * Copy without a custom toast id. The three-argument form is CopyToClipboard1Command, and
     * under this strategy each form keeps only its own newest call.
     */
    public class CopyToClipboardCommand extends ViewCommand<ISegmentsPortEditScreen> {
        public final String label;
        public final String copiedText;

        CopyToClipboardCommand(String label, String copiedText) {
            super("copyToClipboard", AddToEndSingleStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.copyToClipboard(this.label, this.copiedText);
        }
    }


    public void copyToClipboard(String label, String copiedText) {
        CopyToClipboardCommand copyToClipboardCommand = new CopyToClipboardCommand(label, copiedText);
        this.mViewCommands.beforeApply(copyToClipboardCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.copyToClipboard(label, copiedText);
        }
        this.mViewCommands.afterApply(copyToClipboardCommand);
    }

    /**
     * Adds the message resource id shown after copying. Otherwise it is handled like
     * CopyToClipboardCommand.
     */
    public class CopyToClipboard1Command extends ViewCommand<ISegmentsPortEditScreen> {
        public final String label;
        public final String copiedText;
        public final int toastMessageId;

        CopyToClipboard1Command(String label, String copiedText, int toastMessageId) {
            super("copyToClipboard", AddToEndSingleStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
            this.toastMessageId = toastMessageId;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.copyToClipboard(this.label, this.copiedText, this.toastMessageId);
        }
    }


    public void copyToClipboard(String label, String copiedText, int toastMessageId) {
        CopyToClipboard1Command copyToClipboard1Command = new CopyToClipboard1Command(label, copiedText, toastMessageId);
        this.mViewCommands.beforeApply(copyToClipboard1Command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.copyToClipboard(label, copiedText, toastMessageId);
        }
        this.mViewCommands.afterApply(copyToClipboard1Command);
    }

    /**
     * Text variant of showToast. It runs once and shares the "showToast" tag with
     * ShowToastCommand.
     */
    public class ShowToast1Command extends ViewCommand<ISegmentsPortEditScreen> {
        public final String msg;

        ShowToast1Command(String msg) {
            super("showToast", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.showToast(this.msg);
        }
    }


    public void showToast(String msg) {
        ShowToast1Command showToast1Command = new ShowToast1Command(msg);
        this.mViewCommands.beforeApply(showToast1Command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.showToast(msg);
        }
        this.mViewCommands.afterApply(showToast1Command);
    }

    /**
     * One-execution, so a message is shown once and is not replayed to a later view.
     */
    public class ShowSnackBarCommand extends ViewCommand<ISegmentsPortEditScreen> {
        public final String msg;

        ShowSnackBarCommand(String msg) {
            super("showSnackBar", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.showSnackBar(this.msg);
        }
    }


    public void showSnackBar(String msg) {
        ShowSnackBarCommand showSnackBarCommand = new ShowSnackBarCommand(msg);
        this.mViewCommands.beforeApply(showSnackBarCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.showSnackBar(msg);
        }
        this.mViewCommands.afterApply(showSnackBarCommand);
    }

    /**
     * Dialog title and body are passed through unchanged; a queued dialog is shown once, on the
     * first view that attaches.
     */
    public class ShowInfoDialogCommand extends ViewCommand<ISegmentsPortEditScreen> {
        public final String title;
        public final String info;

        ShowInfoDialogCommand(String title, String info) {
            super("showInfoDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.info = info;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.showInfoDialog(this.title, this.info);
        }
    }


    public void showInfoDialog(String title, String info) {
        ShowInfoDialogCommand showInfoDialogCommand = new ShowInfoDialogCommand(title, info);
        this.mViewCommands.beforeApply(showInfoDialogCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.showInfoDialog(title, info);
        }
        this.mViewCommands.afterApply(showInfoDialogCommand);
    }

    /**
     * Keeps the array reference, so changes made to the array after the call are seen if the
     * command is replayed while waiting for a view.
     */
    public class StartActivitiesCommand extends ViewCommand<ISegmentsPortEditScreen> {
        public final Intent[] intents;

        StartActivitiesCommand(Intent[] intents) {
            super("startActivities", OneExecutionStateStrategy.class);
            this.intents = intents;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.startActivities(this.intents);
        }
    }


    public void startActivities(Intent[] intents) {
        StartActivitiesCommand startActivitiesCommand = new StartActivitiesCommand(intents);
        this.mViewCommands.beforeApply(startActivitiesCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.startActivities(intents);
        }
        this.mViewCommands.afterApply(startActivitiesCommand);
    }

    /**
     * Launching is one-execution, so a reattached view never starts the same intent twice.
     */
    public class StartActivityCommand extends ViewCommand<ISegmentsPortEditScreen> {
        public final Intent intent;

        StartActivityCommand(Intent intent) {
            super("startActivity", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.startActivity(this.intent);
        }
    }


    public void startActivity(Intent intent) {
        StartActivityCommand startActivityCommand = new StartActivityCommand(intent);
        this.mViewCommands.beforeApply(startActivityCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.startActivity(intent);
        }
        this.mViewCommands.afterApply(startActivityCommand);
    }

    /**
     * Kept for replay under AddToEndSingleStrategy, so a recreated view gets the newest status bar
     * color back.
     */
    public class SetStatusBarColorCommand extends ViewCommand<ISegmentsPortEditScreen> {
        public final int resId;

        SetStatusBarColorCommand(int resId) {
            super("setStatusBarColor", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentsPortEditScreen mvpView) {
            mvpView.setStatusBarColor(this.resId);
        }
    }


    public void setStatusBarColor(int resId) {
        SetStatusBarColorCommand setStatusBarColorCommand = new SetStatusBarColorCommand(resId);
        this.mViewCommands.beforeApply(setStatusBarColorCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ISegmentsPortEditScreen mView : this.mViews) {
            mView.setStatusBarColor(resId);
        }
        this.mViewCommands.afterApply(setStatusBarColorCommand);
    }
}
