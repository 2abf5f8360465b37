/*
 * Records each call made on the internet safety screen as a command object and forwards it to
 * every attached view, so that a view attaching later can be brought up to date. Each interface
 * method builds its matching inner command, passes it to the inherited command queue's
 * beforeApply, calls the same method on every view in mViews, and then calls afterApply. The
 * strategy class given to each command's constructor decides what the queue keeps. One-execution
 * commands stay queued only until a view has run them. Add-to-end-single commands keep their
 * latest instance per class, and that instance is applied again to views that attach later.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel;
import com.beldebex.knext.models.router.internetSafety.base.IInternetSafetyProfileType;
import com.beldebex.knext.models.router.ip.NameServerModel;

import java.util.ArrayList;

/**
 * Implements the screen interface itself, so a presenter can call it as if it were the view.
 * mViews and mViewCommands are inherited from MvpViewState, and every method below shares them.
 */
public class InternetSafetyScreen$$State extends MvpViewState<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> implements com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen
{
    @Override
    public void setServiceList(ArrayList<BaseInternetSafetyModel> availableServices) {
        // The command is built before the view check so that the call is recorded even when no
        // view is attached.
        SetServiceListCommand command = new SetServiceListCommand(availableServices);
        // With OneExecutionStateStrategy, beforeApply appends the command to the queue without
        // removing earlier ones. Two calls made while detached are therefore both replayed, in the
        // order they were made.
        mViewCommands.beforeApply(command);
        // Returning here skips afterApply, and that is what leaves a one-execution command queued.
        // A setServiceList call made with no view attached stays in the queue, and the next view
        // to attach receives it once.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view gets the same list reference. The command stores that reference too,
        // so changes made to the list after this call are also seen by a later replay.
        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.setServiceList(availableServices);
        }
        // afterApply runs once after all views, not once per view. For a one-execution command it
        // drops the command from the queue, so a view attaching afterwards does not see it again.
        mViewCommands.afterApply(command);
    }

    /**
     * Example: setServicePosition(1) and then setServicePosition(3) with no view attached queues
     * both commands. On attach the view receives 1 and then 3, and ends at 3.
     */
    @Override
    public void setServicePosition(int servicePosition) {
        SetServicePositionCommand command = new SetServicePositionCommand(servicePosition);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.setServicePosition(servicePosition);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Follows the same record-then-forward sequence as setServiceList. The array reference goes to
     * each view and into the command unchanged.
     */
    @Override
    public void setDefaultProfileList(IInternetSafetyProfileType[] availableProfiles) {
        SetDefaultProfileListCommand command = new SetDefaultProfileListCommand(availableProfiles);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.setDefaultProfileList(availableProfiles);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The position is forwarded unchanged, and whether it fits the profile list is left to the
     * view. Both list and position commands are one-execution, so on replay they arrive in the
     * order they were called.
     */
    @Override
    public void setDefaultProfilePosition(int defaultProfilePosition) {
        SetDefaultProfilePositionCommand command = new SetDefaultProfilePositionCommand(defaultProfilePosition);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.setDefaultProfilePosition(defaultProfilePosition);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Visibility calls are not merged. setAuthDataVisibility(false) followed by
     * setAuthDataVisibility(true) while detached replays both, leaving the section visible.
     */
    @Override
    public void setAuthDataVisibility(boolean visible) {
        SetAuthDataVisibilityCommand command = new SetAuthDataVisibilityCommand(visible);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.setAuthDataVisibility(visible);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Uses the same queueing as the other visibility calls. Only the order of the queued commands
     * decides the final state a late-attaching view sees.
     */
    @Override
    public void setProfilesVisibility(boolean visible) {
        SetProfilesVisibilityCommand command = new SetProfilesVisibilityCommand(visible);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.setProfilesVisibility(visible);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * When several views are attached, each gets the flag in turn before the command is removed
     * from the queue.
     */
    @Override
    public void setServiceUrlButtonVisibility(boolean visible) {
        SetServiceUrlButtonVisibilityCommand command = new SetServiceUrlButtonVisibilityCommand(visible);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.setServiceUrlButtonVisibility(visible);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The DNS list reference is handed to views and held in the command until it is applied or
     * dropped by afterApply.
     */
    @Override
    public void setDnsList(ArrayList<NameServerModel> dnsList) {
        SetDnsListCommand command = new SetDnsListCommand(dnsList);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.setDnsList(dnsList);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Because this command is one-execution, a URL requested while no view is attached is opened
     * by the first view to attach and then dropped. It is not reopened on later attaches. With two
     * views attached, both receive openUrl.
     */
    @Override
    public void openUrl(String url) {
        OpenUrlCommand command = new OpenUrlCommand(url);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.openUrl(url);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The int is passed through as a resource id. Nothing here checks that it names a real
     * resource.
     */
    @Override
    public void showLoginError(int resId) {
        ShowLoginErrorCommand command = new ShowLoginErrorCommand(resId);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.showLoginError(resId);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Follows the same pattern as showLoginError. A queued password error is shown once, by the
     * first view to attach.
     */
    @Override
    public void showPswError(int resId) {
        ShowPswErrorCommand command = new ShowPswErrorCommand(resId);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.showPswError(resId);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Profile load errors queue and replay exactly like the other field errors.
     */
    @Override
    public void showProfileLoadError(int resId) {
        ShowProfileLoadErrorCommand command = new ShowProfileLoadErrorCommand(resId);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.showProfileLoadError(resId);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Takes no arguments, so the command carries no data. Its place in the queue is all that
     * matters: queued errors before it are shown and then cleared on replay, while errors after it
     * stay shown.
     */
    @Override
    public void clearErrors() {
        ClearErrorsCommand command = new ClearErrorsCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.clearErrors();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Login, password and tariff travel in one command, so they always reach a view together and
     * never partially.
     */
    @Override
    public void setAccountData(String login, String psw, String tariff) {
        SetAccountDataCommand command = new SetAccountDataCommand(login, psw, tariff);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.setAccountData(login, psw, tariff);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The lock flag is forwarded unchanged. Repeated calls while detached replay in sequence, and
     * the last one wins.
     */
    @Override
    public void setAuthorityLockState(boolean isLocked) {
        SetAuthorityLockStateCommand command = new SetAuthorityLockStateCommand(isLocked);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.setAuthorityLockState(isLocked);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * onDataChanged and setUnchangedDataStatus are separate one-execution commands. Their relative
     * order in the queue decides which status a late-attaching view ends with.
     */
    @Override
    public void onDataChanged() {
        OnDataChangedCommand command = new OnDataChangedCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.onDataChanged();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Example: onDataChanged followed by setUnchangedDataStatus while detached replays in that
     * order, so the view ends in the unchanged state.
     */
    @Override
    public void setUnchangedDataStatus() {
        SetUnchangedDataStatusCommand command = new SetUnchangedDataStatusCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.setUnchangedDataStatus();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * hideData and showData are not deduplicated. A detached hide followed by a show replays as
     * hide and then show.
     */
    @Override
    public void hideData() {
        HideDataCommand command = new HideDataCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.hideData();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Mirrors hideData. Each view gets the call before afterApply removes the command.
     */
    @Override
    public void showData() {
        ShowDataCommand command = new ShowDataCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.showData();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * With several views attached, every view is told to close before the command leaves the
     * queue. With none attached, the first view to attach closes.
     */
    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.close();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The four showError overloads each build a distinct command class: ShowErrorCommand,
     * ShowError1Command, ShowError2Command and ShowError3Command. Each class stores its own
     * argument type and calls the matching overload in apply.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.showError(message);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The Integer is forwarded without unboxing here, so a null argument reaches the view as null.
     */
    @Override
    public void showError(Integer resourceId) {
        ShowError1Command command = new ShowError1Command(resourceId);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.showError(resourceId);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * This overload carries no data. Its command only reproduces the bare showError call on
     * replay.
     */
    @Override
    public void showError() {
        ShowError2Command command = new ShowError2Command();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.showError();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The Throwable is held by the command until it is applied, and is then released by
     * afterApply.
     */
    @Override
    public void showError(Throwable error) {
        ShowError3Command command = new ShowError3Command(error);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.showError(error);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Being one-execution, a toast requested while detached is shown once, by the first view to
     * attach.
     */
    @Override
    public void showToast(int resId) {
        ShowToastCommand command = new ShowToastCommand(resId);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.showToast(resId);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Unlike showLoading, this uses a one-execution command, so it is not kept in the queue after
     * a view has run it.
     */
    @Override
    public void showLoadingAnyway() {
        ShowLoadingAnywayCommand command = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.showLoadingAnyway();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * ShowLoadingCommand uses AddToEndSingleStrategy. beforeApply removes any earlier
     * ShowLoadingCommand and appends the new one, and afterApply keeps it. The latest one
     * therefore stays queued and is applied again to views that attach later.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.showLoading();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * HideLoadingCommand is a different class from ShowLoadingCommand, so both can sit in the
     * queue. Example: show then hide gives the queue show, hide. Calling show again removes the
     * old show and appends, giving hide, show. A newly attached view then ends with loading shown.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.hideLoading();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The event command is add-to-end-single. The latest LogEventCommand stays queued and is
     * applied again to each view that attaches later, not just once.
     */
    @Override
    public void logEvent(AnalyticsHelper.EVENT event) {
        LogEventCommand command = new LogEventCommand(event);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.logEvent(event);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * LogEvent1Command is a separate class from LogEventCommand. The queue keeps one latest
     * instance of each independently.
     */
    @Override
    public void logEvent(AnalyticsHelper.EVENT event, int value) {
        LogEvent1Command command = new LogEvent1Command(event, value);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen view : mViews) {
            view.logEvent(event, value);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The command keeps the arguments of one call. Its apply runs when the queue replays to an
     * attaching view, while the live path above calls the views directly. Both paths must
     * therefore call the same view method.
     */
    public class SetServiceListCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        public final ArrayList<BaseInternetSafetyModel> availableServices;

        SetServiceListCommand(ArrayList<BaseInternetSafetyModel> availableServices) {
            // The first argument is the command's tag and the second selects the queue strategy.
            // The strategy must match the method's annotation in InternetSafetyScreen.
            super("setServiceList", OneExecutionStateStrategy.class);
            this.availableServices = availableServices;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.setServiceList(availableServices);
        }
    }

    /**
     * This is an inner (non-static) class, so each instance also holds a reference to the
     * enclosing State object.
     */
    public class SetServicePositionCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        public final int servicePosition;

        SetServicePositionCommand(int servicePosition) {
            super("setServicePosition", OneExecutionStateStrategy.class);
            this.servicePosition = servicePosition;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.setServicePosition(servicePosition);
        }
    }

    /**
     * Stores the array reference exactly as passed to setDefaultProfileList.
     */
    public class SetDefaultProfileListCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        public final IInternetSafetyProfileType[] availableProfiles;

        SetDefaultProfileListCommand(IInternetSafetyProfileType[] availableProfiles) {
            super("setDefaultProfileList", OneExecutionStateStrategy.class);
            this.availableProfiles = availableProfiles;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.setDefaultProfileList(availableProfiles);
        }
    }

    public class SetDefaultProfilePositionCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        public final int defaultProfilePosition;

        SetDefaultProfilePositionCommand(int defaultProfilePosition) {
            super("setDefaultProfilePosition", OneExecutionStateStrategy.class);
            this.defaultProfilePosition = defaultProfilePosition;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.setDefaultProfilePosition(defaultProfilePosition);
        }
    }

    /**
     * This class and the two visibility commands after it each hold one boolean and differ only in
     * the view method their apply calls.
     */
    public class SetAuthDataVisibilityCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        public final boolean visible;

        SetAuthDataVisibilityCommand(boolean visible) {
            super("setAuthDataVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.setAuthDataVisibility(visible);
        }
    }

    public class SetProfilesVisibilityCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        public final boolean visible;

        SetProfilesVisibilityCommand(boolean visible) {
            super("setProfilesVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.setProfilesVisibility(visible);
        }
    }

    public class SetServiceUrlButtonVisibilityCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        public final boolean visible;

        SetServiceUrlButtonVisibilityCommand(boolean visible) {
            super("setServiceUrlButtonVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.setServiceUrlButtonVisibility(visible);
        }
    }

    /**
     * The list is applied on replay through setDnsList, with the same reference the live call
     * used.
     */
    public class SetDnsListCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        public final ArrayList<NameServerModel> dnsList;

        SetDnsListCommand(ArrayList<NameServerModel> dnsList) {
            super("setDnsList", OneExecutionStateStrategy.class);
            this.dnsList = dnsList;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.setDnsList(dnsList);
        }
    }

    /**
     * The URL stays queued only until a view has run it, as explained under openUrl.
     */
    public class OpenUrlCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        public final String url;

        OpenUrlCommand(String url) {
            super("openUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.openUrl(url);
        }
    }

    /**
     * This class and the other error commands holding an int resId differ only in which view
     * method apply calls.
     */
    public class ShowLoginErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        public final int resId;

        ShowLoginErrorCommand(int resId) {
            super("showLoginError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.showLoginError(resId);
        }
    }

    public class ShowPswErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        public final int resId;

        ShowPswErrorCommand(int resId) {
            super("showPswError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.showPswError(resId);
        }
    }

    public class ShowProfileLoadErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        public final int resId;

        ShowProfileLoadErrorCommand(int resId) {
            super("showProfileLoadError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.showProfileLoadError(resId);
        }
    }

    /**
     * This command has no fields. Its constructor only supplies the tag and strategy.
     */
    public class ClearErrorsCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        ClearErrorsCommand() {
            super("clearErrors", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.clearErrors();
        }
    }

    /**
     * The three strings are stored as separate public fields and passed back in the original
     * parameter order on replay.
     */
    public class SetAccountDataCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        public final String login;

        public final String psw;

        public final String tariff;

        SetAccountDataCommand(String login, String psw, String tariff) {
            super("setAccountData", OneExecutionStateStrategy.class);
            this.login = login;
            this.psw = psw;
            this.tariff = tariff;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.setAccountData(login, psw, tariff);
        }
    }

    /**
     * Stores the lock flag for replay through setAuthorityLockState.
     */
    public class SetAuthorityLockStateCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        public final boolean isLocked;

        SetAuthorityLockStateCommand(boolean isLocked) {
            super("setAuthorityLockState", OneExecutionStateStrategy.class);
            this.isLocked = isLocked;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.setAuthorityLockState(isLocked);
        }
    }

    /**
     * Like the other argument-free commands below, this class holds nothing but its tag and
     * strategy.
     */
    public class OnDataChangedCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        OnDataChangedCommand() {
            super("onDataChanged", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.onDataChanged();
        }
    }

    public class SetUnchangedDataStatusCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        SetUnchangedDataStatusCommand() {
            super("setUnchangedDataStatus", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.setUnchangedDataStatus();
        }
    }

    public class HideDataCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        HideDataCommand() {
            super("hideData", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.hideData();
        }
    }

    public class ShowDataCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        ShowDataCommand() {
            super("showData", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.showData();
        }
    }

    /**
     * Replays close on an attaching view if no view was attached when close was called.
     */
    public class CloseCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.close();
        }
    }

    /**
     * All four showError command classes pass the same tag, "showError". The one-execution
     * strategy used here does not look at tags, so the shared tag never merges or replaces these
     * commands.
     */
    public class ShowErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Holds the boxed Integer argument of the showError(Integer) overload.
     */
    public class ShowError1Command extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.showError(resourceId);
        }
    }

    public class ShowError2Command extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.showError();
        }
    }

    /**
     * Stores the Throwable for the showError(Throwable) overload.
     */
    public class ShowError3Command extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * Stores the resource id for a toast that is replayed once.
     */
    public class ShowToastCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.showToast(resId);
        }
    }

    public class ShowLoadingAnywayCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    /**
     * This is the only command in this group, together with HideLoadingCommand, that passes
     * AddToEndSingleStrategy. These two queue differently from the one-execution commands above.
     */
    public class ShowLoadingCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Uses add-to-end-single, so a newer LogEventCommand replaces an older one in the queue.
     */
    public class LogEventCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.logEvent(event);
        }
    }

    /**
     * Both event and value replay together. Replacement only compares against earlier
     * LogEvent1Command instances, not against LogEventCommand.
     */
    public class LogEvent1Command extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen> {
        public final AnalyticsHelper.EVENT event;

        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT event, int value) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.InternetSafetyScreen mvpView) {
            mvpView.logEvent(event, value);
        }
    }
}
