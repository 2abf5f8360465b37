/*
 * Declares the view methods a presenter calls to show ContentFilterSelectListItemWrapper items,
 * loading text, a title and item changes, and to open the content filter for a DeviceModel, on top
 * of IScreen. The interface annotation makes AddToEndSingleStrategy the default, and
 * openContentFilter overrides it with OneExecutionStateStrategy.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter.ContentFilterSelectListItemWrapper

@StateStrategyType(AddToEndSingleStrategy::class)
interface IContentFilterSelectScreen : IScreen {
    fun showData(data: List<ContentFilterSelectListItemWrapper>)
    fun setLoadingText(msg: String)
    fun notifyItemChanged(position: Int)
    fun setTitle(title: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openContentFilter(deviceModel: DeviceModel)
}
