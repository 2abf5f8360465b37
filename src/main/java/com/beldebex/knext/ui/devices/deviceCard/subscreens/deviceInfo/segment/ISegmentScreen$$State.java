/*
 * Records calls made to an ISegmentScreen and passes them to every attached view, so a view that
 * attaches later or is recreated still gets what it missed. Each method wraps its arguments in a
 * command, hands it to the queue's strategy before applying, calls the same method on each
 * attached view, then lets the strategy act after applying. Commands under
 * OneExecutionStateStrategy stay queued until a view has run them once. Those under
 * AddToEndSingleStrategy keep only the newest command of their class and replay it on each later
 * attach. Tag strings match the method names.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.multipleFlavor.AppAnalytics;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import java.util.List;

/**
 * mViews and mViewCommands come from MvpViewState; this class only builds commands and routes them
 * through that shared state.
 */
public class ISegmentScreen$$State extends MvpViewState<ISegmentScreen> implements ISegmentScreen {

    @Override
    public void showList(List<OneSegment> segmentList) {
        ShowListCommand showListCommand = new ShowListCommand(segmentList);
        // beforeApply must come first, because it puts the command into the queue that later views
        // are restored from.
        mViewCommands.beforeApply(showListCommand);

        // With no view attached, this return skips afterApply, so a OneExecutionStateStrategy
        // command stays queued; the next view to attach receives it once, and it is then removed.
        // The same holds in every method below that uses that strategy.
        if (mViews == null || mViews.isEmpty()) return;

        // Every attached view gets the call, but afterApply runs only once, so a one-shot command
        // is removed after a single pass over all views.
        for (ISegmentScreen view : mViews) {
            view.showList(segmentList);
        }

        // Reached only when some view was attached; for one-shot commands this is the step that
        // takes the command out of the queue.
        mViewCommands.afterApply(showListCommand);
    }

    @Override
    public void startSegmentEdit(OneSegment segment, DeviceModel deviceModel) {
        // The segment and the device model are held by reference, so a view attaching later sees
        // their state at delivery time, not at call time.
        StartSegmentEditCommand startSegmentEditCommand = new StartSegmentEditCommand(segment, deviceModel);
        mViewCommands.beforeApply(startSegmentEditCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (ISegmentScreen view : mViews) {
            view.startSegmentEdit(segment, deviceModel);
        }

        mViewCommands.afterApply(startSegmentEditCommand);
    }

    @Override
    public void close() {
        // CloseCommand is one-shot, so a close issued while no view is attached still reaches the
        // next view to attach, once.
        CloseCommand closeCommand = new CloseCommand();
        mViewCommands.beforeApply(closeCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (ISegmentScreen view : mViews) {
            view.close();
        }

        mViewCommands.afterApply(closeCommand);
    }

    @Override
    public void showError(String errorMessage) {
        // All four showError overloads share the tag showError but use separate command classes,
        // so each overload is queued and removed on its own.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(errorMessage);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (ISegmentScreen view : mViews) {
            view.showError(errorMessage);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(int errorStringResourceId) {
        ShowError1Command showError1Command = new ShowError1Command(errorStringResourceId);
        mViewCommands.beforeApply(showError1Command);

        if (mViews == null || mViews.isEmpty()) return;

        for (ISegmentScreen view : mViews) {
            view.showError(errorStringResourceId);
        }

        mViewCommands.afterApply(showError1Command);
    }

    @Override
    public void showError() {
        ShowError2Command showError2Command = new ShowError2Command();
        mViewCommands.beforeApply(showError2Command);

        if (mViews == null || mViews.isEmpty()) return;

        for (ISegmentScreen view : mViews) {
            view.showError();
        }

        mViewCommands.afterApply(showError2Command);
    }

    @Override
    public void showError(Throwable throwable) {
        // The Throwable is stored as it is and given to each view; no message is taken from it
        // here.
        ShowError3Command showError3Command = new ShowError3Command(throwable);
        mViewCommands.beforeApply(showError3Command);

        if (mViews == null || mViews.isEmpty()) return;

        for (ISegmentScreen view : mViews) {
            view.showError(throwable);
        }

        mViewCommands.afterApply(showError3Command);
    }

    @Override
    public void showToast(int stringResourceId) {
        // One-shot: a toast requested while no view is attached is shown by the next view to
        // attach and not shown again after that.
        ShowToastCommand showToastCommand = new ShowToastCommand(stringResourceId);
        mViewCommands.beforeApply(showToastCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (ISegmentScreen view : mViews) {
            view.showToast(stringResourceId);
        }

        mViewCommands.afterApply(showToastCommand);
    }

    @Override
    public void showLoadingAnyway() {
        // Unlike showLoading, this uses the one-shot strategy, so it is not replayed when a view
        // is recreated.
        ShowLoadingAnywayCommand showLoadingAnywayCommand = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(showLoadingAnywayCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (ISegmentScreen view : mViews) {
            view.showLoadingAnyway();
        }

        mViewCommands.afterApply(showLoadingAnywayCommand);
    }

    @Override
    public void showTitle(String tittle) {
        // The title is also one-shot here, so a view recreated after delivery does not get it
        // again from this queue.
        ShowTitleCommand showTitleCommand = new ShowTitleCommand(tittle);
        mViewCommands.beforeApply(showTitleCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (ISegmentScreen view : mViews) {
            view.showTitle(tittle);
        }

        mViewCommands.afterApply(showTitleCommand);
    }

    @Override
    public void showLoading() {
        // ShowLoadingCommand and HideLoadingCommand are different classes, so
        // AddToEndSingleStrategy keeps the newest of each in call order. After showLoading then
        // hideLoading, the queue holds [show, hide] and a new view ends hidden. Another
        // showLoading moves show to the end, giving [hide, show], and a new view ends loading.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (ISegmentScreen view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        // afterApply does not remove this command under AddToEndSingleStrategy, so it is replayed
        // on every later attach.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (ISegmentScreen view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void logEvent(AppAnalytics.EVENT event) {
        // The newest LogEventCommand stays queued under AddToEndSingleStrategy, so each view
        // attached later receives this event call again; a new event replaces the older one rather
        // than adding to it.
        LogEventCommand logEventCommand = new LogEventCommand(event);
        mViewCommands.beforeApply(logEventCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (ISegmentScreen view : mViews) {
            view.logEvent(event);
        }

        mViewCommands.afterApply(logEventCommand);
    }

    @Override
    public void logEvent(AppAnalytics.EVENT event, int meta) {
        // Held by LogEvent1Command, a class separate from LogEventCommand, so the newest call of
        // each overload can sit in the queue together.
        LogEvent1Command logEvent1Command = new LogEvent1Command(event, meta);
        mViewCommands.beforeApply(logEvent1Command);

        if (mViews == null || mViews.isEmpty()) return;

        for (ISegmentScreen view : mViews) {
            view.logEvent(event, meta);
        }

        mViewCommands.afterApply(logEvent1Command);
    }

    @Override
    public void openUrl(String url) {
        // The newest openUrl command stays queued until another openUrl replaces it, so it is
        // replayed to each later view as well.
        OpenUrlCommand openUrlCommand = new OpenUrlCommand(url);
        mViewCommands.beforeApply(openUrlCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (ISegmentScreen view : mViews) {
            view.openUrl(url);
        }

        mViewCommands.afterApply(openUrlCommand);
    }

    @Override
    public void copyToClipboard(String label, String copiedText) {
        // The two copyToClipboard overloads share a tag but not a class, so the newest call of
        // each stays queued and both replay on attach.
        CopyToClipboardCommand copyToClipboardCommand = new CopyToClipboardCommand(label, copiedText);
        mViewCommands.beforeApply(copyToClipboardCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (ISegmentScreen view : mViews) {
            view.copyToClipboard(label, copiedText);
        }

        mViewCommands.afterApply(copyToClipboardCommand);
    }

    @Override
    public void copyToClipboard(String label, String copiedText, int messageResourceId) {
        // Same flow as the two-argument overload, with the int kept in toastMessageId for replay.
        CopyToClipboard1Command copyToClipboard1Command = new CopyToClipboard1Command(label, copiedText, messageResourceId);
        mViewCommands.beforeApply(copyToClipboard1Command);

        if (mViews == null || mViews.isEmpty()) return;

        for (ISegmentScreen view : mViews) {
            view.copyToClipboard(label, copiedText, messageResourceId);
        }

        mViewCommands.afterApply(copyToClipboard1Command);
    }


    /**
     * Holds the list reference, not a copy, so changes made to that list before a delayed delivery
     * are what the view receives.
     */
    public class ShowListCommand extends ViewCommand<ISegmentScreen> {
        public final List<OneSegment> segmentsList;

        ShowListCommand(List<OneSegment> segmentsList) {
            super("showList", OneExecutionStateStrategy.class);
            this.segmentsList = segmentsList;
        }

        /**
         * The queue calls apply when restoring a newly attached view, replaying the stored
         * arguments to that one view.
         */
        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.showList(segmentsList);
        }
    }

    public class StartSegmentEditCommand extends ViewCommand<ISegmentScreen> {
        public final OneSegment oneSegment;
        public final DeviceModel deviceModel;

        StartSegmentEditCommand(OneSegment oneSegment, DeviceModel deviceModel) {
            super("startSegmentEdit", OneExecutionStateStrategy.class);
            this.oneSegment = oneSegment;
            this.deviceModel = deviceModel;
        }

        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.startSegmentEdit(oneSegment, deviceModel);
        }
    }

    public class CloseCommand extends ViewCommand<ISegmentScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.close();
        }
    }

    public class ShowErrorCommand extends ViewCommand<ISegmentScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowError1Command extends ViewCommand<ISegmentScreen> {
        public final int resourceId;

        ShowError1Command(int resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.showError(resourceId);
        }
    }

    public class ShowError2Command extends ViewCommand<ISegmentScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.showError();
        }
    }

    public class ShowError3Command extends ViewCommand<ISegmentScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowToastCommand extends ViewCommand<ISegmentScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.showToast(resId);
        }
    }

    public class ShowLoadingAnywayCommand extends ViewCommand<ISegmentScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    public class ShowTitleCommand extends ViewCommand<ISegmentScreen> {
        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.showTitle(title);
        }
    }

    /**
     * It has no arguments, so only its class matters to the strategy, which drops an earlier
     * instance of this class when a new one is queued.
     */
    public class ShowLoadingCommand extends ViewCommand<ISegmentScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ISegmentScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    public class LogEventCommand extends ViewCommand<ISegmentScreen> {
        public final AppAnalytics.EVENT event;

        LogEventCommand(AppAnalytics.EVENT event) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.logEvent(event);
        }
    }

    public class LogEvent1Command extends ViewCommand<ISegmentScreen> {
        public final AppAnalytics.EVENT event;
        public final int value;

        LogEvent1Command(AppAnalytics.EVENT event, int value) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.logEvent(event, value);
        }
    }

    public class OpenUrlCommand extends ViewCommand<ISegmentScreen> {
        public final String url;

        OpenUrlCommand(String url) {
            super("openUrl", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.openUrl(url);
        }
    }

    public class CopyToClipboardCommand extends ViewCommand<ISegmentScreen> {
        public final String label;
        public final String copiedText;

        CopyToClipboardCommand(String label, String errorMessage) {
            super("copyToClipboard", AddToEndSingleStrategy.class);
            this.label = label;
            this.copiedText = errorMessage;
        }

        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.copyToClipboard(label, copiedText);
        }
    }

    public class CopyToClipboard1Command extends ViewCommand<ISegmentScreen> {
        public final String label;
        public final String copiedText;
        public final int toastMessageId;

        CopyToClipboard1Command(String label, String errorMessage, int toastMessageId) {
            super("copyToClipboard", AddToEndSingleStrategy.class);
            this.label = label;
            this.copiedText = errorMessage;
            this.toastMessageId = toastMessageId;
        }

        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId);
        }
    }

    @Override
    public void showToast(String msg) {
        // Shares the showToast tag with the int overload but is a separate one-shot class, so each
        // is delivered once on its own.
        ShowToast1Command showToast1Command = new ShowToast1Command(msg);
        mViewCommands.beforeApply(showToast1Command);

        if (mViews == null || mViews.isEmpty()) return;

        for (ISegmentScreen view : mViews) {
            view.showToast(msg);
        }

        mViewCommands.afterApply(showToast1Command);
    }

    public class ShowToast1Command extends ViewCommand<ISegmentScreen> {
        public final String msg;

        ShowToast1Command(String msg) {
            super("showToast", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.showToast(msg);
        }
    }

    @Override
    public void showSnackBar(String msg) {
        // One-shot: a snackbar requested while no view is attached is shown once by the next view
        // to attach.
        ShowSnackBarCommand showSnackBarCommand = new ShowSnackBarCommand(msg);
        mViewCommands.beforeApply(showSnackBarCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (ISegmentScreen view : mViews) {
            view.showSnackBar(msg);
        }

        mViewCommands.afterApply(showSnackBarCommand);
    }

    public class ShowSnackBarCommand extends ViewCommand<ISegmentScreen> {
        public final String msg;

        ShowSnackBarCommand(String msg) {
            super("showSnackBar", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.showSnackBar(msg);
        }
    }

    @Override
    public void showInfoDialog(String title, String info) {
        // One-shot, so the dialog is not opened again when a view is recreated after it was
        // delivered.
        ShowInfoDialogCommand showInfoDialogCommand = new ShowInfoDialogCommand(title, info);
        mViewCommands.beforeApply(showInfoDialogCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (ISegmentScreen view : mViews) {
            view.showInfoDialog(title, info);
        }

        mViewCommands.afterApply(showInfoDialogCommand);
    }

    public class ShowInfoDialogCommand extends ViewCommand<ISegmentScreen> {
        public final String title;
        public final String info;

        ShowInfoDialogCommand(String title, String info) {
            super("showInfoDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.info = info;
        }

        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.showInfoDialog(title, info);
        }
    }

    @Override
    public void startActivities(Intent[] intents) {
        // The Intent array is stored by reference and launched once, through the next view if none
        // is attached now.
        StartActivitiesCommand startActivitiesCommand = new StartActivitiesCommand(intents);
        mViewCommands.beforeApply(startActivitiesCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (ISegmentScreen view : mViews) {
            view.startActivities(intents);
        }

        mViewCommands.afterApply(startActivitiesCommand);
    }

    public class StartActivitiesCommand extends ViewCommand<ISegmentScreen> {
        public final Intent[] intents;

        StartActivitiesCommand(Intent[] intents) {
            super("startActivities", OneExecutionStateStrategy.class);
            this.intents = intents;
        }

        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.startActivities(intents);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // One-shot, so a recreated screen does not launch the same Intent a second time from this
        // queue.
        StartActivityCommand startActivityCommand = new StartActivityCommand(intent);
        mViewCommands.beforeApply(startActivityCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (ISegmentScreen view : mViews) {
            view.startActivity(intent);
        }

        mViewCommands.afterApply(startActivityCommand);
    }

    public class StartActivityCommand extends ViewCommand<ISegmentScreen> {
        public final Intent intent;

        StartActivityCommand(Intent intent) {
            super("startActivity", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.startActivity(intent);
        }
    }

    @Override
    public void setStatusBarColor(int resId) {
        // Kept under AddToEndSingleStrategy, so a recreated view gets the newest colour resource
        // again; calls with colours A then B leave only the B command queued.
        SetStatusBarColorCommand setStatusBarColorCommand = new SetStatusBarColorCommand(resId);
        mViewCommands.beforeApply(setStatusBarColorCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (ISegmentScreen view : mViews) {
            view.setStatusBarColor(resId);
        }

        mViewCommands.afterApply(setStatusBarColorCommand);
    }

    public class SetStatusBarColorCommand extends ViewCommand<ISegmentScreen> {
        public final int resId;

        SetStatusBarColorCommand(int resId) {
            super("setStatusBarColor", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentScreen mvpView) {
            mvpView.setStatusBarColor(resId);
        }
    }
}
