/*
 * Declares the calls the add-network presenter makes on its view. The interface default keeps the
 * newest call per tag, and the three device-list methods run only once each.
 */
package com.beldebex.knext.ui.networks.add;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.ui.base.IScreen;
import com.beldebex.knext.ui.networks.add.recycler.model.AddNetworkHolderScreen;

import java.util.ArrayList;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface IAddNetworkScreen extends IScreen {
    /**
     * Overrides the interface default so list updates and navigation are delivered once and not
     * replayed on reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDevices(ArrayList<AddNetworkHolderScreen> devicesList);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void updateRecyclerItem(int getItemIndex);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void goToDeviceSearch();
}
