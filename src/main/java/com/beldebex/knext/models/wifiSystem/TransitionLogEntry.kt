/*
 * Records one device roaming transition with display fallbacks: access point names fall back to
 * the raw ap value, and the device label falls back to mac.
 */
package com.beldebex.knext.models.wifiSystem

class TransitionLogEntry(val id: Int) {

    var segment: Int? = null
    var timestamp: String? = null
    var apName: String? = null
    var roam: String? = null
    var ap: String? = null
    private var band: Int? = null
    var left: Left? = null
    private var name: String? = null
    /**
     * Must be assigned before getDeviceNameForShown is called while no name is set, or the
     * lateinit read throws.
     */
    lateinit var mac: String
    var destDeviceName: String? = null
        get() = field ?: ap

    fun setBand(band: Boolean) {
        this.band = if (band) 1 else 0
    }

    fun getBand() = band == 1

    fun setDeviceName(deviceName: String?) {
        this.name = deviceName
    }

    fun getDeviceNameForShown(): String =
            if (name.isNullOrEmpty().not()) {
                name!!
            } else {
                mac
            }

    fun getDisplayApName() = apName ?: ap

    class Left(val ap: String, private val band: Int) {
        var srcDeviceName: String? = null
            get() = field ?: ap

        fun getBand() = band == 1
    }
}
