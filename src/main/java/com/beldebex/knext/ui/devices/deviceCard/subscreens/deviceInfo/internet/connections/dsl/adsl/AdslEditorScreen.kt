/*
 * Declares the view contract for the ADSL connection editor on top of the shared
 * InterfaceStatEditorScreen contract. The class-level AddToEndSingleStrategy is the default only
 * for methods here that carry no annotation of their own. Every method declared or overridden here
 * is marked OneExecutionStateStrategy, so Moxy queues its call only until a view has received it
 * and does not replay it after that.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.adsl

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AdslManagerProfile
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceStatEditorScreen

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
     * Both the position and the message resource are passed on together, so a queued call reaches
     * the view with the same pair it was made with.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDnsError(dnsPosition: Int, resId: Int)

    /**
     * Re-annotating these inherited methods here sets their one-shot strategy for this screen,
     * whatever the base contract declares.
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
    fun showPluggedStatus(isPlugged: Boolean)

    /**
     * Also one-shot, so clearing errors is an event in the queue like the errors themselves, not a
     * reset of earlier queued calls.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun clearErrors()
}
