/*
 * Declares the calls a torrent settings presenter makes on its screen, and for each call how Moxy
 * keeps it for views that attach later. Calls under AddToEndSingleStrategy keep only their latest
 * value for replay. Calls under OneExecutionStateStrategy run once and are then dropped.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings

import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.models.torrents.TorrentSettings
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This strategy applies to methods without their own annotation, such as setActiveEnabled,
 * setDefaultPort and showActiveError.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ITorrentSettingsScreen: IScreen {
     fun setActiveEnabled(enabled: Boolean)
     @StateStrategyType(OneExecutionStateStrategy::class)
     fun updateUi(settings: TorrentSettings?)

     @StateStrategyType(OneExecutionStateStrategy::class)
     fun showSelectDirectory(torrentManager: TorrentManager,deviceModel: DeviceModel)

     @StateStrategyType(OneExecutionStateStrategy::class)
     fun onDataSaved()

     fun setDefaultPort(port: String)
     /**
      * Unlike setDefaultPort, a pending web admin port runs once when a view attaches and is not
      * kept as restorable state.
      */
     @StateStrategyType(OneExecutionStateStrategy::class)
     fun setWebAdminPort(port: String)
     fun showActiveError(errorResourceToShown: Int)

     @StateStrategyType(AddToEndSingleStrategy::class)
     fun setUsers(users: List<RouterUserInfo>)
     @StateStrategyType(OneExecutionStateStrategy::class)
     fun startUsersActivity(deviceModel: DeviceModel)

     @StateStrategyType(AddToEndSingleStrategy::class)
     fun setIncomingBusyPortList(serviceModelList: List<ServiceModel>)

     @StateStrategyType(AddToEndSingleStrategy::class)
     fun setWebAdminBusyPortList(serviceModelList: List<ServiceModel>)
}
