/*
 * Serializable contract that picks which interfaces to show for a device and mode setup. It also
 * reports the current connection, or null when there is none.
 */
package com.beldebex.knext.infrastructure.router

import com.beldebex.knext.managers.MultimodesManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.userAccount.device.DeviceModel

import java.io.Serializable

interface IConnectionsProvider: Serializable {
    fun getConnectionsForShow(iList: InterfacesList, deviceModel: DeviceModel, multimodesManager: MultimodesManager): ArrayList<OneInterface>
    fun getCurrentConnection(interfacesList: InterfacesList): OneInterface?
}
