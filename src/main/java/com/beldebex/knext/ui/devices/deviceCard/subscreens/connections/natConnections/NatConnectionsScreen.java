/*
 * Declares the view contract for the NAT connections list. By default, calls are kept for replay
 * to views that attach later. The list and sort-dialog calls run only once.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.natConnections;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.connectionsInterface.NatConnection;
import com.beldebex.knext.ui.base.IScreen;

import java.util.List;

/**
 * This interface-level strategy applies to every method without its own annotation, including
 * those inherited from IScreen.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface NatConnectionsScreen extends IScreen {
    /**
     * Runs only once, so reattaching a view does not redisplay a stale list or reopen the sort
     * dialog.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showConnections(List<NatConnection> connections);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSelectSortDialog(List<String> sortFields);
}
