/*
 * Bundles a router's interface list with its device model into one serializable object; both
 * getters read through to the wrapped InterfacesList on each access, so they show its current
 * contents.
 */
package com.beldebex.knext.models.connectionsInterface

import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.userAccount.device.DeviceModel
import java.io.Serializable

class RouterInfoContainer(
    val interfacesList: InterfacesList,
    val deviceModel: DeviceModel
) : Serializable {
    val interfacesMap: LinkedHashMap<String, OneInterface>
        get() = interfacesList.interfaceMap
    val interfaces: List<OneInterface>
        get() = interfacesList.interfacesList

}
