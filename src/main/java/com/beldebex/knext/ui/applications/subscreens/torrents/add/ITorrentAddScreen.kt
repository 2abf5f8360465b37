/*
 * Declares the commands the torrent-add screen accepts, along with the Moxy strategy that decides
 * whether each call is kept for views that attach later.
 */
package com.beldebex.knext.ui.applications.subscreens.torrents.add

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.torrents.tasks.TorrentAddTask
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen

/**
 * The class-level AddToEndSingleStrategy is only a default. Every method declared below overrides
 * it with OneExecutionStateStrategy, so each of these calls reaches a view once and is not
 * restored after that view is recreated.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ITorrentAddScreen : IScreen {
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSelectDirectory(torrentManager: TorrentManager, deviceModel: DeviceModel)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showInvalidTorrentMessage()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showTorrentAddResult(state: TorrentAddTask.State, deviceModel: DeviceModel)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showTorrentAddError(error: Throwable)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setDownloadFolderPath(path: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showTorrentFileSizeAlert(kb: Int)
}
