/*
 * Declares the view contract for editing an ADSL connection profile. It adds loading of the
 * profile, a save notice, one error display per input field, a plugged-status display and error
 * clearing to what InterfaceStatEditorScreen supplies. Moxy generates AdslEditorScreen$$State from
 * it, and that class queues each call by the strategy named on its method.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.adsl

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AdslManagerProfile
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceStatEditorScreen

/**
 * Every method declared below names OneExecutionStateStrategy, so this interface-level default
 * governs none of them. A method added here without its own annotation would instead be kept and
 * replayed to each re-attached view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AdslEditorScreen : InterfaceStatEditorScreen {
	@StateStrategyType(OneExecutionStateStrategy::class)
	fun setProfileData(profile: AdslManagerProfile)

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun onDataSaved()

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun showDescriptionError(resId: Int)

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun showVpiError(resId: Int)

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun showVciError(resId: Int)

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun showIpAddressError(resId: Int)

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun showGatewayError(resId: Int)

	/**
	 * dnsPosition picks which DNS field gets the error, and both values travel together in one
	 * queued command.
	 */
	@StateStrategyType(OneExecutionStateStrategy::class)
	fun showDnsError(dnsPosition : Int, resId: Int)

	/**
	 * These overrides add no members; they re-annotate inherited methods so that their generated
	 * commands run once and are then dropped.
	 */
	@StateStrategyType(OneExecutionStateStrategy::class)
	override fun showPingCheckIntervalError(resId: Int)

	@StateStrategyType(OneExecutionStateStrategy::class)
	override fun showPingCheckMaxFailsError(resId: Int)

	@StateStrategyType(OneExecutionStateStrategy::class)
	override fun showPingCheckIpError(resId: Int)

	@StateStrategyType(OneExecutionStateStrategy::class)
	override fun showPingCheckPortError(resId: Int)

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun showMtuError(resId: Int)

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun showPluggedStatus(isPlugged : Boolean)

	@StateStrategyType(OneExecutionStateStrategy::class)
	override fun clearErrors()
}
