/*
 * Declares the calls a presenter makes on the network settings screen, with Moxy strategies
 * deciding which calls are kept and replayed when a view attaches. Any method here without its own
 * annotation takes AddToEndSingleStrategy from the interface.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings

import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.adapter.ManagerItem
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.networksTagsHolder.NetworkTagsItems
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface INetworkSettingsView : IScreen {
    fun setData(data: NetworkModel, managers: List<ManagerItem>, isNeedShowDeleteNetwork: Boolean, isNeedShowMws: Boolean)
    /**
     * The alert is one-shot, so it is not shown again when a view reattaches.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showWrongManagerEmailAlert(msg : String)
    fun showDebugData(uid: String, userCid: String, fpList: List<String>)
    fun setTags(tags : List<String>)
    fun deleteTag(tag : String)
    fun addTag(tag : String)
    /**
     * The dialog is one-shot for the same reason as the alert above.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showAddTagDialog(existsTagsList : List<String>, existsTagErrorResId : Int, maxLength : Int, unacceptableSymbols : String)

    /**
     * Show and hide share the "NetworksTags" tag and the same strategy.
     */
    @StateStrategyType(tag = "NetworksTags", value = AddToEndSingleTagStrategy::class)
    fun showNetworksTags(items : List<NetworkTagsItems>)
    /**
     * The empty default lets views skip implementing it, and the call is still recorded.
     */
    @StateStrategyType(tag = "NetworksTags", value = AddToEndSingleTagStrategy::class)
    fun hideNetworksTags() {}
    fun setNetworksTagsButtonVisibility(isVisible: Boolean)
}
