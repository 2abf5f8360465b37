/*
 * Supplies this device's metadata from storage: cid and name are created on the first read, stored
 * under fixed keys and returned unchanged afterwards, while appVersion is a constant.
 */
package com.beldebex.knext.managers

import com.beldebex.api.interfaces.DeviceMetaDataProvider
import com.beldebex.knext.helpers.CurrentMobileDeviceNameProvider
import com.beldebex.knext.infrastructure.storage.IStorage
import java.util.UUID

class DeviceMetaProviderImpl(private val storage: IStorage) : DeviceMetaDataProvider {
    private val PREF_CID = "PREFS_CID"
    private val PREF_NAME = "PREFS_NAME"

    override val cid: String get() {
        // A fresh random UUID is generated only while storage has no value under PREF_CID.
        return storage.get(PREF_CID, String::class.java) ?: UUID.randomUUID().toString().also { storage.put(PREF_CID, it) }
    }

    override val name: String get() {
        // CurrentMobileDeviceNameProvider is asked only until a name is stored.
        return storage.get(PREF_NAME, String::class.java) ?: CurrentMobileDeviceNameProvider.getInstance()!!.get().also { storage.put(PREF_NAME, it) }
    }

    override val appVersion: String get() {
        return "68"
    }
}
