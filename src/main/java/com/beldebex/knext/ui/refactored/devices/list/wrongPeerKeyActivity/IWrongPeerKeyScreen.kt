/*
 * Adds nothing to IScreen. Methods without their own strategy fall back to AddToEndSingleStrategy
 * for replay to reattached views.
 */
package com.beldebex.knext.ui.refactored.devices.list.wrongPeerKeyActivity

import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IWrongPeerKeyScreen : IScreen{
}
