/*
 * Records every call made on the network-list screen interface as a command object, so a presenter
 * can call the screen whether or not a view is attached. Each method builds its matching inner
 * command and passes it to mViewCommands.beforeApply. It then calls the same method on every view
 * in mViews and finishes with afterApply, but only when at least one view is attached. The
 * strategy class given to each command's constructor decides what stays queued.
 * OneExecutionStateStrategy keeps a command until it has been delivered once, while
 * AddToEndSingleStrategy keeps only the latest command of that class so it can be replayed to
 * views that attach later.
 */
package com.beldebex.knext.ui.networks.list;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.multipleFlavor.AppAnalytics;
import com.beldebex.knext.ui.networks.list.recycler.model.NetworksHolderScreen;

import java.util.ArrayList;

import zendesk.support.UiConfig;
import zendesk.support.guide.HelpCenterUiConfig;

/**
 * Implements the screen interface itself, so the presenter can talk to this object in place of a
 * real view. The mViews set and the mViewCommands queue it uses are inherited from MvpViewState,
 * which attaches and detaches the actual views.
 */
public class INetworksListScreen$$State extends MvpViewState<com.beldebex.knext.ui.networks.list.INetworksListScreen>
        implements com.beldebex.knext.ui.networks.list.INetworksListScreen {

    /**
     * The network list is delivered once. If no view is attached when this runs, the command waits
     * in mViewCommands. It is applied to the next view that attaches and then dropped.
     */
    @Override
    public void showNetworks(ArrayList<NetworksHolderScreen> networkList) {
        ShowNetworksCommand command = new ShowNetworksCommand(networkList);
        // The command is queued under its strategy before any view is touched, so a call made
        // while the screen is detached is kept rather than lost.
        mViewCommands.beforeApply(command);

        // With no attached view the loop and afterApply are both skipped. A one-shot command
        // therefore stays queued for the next view instead of being marked as delivered.
        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.showNetworks(networkList);
            }

            // For a OneExecutionStateStrategy command, afterApply removes it from the queue, so
            // views that attach later do not receive it again.
            mViewCommands.afterApply(command);
        }
    }

    /**
     * hasNetworks is stored in the command, so a delayed delivery passes the view the same flag
     * given here. For example, false queued while detached still arrives as false.
     */
    @Override
    public void showSetupNetworkScreen(boolean hasNetworks) {
        ShowSetupNetworkScreenCommand command = new ShowSetupNetworkScreenCommand(hasNetworks);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.showSetupNetworkScreen(hasNetworks);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * This has no arguments but is still queued when detached. A later attaching view is sent to
     * the dashboard once.
     */
    @Override
    public void showDashboard() {
        ShowDashboardCommand command = new ShowDashboardCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.showDashboard();
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * hideBackArrow travels with the command in the same way, so the attaching view gets the flag
     * from the original call.
     */
    @Override
    public void showDiscovery(boolean hideBackArrow) {
        ShowDiscoveryCommand command = new ShowDiscoveryCommand(hideBackArrow);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.showDiscovery(hideBackArrow);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * The position is passed through unchanged; nothing here checks it against the current list
     * size. A delayed alert therefore refers to whatever index was given at call time.
     */
    @Override
    public void showDeleteAlert(int position) {
        ShowDeleteAlertCommand command = new ShowDeleteAlertCommand(position);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.showDeleteAlert(position);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * This is delivered once, like the other navigation calls here. Reattaching a view does not
     * repeat it.
     */
    @Override
    public void goToAccount() {
        GoToAccountCommand command = new GoToAccountCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.goToAccount();
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * hideContent and showContent are separate one-shot commands added to the end of the queue.
     * For example, hideContent followed by showContent while detached reaches the next view in
     * that order, so the content ends up visible.
     */
    @Override
    public void hideContent() {
        HideContentCommand command = new HideContentCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.hideContent();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showContent() {
        ShowContentCommand command = new ShowContentCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.showContent();
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * The current name and position are captured together, so the popup a view eventually shows
     * pairs the same name with the same index.
     */
    @Override
    public void showChangeNamePopup(String currentName, int position) {
        ShowChangeNamePopupCommand command = new ShowChangeNamePopupCommand(currentName, position);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.showChangeNamePopup(currentName, position);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * The builder and uiConfig objects are kept by reference inside the command. A view attaching
     * later receives these same instances, including any changes made to them after this call.
     */
    @Override
    public void showZendesk(HelpCenterUiConfig.Builder builder, UiConfig uiConfig) {
        ShowZendeskCommand command = new ShowZendeskCommand(builder, uiConfig);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.showZendesk(builder, uiConfig);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * If this is called while detached, the next view to attach receives close as soon as its
     * queued commands are applied.
     */
    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.close();
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * Four showError overloads each have their own command class, all tagged "showError" and all
     * one-shot. Calls to different overloads are queued side by side rather than replacing one
     * another.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.showError(message);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * The resource id is forwarded as an int; this class does not resolve it to text.
     */
    @Override
    public void showError(int resourceId) {
        ShowError1Command command = new ShowError1Command(resourceId);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.showError(resourceId);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * This takes no argument, so the command carries no data and only triggers the view's own
     * default error display.
     */
    @Override
    public void showError() {
        ShowError2Command command = new ShowError2Command();
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.showError();
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * The Throwable itself is held until delivery, so a view attaching later receives the same
     * exception object.
     */
    @Override
    public void showError(Throwable error) {
        ShowError3Command command = new ShowError3Command(error);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.showError(error);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * This int overload and the String overload further down are distinct command classes under
     * the shared tag "showToast". Both are delivered once.
     */
    @Override
    public void showToast(int resId) {
        ShowToastCommand command = new ShowToastCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.showToast(resId);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * Unlike showLoading below, this uses OneExecutionStateStrategy. It is not kept for replay
     * once a view has received it.
     */
    @Override
    public void showLoadingAnyway() {
        ShowLoadingAnywayCommand command = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.showLoadingAnyway();
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * The title is one-shot as well, so a view attaching after delivery will not get this title
     * from the queue.
     */
    @Override
    public void showTitle(String title) {
        ShowTitleCommand command = new ShowTitleCommand(title);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.showTitle(title);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * This uses AddToEndSingleStrategy, so the command stays in the queue after delivery. Each new
     * call removes the earlier ShowLoadingCommand and appends itself. For example, calling
     * showLoading, hideLoading and then showLoading leaves the queue holding HideLoadingCommand
     * followed by ShowLoadingCommand. A newly attached view is then hidden and shown in that order
     * and ends up showing loading.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.showLoading();
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * This is the counterpart of showLoading under the same strategy. Whichever of the two was
     * called last sits later in the queue and decides the final state a reattached view shows.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.hideLoading();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void logEvent(AppAnalytics.EVENT event) {
        // Both logEvent overloads share the tag "logEvent". Under OneExecutionStateStrategy each
        // event is delivered once and is not applied again when a view attaches.
        LogEventCommand command = new LogEventCommand(event);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.logEvent(event);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void logEvent(AppAnalytics.EVENT event, int value) {
        LogEvent1Command command = new LogEvent1Command(event, value);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.logEvent(event, value);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void openUrl(String url) {
        // The url is delivered once under OneExecutionStateStrategy, so a view attaching later
        // does not receive that url again.
        OpenUrlCommand command = new OpenUrlCommand(url);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.openUrl(url);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void copyToClipboard(String label, String copiedText) {
        // Both copyToClipboard overloads use the tag "copyToClipboard". Each call is delivered once
        // and is not applied again when a view attaches.
        CopyToClipboardCommand command = new CopyToClipboardCommand(label, copiedText);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.copyToClipboard(label, copiedText);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * The toast message id is carried next to the label and text. This call and the two-argument
     * overload use separate command classes.
     */
    @Override
    public void copyToClipboard(String label, String copiedText, int toastMessageId) {
        CopyToClipboard1Command command = new CopyToClipboard1Command(label, copiedText, toastMessageId);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.copyToClipboard(label, copiedText, toastMessageId);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * The String variant of showToast. The message text is stored and delivered once.
     */
    @Override
    public void showToast(String msg) {
        ShowToast1Command command = new ShowToast1Command(msg);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.showToast(msg);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * The snackbar message is one-shot. A view attaching after delivery does not show it again.
     */
    @Override
    public void showSnackBar(String msg) {
        ShowSnackBarCommand command = new ShowSnackBarCommand(msg);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.showSnackBar(msg);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * The title and info strings are stored together, so a delayed dialog shows the pair from the
     * same call.
     */
    @Override
    public void showInfoDialog(String title, String info) {
        ShowInfoDialogCommand command = new ShowInfoDialogCommand(title, info);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.showInfoDialog(title, info);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * The Intent array is held by reference until delivery. Changing its elements before a view
     * attaches changes what gets started.
     */
    @Override
    public void startActivities(Intent[] intents) {
        StartActivitiesCommand command = new StartActivitiesCommand(intents);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.startActivities(intents);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * This is delivered once, so an activity launch is not repeated when a view attaches again.
     */
    @Override
    public void startActivity(Intent intent) {
        StartActivityCommand command = new StartActivityCommand(intent);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.startActivity(intent);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * This uses AddToEndSingleStrategy, so only the latest colour survives in the queue. For
     * example, calling it with resource A and then B keeps only the command for B, and every view
     * that attaches later is given B.
     */
    @Override
    public void setStatusBarColor(int resId) {
        SetStatusBarColorCommand command = new SetStatusBarColorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (com.beldebex.knext.ui.networks.list.INetworksListScreen view : mViews) {
                view.setStatusBarColor(resId);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * Each command stores its call's arguments in public final fields, and apply calls the same
     * screen method on the view it is given. The first constructor argument is the tag and the
     * second is the strategy class that governs queueing.
     */
    public class ShowNetworksCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        public final ArrayList<NetworksHolderScreen> networkList;

        /**
         * The list reference is stored as given, so a view receiving this later sees the list
         * object passed to showNetworks.
         */
        ShowNetworksCommand(ArrayList<NetworksHolderScreen> networkList) {
            super("showNetworks", OneExecutionStateStrategy.class);
            this.networkList = networkList;
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.showNetworks(networkList);
        }
    }

    public class ShowSetupNetworkScreenCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        public final boolean hasNetworks;

        ShowSetupNetworkScreenCommand(boolean hasNetworks) {
            super("showSetupNetworkScreen", OneExecutionStateStrategy.class);
            this.hasNetworks = hasNetworks;
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.showSetupNetworkScreen(hasNetworks);
        }
    }

    public class ShowDashboardCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        ShowDashboardCommand() {
            super("showDashboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.showDashboard();
        }
    }

    public class ShowDiscoveryCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        public final boolean hideBackArrow;

        ShowDiscoveryCommand(boolean hideBackArrow) {
            super("showDiscovery", OneExecutionStateStrategy.class);
            this.hideBackArrow = hideBackArrow;
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.showDiscovery(hideBackArrow);
        }
    }

    /**
     * The position field keeps the raw index from showDeleteAlert for a delayed delivery.
     */
    public class ShowDeleteAlertCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        public final int position;

        ShowDeleteAlertCommand(int position) {
            super("showDeleteAlert", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.showDeleteAlert(position);
        }
    }

    public class GoToAccountCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        GoToAccountCommand() {
            super("goToAccount", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.goToAccount();
        }
    }

    public class HideContentCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        HideContentCommand() {
            super("hideContent", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.hideContent();
        }
    }

    public class ShowContentCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        ShowContentCommand() {
            super("showContent", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.showContent();
        }
    }

    public class ShowChangeNamePopupCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        public final String currentName;
        public final int position;

        ShowChangeNamePopupCommand(String currentName, int position) {
            super("showChangeNamePopup", OneExecutionStateStrategy.class);
            this.currentName = currentName;
            this.position = position;
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.showChangeNamePopup(currentName, position);
        }
    }

    /**
     * Both fields hold the same objects that were passed to showZendesk, and apply hands them to
     * the view unchanged.
     */
    public class ShowZendeskCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        public final HelpCenterUiConfig.Builder builder;
        public final UiConfig uiConfig;

        ShowZendeskCommand(HelpCenterUiConfig.Builder builder, UiConfig uiConfig) {
            super("showZendesk", OneExecutionStateStrategy.class);
            this.builder = builder;
            this.uiConfig = uiConfig;
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.showZendesk(builder, uiConfig);
        }
    }

    public class CloseCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.close();
        }
    }

    public class ShowErrorCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * The number in the class name only separates the showError overloads.
     */
    public class ShowError1Command extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        public final int resourceId;

        ShowError1Command(int resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.showError(resourceId);
        }
    }

    public class ShowError2Command extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.showError();
        }
    }

    /**
     * The error field keeps the exception until apply runs on a view.
     */
    public class ShowError3Command extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowToastCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.showToast(resId);
        }
    }

    public class ShowLoadingAnywayCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    public class ShowTitleCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.showTitle(title);
        }
    }

    /**
     * This uses AddToEndSingleStrategy, the default set on the interface, so the command is not
     * removed after delivery and is replayed to every view that attaches.
     */
    public class ShowLoadingCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * This shares the strategy of ShowLoadingCommand. Because replacement is by command class, a
     * hide never removes a show and a show never removes a hide; only their queue order changes.
     */
    public class HideLoadingCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    public class LogEventCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        public final AppAnalytics.EVENT event;

        LogEventCommand(AppAnalytics.EVENT event) {
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.logEvent(event);
        }
    }

    public class LogEvent1Command extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        public final AppAnalytics.EVENT event;
        public final int value;

        LogEvent1Command(AppAnalytics.EVENT event, int value) {
            // This command has the same tag as LogEventCommand and is likewise delivered once.
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.logEvent(event, value);
        }
    }

    public class OpenUrlCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        public final String url;

        OpenUrlCommand(String url) {
            super("openUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.openUrl(url);
        }
    }

    public class CopyToClipboardCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        public final String label;
        public final String copiedText;

        CopyToClipboardCommand(String label, String copiedText) {
            super("copyToClipboard", OneExecutionStateStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.copyToClipboard(label, copiedText);
        }
    }

    public class CopyToClipboard1Command extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        public final String label;
        public final String copiedText;
        public final int toastMessageId;

        CopyToClipboard1Command(String label, String copiedText, int toastMessageId) {
            // This command has the same tag as CopyToClipboardCommand and is likewise delivered once.
            super("copyToClipboard", OneExecutionStateStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
            this.toastMessageId = toastMessageId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId);
        }
    }

    public class ShowToast1Command extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        public final String msg;

        ShowToast1Command(String msg) {
            super("showToast", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.showToast(msg);
        }
    }

    public class ShowSnackBarCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        public final String msg;

        ShowSnackBarCommand(String msg) {
            super("showSnackBar", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.showSnackBar(msg);
        }
    }

    public class ShowInfoDialogCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        public final String title;
        public final String info;

        ShowInfoDialogCommand(String title, String info) {
            super("showInfoDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.info = info;
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.showInfoDialog(title, info);
        }
    }

    /**
     * The intents array is not copied here; apply passes the stored reference to the view.
     */
    public class StartActivitiesCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        public final Intent[] intents;

        StartActivitiesCommand(Intent[] intents) {
            super("startActivities", OneExecutionStateStrategy.class);
            this.intents = intents;
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.startActivities(intents);
        }
    }

    public class StartActivityCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        public final Intent intent;

        StartActivityCommand(Intent intent) {
            super("startActivity", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.startActivity(intent);
        }
    }

    /**
     * This is one of three commands in this class using AddToEndSingleStrategy, along with the two
     * loading commands. The latest colour is therefore reapplied to each newly attached view.
     */
    public class SetStatusBarColorCommand extends ViewCommand<com.beldebex.knext.ui.networks.list.INetworksListScreen> {
        public final int resId;

        SetStatusBarColorCommand(int resId) {
            super("setStatusBarColor", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.networks.list.INetworksListScreen mvpView) {
            mvpView.setStatusBarColor(resId);
        }
    }
}
