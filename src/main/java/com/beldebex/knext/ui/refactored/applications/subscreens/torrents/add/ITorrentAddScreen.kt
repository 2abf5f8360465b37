/*
 * Defines what the torrent-add screen can be told to do beyond IScreen, and uses Moxy strategy
 * annotations to set how each call is kept while no view is attached, so every call declared here
 * is delivered once and then dropped.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.torrents.add

import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.torrents.tasks.TorrentAddTask
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The interface-level AddToEndSingleStrategy is only a default, and every method declared below
 * overrides it with OneExecutionStateStrategy.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ITorrentAddScreen : IScreen {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectDirectory(torrentManager: TorrentManager, deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInvalidTorrentMessage()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTorrentAddResult(state: TorrentAddTask.State, deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTorrentAddError(error: Throwable)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setDownloadFolderPath(path: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTorrentFileSizeAlert(kb: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startFileSelection()
}
