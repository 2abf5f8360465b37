/*
 * Models the rows of the device picker and the equality rules that its list diff uses.
 */
package com.beldebex.knext.ui.refactored.selectDeviceForTorrent.models

import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.models.userAccount.device.DeviceModel

sealed class SelectDeviceForTorrentItem {
    data class SelectDeviceForTorrentModel(
        val deviceModel: DeviceModel,
        val networkModel: NetworkModel,
    ) : SelectDeviceForTorrentItem()

    companion object {
        /**
         * Identity rests on the device alone: the same device with another network counts as one
         * item whose content changed, so its row is updated in place rather than removed and added
         * again.
         */
        fun itemsSame(
            left: SelectDeviceForTorrentItem,
            right: SelectDeviceForTorrentItem
        ): Boolean = left is SelectDeviceForTorrentModel && right is SelectDeviceForTorrentModel &&
                left.deviceModel == right.deviceModel

        fun contentSame(
            left: SelectDeviceForTorrentItem,
            right: SelectDeviceForTorrentItem
        ): Boolean = left is SelectDeviceForTorrentModel && right is SelectDeviceForTorrentModel &&
                left.deviceModel == right.deviceModel && left.networkModel == right.networkModel
    }
}
