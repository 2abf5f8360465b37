/*
 * Turns Gson JSON trees about USB storage into model lists tagged with the owning device cid, then
 * pairs devices with their media. parseUsbMedia and parseUsbDevice each map one response, using
 * the JSON keys as names. combineUsbData joins the two results by cid and name, so names from both
 * sources must agree for a pair to form.
 */
package com.beldebex.knext.helpers.parsing

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.beldebex.knext.models.usb.UsbDeviceModel
import com.beldebex.knext.models.usb.UsbDeviceWithMediaModel
import com.beldebex.knext.models.usb.UsbMediaModel
import com.beldebex.knext.models.usb.UsbMediaPartitionModel

class UsbParser(
    private val gson: Gson
) {
    fun parseUsbMedia(json: JsonObject, deviceCid: String): List<UsbMediaModel> {
        val list = mutableListOf<UsbMediaModel>()
        if (json.entrySet().isEmpty()) {
            return list
        }
        // Each top-level key is one media entry. A value that is not an object makes asJsonObject
        // throw.
        for ((key, value) in json.entrySet()) {
            val obj = value.asJsonObject
            val partitions = parsePartitions(obj["partition"])

            // The partition field is removed before mapping so the model is built from the other
            // fields only. Partitions are then set from the normalized list.
            val usbObj = gson.fromJson(obj, JsonObject::class.java)
            usbObj.remove("partition")

            val usb = gson.fromJson(usbObj, UsbMediaModel::class.java)
            usb.apply {
                // The name comes from the JSON key, overriding any name field in the body.
                this.name = key
                this.deviceCid = deviceCid
                this.partition = partitions
            }
            list += usb
        }

        return list
    }

    /**
     * Partitions arrive either as an array or as an object whose values are partitions. The object
     * keys are dropped, so {"a":{..},"b":{..}} yields two partitions in entry order. A missing,
     * null or primitive value yields an empty list.
     */
    private fun parsePartitions(element: JsonElement?): List<UsbMediaPartitionModel> {
        if (element != null && !element.isJsonNull) {
            return if (element.isJsonArray) {
                gson.fromJson(
                    element,
                    object : TypeToken<List<UsbMediaPartitionModel>>() {}.type
                )
            } else if (element.isJsonObject) {
                element.asJsonObject.entrySet().map {
                    gson.fromJson(it.value, UsbMediaPartitionModel::class.java)
                }
            } else {
                listOf()
            }
        }
        return listOf()
    }

    fun parseUsbDevice(json: JsonObject, deviceCid: String): List<UsbDeviceModel> {
        val list = mutableListOf<UsbDeviceModel>()
        if (json.entrySet().isEmpty()) {
            return list
        }
        val devices = json.getAsJsonObject("device")
        // Entries under "device" are keyed by name, like the media keys, which lets combineUsbData
        // match them.
        for ((key, value) in devices.entrySet()) {
            val usb = gson.fromJson(value, UsbDeviceModel::class.java)
            usb.name = key
            usb.deviceCid = deviceCid
            list += usb
        }

        return list
    }

    /**
     * The output follows the device list order. A device whose cid and name match no media entry
     * is left out.
     */
    fun combineUsbData(usbDeviceList: List<UsbDeviceModel>, usbMediaList: List<UsbMediaModel>): List<UsbDeviceWithMediaModel> {
        val list = mutableListOf<UsbDeviceWithMediaModel>()
        for (device in usbDeviceList) {
            for (media in usbMediaList) {
                if (device.deviceCid == media.deviceCid && device.name == media.name) {
                    val filteredMediaList = usbMediaList.first { it.deviceCid == device.deviceCid && it.name == device.name }
                    val usb = UsbDeviceWithMediaModel(device, filteredMediaList)
                    list += usb
                    // The break keeps one pairing per device even when several media entries share
                    // the same cid and name.
                    break
                }
            }
        }

        return list
    }
}
