/*
 * Declares the commands a presenter can send to the torrents list screen, on top of those
 * inherited from IScreen, and sets how the view state queues each command for views that are
 * detached or that attach later.
 */
package com.beldebex.knext.ui.applications.subscreens.torrents.torrentsList

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.torrents.TorrentModel
import com.beldebex.knext.models.torrents.TorrentSettings
import com.beldebex.knext.models.torrents.tasks.TorrentAddTask
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen

import java.util.ArrayList

/**
 * The interface-level AddToEndSingleStrategy applies only to methods without their own annotation,
 * and every method declared below overrides it.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ITorrentsListScreen: IScreen {
    /**
     * OneExecutionStateStrategy keeps a call queued until a view receives it and then drops it, so
     * a view that attaches after delivery does not get it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTorrentsList(torrentModels: ArrayList<TorrentModel>?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showState(torrentState: TorrentManager.TorrentState?, deviceModel: DeviceModel?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startAddTorrent(deviceModel: DeviceModel?, torrentSettings: TorrentSettings?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startSettings(deviceModel: DeviceModel?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryToGetStoragePermission()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun requestReadStoragePermission()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTorrentAddStatus(state: TorrentAddTask.State?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTorrentFileSizeAlert(kb: Int)
}
