/*
 * Records and forwards every call the presenter makes on the WISP editor view. Each interface
 * method wraps its arguments in a matching ViewCommand subclass and passes it to
 * mViewCommands.beforeApply, so the command's strategy updates the queued state. It then calls the
 * same method on every attached view in mViews and finally calls afterApply. When no view is
 * attached, the method returns right after beforeApply, leaving the command queued for the
 * MvpViewState base class to replay when a view attaches. OneExecutionStateStrategy commands are
 * removed by afterApply once delivered. AddToEndSingleStrategy commands stay queued, one per
 * command class, and are replayed on each attach.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements WispEditorScreen itself, so a presenter can call any view method at any time, whether
 * or not a view exists. mViews (the attached views) and mViewCommands (the replay queue) are
 * inherited from MvpViewState, and every method here touches both in the same fixed order.
 */
public class WispEditorScreen$$State extends MvpViewState<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen> implements com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen
{
    /**
     * Snapshot of one setWispData call: the constructor stores the profile and network-info
     * references exactly as passed, so a delayed replay hands the view those same objects.
     */
    public class SetWispDataCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        public final com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile profile;
        public final com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo wifiNetworkInfo;

        SetWispDataCommand(com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile profile, com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo wifiNetworkInfo)
        {
            // The tag "setWispData" names the command in the queue. The one-execution strategy
            // means a view that attaches after the first delivery never receives this data again.
            super("setWispData", OneExecutionStateStrategy.class);
            this.profile = profile;
            this.wifiNetworkInfo = wifiNetworkInfo;
        }

        /**
         * Runs when the base class replays the queued command to a view that attached later; it
         * calls the view method with the stored arguments, so replay and live delivery look the
         * same to the view.
         */
        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.setWispData(profile, wifiNetworkInfo);
        }
    }

    @Override
    public void setWispData(com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile profile, com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo wifiNetworkInfo)
    {
        SetWispDataCommand command = new SetWispDataCommand(profile, wifiNetworkInfo);
        // Must run before the empty-view check. Otherwise a call made while no view is attached
        // would be lost instead of queued for later replay.
        mViewCommands.beforeApply(command);

        // Returning here skips afterApply, so a one-execution command is not removed yet. It stays
        // queued and reaches the next view to attach. For example, if setWispData arrives while
        // the screen is detached, the data still appears on attach.
        if (mViews == null || mViews.isEmpty())
            return;

        // Every attached view receives the same argument objects, in the iteration order of
        // mViews; nothing is copied per view.
        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.setWispData(profile, wifiNetworkInfo);
        }

        // Called only after all views got the call; for this one-execution command it removes the
        // entry from the queue, so re-attaching views will not receive it a second time.
        mViewCommands.afterApply(command);
    }

    /**
     * A command with no payload: its queue identity is only its class and its tag
     * "setDataChangeListeners".
     */
    public class SetDataChangeListenersCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        SetDataChangeListenersCommand()
        {
            super("setDataChangeListeners", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.setDataChangeListeners();
        }
    }

    @Override
    public void setDataChangeListeners()
    {
        SetDataChangeListenersCommand command = new SetDataChangeListenersCommand();
        mViewCommands.beforeApply(command);

        // The empty-view path is the same as in setWispData: the queued command waits for the
        // first view to attach, after which afterApply will run on a later live call, not on this
        // one.
        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.setDataChangeListeners();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Save-completion signal; being one-execution, a view recreated after delivery will not see
     * the save reported twice.
     */
    public class OnDataSavedCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        OnDataSavedCommand()
        {
            super("onDataSaved", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.onDataSaved();
        }
    }

    @Override
    public void onDataSaved()
    {
        OnDataSavedCommand command = new OnDataSavedCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.onDataSaved();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowSsidErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        public final int resId;

        /**
         * resId is a plain int passed through untouched; this class applies no range check, so 0
         * or any other value goes to the view as is.
         */
        ShowSsidErrorCommand(int resId)
        {
            super("showSsidError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.showSsidError(resId);
        }
    }

    @Override
    public void showSsidError(int resId)
    {
        // Each error call builds a fresh command object, so two quick showSsidError calls queue
        // two separate entries while no view is attached, and both are replayed in call order.
        ShowSsidErrorCommand command = new ShowSsidErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.showSsidError(resId);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowWpaPasswordErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        public final int resId;

        ShowWpaPasswordErrorCommand(int resId)
        {
            super("showWpaPasswordError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.showWpaPasswordError(resId);
        }
    }

    @Override
    public void showWpaPasswordError(int resId)
    {
        ShowWpaPasswordErrorCommand command = new ShowWpaPasswordErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.showWpaPasswordError(resId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The constructor parameter is stored as keyId, while the interface method names it key; both
     * ints are forwarded in the same order, key first and resId second.
     */
    public class ShowWepKeyErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        public final int keyId;
        public final int resId;

        ShowWepKeyErrorCommand(int keyId, int resId)
        {
            super("showWepKeyError", OneExecutionStateStrategy.class);
            this.keyId = keyId;
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.showWepKeyError(keyId, resId);
        }
    }

    @Override
    public void showWepKeyError(int key, int resId)
    {
        // Argument order matters: the call passes key then resId to the constructor, and apply
        // later uses (keyId, resId), so swapping them here would swap them on replay too.
        ShowWepKeyErrorCommand command = new ShowWepKeyErrorCommand(key, resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.showWepKeyError(key, resId);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowIpAddressErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        public final int resId;

        ShowIpAddressErrorCommand(int resId)
        {
            super("showIpAddressError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.showIpAddressError(resId);
        }
    }

    @Override
    public void showIpAddressError(int resId)
    {
        ShowIpAddressErrorCommand command = new ShowIpAddressErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.showIpAddressError(resId);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowGatewayErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        public final int resId;

        ShowGatewayErrorCommand(int resId)
        {
            super("showGatewayError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.showGatewayError(resId);
        }
    }

    @Override
    public void showGatewayError(int resId)
    {
        ShowGatewayErrorCommand command = new ShowGatewayErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.showGatewayError(resId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Carries which DNS entry failed (dnsPosition) together with the message resource. Both values
     * are forwarded unchanged, and the live call names the position dns.
     */
    public class ShowDnsErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        public final int dnsPosition;
        public final int resId;

        ShowDnsErrorCommand(int dnsPosition, int resId)
        {
            super("showDnsError", OneExecutionStateStrategy.class);
            this.dnsPosition = dnsPosition;
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.showDnsError(dnsPosition, resId);
        }
    }

    @Override
    public void showDnsError(int dns, int resId)
    {
        ShowDnsErrorCommand command = new ShowDnsErrorCommand(dns, resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.showDnsError(dns, resId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * All five statistics are boxed Long values. They are stored and forwarded without unboxing,
     * so a null timestamp or counter never throws in this class and reaches the view as null.
     */
    public class SetProfileStatDataCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        public final java.lang.Long timestamp;
        public final java.lang.Long rxSpeed;
        public final java.lang.Long txSpeed;
        public final java.lang.Long rx;
        public final java.lang.Long tx;

        SetProfileStatDataCommand(java.lang.Long timestamp, java.lang.Long rxSpeed, java.lang.Long txSpeed, java.lang.Long rx, java.lang.Long tx)
        {
            super("setProfileStatData", OneExecutionStateStrategy.class);
            this.timestamp = timestamp;
            this.rxSpeed = rxSpeed;
            this.txSpeed = txSpeed;
            this.rx = rx;
            this.tx = tx;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx);
        }
    }

    /**
     * Statistic updates are one-execution, so only views attached at call time (or the first view
     * after a detached period) get each sample; it is not kept for later re-attaches.
     */
    @Override
    public void setProfileStatData(java.lang.Long timestamp, java.lang.Long rxSpeed, java.lang.Long txSpeed, java.lang.Long rx, java.lang.Long tx)
    {
        SetProfileStatDataCommand command = new SetProfileStatDataCommand(timestamp, rxSpeed, txSpeed, rx, tx);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Visibility flags use the one-execution strategy here, not the interface default. A view
     * recreated after delivery therefore does not get the priority visibility restored from this
     * queue.
     */
    public class SetPriorityVisibilityCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        public final boolean visible;

        SetPriorityVisibilityCommand(boolean visible)
        {
            super("setPriorityVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.setPriorityVisibility(visible);
        }
    }

    @Override
    public void setPriorityVisibility(boolean visible)
    {
        SetPriorityVisibilityCommand command = new SetPriorityVisibilityCommand(visible);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.setPriorityVisibility(visible);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Same delivery rules as setPriorityVisibility: the boolean is forwarded once and then dropped
     * from the queue after afterApply.
     */
    public class SetDataVisibilityCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        public final boolean visible;

        SetDataVisibilityCommand(boolean visible)
        {
            super("setDataVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.setDataVisibility(visible);
        }
    }

    @Override
    public void setDataVisibility(boolean visible)
    {
        SetDataVisibilityCommand command = new SetDataVisibilityCommand(visible);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.setDataVisibility(visible);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The ping-check error commands that follow (interval, max fails, IP, port) differ only in tag
     * and target method. Each carries a single resource id and is delivered once.
     */
    public class ShowPingCheckIntervalErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        public final int resId;

        ShowPingCheckIntervalErrorCommand(int resId)
        {
            super("showPingCheckIntervalError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.showPingCheckIntervalError(resId);
        }
    }

    @Override
    public void showPingCheckIntervalError(int resId)
    {
        ShowPingCheckIntervalErrorCommand command = new ShowPingCheckIntervalErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.showPingCheckIntervalError(resId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The tag "showPingCheckMaxFailsError" is distinct from the interval tag, so the two errors
     * never share a queue identity.
     */
    public class ShowPingCheckMaxFailsErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        public final int resId;

        ShowPingCheckMaxFailsErrorCommand(int resId)
        {
            super("showPingCheckMaxFailsError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.showPingCheckMaxFailsError(resId);
        }
    }

    @Override
    public void showPingCheckMaxFailsError(int resId)
    {
        ShowPingCheckMaxFailsErrorCommand command = new ShowPingCheckMaxFailsErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.showPingCheckMaxFailsError(resId);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowPingCheckIpErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        public final int resId;

        ShowPingCheckIpErrorCommand(int resId)
        {
            super("showPingCheckIpError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.showPingCheckIpError(resId);
        }
    }

    @Override
    public void showPingCheckIpError(int resId)
    {
        ShowPingCheckIpErrorCommand command = new ShowPingCheckIpErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.showPingCheckIpError(resId);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowPingCheckPortErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        public final int resId;

        ShowPingCheckPortErrorCommand(int resId)
        {
            super("showPingCheckPortError", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.showPingCheckPortError(resId);
        }
    }

    @Override
    public void showPingCheckPortError(int resId)
    {
        ShowPingCheckPortErrorCommand command = new ShowPingCheckPortErrorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.showPingCheckPortError(resId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Clearing errors is one-shot too. If it is queued while detached after an error call, replay
     * keeps call order, so the clear runs after the earlier error, e.g. showSsidError then
     * clearErrors leaves no error shown.
     */
    public class ClearErrorsCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        ClearErrorsCommand()
        {
            super("clearErrors", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.clearErrors();
        }
    }

    @Override
    public void clearErrors()
    {
        ClearErrorsCommand command = new ClearErrorsCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.clearErrors();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The close request is delivered once; after afterApply removes it, a re-attached view is not
     * closed again by replay.
     */
    public class CloseCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        CloseCommand()
        {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.close();
        }
    }

    @Override
    public void close()
    {
        CloseCommand command = new CloseCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.close();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Overload taking a message string; a null message is stored and forwarded unchanged.
     */
    public class ShowErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        public final String message;

        ShowErrorCommand(String message)
        {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.showError(message);
        }
    }

    @Override
    public void showError(java.lang.String message)
    {
        ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.showError(message);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The numbered class names keep the four showError overloads apart, while all of them share
     * the tag "showError". Because resourceId is declared Integer, the call in apply selects the
     * Integer overload even when the value is null.
     */
    public class ShowError1Command extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        public final java.lang.Integer resourceId;

        ShowError1Command(java.lang.Integer resourceId)
        {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.showError(resourceId);
        }
    }

    @Override
    public void showError(java.lang.Integer resourceId)
    {
        ShowError1Command command = new ShowError1Command(resourceId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.showError(resourceId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * No-argument showError variant; it still uses the shared "showError" tag, but it is a
     * separate command class.
     */
    public class ShowError2Command extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        ShowError2Command()
        {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.showError();
        }
    }

    @Override
    public void showError()
    {
        ShowError2Command command = new ShowError2Command();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.showError();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Throwable variant: the error object is stored by reference and given to each view, so every
     * view sees the same instance.
     */
    public class ShowError3Command extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        public final java.lang.Throwable error;

        ShowError3Command(java.lang.Throwable error)
        {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.showError(error);
        }
    }

    @Override
    public void showError(java.lang.Throwable error)
    {
        ShowError3Command command = new ShowError3Command(error);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.showError(error);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Toast request keyed by a resource id, delivered once like the error commands.
     */
    public class ShowToastCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        public final int resId;

        ShowToastCommand(int resId)
        {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.showToast(resId);
        }
    }

    @Override
    public void showToast(int resId)
    {
        ShowToastCommand command = new ShowToastCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.showToast(resId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Unlike showLoading below, this uses the one-execution strategy, so it is not reapplied when
     * a view re-attaches.
     */
    public class ShowLoadingAnywayCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        ShowLoadingAnywayCommand()
        {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.showLoadingAnyway();
        }
    }

    @Override
    public void showLoadingAnyway()
    {
        ShowLoadingAnywayCommand command = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.showLoadingAnyway();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        ShowLoadingCommand()
        {
            // AddToEndSingleStrategy removes any queued ShowLoadingCommand before appending this
            // one, so at most one stays queued. It stays after delivery and is replayed on every
            // attach. HideLoadingCommand is a different class, so both can sit in the queue. For
            // example, showLoading then hideLoading leaves [show, hide], and a later showLoading
            // makes it [hide, show], so replay ends with loading shown.
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.showLoading();
        }
    }

    @Override
    public void showLoading()
    {
        ShowLoadingCommand command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.showLoading();
        }

        mViewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        HideLoadingCommand()
        {
            // Kept in the queue like showLoading, and its position relative to ShowLoadingCommand
            // decides what a re-attached view ends up showing.
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.hideLoading();
        }
    }

    @Override
    public void hideLoading()
    {
        HideLoadingCommand command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.hideLoading();
        }

        mViewCommands.afterApply(command);
    }

    public class LogEventCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        /**
         * Analytics event passed by reference to each attached view.
         */
        public final com.beldebex.knext.helpers.AnalyticsHelper.EVENT event;

        LogEventCommand(com.beldebex.knext.helpers.AnalyticsHelper.EVENT event)
        {
            // One-shot: an event reaches views once and is not logged again after re-attach.
            super("logEvent", OneExecutionStateStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.logEvent(event);
        }
    }

    @Override
    public void logEvent(com.beldebex.knext.helpers.AnalyticsHelper.EVENT event)
    {
        LogEventCommand command = new LogEventCommand(event);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.logEvent(event);
        }

        mViewCommands.afterApply(command);
    }

    public class LogEvent1Command extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen>
    {
        public final com.beldebex.knext.helpers.AnalyticsHelper.EVENT event;
        public final int value;

        LogEvent1Command(com.beldebex.knext.helpers.AnalyticsHelper.EVENT event, int value)
        {
            // This overload uses AddToEndSingleStrategy instead of one-execution. The command
            // stays queued after delivery, a later logEvent(event, value) replaces it, and each
            // attaching view receives the latest pair. For example, logEvent(A, 1) then
            // logEvent(B, 2) leaves only (B, 2) to replay.
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen mvpView)
        {
            mvpView.logEvent(event, value);
        }
    }

    @Override
    public void logEvent(com.beldebex.knext.helpers.AnalyticsHelper.EVENT event, int value)
    {
        LogEvent1Command command = new LogEvent1Command(event, value);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorScreen view : mViews)
        {
            view.logEvent(event, value);
        }

        // For this add-to-end-single command, afterApply keeps the entry queued rather than
        // removing it, unlike the one-argument logEvent above.
        mViewCommands.afterApply(command);
    }
}
