/*
 * Declares the view contract for a screen listing NAT connections, adding a connection list and a
 * sort-field picker to the members inherited from IScreen.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.connectionsInterface.NatConnection
import com.beldebex.knext.ui.base.IScreen

@StateStrategyType(AddToEndSingleStrategy::class)
interface NatConnectionsScreen : IScreen {

    /**
     * Both methods here replace the interface-wide add-to-end-single default with one-execution,
     * so once delivered neither is replayed to a later view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConnections(connections: List<NatConnection>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectSortDialog(sortFields: List<String>, selectedFieldIndex: Int?)

}
