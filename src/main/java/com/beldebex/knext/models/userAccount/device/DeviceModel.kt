/*
 * DeviceModel extends ShortDeviceModel with Gson-mapped router fields and flags computed from
 * them. Data arrives through deserialization or through copyFieldsFromAnotherDevice, which merges
 * another instance into this one. Getters then work out the rest from that state. Online state
 * comes from stored timestamps, mesh role from the mws status, firmware comparisons from release
 * through DeviceVersionHelper, and warnings from the private metadata map. Identity rests on cid
 * alone, so equals and hashCode ignore every other field.
 */
package com.beldebex.knext.models.userAccount.device

import com.google.gson.annotations.SerializedName
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.helpers.DeviceVersionHelper
import com.beldebex.knext.helpers.TimeHelper
import com.beldebex.knext.managers.DeviceConnectionStatus
import java.io.Serializable
import java.util.Locale

open class DeviceModel : ShortDeviceModel, Serializable {
    @SerializedName("ip:port")
    var ipPort: String? = null
    var hwid: String? = null

    @Deprecated("Server don't send this parameter, probably always null")
    var mac: String? = null
    @SerializedName("wan_speed")
    var wanSpeed: Int? = null
        private set
    var vendor: String? = null
    var login: String? = null
    var password: String? = null
    private var metadata: HashMap<String, Any>? = null
    var region: String? = null
    var release: String? = null
    var isExtenderOnly: Boolean? = null
    var httpPort: Int? = null
    var isPasswordSet: Boolean? = null
    var isCloudEnabled: Boolean? = null
    var isEulaConfirmed: Boolean? = null
    var peerPublicKey: ByteArray? = null
    var features: ArrayList<String>? = null

    @SerializedName("ndmtitle")
    var ndmTitle: String? = null
    @SerializedName("license_check")
    var licenseCheck: LicenseCheck? = null

    @SerializedName("interfaces")
    var deviceInterfacesList: List<DeviceInterface>? = null
    var serviceTag: String? = null
    /**
     * The getter turns a stored null into false, so reads never yield null even when Gson writes
     * null straight into the field.
     */
    var isPreAdded: Boolean? = false
        get() = field != null && field!!

    @SerializedName("KeenDNS")
    private var keenDns: String? = null

    constructor() {}

    constructor(shortDeviceModel: ShortDeviceModel) : super(shortDeviceModel)

    class DeviceInterface: Serializable {
        var name: String? = null
        var mac: String? = null
    }

    // Only a newer timestamp replaces the stored one
    var lastAvailableTimestamp: Long? = null
        set(value) {
            // While the field is still null, any value is accepted, null included. Once it is set,
            // a null, equal or older value is dropped: with 1000 stored, 900 keeps 1000 and 1200
            // replaces it.
            if (field != null && (value == null || field!! >= value)) {
                return
            }
            field = value
        }

    var lastAvailableDeviceStatus: DeviceConnectionStatus? = null

    private var components: HashMap<String, Boolean>? = null

    var timeOfLastOnlineCheck: Long? = null

    /**
     * The map is rebuilt from scratch on each call. Each value therefore ends up false, and
     * duplicate names collapse into one key.
     */
    fun setComponents(componentNames: Array<String>) {
        components = HashMap()
        for (component in componentNames) {
            components!![component] = components!!.containsKey(component) && components!![component]!!
        }
    }

    /**
     * Only key presence counts, not the stored Boolean. A null map gives false, and the component
     * helper can still veto a present key for this deviceType.
     */
    fun isComponentInstalled(componentName: String): Boolean {
        return components != null && components!!.containsKey(componentName) && KNextApplication
                .dependencyGraph.componentHelper.isComponentNotBlocked(deviceType, componentName)
    }

    /**
     * Both a null map and an empty one count as not set.
     */
    val isComponentsSet: Boolean
        get() = !(components == null || components!!.isEmpty())

    /**
     * A non-empty ndmTitle wins. Otherwise release is used even if it is empty, and "Unknown" is
     * used only when release is null.
     */
    val title: String
        get() = if (ndmTitle != null && ndmTitle!!.isNotEmpty()) {
            ndmTitle!!
        } else if (release != null) {
            release!!
        } else {
            "Unknown"
        }

    /**
     * Online means lastAvailableTimestamp is within a 15000 window by TimeHelper.isTimeExpired.
     * Because that timestamp only moves forward, this flag can only lapse with time.
     */
    val isOnline: Boolean
        get() = !TimeHelper.isTimeExpired(lastAvailableTimestamp, 15000)

    /**
     * This uses the same check with a 60000 window on timeOfLastOnlineCheck, which merges refresh
     * from the current clock.
     */
    val isOnlineStatusDefined: Boolean
        get() = !TimeHelper.isTimeExpired(timeOfLastOnlineCheck, 60000)

    /**
     * Any DeviceModel, subclasses included, with the same cid is equal. This matches hashCode,
     * which hashes cid alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        val model = other as? DeviceModel ?: return false
        return cid == model.cid
    }

    override fun hashCode(): Int {
        return cid.hashCode()
    }

    override fun toString(): String {
        return "DeviceModel{" +
                "cid='" + cid + '\'' +
                ", hwid='" + hwid + '\'' +
                ", type='" + deviceType + '\'' +
                ", name='" + name + '\'' +
                ", lastAvailableDeviceStatus='" + lastAvailableDeviceStatus + '\'' +
                '}'
    }

    /**
     * With isUserAPI true, every listed field is overwritten, even with nulls. Otherwise strings
     * are taken only when non-null and non-empty, and other fields only when non-null. The base
     * class copy runs first.
     */
    fun copyFieldsFromAnotherDevice(deviceModel: DeviceModel, isUserAPI: Boolean) {
        super.copyFieldsFromAnotherDevice(deviceModel as ShortDeviceModel, isUserAPI)
        // When isUserAPI is false, the source name must be non-null, or the !! throws before
        // anything else below is copied.
        if (isUserAPI || deviceModel.name!!.isNotEmpty()) {
            name = deviceModel.name
        }
        if (isUserAPI || deviceModel.hwid != null && deviceModel.hwid!!.isNotEmpty()) {
            hwid = deviceModel.hwid
        }
        if (isUserAPI || deviceModel.ipPort != null && deviceModel.ipPort!!.isNotEmpty()) {
            ipPort = deviceModel.ipPort
        }
        if (isUserAPI || deviceModel.mac != null && deviceModel.mac!!.isNotEmpty()) {
            mac = deviceModel.mac
        }
        if (isUserAPI || deviceModel.wanSpeed != null) {
            wanSpeed = deviceModel.wanSpeed
        }
        if (isUserAPI || deviceModel.vendor != null && deviceModel.vendor!!.isNotEmpty()) {
            vendor = deviceModel.vendor
        }
        if (isUserAPI || deviceModel.login != null && deviceModel.login!!.isNotEmpty()) {
            login = deviceModel.login
        }
        if (isUserAPI || deviceModel.password != null && deviceModel.password!!.isNotEmpty()) {
            password = deviceModel.password
        }
        if (isUserAPI || deviceModel.model != null && deviceModel.model!!.isNotEmpty()) {
            model = deviceModel.model
        }
        if (isUserAPI || deviceModel.lastAvailableTimestamp != null) {
            // Even under isUserAPI, this goes through the forward-only setter, so an older or null
            // source timestamp cannot replace a stored one.
            lastAvailableTimestamp = deviceModel.lastAvailableTimestamp
        }
        if (isUserAPI || deviceModel.lastAvailableDeviceStatus != null) {
            lastAvailableDeviceStatus = deviceModel.lastAvailableDeviceStatus
        }
        if (isUserAPI || deviceModel.timeOfLastOnlineCheck != null) {
            // This stores the local clock, not the source's value. The source only decides whether
            // the refresh happens.
            timeOfLastOnlineCheck = TimeHelper.getTimeInMilliseconds()
        }
        if (isUserAPI || deviceModel.peerPublicKey != null) {
            peerPublicKey = deviceModel.peerPublicKey
        }
        if (isUserAPI || deviceModel.serviceTag != null) {
            serviceTag = deviceModel.serviceTag
        }
        if (isUserAPI || deviceModel.release != null && deviceModel.release!!.isNotEmpty()) {
            release = deviceModel.release
        }
        if (isUserAPI || deviceModel.parent != null) {
            parent = deviceModel.parent
        }
        if (isUserAPI || deviceModel.mws != null) {
            mws = deviceModel.mws
        }
        if (isUserAPI || deviceModel.components != null) {
            components = deviceModel.components
        }
        if (isUserAPI || deviceModel.metadata != null) {
            metadata = deviceModel.metadata
        }
        if (isUserAPI || deviceModel.httpPort != null) {
            httpPort = deviceModel.httpPort
        }
        if (isUserAPI || deviceModel.isPasswordSet != null) {
            isPasswordSet = deviceModel.isPasswordSet
        }
        if (isUserAPI || deviceModel.isCloudEnabled != null) {
            isCloudEnabled = deviceModel.isCloudEnabled
        }
        if (isUserAPI || deviceModel.isEulaConfirmed != null) {
            isEulaConfirmed = deviceModel.isEulaConfirmed
        }

        if (isUserAPI || deviceModel.ndmTitle != null) {
            ndmTitle = deviceModel.ndmTitle
        }

        if (isUserAPI || deviceModel.licenseCheck != null) {
            licenseCheck = deviceModel.licenseCheck
        }

        if (isUserAPI || deviceModel.deviceInterfacesList != null) {
            deviceInterfacesList = deviceModel.deviceInterfacesList
        }
        if (isUserAPI || deviceModel.region != null) {
            region = deviceModel.region
        }
        if (isUserAPI || deviceModel.isExtenderOnly != null) {
            isExtenderOnly = deviceModel.isExtenderOnly
        }
        // This is copied in every case. Since it is read through the getter, a source null arrives
        // here as false.
        this.isPreAdded = deviceModel.isPreAdded
    }

    fun hasFeature(fName: String): Boolean {
        return features != null && features!!.contains(fName)
    }

    val isRouterType: Boolean
        get() = deviceType === DeviceType.ROUTER

    fun isNewDevice(): Boolean {
        LogHelper.d(this.toString())
        // hwid is compared ignoring case against three values. A null hwid matches none of them,
        // so the result is false.
        return hwid.equals("ku_rd", ignoreCase = true) ||
                hwid.equals("kng_re", ignoreCase = true)
                || hwid.equals("kn-1010", ignoreCase = true)
    }

    fun isDslDevice(): Boolean {
        // Like isNewDevice, this matches hwid ignoring case, here against two values, without
        // logging.
        return hwid.equals("kn-2010", ignoreCase = true) || hwid.equals("kn-2110", ignoreCase = true)
    }

    val isRouterInAdditionalModeWithoutMws: Boolean
        get() = !(mws != null && mws!!.mwsStatus.isActive) && !isRouterType

    /**
     * True for an active mws whose status is anything but CONTROLLER.
     */
    val isRouterAdditionalModeInMws: Boolean
        get() = !(mws == null || !mws!!.mwsStatus.isActive)
                && mws!!.mwsStatus !== ShortDeviceModel.MWS.MwsStatus.CONTROLLER

    /**
     * Only the SATELLITE and MEMBER statuses count, whether mws is active or not.
     */
    val isMwsMember: Boolean
        get() = !(mws == null
                || mws!!.mwsStatus !== ShortDeviceModel.MWS.MwsStatus.SATELLITE
                && mws!!.mwsStatus !== ShortDeviceModel.MWS.MwsStatus.MEMBER)

    /**
     * Unlike the additional-mode checks, this does not look at isActive.
     */
    val isController: Boolean
        get() = !(mws == null || mws!!.mwsStatus !== ShortDeviceModel.MWS.MwsStatus.CONTROLLER)

    /**
     * True only when the key holds a Boolean true. A missing key or a value of another type gives
     * false.
     */
    val isInvalidPass: Boolean
        get() = metadata != null &&
                metadata!!["is_invalid_pass"] is Boolean &&
                metadata!!["is_invalid_pass"] as Boolean

    val isPeerKeyChanged: Boolean
        get() = metadata != null &&
                metadata!!["is_unauthorized_access"] is Boolean &&
                metadata!!["is_unauthorized_access"] as Boolean

    /**
     * True only when password_type is exactly the String "compromised".
     */
    val isPasswordCompromised: Boolean
        get() = metadata != null &&
                metadata!!["password_type"] != null &&
                metadata!!["password_type"] is String &&
                metadata!!["password_type"] == "compromised"

    val httpIpPort: String?
        get() = if (ipPort != null && httpPort != null) {
            "${ipPort!!.split(":".toRegex()).toTypedArray()[0]}:$httpPort"
        } else null

    val httpIp: String?
        get() = if (ipPort != null && httpPort != null) {
            // This returns the same host as httpIpPort, and likewise returns null when httpPort is
            // missing, even though the port is not used.
            ipPort!!.split(":".toRegex()).toTypedArray()[0]
        } else null

    fun hasWifi5(): Boolean {
        return hasFeature("wifi5ghz")
    }

    val isSupportWpa3: Boolean
        get() = hasFeature("wpa3")

    /**
     * The check is strictly greater, so a device on exactly that version gets false. A null
     * release is parsed as an empty string.
     */
    val isHasAsymmetricTrafficShaper: Boolean
        get() = DeviceVersionHelper.parseVersionFromString(release ?: "") >
                DeviceVersionHelper.parseVersionFromString("3.04.A.13.0-2")

    /**
     * The version argument must be non-null, or the !! throws. A null release is compared as an
     * empty string.
     */
    fun isLess(version: String?): Boolean {
        return DeviceVersionHelper.parseVersionFromString(release ?: "") <
                DeviceVersionHelper.parseVersionFromString(version!!)
    }

    /**
     * This is the inclusive opposite of isLess: a release equal to version gives true.
     */
    fun isHigherOrEr(version: String?): Boolean {
        return DeviceVersionHelper.parseVersionFromString(release ?: "")
                .compareTo(DeviceVersionHelper.parseVersionFromString(version!!)) >= 0
    }

    /**
     * Unlike httpIp, this needs no httpPort. An ipPort without a colon is returned whole.
     */
    val ip: String?
        get() = ipPort?.split(":")?.get(0)

    /**
     * Region is upper-cased with the default locale before comparing, so "eu" and "tr" also match.
     * A null region gives false.
     */
    fun isRouterRegionWithDfs(): Boolean = region != null
                && (region!!.uppercase(Locale.getDefault()) == "EU"
                || region!!.uppercase(Locale.getDefault()) == "TR")
}
