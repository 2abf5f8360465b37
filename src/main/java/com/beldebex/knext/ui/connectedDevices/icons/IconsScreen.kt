/*
 * Defines the icon picker's screen contract, where returnIcon runs once on an attached view or
 * waits until one attaches.
 */
package com.beldebex.knext.ui.connectedDevices.icons

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.helpers.deviceicon.Icon
import com.beldebex.knext.ui.base.IScreen

interface IconsScreen : IScreen {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun returnIcon(icon: Icon)
}
