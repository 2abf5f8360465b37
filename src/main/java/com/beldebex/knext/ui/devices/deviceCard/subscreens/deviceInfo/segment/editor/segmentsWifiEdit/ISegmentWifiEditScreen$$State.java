/*
 * Records each call made on the Wi-Fi segment editor screen as a Moxy ViewCommand, so it can be
 * delivered to views that attach later. Every interface method follows one pattern: build the
 * command, pass it to mViewCommands.beforeApply, call the same method on each attached view in
 * mViews, then call afterApply. The strategy class given to each command's constructor decides
 * what stays queued. OneExecutionStateStrategy commands are dropped once applied.
 * AddToEndSingleStrategy commands replace any queued command with the same tag and stay for
 * replay.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsWifiEdit;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.multipleFlavor.AppAnalytics;
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo;
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile;

import java.util.List;

/**
 * Inherits mViews and mViewCommands from MvpViewState and implements the screen interface, so the
 * presenter can call it the same way it would call a real view.
 */
public class ISegmentWifiEditScreen$$State extends MvpViewState<ISegmentWifiEditScreen> implements ISegmentWifiEditScreen {

    /**
     * If no view is attached, the early return skips afterApply, so this one-shot command stays
     * queued and is delivered when a view attaches. If a view is present, the command runs at once
     * and afterApply removes it.
     */
    @Override
    public void setWispData(WispManagerProfile profile, WifiNetworkInfo wifiNetworkInfo) {
        SetWispDataCommand command = new SetWispDataCommand(profile, wifiNetworkInfo);
        // beforeApply runs first, even when no view is attached, so the command is queued
        // according to its strategy before any delivery is tried.
        mViewCommands.beforeApply(command);

        // A null list and an empty list are both treated as having no attached view.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.setWispData(profile, wifiNetworkInfo);
        }

        // afterApply runs only when at least one view received the call; for a one-shot command,
        // this is the step that removes it from the queue.
        mViewCommands.afterApply(command);
    }

    /**
     * The name is captured in the command, so a delayed delivery still removes the interface that
     * was named at call time.
     */
    @Override
    public void removeInterface(String name) {
        RemoveInterfaceCommand command = new RemoveInterfaceCommand(name);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.removeInterface(name);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * One-shot commands are appended without replacing earlier ones. If this is called twice while
     * no view is attached, both commands stay queued and the alert is shown twice when a view
     * attaches.
     */
    @Override
    public void showRemoveNetworkAlert() {
        ShowRemoveNetworkAlertCommand command = new ShowRemoveNetworkAlertCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.showRemoveNetworkAlert();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The segment name and the flag are stored in the command and applied to each attached view in
     * the order mViews yields them.
     */
    @Override
    public void showWifiType(String segmentName, boolean isWifi2) {
        ShowWifiTypeCommand command = new ShowWifiTypeCommand(segmentName, isWifi2);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.showWifiType(segmentName, isWifi2);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The list is stored by reference and not copied, so a queued command sees any change the
     * caller makes to availableWidths before the command is delivered.
     */
    @Override
    public void setWidths(List<WifiNetworkInfo.WifiNetworkChannelWidth> availableWidths, WispManagerProfile profileForEdit) {
        SetWidthsCommand command = new SetWidthsCommand(availableWidths, profileForEdit);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.setWidths(availableWidths, profileForEdit);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Closing is one-shot, so it is not replayed to a view that attaches after it has already run,
     * and a recreated screen does not close itself again.
     */
    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.close();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each of the four showError overloads has its own command class because each stores different
     * arguments. All four use the tag showError and OneExecutionStateStrategy.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.showError(message);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Same flow as showError(String); the only difference is the stored argument, here an int
     * resource id.
     */
    @Override
    public void showError(int resourceId) {
        ShowError1Command command = new ShowError1Command(resourceId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.showError(resourceId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * There are no arguments to store, so the command only replays the bare call on each attached
     * view.
     */
    @Override
    public void showError() {
        ShowError2Command command = new ShowError2Command();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.showError();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The Throwable is held in the queued command until it is delivered, so an error raised while
     * no view is attached still reaches the next view that attaches.
     */
    @Override
    public void showError(Throwable error) {
        ShowError3Command command = new ShowError3Command(error);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.showError(error);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * This overload and showToast(String) both use OneExecutionStateStrategy. A toast requested
     * with no view attached is shown once on the next attach and not again after that.
     */
    @Override
    public void showToast(int resId) {
        ShowToastCommand command = new ShowToastCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.showToast(resId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Unlike showLoading, this uses OneExecutionStateStrategy, so it is delivered once and never
     * replayed.
     */
    @Override
    public void showLoadingAnyway() {
        ShowLoadingAnywayCommand command = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.showLoadingAnyway();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The title is one-shot here, so a view that attaches after the title was delivered does not
     * get it again.
     */
    @Override
    public void showTitle(String title) {
        ShowTitleCommand command = new ShowTitleCommand(title);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.showTitle(title);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy keeps showLoading queued for replay. If it is called twice, only one
     * copy remains, moved to the end of the queue.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.showLoading();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * showLoading and hideLoading have different tags, so both can stay queued and their order
     * decides the result. Example: show then hide replays as show, hide, and the view ends up
     * hidden. A later show removes the old show and adds it again after hide, so a newly attached
     * view ends up loading.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.hideLoading();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * This overload and the two-argument one share the tag logEvent and both use
     * AddToEndSingleStrategy. A queued LogEventCommand is replaced by a later LogEvent1Command and
     * the other way round, and only the latest event is replayed to a newly attached view.
     */
    @Override
    public void logEvent(AppAnalytics.EVENT event) {
        LogEventCommand command = new LogEventCommand(event);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.logEvent(event);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Same flow as logEvent(event), with the extra int value stored in LogEvent1Command.
     */
    @Override
    public void logEvent(AppAnalytics.EVENT event, int value) {
        LogEvent1Command command = new LogEvent1Command(event, value);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.logEvent(event, value);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy keeps the last URL queued, so it is delivered again to each view that
     * attaches later.
     */
    @Override
    public void openUrl(String url) {
        OpenUrlCommand command = new OpenUrlCommand(url);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.openUrl(url);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Both copyToClipboard overloads use the tag copyToClipboard with AddToEndSingleStrategy, so
     * only the most recent copy request of either kind stays queued for replay.
     */
    @Override
    public void copyToClipboard(String label, String copiedText) {
        CopyToClipboardCommand command = new CopyToClipboardCommand(label, copiedText);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.copyToClipboard(label, copiedText);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void copyToClipboard(String label, String copiedText, int toastMessageId) {
        CopyToClipboard1Command command = new CopyToClipboard1Command(label, copiedText, toastMessageId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.copyToClipboard(label, copiedText, toastMessageId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Holds the arguments of one setWispData call, and apply replays that call on a view. The tag
     * passed to super is the value strategies compare when deciding which queued commands to
     * replace.
     */
    public class SetWispDataCommand extends ViewCommand<ISegmentWifiEditScreen> {
        public final WispManagerProfile profile;
        public final WifiNetworkInfo wifiNetworkInfo;

        SetWispDataCommand(WispManagerProfile profile, WifiNetworkInfo wifiNetworkInfo) {
            super("setWispData", OneExecutionStateStrategy.class);
            this.profile = profile;
            this.wifiNetworkInfo = wifiNetworkInfo;
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.setWispData(profile, wifiNetworkInfo);
        }
    }

    public class RemoveInterfaceCommand extends ViewCommand<ISegmentWifiEditScreen> {
        public final String name;

        RemoveInterfaceCommand(String name) {
            super("removeInterface", OneExecutionStateStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.removeInterface(name);
        }
    }

    /**
     * This command takes no arguments, so its tag and strategy are all it holds.
     */
    public class ShowRemoveNetworkAlertCommand extends ViewCommand<ISegmentWifiEditScreen> {
        ShowRemoveNetworkAlertCommand() {
            super("showRemoveNetworkAlert", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.showRemoveNetworkAlert();
        }
    }

    public class ShowWifiTypeCommand extends ViewCommand<ISegmentWifiEditScreen> {
        public final String segmentName;
        public final boolean isWifi2;

        ShowWifiTypeCommand(String segmentName, boolean isWifi2) {
            super("showWifiType", OneExecutionStateStrategy.class);
            this.segmentName = segmentName;
            this.isWifi2 = isWifi2;
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.showWifiType(segmentName, isWifi2);
        }
    }

    /**
     * Both fields are final, but the list they point to can still change before apply runs.
     */
    public class SetWidthsCommand extends ViewCommand<ISegmentWifiEditScreen> {
        public final List<WifiNetworkInfo.WifiNetworkChannelWidth> availableWidths;
        public final WispManagerProfile profileForEdit;

        SetWidthsCommand(List<WifiNetworkInfo.WifiNetworkChannelWidth> availableWidths, WispManagerProfile profileForEdit) {
            super("setWidths", OneExecutionStateStrategy.class);
            this.availableWidths = availableWidths;
            this.profileForEdit = profileForEdit;
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.setWidths(availableWidths, profileForEdit);
        }
    }

    public class CloseCommand extends ViewCommand<ISegmentWifiEditScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.close();
        }
    }

    public class ShowErrorCommand extends ViewCommand<ISegmentWifiEditScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * The numeric suffix only separates the overloads. The tag stays showError, so strategies that
     * compare tags treat all four showError commands as one kind.
     */
    public class ShowError1Command extends ViewCommand<ISegmentWifiEditScreen> {
        public final int resourceId;

        ShowError1Command(int resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.showError(resourceId);
        }
    }

    public class ShowError2Command extends ViewCommand<ISegmentWifiEditScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.showError();
        }
    }

    public class ShowError3Command extends ViewCommand<ISegmentWifiEditScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowToastCommand extends ViewCommand<ISegmentWifiEditScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.showToast(resId);
        }
    }

    public class ShowLoadingAnywayCommand extends ViewCommand<ISegmentWifiEditScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    public class ShowTitleCommand extends ViewCommand<ISegmentWifiEditScreen> {
        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.showTitle(title);
        }
    }

    /**
     * The loading pair uses AddToEndSingleStrategy, unlike the editor commands above, so its
     * latest state survives to be replayed when a view attaches.
     */
    public class ShowLoadingCommand extends ViewCommand<ISegmentWifiEditScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ISegmentWifiEditScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    public class LogEventCommand extends ViewCommand<ISegmentWifiEditScreen> {
        public final AppAnalytics.EVENT event;

        LogEventCommand(AppAnalytics.EVENT event) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.logEvent(event);
        }
    }

    public class LogEvent1Command extends ViewCommand<ISegmentWifiEditScreen> {
        public final AppAnalytics.EVENT event;
        public final int value;

        LogEvent1Command(AppAnalytics.EVENT event, int value) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.logEvent(event, value);
        }
    }

    public class OpenUrlCommand extends ViewCommand<ISegmentWifiEditScreen> {
        public final String url;

        OpenUrlCommand(String url) {
            super("openUrl", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.openUrl(url);
        }
    }

    public class CopyToClipboardCommand extends ViewCommand<ISegmentWifiEditScreen> {
        public final String label;
        public final String copiedText;

        CopyToClipboardCommand(String label, String copiedText) {
            super("copyToClipboard", AddToEndSingleStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.copyToClipboard(label, copiedText);
        }
    }

    public class CopyToClipboard1Command extends ViewCommand<ISegmentWifiEditScreen> {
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
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId);
        }
    }

    /**
     * String overload of showToast. It shares the tag showToast with the int overload and, like
     * it, is one-shot.
     */
    @Override
    public void showToast(String msg) {
        ShowToast1Command command = new ShowToast1Command(msg);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.showToast(msg);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowToast1Command extends ViewCommand<ISegmentWifiEditScreen> {
        public final String msg;

        ShowToast1Command(String msg) {
            super("showToast", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.showToast(msg);
        }
    }

    /**
     * The snackbar is one-shot: it is queued if no view is attached and dropped after its first
     * delivery.
     */
    @Override
    public void showSnackBar(String msg) {
        ShowSnackBarCommand command = new ShowSnackBarCommand(msg);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.showSnackBar(msg);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowSnackBarCommand extends ViewCommand<ISegmentWifiEditScreen> {
        public final String msg;

        ShowSnackBarCommand(String msg) {
            super("showSnackBar", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.showSnackBar(msg);
        }
    }

    /**
     * One-shot, so a dialog requested while no view is attached appears once on the next attach
     * and not on every later one.
     */
    @Override
    public void showInfoDialog(String title, String info) {
        ShowInfoDialogCommand command = new ShowInfoDialogCommand(title, info);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.showInfoDialog(title, info);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowInfoDialogCommand extends ViewCommand<ISegmentWifiEditScreen> {
        public final String title;
        public final String info;

        ShowInfoDialogCommand(String title, String info) {
            super("showInfoDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.info = info;
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.showInfoDialog(title, info);
        }
    }

    /**
     * The Intent array is stored by reference, so changes to its elements made before delivery are
     * seen by the queued command.
     */
    @Override
    public void startActivities(Intent[] intents) {
        StartActivitiesCommand command = new StartActivitiesCommand(intents);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.startActivities(intents);
        }

        mViewCommands.afterApply(command);
    }

    public class StartActivitiesCommand extends ViewCommand<ISegmentWifiEditScreen> {
        public final Intent[] intents;

        StartActivitiesCommand(Intent[] intents) {
            super("startActivities", OneExecutionStateStrategy.class);
            this.intents = intents;
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.startActivities(intents);
        }
    }

    /**
     * One-shot, so a view that attaches after this was delivered does not launch the activity
     * again.
     */
    @Override
    public void startActivity(Intent intent) {
        StartActivityCommand command = new StartActivityCommand(intent);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.startActivity(intent);
        }

        mViewCommands.afterApply(command);
    }

    public class StartActivityCommand extends ViewCommand<ISegmentWifiEditScreen> {
        public final Intent intent;

        StartActivityCommand(Intent intent) {
            super("startActivity", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.startActivity(intent);
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest colour resource queued, so each view that
     * attaches later gets the most recent status bar colour.
     */
    @Override
    public void setStatusBarColor(int resId) {
        SetStatusBarColorCommand command = new SetStatusBarColorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentWifiEditScreen viewState : mViews) {
            viewState.setStatusBarColor(resId);
        }

        mViewCommands.afterApply(command);
    }

    public class SetStatusBarColorCommand extends ViewCommand<ISegmentWifiEditScreen> {
        public final int resId;

        SetStatusBarColorCommand(int resId) {
            super("setStatusBarColor", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ISegmentWifiEditScreen mvpView) {
            mvpView.setStatusBarColor(resId);
        }
    }
}
