/*
 * Declares what the presenter can ask of a screen showing a list of content filter items; the
 * interface-level annotation makes each method here add-to-end-single, so an attaching view gets
 * the latest title, list, item change and loading text.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.ContentFilterSelectListItemWrapper
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IContentFilterSelectScreen : IScreen {
    fun setTitle(title: String)

    fun showData(data: List<ContentFilterSelectListItemWrapper>)

    fun notifyItemChanged(position: Int)

    fun setLoadingText(msg: String)

    /**
     * Overrides the interface default so opening the content filter is delivered once and not
     * replayed when a view attaches again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openContentFilter(deviceModel: DeviceModel)
}
