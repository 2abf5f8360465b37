/*
 * Declares the NAT connections view contract: a connection list and a sort-field picker on top of
 * IScreen.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections

import com.beldebex.knext.models.connectionsInterface.NatConnection
import com.beldebex.knext.ui.base.IScreen

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Unannotated inherited methods keep only their latest call queued for replay.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface NatConnectionsScreen : IScreen {
    /**
     * One-shot: delivered once, never replayed to a later view.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showConnections(connections: List<NatConnection>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSelectSortDialog(sortFields: List<String>, selectedFieldIndex: Int?)
}
