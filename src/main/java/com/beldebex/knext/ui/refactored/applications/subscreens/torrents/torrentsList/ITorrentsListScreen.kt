/*
 * Declares the commands a presenter sends to the torrent list screen, on top of the common screen
 * contract. Each torrent-specific command is marked to run once, so a queued call is delivered to
 * the next attached view and then dropped rather than replayed again.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.torrents.torrentsList

import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.torrents.TorrentModel
import com.beldebex.knext.models.torrents.TorrentSettings
import com.beldebex.knext.models.torrents.tasks.TorrentAddTask
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The type-level default strategy keeps the latest call for each command tag; every method
 * declared below overrides it with the run-once strategy.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ITorrentsListScreen : IScreen {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTorrentsList(torrentModels: ArrayList<TorrentModel>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showState(torrentState: TorrentManager.TorrentState, deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startAddTorrent(deviceModel: DeviceModel, torrentSettings: TorrentSettings)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startSettings(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTorrentAddStatus(state: TorrentAddTask.State)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTorrentFileSizeAlert(kb: Int)
}
