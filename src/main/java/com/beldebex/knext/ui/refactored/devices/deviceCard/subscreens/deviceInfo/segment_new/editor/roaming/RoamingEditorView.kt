package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming

import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference
import com.beldebex.knext.ui.base.IScreen

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every method here keeps only its latest call in the view state and replays it when a view
 * attaches, unless it names its own strategy. The two FT field methods and the two dialog methods
 * below do.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface RoamingEditorView : IScreen {
    fun showProgress(isNeedShow: Boolean)
    fun showFastTransitionPreference(ftPreference: OneSegment.FastTransitionMode)
    fun setFastTransitionPreferencesChangeEnabled(isChangeEnabled: Boolean)
    /**
     * Not replayed: each attach shows the presenter's current value, and a replayed older value
     * would reach the presenter back through the field's text listener.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showFTDomainId(domainId: String)
    fun showFTDomainIdError(message: String?)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showFTDomainKey(domainKey: String)
    fun showFTDomainKeyError(message: String?)
    /**
     * A dialog request runs once and is then dropped, so a recreated view does not reopen it.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showChooseFastTransitionPreferenceDialog(availableFTOptions: Array<String>, preselected: Int)
    fun showRRMEnabled(isEnabled: Boolean)
    fun showBSPreference(isNeedShow: Boolean)
    fun showBSSettings(bandSteeringPreference: BandSteeringPreference)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showChooseBandSteeringPreferenceDialog(preselected: Int)
    fun onDataChanged()
    fun resetDataChangedAfterSave()

    fun setFTEnabled(value: Boolean)
    fun setRadioResAndBSSTransEnabled(value: Boolean)
    fun setControlledByMwsVisibility(visible: Boolean)
    fun isPeerIsolationActive(isActive: Boolean)
    fun isPeerIsolationEnabled(isEnabled: Boolean)
}
