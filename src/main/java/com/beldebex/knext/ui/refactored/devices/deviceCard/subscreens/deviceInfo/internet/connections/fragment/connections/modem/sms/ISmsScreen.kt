/*
 * Defines the SMS list screen's view contract on top of IScreen, with Moxy strategies controlling
 * how each call is replayed to reattached views.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms

import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.adapter.SmsListItem
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods without their own annotation keep only their newest call queued for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ISmsScreen: IScreen {
    fun showItems(list: List<SmsListItem>)

    fun stopRefresh()

    fun setMenuVisible(isVisible: Boolean)

    /**
     * The alerts override the default, so each shows once instead of again on reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeleteMessageAlert(position: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeleteAllMessagesAlert()
}
