package com.beldebex.knext.ui.connectedDevices.list.viewmodel

import com.beldebex.knext.models.connectedDevice.ConnectedDevice

/**
 * A named header of the connected-devices list and the devices listed under it. Being a data
 * class on the name only, a group made again for the same name equals the old one, so a closed
 * group stays closed when the list is rebuilt.
 */
data class Group(val name: String) {
    val devices: MutableList<ConnectedDevice> = mutableListOf()

    fun addDevice(device: ConnectedDevice) {
        devices.add(device)
    }

    fun sort(sortRule: Comparator<ConnectedDevice>) {
        devices.sortWith(sortRule)
    }
}
