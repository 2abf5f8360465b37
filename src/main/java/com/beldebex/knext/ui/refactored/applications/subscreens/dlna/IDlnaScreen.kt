/*
 * Declares what the DLNA settings screen can be told to do, on top of the shared screen contract:
 * refresh its list, show notifications, and open dialogs or a popup. The strategy annotations
 * control how calls are kept for a view that is not attached yet. The four dialog and popup
 * methods override the interface default.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.dlna

import android.view.View
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaDirInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.models.DlnaListItem
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * By default each call is queued as the newest command of its kind. A view that attaches later
 * therefore gets only the latest of each replayed.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IDlnaScreen : IScreen {
    fun onDataChanged()
    fun showReindexStartedNotification()
    fun showSearchNewFilesStartedNotification()
    fun onDataSaved()
    fun showDlnaDirInfo(dataList: ArrayList<DlnaListItem>)
    /**
     * Dialogs and the popup use OneExecution, so once delivered they are dropped from the queue
     * and are not reopened on the next attach.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showStorageDialog(torrentManager: TorrentManager,deviceModel: DeviceModel)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showMediatekaPopup(dirInfo: DlnaDirInfo, v: View)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showMediatekaDirContentTypeChangeDialog(items: ArrayList<String>, selected: Int)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDbChangeStorageDialog(torrentManager: TorrentManager,deviceModel: DeviceModel)
}
