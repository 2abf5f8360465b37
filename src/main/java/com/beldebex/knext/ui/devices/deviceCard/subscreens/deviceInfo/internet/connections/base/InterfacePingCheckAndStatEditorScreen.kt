/*
 * A Moxy view contract that adds nothing to InterfaceStatEditorScreen; by default, each command
 * keeps only its latest call.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface InterfacePingCheckAndStatEditorScreen : InterfaceStatEditorScreen {

}
