/*
 * Declares the calls a presenter makes on the WebDAV settings view. Each call is meant to be
 * recorded and replayed by a Moxy view state, so a view that attaches later still receives the
 * state it missed.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.webdav

import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * By default each call keeps only its newest value queued, so a view that attaches later still
 * receives that value.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IWebDavScreen: IScreen {
    fun setActive(isActive: Boolean)
    fun setAllowAccessFromInternet(isActive: Boolean)
    fun setUrl(url: String)
    fun setUrlCpyVisible(isVisible: Boolean)
    fun setPort(port: String)
    fun setHomeCatalog(path: String)
    fun setIgnoreAccess(isActive: Boolean)
    /**
     * Skipped when no view is attached, so the selector never reopens when a view reattaches.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showHomeCatalogSelector(deviceModel: DeviceModel)
    @StateStrategyType(SkipStrategy::class)
    fun showHomeCatalogSelectorForUser(deviceModel: DeviceModel, user: RouterUserInfo)
    fun setUsers(users: List<RouterUserInfo>)
    /**
     * Queued until a view takes it, then delivered once and dropped.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startUsersActivity(deviceModel: DeviceModel)

    fun setListeners()
    fun setIgnoreAccessControlVisibility(isVisible: Boolean)
    fun showActiveError(errorResourceToShown: Int)
}
