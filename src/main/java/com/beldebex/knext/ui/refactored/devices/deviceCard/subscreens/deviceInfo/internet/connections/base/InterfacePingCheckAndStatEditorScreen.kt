/*
 * Marker view contract that adds no commands to the stat editor screen and only fixes its default
 * strategy as add-to-end-single.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface InterfacePingCheckAndStatEditorScreen : InterfaceStatEditorScreen
