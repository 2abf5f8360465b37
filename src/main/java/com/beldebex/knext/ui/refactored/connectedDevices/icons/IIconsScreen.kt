/*
 * Extends the IScreen view contract with setListItems, whose calls default to
 * AddToEndSingleStrategy, so only the latest list is replayed.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.icons

import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.connectedDevices.icons.adapter.IconsListItem
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IIconsScreen : IScreen {
    fun setListItems(list: List<IconsListItem>)
}
