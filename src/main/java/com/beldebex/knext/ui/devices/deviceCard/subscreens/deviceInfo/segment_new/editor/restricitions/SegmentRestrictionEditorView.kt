/*
 * The editor screen's view contract: progress, a change signal, the speed limit's state, value and
 * error text, and the active and enabled states of peer isolation and home-app access, added to
 * IScreen.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen

/**
 * Under AddToEndSingleStrategy a new call replaces the queued one of the same kind, so only the
 * latest call of each method is replayed to a view that attaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SegmentRestrictionEditorView: IScreen {

    fun showProgress(isNeedShow: Boolean)
    fun onDataChanged()
    fun isShowSpeedLimitActive(isActive: Boolean)
    fun showSpeedLimitValue(speedLimit: String?)
    fun showSpeedLimitValueError(speedLimitError: String?)
    fun isPeerIsolationActive(isActive: Boolean)
    fun isPeerIsolationEnabled(isEnabled: Boolean)
    fun isAccessToHomeAppsActive(isActive: Boolean)
    fun isAccessToHomeAppsEnabled(isEnabled: Boolean)
}
