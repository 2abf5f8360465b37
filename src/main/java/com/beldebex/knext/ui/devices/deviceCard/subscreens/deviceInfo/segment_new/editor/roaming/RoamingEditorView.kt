/*
 * Declares the screen contract for editing roaming settings: fast transition mode with its domain
 * id, domain key and their errors, RRM, band steering, progress, enable flags and a visibility
 * flag. Calls default to AddToEndSingleStrategy, so the newest call per method is kept and
 * replayed to a reattached view. The two choice dialogs use OneExecutionStateStrategy instead and
 * run only once.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference
import com.beldebex.knext.ui.base.IScreen

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface RoamingEditorView : IScreen {
    fun showProgress(isNeedShow: Boolean)
    fun showFastTransitionPreference(ftPreference: OneSegment.FastTransitionMode)
    fun setFastTransitionPreferencesChangeEnabled(isChangeEnabled: Boolean)
    fun showFTDomainId(domainId: String?)
    fun showFTDomainIdError(message: String)
    fun showFTDomainKey(domainKey: String?)
    fun showFTDomainKeyError(message: String)
    /**
     * Dialog requests are one-shot so a dialog is not reopened each time the view reattaches,
     * which the interface-level strategy would otherwise do.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showChooseFastTransitionPreferenceDialog(availableFTOptions: Array<String>, preselected: Int)
    fun showRRMEnabled(isEnabled: Boolean)
    fun showBSPreference(isNeedShow: Boolean)
    fun showBSSettings(bandSteeringPreference: BandSteeringPreference)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showChooseBandSteeringPreferenceDialog(preselected: Int)
    fun onDataChanged()
    fun setFTEnabled(value: Boolean)
    fun setRadioResAndBSSTransEnabled(value: Boolean)
    fun setControlledByMwsVisibility(visible: Boolean)
}
