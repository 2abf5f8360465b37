/*
 * Declares the commands a presenter sends to the FTP settings screen, and which Moxy strategy each
 * one uses. The interface-wide AddToEndSingleStrategy means each setter's latest value is replayed
 * to a view that attaches later, and the per-method annotations override that.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.ftp

import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IFtpScreen : IScreen {
    fun setActive(isActive: Boolean)
    fun setAllowAccessFromInternet(isActive: Boolean)
    fun setPort(port: String)
    fun setDefaultPort(port: String)
    fun setHomeCatalog(path: String?)
    fun setIgnoreAccess(isActive: Boolean)
    /**
     * With SkipStrategy, the selector opens only if a view is attached when it is called, and it
     * is never replayed.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showHomeCatalogSelector(deviceModel: DeviceModel)
    @StateStrategyType(value = SkipStrategy::class)
    fun showHomeCatalogSelectorForUser(deviceModel: DeviceModel, user: RouterUserInfo)
    fun setUsers(users: List<RouterUserInfo>)
    @StateStrategyType(value = SkipStrategy::class)
    fun showPortDialog(port: String, serviceModelList: List<ServiceModel>)
    /**
     * OneExecutionStateStrategy keeps this call queued until a view runs it once and then drops
     * it, so a view that attaches again does not start the users screen a second time.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun startUsersActivity(deviceModel: DeviceModel)
    fun setListeners()
    fun showActiveError(errorResourceToShown: Int)
}
