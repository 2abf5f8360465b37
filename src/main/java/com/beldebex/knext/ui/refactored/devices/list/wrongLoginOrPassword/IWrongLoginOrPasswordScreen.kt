/*
 * View contract for the wrong-login screen; it declares nothing beyond what it inherits from
 * IScreen.
 */
package com.beldebex.knext.ui.refactored.devices.list.wrongLoginOrPassword

import com.beldebex.knext.ui.base.IScreen

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IWrongLoginOrPasswordScreen: IScreen {

}
