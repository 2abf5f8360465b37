/*
 * Lists the router applications, each tied to the component names that enable it, its user tags
 * and flags. Callers map a name to an entry with getApplication and ask
 * needAddApplicationByCheckingComponents whether a component list supports it. They then resolve
 * the tag through getUserTag, which picks a version-dependent tag for IKEV1 and IKEV2 and the
 * fixed default for the others. DeviceVersionHelper parses the versions used for that choice.
 */
package com.beldebex.knext.models.router.applications

import com.beldebex.knext.helpers.DeviceVersionHelper
import com.beldebex.knext.models.userAccount.device.DeviceType

/**
 * An entry names either one exact component in appComponentName or alternatives in
 * appComponentNameAny. The two tag sources are private and read only through getUserTag and
 * getAllAvailableUserTags.
 */
enum class KeeneticRouterApplications(val appName: String = "",
                                      val appComponentName: String = "",
                                      val appComponentNameAny: List<String> = emptyList(),
                                      private val userTagDefault: String = "",
                                      private val userTagListByVersion: List<VersionWithUserTag> = emptyList(),
                                      val dependsByComponentsGreaterOrEq3_5: List<String> = emptyList(),
                                      val dependsByComponentsLower3_5: List<String> = emptyList(),
                                      val isVpnApp: Boolean = false,
                                      val isStatSupport: Boolean = false,
                                      val cryptoMapName: String = "") {

    /**
     * Has no component names, so needAddApplicationByCheckingComponents always returns false for
     * it.
     */
    UNKNOWN,

    TORRENT(appName = "torrent",
            appComponentName = "transmission",
            userTagDefault = "torrent"),

    DLNA(appName = "dlna",
            appComponentName = "dlna"),

    WEBDAV(appName = "webdav",
            appComponentName = "webdav",
            userTagDefault = "webdav"),

    FTP(appName = "ftp",
            appComponentName = "ftp",
            userTagDefault = "ftp"),

    SFTP(appName = "sftp",
            appComponentName = "sftp",
            userTagDefault = "sftp"),

    /**
     * Versions are minimum firmware thresholds, with "0.0" as the catch-all for anything older
     * than "4.3".
     */
    IKEV1(appName = "ipsec",
            appComponentNameAny = listOf("ipsec", "virtual-ip-server"),
            userTagListByVersion = listOf(
                    VersionWithUserTag("4.3", "ipsec-ike1"),
                    VersionWithUserTag("0.0", "ipsec-xauth")),
            isVpnApp = true,
            isStatSupport = true,
            cryptoMapName = "VirtualIPServer"),

    IKEV2(appName = "ikev2",
            appComponentNameAny = listOf("ipsec", "virtual-ip-server"),
            userTagListByVersion = listOf(
                    VersionWithUserTag("4.3", "ipsec-ike2"),
                    VersionWithUserTag("0.0", "ipsec-xauth")),
            dependsByComponentsGreaterOrEq3_5 = listOf("ndns"),
            dependsByComponentsLower3_5 = listOf("cloudcontrol"),
            isVpnApp = true,
            isStatSupport = true,
            cryptoMapName = "VirtualIPServerIKE2"),

    IPSEC_L2TP(appName = "ipsec-l2tp",
            appComponentName = "vpnserver-l2tp",
            userTagDefault = "ipsec-l2tp",
            isVpnApp = true,
            isStatSupport = true,
            cryptoMapName = "VPNL2TPServer"),

    SSTP(appName = "sstp",
            appComponentName = "sstp-server",
            userTagDefault = "sstp",
            dependsByComponentsGreaterOrEq3_5 = listOf("ndns"),
            dependsByComponentsLower3_5 = listOf("cloudcontrol"),
            isVpnApp = true,
            isStatSupport = true),

    PPTP(appName = "vpn-server",
            appComponentName = "vpnserver",
            userTagDefault = "vpn",
            isVpnApp = true,
            isStatSupport = true),

    CIFS(appName = "cifs",
            appComponentNameAny = listOf("cifs", "tsmb"),
            userTagDefault = "cifs"),

    AFP(appName = "afp",
            appComponentName = "afp",
            userTagDefault = "afp"),

    UDP_PROXY(appName = "udpxy",
            appComponentName = "udpxy"),

    OPEN_CONNECT_SERVER(appName = "ocserver",
            appComponentName = "ocserver",
            userTagDefault = "vpn-oc",
            isVpnApp = true,
            isStatSupport = true),
    ;

    companion object {
        /**
         * Matches on appName, not the enum name, so "vpn-server" gives PPTP; any unmatched name
         * gives UNKNOWN.
         */
        fun getApplication(appName: String): KeeneticRouterApplications {
            return values().firstOrNull { it.appName == appName } ?: UNKNOWN
        }
    }

    /**
     * Pairs a minimum device version string with the user tag used from that version upward.
     */
    data class VersionWithUserTag(val version: String, val tag: String)

    /**
     * isHigherOrEr35 chooses which dependency list applies to IKEV2 and SSTP.
     */
    fun needAddApplicationByCheckingComponents(deviceType: DeviceType, components: List<String>, isHigherOrEr35: Boolean): Boolean {

        /**
         * Without this guard, the else branch would search the components for an empty name.
         */
        if (appComponentName.isEmpty() && appComponentNameAny.isEmpty())
            return false


        /**
         * The listed entries require a ROUTER device, while every other entry accepts any device
         * type once a component matches.
         */
        return when(this) {
            IPSEC_L2TP -> deviceType == DeviceType.ROUTER
                    && components.contains(appComponentName)

            IKEV1 -> deviceType == DeviceType.ROUTER
                    && components.any { it in appComponentNameAny }

            PPTP -> deviceType == DeviceType.ROUTER
                    && components.contains(appComponentName)

            // Example: router components ["ipsec", "ndns"] with isHigherOrEr35 true pass, but with
            // false they also need "cloudcontrol".
            IKEV2 -> deviceType == DeviceType.ROUTER
                    && components.any { it in appComponentNameAny }
                    && ((isHigherOrEr35 && components.containsAll(dependsByComponentsGreaterOrEq3_5))
                    || (!isHigherOrEr35 && components.containsAll(dependsByComponentsLower3_5)))


            UDP_PROXY -> deviceType == DeviceType.ROUTER
                    && components.contains(appComponentName)

            // SSTP uses the same dependency rule as IKEV2 but needs its single component
            // "sstp-server".
            SSTP -> deviceType == DeviceType.ROUTER
                    && components.contains(appComponentName)
                    && ((isHigherOrEr35 && components.containsAll(dependsByComponentsGreaterOrEq3_5))
                    || (!isHigherOrEr35 && components.containsAll(dependsByComponentsLower3_5)))
            else -> components.contains(appComponentName) ||
                    components.any { it in appComponentNameAny }
        }
    }

    /**
     * A null version asks for the default without a version comparison. A non-null version,
     * including the "" default, goes to the per-entry rules.
     */
    fun getUserTag(deviceVersion: String? = "") : String {
        val list = userTagListByVersion
                .sortedBy { DeviceVersionHelper.parseVersionFromString(it.version) }
        // With a null version, userTagDefault wins, and only an empty default falls back to the
        // oldest version's tag.
        if (deviceVersion == null)
            return if (userTagDefault.isEmpty())
                list.first().tag

            else
                userTagDefault

        return when(this) {
            // Walks from the highest version down and takes the first threshold at or below the
            // device version. With numeric ordering, "4.5" yields "ipsec-ike1" for IKEV1 and "4.2"
            // yields "ipsec-xauth".
            IKEV1, IKEV2 -> list.asReversed()
                    .firstOrNull {
                        DeviceVersionHelper.parseVersionFromString(deviceVersion) >=
                        DeviceVersionHelper.parseVersionFromString(it.version)
                    }
                    ?.tag ?: userTagDefault
            else -> if (userTagListByVersion.isNotEmpty())
                ""
            else
                userTagDefault
        }
    }

    /**
     * Version tags come first, then the default is appended even when empty. IKEV1 gives
     * ["ipsec-ike1", "ipsec-xauth", ""], and TORRENT gives ["torrent"].
     */
    fun getAllAvailableUserTags(): List<String> = userTagListByVersion.map { it.tag } + userTagDefault

}
