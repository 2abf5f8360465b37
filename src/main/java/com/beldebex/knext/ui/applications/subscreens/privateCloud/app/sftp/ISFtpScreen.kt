/*
 * Declares what a presenter can tell the screen: the active and internet-access flags, port, home
 * catalog, users, dialogs and navigation. Each method carries a state strategy that
 * ISFtpScreen$$State mirrors in its command classes.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.sftp

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen

/**
 * Methods without their own annotation use this strategy, so only the latest call of each is kept
 * for replay.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ISFtpScreen : IScreen {
    fun setActive(isActive: Boolean)
    fun setAllowAccessFromInternet(isActive: Boolean)
    fun showAllowAccessFromInternetAlert(msg: String)
    fun setPort(port: String)
    fun setDefaultPort(port: String)
    fun setHomeCatalog(path: String)
    fun setIgnoreAccess(isActive: Boolean)
    fun setUsers(users: List<RouterUserInfo>)
    fun setListeners()
    fun setIgnoreAccessControlVisibility(isVisible: Boolean)

    /**
     * Skip: never stored, so the selector appears only on screens attached when it is called.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showHomeCatalogSelector(deviceModel: DeviceModel)

    @StateStrategyType(value = SkipStrategy::class)
    fun showHomeCatalogSelectorForUser(deviceModel: DeviceModel, user: RouterUserInfo)

    @StateStrategyType(value = SkipStrategy::class)
    fun showPortDialog(port: String)

    /**
     * Delivered once, then dropped from the replay queue.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun startUsersActivity(deviceModel: DeviceModel)
}
