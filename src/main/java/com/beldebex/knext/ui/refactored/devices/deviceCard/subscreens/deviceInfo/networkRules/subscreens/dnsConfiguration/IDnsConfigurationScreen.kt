/*
 * Declares the DNS configuration screen's contract, which the presenter drives through the
 * view-state class. Besides the methods inherited from IScreen, it covers setting profiles,
 * toggling loading and opening profile editors. The three unannotated setters keep their latest
 * value for replay. The three editor-opening calls are one-shot.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.model.ProfileModel

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface IDnsConfigurationScreen : IScreen {

    fun setSystemProfile(profile: ProfileModel)

    fun setCustomProfiles(profiles: List<ProfileModel>)

    fun setLoadingVisibility(visible: Boolean)

    /**
     * OneExecution delivers this navigation once and then removes it, so a recreated view does not
     * reopen the servers editor.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startEditProfileServers(deviceModel: DeviceModel, id: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startCreateProfileScreen(title: String, name: String, transitReq: Boolean, busyNameList: List<String>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun editProfileScreen(id: String, title: String, name: String, transitReq: Boolean, nameIsEditable: Boolean, busyNameList: List<String>)

}
