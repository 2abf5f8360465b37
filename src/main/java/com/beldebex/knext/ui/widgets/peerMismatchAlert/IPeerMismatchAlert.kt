/*
 * Makes the peer-mismatch dialog an MvpView; it declares no commands for AddToEndSingleStrategy to
 * apply to.
 */
package com.beldebex.knext.ui.widgets.peerMismatchAlert

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IPeerMismatchAlert: MvpView
