/*
 * Checks that UsbParser reads USB media from JSON, with partitions given either as an object of
 * entries or as an array, and that it pairs device entries with media by name.
 */
package com.beldebex.knext.helpers.parsing

import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test

class UsbParserTest {
    private val parser = UsbParser(Gson())

    @Test
    fun readsTheRoutersUsbDrivesWithTheirPartitionsAndPairsThemWithDevices() {
        val media = parser.parseUsbMedia(JsonParser.parseString(
            """{"Media0":{"product":"Flash","port":2,"partition":{"p1":{"label":"DATA","total":"200","free":"50"}}},
               "Media1":{"product":"Disk","partition":[{"label":"A"},{"label":"B"}]}}""").asJsonObject, "cid-1")
        assertEquals(listOf("Media0", "Media1"), media.map { it.name })
        assertEquals(listOf("DATA"), media[0].partition.map { it.label })
        assertEquals(2, media[0].port)
        assertEquals(listOf("A", "B"), media[1].partition.map { it.label })
        // Media1 has no port field, yet 1 is expected.
        assertEquals(1, media[1].port)

        val devices = parser.parseUsbDevice(JsonParser.parseString(
            """{"device":{"Media1":{},"Printer":{}}}""").asJsonObject, "cid-1")
        // Only Media1 appears both as a device and as a medium, so Printer drops out.
        val combined = parser.combineUsbData(devices, media)
        assertEquals(listOf("Media1"), combined.map { it.usbDeviceModel.name })
    }
}
