/*
 * Declares what the presenter can ask of the firmware components screen: show and refresh the
 * component list, show one component's info, drive the update button and alerts, and report
 * install progress.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.firmware.ComponentInfo
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.ComponentsWrapper

/**
 * Methods without their own annotation keep only their latest call per name, and that call is
 * replayed to a view that attaches later.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IComponentsScreen: IScreen {

    fun showItems(items: List<ComponentsWrapper>)
    fun notifyItemChanged(position: Int)

    /**
     * Delivered once, either to the current view or, if none is attached, to the next one.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showComponentInfo(componentInfo: ComponentInfo)

    fun setUpdateBtnVisibility(visible: Boolean)
    fun setUpdateBtnEnableState(enabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUpdateAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUpdateAlertSheet()

    fun updateStatusShowInstallingProgress(progress: Int)
    fun updateStatusShowInstallingInfo(info: String)
    fun updateStatusShowInstallingIndeterminateProgress()
    fun updateStatusShowInstallingProgressTitle(text: String)
    fun updateStatusShowUpdateComplete()
    fun closeUpdateProgress()

    /**
     * Never queued: reaches only views that are attached at the moment of the call.
     */
    @StateStrategyType(SkipStrategy::class)
    fun openDashboard()
}
