/*
 * Declares the network-list screen that presenters drive. The class-level AddToEndSingleStrategy
 * is the default for members without their own annotation. Every method declared here overrides
 * that default with OneExecutionStateStrategy, so each of these calls reaches a view once.
 */
package com.beldebex.knext.ui.networks.list;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.ui.base.IScreen;
import com.beldebex.knext.ui.networks.list.recycler.model.NetworksHolderScreen;

import java.util.ArrayList;

import zendesk.support.UiConfig;
import zendesk.support.guide.HelpCenterUiConfig;

/**
 * A method with no annotation of its own takes this strategy, which keeps only the latest call of
 * each command class for replay to views that attach later.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface INetworksListScreen extends IScreen {

    /**
     * Because this is one-shot, a view that attaches after the list was delivered does not receive
     * it again from the queue.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showNetworks(ArrayList<NetworksHolderScreen> networkList);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSetupNetworkScreen(boolean hasNetworks);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDashboard();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDiscovery(boolean hideBackArrow);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDeleteAlert(int position);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void goToAccount();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void hideContent();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showContent();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showChangeNamePopup(String currentName, int position);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showZendesk(HelpCenterUiConfig.Builder builder, UiConfig uiConfig);
}
