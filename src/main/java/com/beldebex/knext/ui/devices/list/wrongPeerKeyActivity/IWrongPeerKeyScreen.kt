/*
 * Declares the wrong-peer-key screen as an IScreen whose commands default to the add-to-end-single
 * state strategy.
 */
package com.beldebex.knext.ui.devices.list.wrongPeerKeyActivity

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IWrongPeerKeyScreen: IScreen
