/*
 * Declares what the firmware components screen must do: show and refresh the component list, show
 * one component's info, drive the update button, alerts and installation progress, and open the
 * dashboard or an exit prompt.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment

import com.beldebex.knext.models.firmware.ComponentInfo
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.ComponentsWrapper
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Calls default to AddToEndSingleStrategy, so the latest call of each method is replayed on every
 * attach. The annotated methods below override this.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IComponentsScreen : IScreen {
    fun showItems(items: List<ComponentsWrapper>)

    fun notifyItemChanged(position: Int)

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
     * Skipped when no view is attached, so this navigation is never replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun openDashboard()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showExitSaveAlert()
}
