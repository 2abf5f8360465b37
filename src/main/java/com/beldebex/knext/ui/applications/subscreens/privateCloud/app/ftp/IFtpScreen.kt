/*
 * Lists what the FTP screen can be told to show or do, such as switches, ports, home catalog,
 * users and dialogs. The view state turns each call into a command, and the annotation on the
 * method or the interface decides whether views that attach later get that command again.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.ftp

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen

/**
 * Methods without their own annotation use this: only the latest call of each is kept and
 * replayed.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IFtpScreen : IScreen {
    fun setActive(isActive: Boolean)
    fun setAllowAccessFromInternet(isActive: Boolean)
    fun setPort(port: String)
    fun setDefaultPort(port: String)
    fun setHomeCatalog(path: String)
    fun setIgnoreAccess(isActive: Boolean)
    /**
     * Skip: acts only on views attached at call time, and nothing is kept.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showHomeCatalogSelector(deviceModel: DeviceModel)
    @StateStrategyType(value = SkipStrategy::class)
    fun showHomeCatalogSelectorForUser(deviceModel: DeviceModel, user: RouterUserInfo)
    fun setUsers(users: List<RouterUserInfo>)
    @StateStrategyType(value = SkipStrategy::class)
    fun showPortDialog(port: String)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun startUsersActivity(deviceModel: DeviceModel)
    fun setListeners()
}
