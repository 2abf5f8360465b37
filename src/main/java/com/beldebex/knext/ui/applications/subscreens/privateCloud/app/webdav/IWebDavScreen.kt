/*
 * Declares what the WebDAV settings screen can be told to show or do, and tags each call with a
 * Moxy state strategy that decides whether it is saved for views that attach later. Field and list
 * setters use AddToEndSingle, so a new view gets just the latest value of each. The catalog
 * selectors and the port dialog use Skip and reach only views attached at the moment of the call.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.webdav

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen

interface IWebDavScreen : IScreen {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setActive(isActive: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAllowAccessFromInternet(isActive: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUrl(url: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUrlCpyVisible(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPort(port: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setHomeCatalog(path: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setIgnoreAccess(isActive: Boolean)

    /**
     * Skip: if no view is attached when this is called, the selector request is dropped and never
     * shown later.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showHomeCatalogSelector(deviceModel: DeviceModel)

    @StateStrategyType(SkipStrategy::class)
    fun showHomeCatalogSelectorForUser(deviceModel: DeviceModel, user: RouterUserInfo)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUsers(users: List<RouterUserInfo>)

    @StateStrategyType(SkipStrategy::class)
    fun showPortDialog(port: String)

    /**
     * This runs once: a call made while no view is attached waits for the next attach, and is not
     * replayed after that.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startUsersActivity(deviceModel: DeviceModel)

    /**
     * Saved like the field setters, so setListeners is called again on every view that attaches
     * later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setListeners()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setIgnoreAccessControlVisibility(isVisible: Boolean)
}
