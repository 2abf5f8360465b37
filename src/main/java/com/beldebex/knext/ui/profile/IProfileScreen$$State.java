/*
 * Holds the profile screen's view state: every IProfileScreen method wraps its arguments in a
 * command object, hands it to mViewCommands.beforeApply, forwards the call to each attached view,
 * then calls afterApply. With no view attached the method returns before afterApply, so the
 * command stays queued and is replayed when a view attaches. One-shot commands are removed once
 * applied, while showLoading, hideLoading and setStatusBarColor use AddToEndSingleStrategy, which
 * keeps the newest of each queued for views that attach later. Each command's apply repeats its
 * call with the stored arguments.
 */
package com.beldebex.knext.ui.profile;

import android.content.Intent;
import androidx.annotation.NonNull;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.multipleFlavor.AppAnalytics;
import com.beldebex.knext.models.userAccount.UserModel;

/**
 * mViews and mViewCommands come from MvpViewState; every override below only builds a command and
 * runs it through both, and overloads such as the four showError forms each get their own command
 * class.
 */
public class IProfileScreen$$State extends MvpViewState<IProfileScreen> implements  IProfileScreen {

    @Override
    public void showProfile(final UserModel profile) {
        com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowProfileCommand command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowProfileCommand(profile);
        // beforeApply must run before the attach check, so the profile reaches the queue even when
        // no view is there to receive it now.
        mViewCommands.beforeApply(command);

        // No attached view: returning here skips afterApply, so the one-shot command stays queued
        // and the profile is shown by the next view that attaches instead of being lost.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view gets the same profile object; with two views attached, both show it
        // before the single afterApply call.
        for(IProfileScreen view: mViews) {
            view.showProfile(profile);
        }

        // afterApply runs once after all views, and for this one-shot command it drops it from the
        // queue so a view that reattaches does not receive the profile again.
        mViewCommands.afterApply(command);
    }

    @Override
    public void goToCloudEnterScreen() {
        com.beldebex.knext.ui.profile.IProfileScreen$$State.GoToCloudEnterScreenCommand command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.GoToCloudEnterScreenCommand();
        // Navigation waits in the queue while detached; once a view has applied it, afterApply
        // removes it, so a recreated screen does not navigate a second time.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.goToCloudEnterScreen();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void goToManageAccountPage(final String cloudPath) {
        // cloudPath is stored in the command's url field and passed back unchanged to
        // goToManageAccountPage on replay.
        com.beldebex.knext.ui.profile.IProfileScreen$$State.GoToManageAccountPageCommand command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.GoToManageAccountPageCommand(cloudPath);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.goToManageAccountPage(cloudPath);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void removeLeftMenu() {
        com.beldebex.knext.ui.profile.IProfileScreen$$State.RemoveLeftMenuCommand command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.RemoveLeftMenuCommand();
        // Same order as every method here: queue first, then forward, then afterApply; a removal
        // asked for while detached happens on the next attach.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.removeLeftMenu();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void close() {
        com.beldebex.knext.ui.profile.IProfileScreen$$State.CloseCommand command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.CloseCommand();
        // A close requested while detached is kept until a view attaches, is applied to it once,
        // and then leaves the queue.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.close();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(final String message) {
        // The four showError overloads each build a different command class with the tag
        // showError, so each replays with its own argument type.
        com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowErrorCommand command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(final int resourceId) {
        com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowError1Command command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowError1Command(resourceId);
        // The int resource id is kept as given and resolved only by the view, when it applies the
        // command.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.showError(resourceId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError() {
        com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowError2Command command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowError2Command();
        // The argumentless form also gets a command, so an error raised with no details is still
        // shown by a view attaching later.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.showError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(final Throwable error) {
        com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowError3Command command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowError3Command(error);
        // The command holds the Throwable reference until a view applies it, so the error object
        // stays reachable while no view is attached.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showToast(final int resId) {
        com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowToastCommand command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowToastCommand(resId);
        // Toast requests are one-shot: one asked for while detached appears once, on the next
        // attach, and not again on a later attach.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.showToast(resId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoadingAnyway() {
        com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowLoadingAnywayCommand command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowLoadingAnywayCommand();
        // Unlike showLoading, this is one-shot, so after one view has shown it the queue no longer
        // repeats it.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.showLoadingAnyway();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showTitle(final String title) {
        com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowTitleCommand command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowTitleCommand(title);
        // The title is one-shot, so once a view has applied it the queue no longer holds it and a
        // later view gets no title from this state.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.showTitle(title);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowLoadingCommand command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowLoadingCommand();
        // For showLoading, beforeApply removes an earlier queued showLoading and appends this one,
        // and afterApply leaves it in place, so views attaching later show loading too. Example
        // while detached: showLoading, hideLoading, showLoading leaves the queue as hideLoading
        // then showLoading, and the attaching view ends in the loading state.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.showLoading();
        }

        // This afterApply keeps the command queued, unlike the one-shot methods.
        mViewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        com.beldebex.knext.ui.profile.IProfileScreen$$State.HideLoadingCommand command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.HideLoadingCommand();
        // hideLoading has its own command class, so it does not remove a queued showLoading; both
        // are replayed in the order of their latest calls.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void logEvent(final AppAnalytics.EVENT event) {
        // One-shot, so an event is logged once and not again by a view that attaches later.
        com.beldebex.knext.ui.profile.IProfileScreen$$State.LogEventCommand command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.LogEventCommand(event);
        // Queued before the attach check, so an event raised with no view attached is logged by
        // the first view to attach.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.logEvent(event);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void logEvent(final AppAnalytics.EVENT event, final int value) {
        com.beldebex.knext.ui.profile.IProfileScreen$$State.LogEvent1Command command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.LogEvent1Command(event, value);
        // The int value travels with the event in LogEvent1Command, so both reach the view
        // together on replay.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.logEvent(event, value);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void openUrl(final String url) {
        // One-shot, so a view that attaches later does not open the same url again.
        com.beldebex.knext.ui.profile.IProfileScreen$$State.OpenUrlCommand command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.OpenUrlCommand(url);
        mViewCommands.beforeApply(command);

        // With no view attached the url waits in the queue and is opened by the first view to
        // attach.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.openUrl(url);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void copyToClipboard(final String label, final String copiedText) {
        // One-shot, so a recreated view does not perform the copy again.
        com.beldebex.knext.ui.profile.IProfileScreen$$State.CopyToClipboardCommand command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.CopyToClipboardCommand(label, copiedText);
        // label and copiedText are forwarded in the order given; the three-argument overload also
        // carries a toast message id.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.copyToClipboard(label, copiedText);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void copyToClipboard(final String label, final String copiedText, final int toastMessageId) {
        com.beldebex.knext.ui.profile.IProfileScreen$$State.CopyToClipboard1Command command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.CopyToClipboard1Command(label, copiedText, toastMessageId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Records all three copyToClipboard arguments so apply can repeat the exact call on a view
     * that attaches later.
     */
    public class CopyToClipboard1Command extends ViewCommand<IProfileScreen> {
        /**
         * Public final fields fix the arguments when the command is built; the queue may hold the
         * command until a view attaches before apply reads them.
         */
        public final String label;
        public final String copiedText;
        public final int toastMessageId;

        CopyToClipboard1Command(String label, String copiedText, int toastMessageId) {
            // One-shot, so a recreated view does not repeat the copy and its toast message.
            super("copyToClipboard", OneExecutionStateStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
            this.toastMessageId = toastMessageId;
        }

        /**
         * The queue calls apply when replaying; it must mirror the forwarding call in the
         * three-argument copyToClipboard, or a late view would get a different call than an
         * attached one.
         */
        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId);
        }
    }

    public class CopyToClipboardCommand extends ViewCommand<IProfileScreen> {
        public final String label;
        public final String copiedText;

        CopyToClipboardCommand(String label, String copiedText) {
            // The first super argument is the command's tag, here the method name; the second is
            // the strategy class the queue uses for it in beforeApply and afterApply.
            super("copyToClipboard", OneExecutionStateStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.copyToClipboard(label, copiedText);
        }
    }

    public class OpenUrlCommand extends ViewCommand<IProfileScreen> {
        public final String url;

        /**
         * Stores the url for a view that attaches after openUrl was called.
         */
        OpenUrlCommand(String url) {
            super("openUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.openUrl(url);
        }
    }

    /**
     * Two-argument counterpart of LogEventCommand, keeping the int value beside the event.
     */
    public class LogEvent1Command extends ViewCommand<IProfileScreen> {
        public final AppAnalytics.EVENT event;
        public final int value;

        LogEvent1Command(AppAnalytics.EVENT event, int value) {
            // Shares the logEvent tag with the single-argument form; both are one-shot.
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.logEvent(event, value);
        }
    }

    /**
     * Single-argument logEvent command; apply calls the one-argument overload so the replay
     * matches the original call.
     */
    public class LogEventCommand extends ViewCommand<IProfileScreen> {
        public final AppAnalytics.EVENT event;

        LogEventCommand(AppAnalytics.EVENT event) {
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.logEvent(event);
        }
    }

    /**
     * Uses AddToEndSingleStrategy like ShowLoadingCommand, so the last requested hide stays queued
     * for views attaching later.
     */
    public class HideLoadingCommand extends ViewCommand<IProfileScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * One of the two loading commands kept in the queue after being applied;
     * ShowLoadingAnywayCommand is not.
     */
    public class ShowLoadingCommand extends ViewCommand<IProfileScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Holds the title until a view applies it; a null title is stored and passed on as given.
     */
    public class ShowTitleCommand extends ViewCommand<IProfileScreen> {
        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.showTitle(title);
        }
    }

    /**
     * Carries no arguments; apply only calls showLoadingAnyway.
     */
    public class ShowLoadingAnywayCommand extends ViewCommand<IProfileScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    /**
     * Int form of showToast; ShowToast1Command is the String form under the same showToast tag.
     */
    public class ShowToastCommand extends ViewCommand<IProfileScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.showToast(resId);
        }
    }

    /**
     * Suffixes tell the showError commands apart: no suffix takes a String, 1 an int, 2 nothing
     * and 3 a Throwable.
     */
    public class ShowError3Command extends ViewCommand<IProfileScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * Argumentless showError command; apply calls the no-argument overload.
     */
    public class ShowError2Command extends ViewCommand<IProfileScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.showError();
        }
    }

    /**
     * apply passes the int so the int overload of showError is chosen, not the String one.
     */
    public class ShowError1Command extends ViewCommand<IProfileScreen> {
        public final int resourceId;

        ShowError1Command(int resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.showError(resourceId);
        }
    }

    /**
     * String message form; a null message is stored and forwarded as given.
     */
    public class ShowErrorCommand extends ViewCommand<IProfileScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Stateless; each close call builds a fresh command, so two calls while detached queue two
     * closes.
     */
    public class CloseCommand extends ViewCommand<IProfileScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.close();
        }
    }

    /**
     * Like CloseCommand, repeated calls while detached queue one command each.
     */
    public class RemoveLeftMenuCommand extends ViewCommand<IProfileScreen> {
        RemoveLeftMenuCommand() {
            super("removeLeftMenu", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.removeLeftMenu();
        }
    }

    /**
     * Holds the cloudPath argument in a field named url; apply passes it back to
     * goToManageAccountPage.
     */
    public class GoToManageAccountPageCommand extends ViewCommand<IProfileScreen> {
        public final String url;

        GoToManageAccountPageCommand(String url) {
            super("goToManageAccountPage", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.goToManageAccountPage(url);
        }
    }

    /**
     * Stateless navigation command, replayed at most once per queued call.
     */
    public class GoToCloudEnterScreenCommand extends ViewCommand<IProfileScreen> {
        GoToCloudEnterScreenCommand() {
            super("goToCloudEnterScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.goToCloudEnterScreen();
        }
    }

    /**
     * Keeps the UserModel reference itself, so the view gets the object as it stands when apply
     * runs.
     */
    public class ShowProfileCommand extends ViewCommand<IProfileScreen> {
        public final UserModel profile;

        ShowProfileCommand(UserModel profile) {
            super("showProfile", OneExecutionStateStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.showProfile(profile);
        }
    }

    @Override
    public void showToast(final String msg) {
        // Follows the same queue, forward and afterApply order as the int overload, so a text
        // toast is also shown once.
        com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowToast1Command command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowToast1Command(msg);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.showToast(msg);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSnackBar(final String msg) {
        // A snackbar asked for while detached is shown by the first view to attach and then
        // dropped.
        com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowSnackBarCommand command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowSnackBarCommand(msg);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.showSnackBar(msg);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showInfoDialog(final String title, final String info) {
        // Both title and info go into one command, so a replayed dialog keeps them paired.
        com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowInfoDialogCommand command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.ShowInfoDialogCommand(title, info);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.showInfoDialog(title, info);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void startActivities(final Intent[] intents) {
        // The whole Intent array goes into one command, so a late view starts all of them in one
        // startActivities call.
        com.beldebex.knext.ui.profile.IProfileScreen$$State.StartActivitiesCommand command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.StartActivitiesCommand(intents);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.startActivities(intents);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void startActivity(final Intent intent) {
        com.beldebex.knext.ui.profile.IProfileScreen$$State.StartActivityCommand command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.StartActivityCommand(intent);
        // One intent per command; two startActivity calls while detached queue two commands,
        // replayed in call order.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.startActivity(intent);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setStatusBarColor(final int resId) {
        com.beldebex.knext.ui.profile.IProfileScreen$$State.SetStatusBarColorCommand command
                = new com.beldebex.knext.ui.profile.IProfileScreen$$State.SetStatusBarColorCommand(resId);
        // AddToEndSingleStrategy: the queue keeps only the newest setStatusBarColor, also after it
        // is applied. Example: calls with color A then B while detached leave only B, which is
        // applied on attach and again on any later attach.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IProfileScreen view: mViews) {
            view.setStatusBarColor(resId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * String form of the toast, sharing the showToast tag with ShowToastCommand.
     */
    public class ShowToast1Command extends ViewCommand<IProfileScreen> {
        public final String msg;

        ShowToast1Command(String msg) {
            super("showToast", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.showToast(msg);
        }
    }

    /**
     * Holds the snackbar text until apply.
     */
    public class ShowSnackBarCommand extends ViewCommand<IProfileScreen> {
        public final String msg;

        ShowSnackBarCommand(String msg) {
            super("showSnackBar", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.showSnackBar(msg);
        }
    }

    /**
     * apply passes title before info, the same order showInfoDialog received them in.
     */
    public class ShowInfoDialogCommand extends ViewCommand<IProfileScreen> {
        public final String title;
        public final String info;

        ShowInfoDialogCommand(String title, String info) {
            super("showInfoDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.info = info;
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.showInfoDialog(title, info);
        }
    }

    /**
     * Stores the array reference as given; apply hands that same array to the view.
     */
    public class StartActivitiesCommand extends ViewCommand<IProfileScreen> {
        public final Intent[] intents;

        StartActivitiesCommand(Intent[] intents) {
            super("startActivities", OneExecutionStateStrategy.class);
            this.intents = intents;
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.startActivities(intents);
        }
    }

    /**
     * Single-intent counterpart of StartActivitiesCommand.
     */
    public class StartActivityCommand extends ViewCommand<IProfileScreen> {
        public final Intent intent;

        StartActivityCommand(Intent intent) {
            super("startActivity", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.startActivity(intent);
        }
    }

    /**
     * The one non-loading command kept after application, so a recreated view gets the last status
     * bar color.
     */
    public class SetStatusBarColorCommand extends ViewCommand<IProfileScreen> {
        public final int resId;

        SetStatusBarColorCommand(int resId) {
            super("setStatusBarColor", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(@NonNull IProfileScreen mvpView) {
            mvpView.setStatusBarColor(resId);
        }
    }
}
