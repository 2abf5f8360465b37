/*
 * Defines the calls a presenter makes on the DLNA settings screen, which the view state class in
 * the same package records and replays to attached views.
 */
package com.beldebex.knext.ui.applications.subscreens.dlna

import android.view.View
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaDirInfo
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.dlna.models.DlnaListItem
import com.beldebex.knext.ui.base.IScreen

/**
 * Every method defaults to AddToEndSingleStrategy. The view state keeps only the newest call of
 * each method and reapplies it whenever a view attaches.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IDlnaScreen: IScreen {
    fun addOnChangeListeners()
    fun setActiveEnabled(enabled: Boolean)
    /**
     * One-shot: this reaches the views attached at the time of the call, or the first view to
     * attach, and is not replayed after that.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDlnaInfo(dlnaInfo: DlnaInfo)
    fun showReindexStartedNotification()
    fun showSearchNewFilesStartedNotification()
    fun clearErrors()
    fun showPortError(resId: Int)
    fun onDataSaved()
    fun showDlnaDirInfo(dataList: ArrayList<DlnaListItem>)
    /**
     * This dialog, the popup and the dialog below are also one-shot, so a recreated view does not
     * reopen them by replay.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showStorageDialog(torrentManager: TorrentManager, deviceModel: DeviceModel)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showMediatekaPopup(dirInfo: DlnaDirInfo, v: View)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showMediatekaDirContentTypeChangeDialog(items: ArrayList<String>, selected: Int)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDbChangeStorageDialog(torrentManager: TorrentManager, deviceModel: DeviceModel)
}
