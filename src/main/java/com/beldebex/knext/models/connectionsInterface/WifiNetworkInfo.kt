/*
 * Models the Wi-Fi settings of one radio interface: enablement, SSID, security mode, password,
 * power, channel width, current channel, supported channels and countries. Nested enums convert
 * security modes and channel widths between text tokens, ordinals and display labels. WifiChannel
 * and the width companion decide which widths can be offered by combining per-channel flags, the
 * network's auto-support flags and the band. The outer companion keeps one shared instance per
 * band, handed out by getWifiNetwork and replaced by clear(). The channels and countries
 * properties are lateinit and must be assigned before they are read.
 */
package com.beldebex.knext.models.connectionsInterface

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiNetworkChannelWidth.WIDTH_160
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiNetworkChannelWidth.WIDTH_40_80_ABOVE
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiNetworkChannelWidth.WIDTH_40_80_BELOW
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiNetworkChannelWidth.WIDTH_40_ABOVE
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiNetworkChannelWidth.WIDTH_40_BELOW
import java.util.Locale

class WifiNetworkInfo {
    var isEnabled: Boolean? = null
    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var channels: Array<WifiChannel>
    var ssid: String? = null
    /**
     * Exposed to Java as a plain field; it is set only in the constructors, and the no-arg
     * constructor sets it to an empty string.
     */
    @JvmField
    val interfaceName: String
    var security : WifiNetworkSecurity = WifiNetworkSecurity.OPEN
    var password: String? = null
    var power: Int? = null
    /**
     * Null means no width is set; WifiNetworkChannelWidth.fromString also returns null for null or
     * unrecognised tokens.
     */
    var width: WifiNetworkChannelWidth? = null
    var currentChannel: Int? = null
    /**
     * getDefaultWidths uses this only on the 5 GHz band, while isAutoSupport160 adds 160 on either
     * band through isNeedAdd160Width.
     */
    var isAutoSupportVht80: Boolean = false
    var isAutoSupport160: Boolean = false

    var wpsPin: String? = null

    /**
     * Lateinit like channels: it must be assigned before it is read.
     */
    lateinit var countries : List<Country>

    constructor() {
        this.interfaceName = ""
        this.accessPointName = ""
    }

    constructor(interfaceName: String, accessPointName: String) {
        this.interfaceName = interfaceName
        this.accessPointName = accessPointName
    }

    /**
     * Declared after the constructors, but both constructors assign it.
     */
    private val accessPointName: String

    /**
     * Lists the widths each standard accepts, and isAvailable is a plain membership test:
     * N.isAvailable(WIDTH_40_ABOVE) is true, while BE.isAvailable(WIDTH20) is false.
     */
    enum class WifiStandardsWithWidth(vararg availableWidth: WifiNetworkChannelWidth) {
        AC(WifiNetworkChannelWidth.WIDTH_160, WifiNetworkChannelWidth.WIDTH_40_80_BELOW, WifiNetworkChannelWidth.WIDTH_40_80_ABOVE),
        A(WifiNetworkChannelWidth.WIDTH20),
        B(WifiNetworkChannelWidth.WIDTH20),
        N(WifiNetworkChannelWidth.WIDTH20, WifiNetworkChannelWidth.WIDTH_40_ABOVE, WifiNetworkChannelWidth.WIDTH_40_BELOW),
        G(WifiNetworkChannelWidth.WIDTH20),
        AX(WifiNetworkChannelWidth.WIDTH20, WifiNetworkChannelWidth.WIDTH_40_ABOVE, WifiNetworkChannelWidth.WIDTH_40_BELOW),
        BE(WifiNetworkChannelWidth.WIDTH_160, WifiNetworkChannelWidth.WIDTH_40_80_BELOW, WifiNetworkChannelWidth.WIDTH_40_80_ABOVE);

        private val availableWidth = ArrayList<WifiNetworkChannelWidth>()

        init {
            // The vararg array is copied into the list once, when each constant is created.
            this.availableWidth.addAll(listOf(*availableWidth))
        }

        fun isAvailable(width: WifiNetworkChannelWidth): Boolean {
            return availableWidth.contains(width)
        }
    }

    /**
     * The order of the constants matters, because fromOrdinal indexes values(); reordering them
     * changes the mode that a stored ordinal decodes to.
     */
    enum class WifiNetworkSecurity {
        OPEN,
        WEP,
        WPA,
        WPA2,
        WPA_WPA2,
        WPA2_WPA3,
        WPA3,
        OWE,
        WPA2_EAP,
        WPA_WPA2_EAP,
        WPA3_EAP,
        WPA3_192_EAP;

        companion object {
            /**
             * values() returns a fresh array on every call, so it is cached once here; an
             * out-of-range n throws ArrayIndexOutOfBoundsException.
             */
            private val allValues = values()
            fun fromOrdinal(n: Int): WifiNetworkSecurity {
                return allValues[n]
            }

            /**
             * Matches on a case-insensitive prefix using the default locale, so "WPA2-PSK" becomes
             * "wpa2-psk" and maps to WPA2. It never returns a combined or EAP mode, and empty or
             * unknown text maps to OPEN.
             */
            fun fromString(s: String): WifiNetworkSecurity {
                return when {
                    s.lowercase(Locale.getDefault()).startsWith("owe") -> {
                        OWE
                    }
                    s.lowercase(Locale.getDefault()).startsWith("wpa3") -> {
                        WPA3
                    }
                    s.lowercase(Locale.getDefault()).startsWith("wpa2") -> {
                        WPA2
                    }
                    s.lowercase(Locale.getDefault()).startsWith("wep") -> {
                        WEP
                    }
                    // This check has to come after the wpa3 and wpa2 checks, because "wpa2..."
                    // also starts with "wpa" and would otherwise map to WPA.
                    s.lowercase(Locale.getDefault()).startsWith("wpa") -> {
                        WPA
                    }
                    s.lowercase(Locale.getDefault()).startsWith("disabled") -> {
                        OPEN
                    }
                    s.lowercase(Locale.getDefault()).startsWith("open") -> {
                        OPEN
                    }
                    else -> {
                        OPEN
                    }
                }
            }
        }

        /**
         * Returns the localized label for nameResId, so KNextApplication.instance must already be
         * set when this is called.
         */
        override fun toString(): String {
            return KNextApplication.instance.getString(nameResId)
        }

        /**
         * OPEN has no case of its own and takes the else branch.
         */
        val nameResId: Int
            get() = when (this) {
                WEP -> R.string.security_wep
                WPA -> R.string.security_wpa
                WPA2 -> R.string.security_wpa2
                WPA_WPA2 -> R.string.security_wpa_wpa2
                WPA2_WPA3 -> R.string.security_wpa2_wpa3
                WPA3 -> R.string.security_wpa3
                OWE -> R.string.security_owe
                WPA2_EAP -> R.string.security_wpa2_eap
                WPA_WPA2_EAP -> R.string.security_wpa_wpa2_eap
                WPA3_EAP -> R.string.security_wpa3_eap
                WPA3_192_EAP -> R.string.security_wpa3_192_eap
                else -> R.string.security_open
            }

        /**
         * Tells whether this single mode is one of the parts of the given mode.
         * WPA2.isContainedIn(WPA2_WPA3) is true, WPA3.isContainedIn(WPA3_192_EAP) is true, and
         * WPA.isContainedIn(WPA2_EAP) is false. A null argument gives false; any other mode needs
         * an exact match.
         */
        fun isContainedIn(type: WifiNetworkSecurity?): Boolean {
            return type != null && when (type) {
                WPA2_WPA3 -> this == WPA2 || this == WPA3
                WPA_WPA2_EAP, WPA_WPA2 -> this == WPA || this == WPA2
                WPA2_EAP -> this == WPA2
                WPA3_EAP, WPA3_192_EAP, WPA3 -> this == WPA3
                else -> type == this
            }
        }

        /**
         * True only for the four enterprise (EAP) modes.
         */
        val isWithEAP: Boolean get() {
            return when (this) {
                WPA2_EAP, WPA_WPA2_EAP, WPA3_EAP, WPA3_192_EAP -> true
                else -> false
            }
        }

        /**
         * True for WPA, WPA2, WPA_WPA2, WPA2_WPA3 and WPA3; false for open, WEP, OWE and every EAP
         * mode.
         */
        fun isWithPsk() = when (this) {
            OPEN, WPA3_192_EAP, WPA3_EAP, WPA_WPA2_EAP, WPA2_EAP, WEP, OWE -> false
            else -> true
        }

        /**
         * False for OPEN, OWE, WPA and WEP; true for every other mode.
         */
        fun isOkForRoaming() = when (this) {
            OPEN, OWE, WPA, WEP -> false
            else -> true
        }
    }


    /**
     * toString and fromString use the same tokens, so each width survives a round trip through
     * text; the declaration order also fixes what fromOrdinal returns.
     */
    enum class WifiNetworkChannelWidth {
        WIDTH20,
        WIDTH_40_ABOVE,
        WIDTH_40_BELOW,
        WIDTH_40_80_ABOVE,
        WIDTH_40_80_BELOW,
        WIDTH_160;

        companion object {
            private val allValues = values()
            fun fromOrdinal(n: Int): WifiNetworkChannelWidth {
                return allValues[n]
            }

            /**
             * Matches the whole string after lowercasing, so "40-Above/80" gives
             * WIDTH_40_80_ABOVE; null or any other text gives null.
             */
            fun fromString(str: String?): WifiNetworkChannelWidth? {
                str ?: return null
                return when {
                    str.lowercase(Locale.getDefault()) == "20" -> {
                        WIDTH20
                    }
                    str.lowercase(Locale.getDefault()) == "40-above" -> {
                        WIDTH_40_ABOVE
                    }
                    str.lowercase(Locale.getDefault()) == "40-below" -> {
                        WIDTH_40_BELOW
                    }
                    str.lowercase(Locale.getDefault()) == "40-above/80" -> {
                        WIDTH_40_80_ABOVE
                    }
                    str.lowercase(Locale.getDefault()) == "40-below/80" -> {
                        WIDTH_40_80_BELOW
                    }
                    str.lowercase(Locale.getDefault()) == "160" -> {
                        WIDTH_160
                    }
                    else -> {
                        null
                    }
                }
            }

            /**
             * The result always starts with 20 and 40-above; 40-above/80 is added only on 5 GHz
             * with auto VHT80. Because no channel is passed, 160 depends only on isAutoSupport160.
             * Example: 5 GHz, VHT80 on, 160 off gives [WIDTH20, WIDTH_40_ABOVE,
             * WIDTH_40_80_ABOVE].
             */
            fun getDefaultWidths(networkInfo: WifiNetworkInfo, wifiType: WifiType): List<WifiNetworkChannelWidth> {
                return ArrayList<WifiNetworkChannelWidth>().apply {
                    add(WIDTH20)
                    add(WIDTH_40_ABOVE)
                    if (networkInfo.isAutoSupportVht80 && wifiType == WifiType.Wifi5Network) {
                        add(WIDTH_40_80_ABOVE)
                    }
                    if (isNeedAdd160Width(networkInfo, null, wifiType)) {
                        add(WIDTH_160)
                    }
                }
            }

            /**
             * True when a 5 GHz channel has either wave2 flag, or when the network reports auto
             * 160 support on any band; with both arguments null it is false.
             */
            fun isNeedAdd160Width(networkInfo: WifiNetworkInfo?, channel: WifiChannel?, wifiType: WifiType): Boolean =
                (wifiType == WifiType.Wifi5Network && channel?.let { it.wave2_80_80 || it.wave2_160 } == true) || networkInfo?.isAutoSupport160 == true
        }

        override fun toString(): String {
            return when (this) {
                WIDTH20 -> {
                    "20"
                }
                WIDTH_40_ABOVE -> {
                    "40-above"
                }
                WIDTH_40_BELOW -> {
                    "40-below"
                }
                WIDTH_40_80_ABOVE -> {
                    "40-above/80"
                }
                WIDTH_40_80_BELOW -> {
                    "40-below/80"
                }
                WIDTH_160 -> {
                    "160"
                }
            }
        }

        /**
         * Groups the widths into levels 0 to 3, with the above and below variants sharing one
         * level. The number is a level and not an ordinal, so it cannot be fed back to
         * fromOrdinal; WIDTH_160 falls into the else branch and gives 3.
         */
        fun toInt(): Int {
            return when (this) {
                WIDTH20 -> {
                    0
                }
                WIDTH_40_ABOVE -> {
                    1
                }
                WIDTH_40_BELOW -> {
                    1
                }
                WIDTH_40_80_ABOVE -> {
                    2
                }
                WIDTH_40_80_BELOW -> {
                    2
                }
                else -> {
                    3
                }
            }
        }
    }

    /**
     * Gson reads these fields from the hyphenated JSON keys named in the annotations.
     */
    class WifiChannel {
        @SerializedName("number")
        @Expose
        val number: Int

        @SerializedName("ext-40-above")
        @Expose
        val is40Above: Boolean

        @SerializedName("ext-40-below")
        @Expose
        val is40Below: Boolean

        @SerializedName("vht-80")
        @Expose
        var vht80: Boolean = false
            private set
        /**
         * Set only by the constructor and carries no serialization annotation; getAvailableWidths
         * treats either this or vht80 as VHT80 support.
         */
        private val isSupportVht80: Boolean

        @SerializedName("wave2-80-80")
        @Expose
        val wave2_80_80: Boolean

        @SerializedName("wave2-160")
        @Expose
        val wave2_160: Boolean

        constructor(number: Int, is40Above: Boolean, is40Below: Boolean, isSupportVht80: Boolean, wave2_80_80: Boolean, wave2_160: Boolean) {
            this.number = number
            this.is40Above = is40Above
            this.is40Below = is40Below
            this.isSupportVht80 = isSupportVht80
            this.wave2_80_80 = wave2_80_80
            this.wave2_160 = wave2_160
        }

        /**
         * Always starts with 20, then adds at most one 40 MHz option. It prefers the direction the
         * previous channel also supported, and otherwise takes above before below. Example: the
         * old channel supports only below and this one supports both, which gives WIDTH_40_BELOW;
         * with no old channel it gives WIDTH_40_ABOVE.
         */
        fun getAvailableWidths(oldChannel: WifiChannel?, wifiType: WifiType): List<WifiNetworkChannelWidth> {
            val availableWidths = arrayListOf<WifiNetworkChannelWidth>()
            availableWidths.add(WifiNetworkChannelWidth.WIDTH20)
            when {
                oldChannel?.is40Above == true && is40Above -> {
                    availableWidths.add(WIDTH_40_ABOVE)
                }
                oldChannel?.is40Below == true && is40Below -> {
                    availableWidths.add(WIDTH_40_BELOW)
                }
                is40Above -> {
                    availableWidths.add(WIDTH_40_ABOVE)
                }
                is40Below -> {
                    availableWidths.add(WIDTH_40_BELOW)
                }
                else -> {}
            }

            // Mirrors the 40 MHz choice for the 80 MHz variants, but only on 5 GHz when the
            // channel supports VHT80.
            if (WifiType.Wifi5Network == wifiType && (isSupportVht80 || vht80)) {
                when {
                    oldChannel?.is40Above == true && is40Above -> {
                        availableWidths.add(WIDTH_40_80_ABOVE)
                    }
                    oldChannel?.is40Below == true && is40Below -> {
                        availableWidths.add(WIDTH_40_80_BELOW)
                    }
                    is40Above -> {
                        availableWidths.add(WIDTH_40_80_ABOVE)
                    }
                    is40Below -> {
                        availableWidths.add(WIDTH_40_80_BELOW)
                    }
                    else -> {}
                }
            }

            // Passes no network, so here 160 depends only on this channel's wave2 flags on 5 GHz.
            if (WifiNetworkChannelWidth.isNeedAdd160Width(null, this, wifiType)) {
                availableWidths.add(WIDTH_160)
            }

            return availableWidths
        }
    }

    class Country(val name: String, val code: String) {
        /**
         * Returns only the name, so a displayed list shows the country names.
         */
        override fun toString(): String = name
    }

    /**
     * fromOrdinal depends on this declaration order.
     */
    enum class WifiType {
        Wifi2Network,
        Wifi5Network;

        companion object {
            private val allValues = values()
            fun fromOrdinal(n: Int): WifiType {
                return allValues[n]
            }
        }
    }

    companion object {
        /**
         * One shared instance per band, with fixed interface and access point names.
         */
        private var wifi2Network: WifiNetworkInfo = WifiNetworkInfo("WifiMaster0", "AccessPoint")

        private var wifi5Network: WifiNetworkInfo = WifiNetworkInfo("WifiMaster1", "AccessPoint_5G")

        /**
         * Builds new instances; references handed out earlier still point to the old objects and
         * keep their settings.
         */
        fun clear() {
            wifi2Network = WifiNetworkInfo("WifiMaster0", "AccessPoint")
            wifi5Network = WifiNetworkInfo("WifiMaster1", "AccessPoint_5G")
        }

        @JvmStatic
        fun getWifiNetwork(type: WifiType): WifiNetworkInfo {
            // Uses an identity comparison; every type other than Wifi2Network gets the 5 GHz
            // instance.
            return if (type === WifiType.Wifi2Network) wifi2Network else wifi5Network
        }
    }
}
