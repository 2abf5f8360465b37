/*
 * Stores a device list for each network in IStorage, each list under a key built from the network
 * uid, and merges incoming device data into those lists. Every write path reads the whole stored
 * list through getDevicesForNetwork, changes or rebuilds it in memory, and writes the whole list
 * back under the same key. Stored entries that match an incoming device are updated in place and
 * kept as the same objects.
 */
package com.beldebex.knext.models.userAccount.device

import com.google.gson.reflect.TypeToken
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.infrastructure.storage.IStorage

open class DeviceRepository(private val storage: IStorage) {
    fun getDevice(networkUid: String?, cid: String): DeviceModel? {
        return getDevicesForNetwork(networkUid).find { it.cid == cid }
    }

    private fun getDevice(storedDevices: MutableList<DeviceModel>, cid: String?): DeviceModel? {
        return storedDevices.find { it.cid == cid }
    }

    /**
     * Returns null without writing when the cid is unknown and isNeedSaveIfNotExists is false.
     * Otherwise it returns the stored instance, which for a known cid is the existing object with
     * fields copied from device, not device itself.
     */
    @JvmOverloads
    fun save(device: DeviceModel, isNeedSaveIfNotExists: Boolean, skipNullCheck: Boolean = false): DeviceModel? {
        val storedDevices = getDevicesForNetwork(device.network)
        var storedDevice = getDevice(storedDevices, device.cid)

        if (storedDevice == null && !isNeedSaveIfNotExists) {
            return null
        }

        if (storedDevice == null) {
            storedDevices.add(device)
            storedDevice = device
            LogHelper.v("Device after save: $device")
        } else {
            storedDevice.copyFieldsFromAnotherDevice(device, skipNullCheck)
            LogHelper.v("Device after add fields and save: $storedDevice")
        }
        // The whole list is written back, so the in-place change to storedDevice above is
        // persisted with it.
        storage.put(devicesKey(device.network), storedDevices)
        return storedDevice
    }

    /**
     * For network "home" the key is "homeDevices", and a null uid gives "nullDevices".
     */
    private fun devicesKey(networkUid: String?) = "${networkUid}Devices"
    /**
     * An absent key yields a new empty list, so callers can always add to the result.
     */
    fun getDevicesForNetwork(networkUid: String?): MutableList<DeviceModel> =
            (storage.get(devicesKey(networkUid), LIST_TYPE)) ?: mutableListOf()

    fun updateShortDevicesForNetwork(devices: List<ShortDeviceModel>, networkUid: String?): MutableList<DeviceModel> {
        val storedDevices = getDevicesForNetwork(networkUid)
        val mutableListOf = mutableListOf<DeviceModel>()
        devices.forEach { mutableListOf.add(DeviceModel(it)) }
        // Stored devices that are not in the incoming list are dropped from what gets stored.
        return updateActualDevicesWithDataFromStoredDevices(storedDevices, mutableListOf)
                .also { storage.put(devicesKey(networkUid), it) }
    }

    fun updateDevicesForNetwork(devices: MutableList<DeviceModel>, networkUid: String?): MutableList<DeviceModel> {
        return updateActualDevicesWithDataFromStoredDevices(getDevicesForNetwork(networkUid), devices)
                .also { storage.putImmediately(devicesKey(networkUid), it) }
    }

    /**
     * Builds the list in the order of actualDevices. A device found in storedDevices by
     * DeviceModel equality is replaced by the stored object after the actual fields are copied
     * into it. Example: stored [A, B] and actual [B2 with B's key, C] give [B updated from B2, C],
     * and A is gone.
     */
    private fun updateActualDevicesWithDataFromStoredDevices(
            storedDevices: MutableList<DeviceModel>,
            actualDevices: MutableList<DeviceModel>
    ): MutableList<DeviceModel> {
        val newDeviceList = mutableListOf<DeviceModel>()

        actualDevices.forEach { device ->
            if (device in storedDevices) {
                val sourceDevice = storedDevices.get(storedDevices.indexOf(device))
                sourceDevice.copyFieldsFromAnotherDevice(device, false)
                newDeviceList.add(sourceDevice)
            } else {
                newDeviceList.add(device)
            }
        }
        return newDeviceList
    }

    fun removeDeviceFromNetwork(cid: String, networkUid: String?): MutableList<DeviceModel> {
        val storedDevices = getDevicesForNetwork(networkUid)
        storedDevices.removeAll { deviceModel -> deviceModel.cid == cid }
        storage.put(devicesKey(networkUid), storedDevices)
        return storedDevices
    }

    companion object {
        private val LIST_TYPE = (object : TypeToken<MutableList<out DeviceModel>>() {}).type
    }
}
