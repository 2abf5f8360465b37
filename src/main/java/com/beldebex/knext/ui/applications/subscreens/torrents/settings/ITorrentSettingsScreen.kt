/*
 * Declares the screen contract whose calls the $$State class queues; the annotations choose each
 * command's replay strategy, and the state class repeats that choice in its command constructors.
 */
package com.beldebex.knext.ui.applications.subscreens.torrents.settings

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.torrents.TorrentSettings
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen

@StateStrategyType(AddToEndSingleStrategy::class)
interface ITorrentSettingsScreen: IScreen {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateUi(settings: TorrentSettings)

    /**
     * It has no annotation, so it takes the interface-wide AddToEndSingleStrategy and only its
     * latest value is replayed.
     */
    fun setActiveEnabled(enabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectDirectory(torrentManager: TorrentManager, deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onDataSaved()
}
