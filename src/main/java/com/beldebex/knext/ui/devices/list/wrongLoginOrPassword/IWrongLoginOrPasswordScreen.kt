/*
 * View contract for the wrong-credentials screen. AddToEndSingleStrategy keeps only the latest
 * call of each command for replay to the view.
 */
package com.beldebex.knext.ui.devices.list.wrongLoginOrPassword

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen

@StateStrategyType(AddToEndSingleStrategy::class)
interface IWrongLoginOrPasswordScreen : IScreen {

}
