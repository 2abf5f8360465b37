/*
 * Lists what a presenter can tell the screen to show or do (active and internet-access switches,
 * ports, home catalog, users, dialogs, navigation) and sets how Moxy's view state keeps each call.
 * Methods with no annotation of their own keep only the latest call, which is replayed to a view
 * that attaches later.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.sftp

import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ISFtpScreen : IScreen {

    fun setActive(isActive: Boolean)
    fun setAllowAccessFromInternet(isActive: Boolean)
    fun showAllowAccessFromInternetAlert(msg: String)
    fun setPort(port: String)
    fun setDefaultPort(port: String)
    fun setHomeCatalog(path: String)
    fun setIgnoreAccess(isActive: Boolean)
    fun setIgnoreAccessControlVisibility(isVisible: Boolean)

    fun setListeners()
    fun showActiveError(errorResourceToShown: Int)

    /**
     * Skip: shown only on views attached at call time, and never replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showHomeCatalogSelector(deviceModel: DeviceModel)
    @StateStrategyType(SkipStrategy::class)
    fun showHomeCatalogSelectorForUser(deviceModel: DeviceModel, user: RouterUserInfo)

    fun setUsers(users: MutableList<RouterUserInfo>)
    @StateStrategyType(SkipStrategy::class)
    fun showPortDialog(port: String, serviceModelList: MutableList<ServiceModel>)

    /**
     * Queued if no view is attached, runs once, then is dropped.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startUsersActivity(deviceModel: DeviceModel)
}
