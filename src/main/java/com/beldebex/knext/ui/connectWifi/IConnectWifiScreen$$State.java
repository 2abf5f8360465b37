/*
 * Records each call made on the Wi-Fi connection screen's view interface as a command object, and
 * passes the call on to every attached view so that views attached later can catch up. Each public
 * method follows the same steps. It builds one command that holds its arguments and hands it to
 * the inherited mViewCommands with beforeApply. It returns early when no view is attached.
 * Otherwise it calls the same method on every view in mViews and then calls afterApply. The
 * strategy class that each nested command passes to its superclass decides what stays in the list:
 * AddToEndSingleStrategy for lasting state, OneExecutionStateStrategy for one-off actions, and
 * SkipStrategy for the write-settings request.
 */
package com.beldebex.knext.ui.connectWifi;

import android.content.Intent;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.beldebex.knext.multipleFlavor.AppAnalytics;

/**
 * Callers use this object as if it were the screen. The command list held in mViewCommands is
 * shared by all its methods, so the list's order reflects the order of calls across the whole
 * screen, not per method.
 */
public class IConnectWifiScreen$$State extends MvpViewState<IConnectWifiScreen> implements IConnectWifiScreen {
    /**
     * The order of steps is the same in every method below. beforeApply runs before the view
     * check, so the command is recorded even when nothing is attached. afterApply runs only after
     * the views have really received the call, and that is the point where a one-execution
     * strategy can discard the command.
     */
    @Override
    public void startScanner() {
        // A new command object is built on each call. Repeated calls therefore produce separate
        // entries unless the strategy merges them.
        StartScannerCommand startScannerCommand = new StartScannerCommand();
        mViewCommands.beforeApply(startScannerCommand);;

        // A null or empty mViews means no screen is attached. The method then stops after
        // recording, and afterApply is skipped. As a result, this one-execution scanner start
        // stays pending and runs once on the next attached view.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // The same call goes to each attached view in turn. With two views attached, both start
        // their scanners before afterApply sees the command.
        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.startScanner();
        }
        // afterApply is reached only after delivery. For a one-execution command it marks the
        // command as done, so it will not be replayed to a view attached later.
        mViewCommands.afterApply(startScannerCommand);
    }

    /**
     * One-execution, like startScanner. A pause issued while detached is held and delivered on the
     * next attach. If startScanner was also pending, both run in the order they were called.
     */
    @Override
    public void pauseScanner() {
        PauseScannerCommand pauseScannerCommand = new PauseScannerCommand();
        mViewCommands.beforeApply(pauseScannerCommand);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.pauseScanner();
        }
        mViewCommands.afterApply(pauseScannerCommand);
    }

    /**
     * A permission request made with no view attached is kept until a view appears. It then runs
     * once instead of being lost.
     */
    @Override
    public void requestCameraPermission() {
        RequestCameraPermissionCommand requestCameraPermissionCommand = new RequestCameraPermissionCommand();
        mViewCommands.beforeApply(requestCameraPermissionCommand);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.requestCameraPermission();
        }
        mViewCommands.afterApply(requestCameraPermissionCommand);
    }

    @Override
    public void resumeScanner() {
        ResumeScannerCommand resumeScannerCommand = new ResumeScannerCommand();
        mViewCommands.beforeApply(resumeScannerCommand);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.resumeScanner();
        }
        mViewCommands.afterApply(resumeScannerCommand);
    }

    /**
     * Opening the system Wi-Fi settings is a one-off action. It is delivered once, either now or
     * on the next attach.
     */
    @Override
    public void goToWifiSettings() {
        GoToWifiSettingsCommand goToWifiSettingsCommand = new GoToWifiSettingsCommand();
        mViewCommands.beforeApply(goToWifiSettingsCommand);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.goToWifiSettings();
        }
        mViewCommands.afterApply(goToWifiSettingsCommand);
    }

    @Override
    public void showOk() {
        ShowOkCommand showOkCommand = new ShowOkCommand();
        mViewCommands.beforeApply(showOkCommand);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.showOk();
        }
        mViewCommands.afterApply(showOkCommand);
    }

    /**
     * SkipStrategy keeps nothing in the command list. If no view is attached at the moment of the
     * call, the write-settings request is dropped, not deferred.
     */
    @Override
    public void requestWriteToSettingsIfNeeded() {
        RequestWriteToSettingsIfNeededCommand requestWriteToSettingsIfNeededCommand = new RequestWriteToSettingsIfNeededCommand();
        mViewCommands.beforeApply(requestWriteToSettingsIfNeededCommand);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.requestWriteToSettingsIfNeeded();
        }
        mViewCommands.afterApply(requestWriteToSettingsIfNeededCommand);
    }

    /**
     * Closing is one-execution. A close requested while detached stays pending and closes the next
     * attached view once.
     */
    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        mViewCommands.beforeApply(closeCommand);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.close();
        }
        mViewCommands.afterApply(closeCommand);
    }

    /**
     * showError has four overloads. Each has its own command class (ShowErrorCommand, then
     * ShowError1, ShowError2 and ShowError3), and the numeral only separates the overloads. All
     * four are one-execution, so a message shown once is not shown again on reattach.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.showError(message);
        }
        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(int resourceId) {
        ShowError1Command showError1Command = new ShowError1Command(resourceId);
        mViewCommands.beforeApply(showError1Command);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.showError(resourceId);
        }
        mViewCommands.afterApply(showError1Command);
    }

    @Override
    public void showError() {
        ShowError2Command showError2Command = new ShowError2Command();
        mViewCommands.beforeApply(showError2Command);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.showError();
        }
        mViewCommands.afterApply(showError2Command);
    }

    @Override
    public void showError(Throwable error) {
        ShowError3Command showError3Command = new ShowError3Command(error);
        mViewCommands.beforeApply(showError3Command);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.showError(error);
        }
        mViewCommands.afterApply(showError3Command);
    }

    /**
     * The int overload pairs with showToast(String) further down, which uses ShowToast1Command.
     * Both are one-execution.
     */
    @Override
    public void showToast(int resId) {
        ShowToastCommand showToastCommand = new ShowToastCommand(resId);
        mViewCommands.beforeApply(showToastCommand);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.showToast(resId);
        }
        mViewCommands.afterApply(showToastCommand);
    }

    /**
     * Unlike showLoading, this variant is one-execution. It is shown once and is not restored when
     * a view attaches later.
     */
    @Override
    public void showLoadingAnyway() {
        ShowLoadingAnywayCommand showLoadingAnywayCommand = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(showLoadingAnywayCommand);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.showLoadingAnyway();
        }
        mViewCommands.afterApply(showLoadingAnywayCommand);
    }

    /**
     * The title is sent once and is not kept for replay. A view attached after delivery does not
     * receive it from this list.
     */
    @Override
    public void showTitle(String title) {
        ShowTitleCommand showTitleCommand = new ShowTitleCommand(title);
        mViewCommands.beforeApply(showTitleCommand);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.showTitle(title);
        }
        mViewCommands.afterApply(showTitleCommand);
    }

    /**
     * showLoading and hideLoading use separate command classes under AddToEndSingleStrategy. Each
     * keeps only its latest entry, moved to the end of the list. For example, after show, hide,
     * show the list holds [hide, show], so replay leaves the loader visible.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.showLoading();
        }
        mViewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Because of the end-of-list rule noted on showLoading, whichever of the two was called last
     * is replayed last and decides the visible state.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.hideLoading();
        }
        mViewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * logEvent is kept under AddToEndSingleStrategy. The most recent single-argument call stays in
     * the list and is replayed to a view attached later, which passes that event to it again.
     */
    @Override
    public void logEvent(AppAnalytics.EVENT event) {
        LogEventCommand logEventCommand = new LogEventCommand(event);
        mViewCommands.beforeApply(logEventCommand);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.logEvent(event);
        }
        mViewCommands.afterApply(logEventCommand);
    }

    /**
     * The two-argument form has its own command class. Its latest entry is kept independently of
     * the single-argument form.
     */
    @Override
    public void logEvent(AppAnalytics.EVENT event, int value) {
        LogEvent1Command logEvent1Command = new LogEvent1Command(event, value);
        mViewCommands.beforeApply(logEvent1Command);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.logEvent(event, value);
        }
        mViewCommands.afterApply(logEvent1Command);
    }

    /**
     * openUrl is kept under AddToEndSingleStrategy. The last URL stays in the list and is handed
     * again to any view attached later.
     */
    @Override
    public void openUrl(String url) {
        OpenUrlCommand openUrlCommand = new OpenUrlCommand(url);
        mViewCommands.beforeApply(openUrlCommand);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.openUrl(url);
        }
        mViewCommands.afterApply(openUrlCommand);
    }

    /**
     * The two copyToClipboard overloads use different command classes. Each keeps only its own
     * latest call for replay.
     */
    @Override
    public void copyToClipboard(String label, String copiedText) {
        CopyToClipboardCommand copyToClipboardCommand = new CopyToClipboardCommand(label, copiedText);
        mViewCommands.beforeApply(copyToClipboardCommand);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.copyToClipboard(label, copiedText);
        }
        mViewCommands.afterApply(copyToClipboardCommand);
    }

    @Override
    public void copyToClipboard(String label, String copiedText, int toastMessageId) {
        CopyToClipboard1Command copyToClipboard1Command = new CopyToClipboard1Command(label, copiedText, toastMessageId);
        mViewCommands.beforeApply(copyToClipboard1Command);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.copyToClipboard(label, copiedText, toastMessageId);
        }
        mViewCommands.afterApply(copyToClipboard1Command);
    }

    /**
     * This command holds the three-argument clipboard call. Its fields are final and captured when
     * the call is made, so the replay uses exactly those values.
     */
    public class CopyToClipboard1Command extends ViewCommand<IConnectWifiScreen> {
        public final String label;

        public final String copiedText;

        public final int toastMessageId;

        CopyToClipboard1Command(String label, String copiedText, int toastMessageId) {
            // The string is the command's tag. The class argument picks the strategy that
            // beforeApply and afterApply apply to this command.
            super("copyToClipboard", AddToEndSingleStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
            this.toastMessageId = toastMessageId;
        }

        /**
         * apply is what a replay calls. It repeats the original call on the given view with the
         * stored arguments.
         */
        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.copyToClipboard(label, copiedText, toastMessageId);
        }
    }

    /**
     * This command holds the two-argument clipboard call, so it is replaced only by later
     * two-argument calls.
     */
    public class CopyToClipboardCommand extends ViewCommand<IConnectWifiScreen> {
        public final String label;

        public final String copiedText;

        CopyToClipboardCommand(String label, String copiedText) {
            super("copyToClipboard", AddToEndSingleStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.copyToClipboard(label, copiedText);
        }
    }

    /**
     * The URL is stored as passed in. A null URL is kept and replayed as null.
     */
    public class OpenUrlCommand extends ViewCommand<IConnectWifiScreen> {
        public final String url;

        OpenUrlCommand(String url) {
            super("openUrl", AddToEndSingleStrategy.class);
            this.url = url;
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.openUrl(url);
        }
    }

    /**
     * This command pairs an analytics event with an int value. The pair is replayed together.
     */
    public class LogEvent1Command extends ViewCommand<IConnectWifiScreen> {
        public final AppAnalytics.EVENT event;

        public final int value;

        LogEvent1Command(AppAnalytics.EVENT event, int value) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.logEvent(event, value);
        }
    }

    public class LogEventCommand extends ViewCommand<IConnectWifiScreen> {
        public final AppAnalytics.EVENT event;

        LogEventCommand(AppAnalytics.EVENT event) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.logEvent(event);
        }
    }

    /**
     * hideLoading takes no arguments, so this command holds no fields.
     */
    public class HideLoadingCommand extends ViewCommand<IConnectWifiScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<IConnectWifiScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.showLoading();
        }
    }

    /**
     * The title is kept only until its single delivery.
     */
    public class ShowTitleCommand extends ViewCommand<IConnectWifiScreen> {
        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.showTitle(title);
        }
    }

    /**
     * Takes no arguments. It is one-execution, so it exists only until its single delivery.
     */
    public class ShowLoadingAnywayCommand extends ViewCommand<IConnectWifiScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.showLoadingAnyway();
        }
    }

    /**
     * Holds the resource id for the int toast overload.
     */
    public class ShowToastCommand extends ViewCommand<IConnectWifiScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.showToast(resId);
        }
    }

    /**
     * The Throwable is held by reference until delivery.
     */
    public class ShowError3Command extends ViewCommand<IConnectWifiScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.showError(error);
        }
    }

    public class ShowError2Command extends ViewCommand<IConnectWifiScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.showError();
        }
    }

    public class ShowError1Command extends ViewCommand<IConnectWifiScreen> {
        public final int resourceId;

        ShowError1Command(int resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.showError(resourceId);
        }
    }

    public class ShowErrorCommand extends ViewCommand<IConnectWifiScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.showError(message);
        }
    }

    public class CloseCommand extends ViewCommand<IConnectWifiScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.close();
        }
    }

    /**
     * SkipStrategy leaves no entry, so apply runs only when this command is replayed directly.
     */
    public class RequestWriteToSettingsIfNeededCommand extends ViewCommand<IConnectWifiScreen> {
        RequestWriteToSettingsIfNeededCommand() {
            super("requestWriteToSettingsIfNeeded", SkipStrategy.class);
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.requestWriteToSettingsIfNeeded();
        }
    }

    /**
     * One-execution. The OK indication is shown once, possibly after a later attach.
     */
    public class ShowOkCommand extends ViewCommand<IConnectWifiScreen> {
        ShowOkCommand() {
            super("showOk", OneExecutionStateStrategy.class);
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.showOk();
        }
    }

    public class GoToWifiSettingsCommand extends ViewCommand<IConnectWifiScreen> {
        GoToWifiSettingsCommand() {
            super("goToWifiSettings", OneExecutionStateStrategy.class);
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.goToWifiSettings();
        }
    }

    public class ResumeScannerCommand extends ViewCommand<IConnectWifiScreen> {
        ResumeScannerCommand() {
            super("resumeScanner", OneExecutionStateStrategy.class);
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.resumeScanner();
        }
    }

    public class RequestCameraPermissionCommand extends ViewCommand<IConnectWifiScreen> {
        RequestCameraPermissionCommand() {
            super("requestCameraPermission", OneExecutionStateStrategy.class);
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.requestCameraPermission();
        }
    }

    public class PauseScannerCommand extends ViewCommand<IConnectWifiScreen> {
        PauseScannerCommand() {
            super("pauseScanner", OneExecutionStateStrategy.class);
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.pauseScanner();
        }
    }

    /**
     * Every command from here up holds no arguments and repeats one scanner or navigation call.
     */
    public class StartScannerCommand extends ViewCommand<IConnectWifiScreen> {
        StartScannerCommand() {
            super("startScanner", OneExecutionStateStrategy.class);
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.startScanner();
        }
    }

    /**
     * The String toast overload uses ShowToast1Command. Its behaviour matches the int form.
     */
    @Override
    public void showToast(String msg) {
        ShowToast1Command showToast1Command = new ShowToast1Command(msg);
        mViewCommands.beforeApply(showToast1Command);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.showToast(msg);
        }
        mViewCommands.afterApply(showToast1Command);
    }

    /**
     * The snackbar message is one-execution. It is shown once and not restored.
     */
    @Override
    public void showSnackBar(String msg) {
        ShowSnackBarCommand showSnackBarCommand = new ShowSnackBarCommand(msg);
        mViewCommands.beforeApply(showSnackBarCommand);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.showSnackBar(msg);
        }
        mViewCommands.afterApply(showSnackBarCommand);
    }

    /**
     * The dialog's title and body are delivered together, once.
     */
    @Override
    public void showInfoDialog(String title, String info) {
        ShowInfoDialogCommand showInfoDialogCommand = new ShowInfoDialogCommand(title, info);
        mViewCommands.beforeApply(showInfoDialogCommand);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.showInfoDialog(title, info);
        }
        mViewCommands.afterApply(showInfoDialogCommand);
    }

    /**
     * The array reference is stored as given, without a copy. Any change to its elements before a
     * pending delivery is seen by the view.
     */
    @Override
    public void startActivities(Intent[] intents) {
        StartActivitiesCommand startActivitiesCommand = new StartActivitiesCommand(intents);
        mViewCommands.beforeApply(startActivitiesCommand);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.startActivities(intents);
        }
        mViewCommands.afterApply(startActivitiesCommand);
    }

    /**
     * A single Intent is launched once, either now or when the next view attaches.
     */
    @Override
    public void startActivity(Intent intent) {
        StartActivityCommand startActivityCommand = new StartActivityCommand(intent);
        mViewCommands.beforeApply(startActivityCommand);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.startActivity(intent);
        }
        mViewCommands.afterApply(startActivityCommand);
    }

    /**
     * setStatusBarColor is kept under AddToEndSingleStrategy. Only the last colour resource stays,
     * so a newly attached view is given the latest colour.
     */
    @Override
    public void setStatusBarColor(int resId) {
        SetStatusBarColorCommand setStatusBarColorCommand = new SetStatusBarColorCommand(resId);
        mViewCommands.beforeApply(setStatusBarColorCommand);;

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IConnectWifiScreen iConnectWifiScreen : mViews) {
            iConnectWifiScreen.setStatusBarColor(resId);
        }
        mViewCommands.afterApply(setStatusBarColorCommand);
    }

    public class ShowToast1Command extends ViewCommand<IConnectWifiScreen> {
        public final String msg;

        ShowToast1Command(String msg) {
            super("showToast", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.showToast(msg);
        }
    }

    public class ShowSnackBarCommand extends ViewCommand<IConnectWifiScreen> {
        public final String msg;

        ShowSnackBarCommand(String msg) {
            super("showSnackBar", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.showSnackBar(msg);
        }
    }

    public class ShowInfoDialogCommand extends ViewCommand<IConnectWifiScreen> {
        public final String title;
        public final String info;

        ShowInfoDialogCommand(String title, String info) {
            super("showInfoDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.info = info;
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.showInfoDialog(title, info);
        }
    }

    /**
     * The array field is final, but its contents remain mutable.
     */
    public class StartActivitiesCommand extends ViewCommand<IConnectWifiScreen> {
        public final Intent[] intents;

        StartActivitiesCommand(Intent[] intents) {
            super("startActivities", OneExecutionStateStrategy.class);
            this.intents = intents;
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.startActivities(intents);
        }
    }

    public class StartActivityCommand extends ViewCommand<IConnectWifiScreen> {
        public final Intent intent;

        StartActivityCommand(Intent intent) {
            super("startActivity", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.startActivity(intent);
        }
    }

    /**
     * This is the only command from the second group that is kept for replay, not executed once.
     */
    public class SetStatusBarColorCommand extends ViewCommand<IConnectWifiScreen> {
        public final int resId;

        SetStatusBarColorCommand(int resId) {
            super("setStatusBarColor", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        public void apply(IConnectWifiScreen mViewCommand) {
            mViewCommand.setStatusBarColor(resId);
        }
    }
}
