/*
 * Holds the state of one client device as the app sees it: its MAC address, names reported by the
 * router and by the server, Wi-Fi link statistics, and access and traffic settings. Most Wi-Fi
 * getters prefer the values of the last MLD link over their own stored values. The connectionType,
 * deviceStatus and visibleName properties are computed from these fields each time they are read.
 * copyStatParams and updateCDDevice merge freshly received data into an existing instance, so it
 * can be updated in place rather than replaced.
 */
package com.beldebex.knext.models.connectedDevice

import com.beldebex.knext.R
import com.beldebex.knext.models.ScheduleInnerModel
import com.beldebex.knext.models.deviceControl.Mld
import com.beldebex.knext.models.deviceControl.Mws
import com.beldebex.knext.models.router.internetSafety.ContentFilter
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.wifiSystem.WifiSystemDevicesModel
import java.io.Serializable

class ConnectedDevice : Serializable {








    @com.google.gson.annotations.Expose
    var contentFilter: ContentFilter? = null

    var isFixedIp: Boolean = false

    var fixedIpValue: String? = null


    //wifi: values of the last MLD link take precedence over the stored ones
    var ap: String? = null
        get() {
            val mldAp = mld?.lastOrNull()?.ap
            return mldAp ?: field
        }
    var txrate: Int? = null
        get() {
            val mldTxrate = mld?.lastOrNull()?.txrate
            return mldTxrate ?: field
        }
    var wifiThreads: Int? = null
        get() {
            // The thread count is read from the link's txss field; for example, a last link with
            // txss = 2 makes this return 2 whatever was set.
            val mldTxss = mld?.lastOrNull()?.txss
            return mldTxss ?: field
        }

    var ht: Int? = null
        get() {
            val mldHt = mld?.lastOrNull()?.ht
            return mldHt ?: field
        }
    var mcs: Int? = null
        get() {
            val mldMcs = mld?.lastOrNull()?.mcs
            return mldMcs ?: field
        }
    var wifi11Protocols: List<String>? = null
        get() {
            val mldProtocols = mld?.lastOrNull()?.wifi11Protocols
            return mldProtocols ?: field
        }
    var rssi: Int? = null
        get() {
            val mldRssi = mld?.lastOrNull()?.rssi
            return mldRssi ?: field
        }
    var uptime: Int? = null
        get() {
            val mldUptime = mld?.lastOrNull()?.uptime
            return mldUptime ?: field
        }
    /**
     * When non-null, this list overrides the Wi-Fi getters and alone decides connectionType, even
     * when it is empty.
     */
    var mld: List<Mld>? = null
    var mode: String? = null
        get() {
            val mldMode = mld?.lastOrNull()?.mode
            return mldMode ?: field
        }

    var classif: ConnectedDeviceFromServer.Classif? = null


    var speed: Int? = null

    var fp: String? = null

    private var scheduleModel: ScheduleInnerModel? = null
    /**
     * The setter creates the backing model on first use, even when value is null, so the getter
     * and isHaveSchedule read the model's name.
     */
    var schedule: String?
        get() = scheduleModel?.name
        set(value) {
            if(scheduleModel == null){
                scheduleModel = ScheduleInnerModel()
            }
            scheduleModel!!.name = value
        }

    var mws: Mws? = null

    var dnsEngine: String? = null
    var dnsProfileName: String? = null

    var systemMode: String? = null
    var trafficShape: TrafficShape? = null
    var isRandomMac: Boolean = false
    var priority: Int? = null
    var simpleConnectionPolicy: SimpleConnectionPolicy? = null

    var lastAvailable: Int = 0
    var isTrack: Boolean = false
    var wacl: HashMap<String, String>? = null

    /**
     * Describes the router a client hangs off; updateCDDevice builds it either from a Wi-Fi system
     * member or from the account's DeviceModel.
     */
    class Router(
            val cid: String,
            val name: String,
            val type: String?
    ): Serializable

    /**
     * These default to empty strings, which visibleName treats the same as null and skips.
     */
    var nameFromServer: String? = ""
    var hostnameFromServer: String? = ""
    /**
     * Set once by either constructor; it is the last fallback for visibleName and takes part in
     * equals.
     */
    val mac: String
    @com.google.gson.annotations.SerializedName("hostname")
    @com.google.gson.annotations.Expose
    var hostnameFromRouter: String? = null
    @com.google.gson.annotations.SerializedName("name")
    @com.google.gson.annotations.Expose
    var nameFromRouter: String? = null
    var isActive: Boolean = false
    var isRegistered: Boolean = false
    var segment: String? = null
    var segmentDescription: String? = null
    var device: Router? = null
    var type: String? = null
        private set
    var hotspotPolicy: HotspotPolicy? = null
    var ip: String? = null

    constructor(mac: String, hostnameFromRouter: String?) {
        this.mac = mac
        this.hostnameFromRouter = hostnameFromRouter;
    }

    constructor(
            mac: String,
            nameFromRouter: String?,
            active: Boolean,
            registered: Boolean,
            segment: String?,
            device: Router?,
            hotspotPolicy: HotspotPolicy?,
            ip: String?
    ) {
        this.mac = mac
        this.nameFromRouter = nameFromRouter
        isActive = active
        isRegistered = registered
        this.segment = segment
        this.device = device
        this.hotspotPolicy = hotspotPolicy
        this.ip = ip
    }

    val deviceName: String? get() {
        return device?.name
    }

    val deviceCid: String? get() {
        return device?.cid
    }

    /**
     * With MLD data, every link's ap prefix is checked: links on WifiMaster0 and WifiMaster1 give
     * WIFI2_PLUS_WIFI5, and an empty list gives UNKNOWN rather than LAN.
     */
    val connectionType: ConnectionType get() {
        if (mld != null) {
            val isWifi2 = mld?.find { it.ap?.startsWith("WifiMaster0") == true } != null
            val isWifi5 = mld?.find { it.ap?.startsWith("WifiMaster1") == true } != null
            return if(isWifi2 && isWifi5) ConnectionType.WIFI2_PLUS_WIFI5
            else if(isWifi2) ConnectionType.WIFI2
            else if(isWifi5) ConnectionType.WIFI5
            else ConnectionType.UNKNOWN
        }

        // True when ap is null (null != false) or empty, so a device without an access point
        // counts as wired.
        if (ap?.isEmpty() != false) {
            return ConnectionType.LAN
        }

        if (ap!!.startsWith("WifiMaster1")) {
            return ConnectionType.WIFI5
        }
        else if(ap!!.startsWith("WifiMaster0")){
            return ConnectionType.WIFI2
        }

        return ConnectionType.UNKNOWN
    }

    val isWifiConnection: Boolean get() {
        return connectionType == ConnectionType.WIFI2 || connectionType == ConnectionType.WIFI5 || connectionType == ConnectionType.WIFI2_PLUS_WIFI5
    }

    /**
     * The first non-empty name wins, in this order: router name, router hostname, server name,
     * server hostname, then mac; for example, nameFromRouter = "" with hostnameFromRouter = "pc"
     * yields "pc".
     */
    val visibleName: String get() {
        if (!nameFromRouter.isNullOrEmpty()) {
            return nameFromRouter!!
        }
        if (!hostnameFromRouter.isNullOrEmpty()) {
            return hostnameFromRouter!!
        }
        if (!nameFromServer.isNullOrEmpty()) {
            return nameFromServer!!
        }
        return if (!hostnameFromServer.isNullOrEmpty()) {
            hostnameFromServer!!
        } else mac
    }

    val isHaveFamilyProfile: Boolean get() {
        return fp.isNullOrEmpty().not()
    }

    /**
     * Equality needs both the same mac and the same visibleName, so renaming a device makes an
     * earlier copy unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val device = other as ConnectedDevice
        return device.visibleName == visibleName && device.mac == mac
    }

    val isHaveSchedule: Boolean get() {
        return scheduleModel?.name != null && scheduleModel?.name!!.isNotEmpty()
    }

    fun isBlockedBySchedule(): Boolean {
        return false
    }


    /**
     * A null hotspotPolicy counts as permitted; any other non-PERMIT policy selects the NO_ACCESS
     * variants, split by isActive.
     */
    val deviceStatus: ConnectedDeviceStatus
        get() {
            if (hotspotPolicy != null && hotspotPolicy != HotspotPolicy.PERMIT) {
                return if (isActive) {
                    ConnectedDeviceStatus.REGISTERED_NO_ACCESS_ON
                } else {
                    ConnectedDeviceStatus.REGISTERED_NO_ACCESS_OFF
                }
            }
            return if (isActive) {
                ConnectedDeviceStatus.REGISTERED_ON
            } else ConnectedDeviceStatus.REGISTERED_OFF
        }

    /**
     * True whenever the device is active, whether or not its access is restricted.
     */
    val isOnline get() = when(deviceStatus){
        ConnectedDeviceStatus.REGISTERED_ON, ConnectedDeviceStatus.REGISTERED_NO_ACCESS_ON -> true
        else -> false
    }

    /**
     * Values are read through the source's getters, so MLD-derived values end up stored in this
     * instance's own fields; names other than the router hostname, and device, are left unchanged.
     */
    fun copyStatParams(copyFromCd: ConnectedDevice) {
        isActive = copyFromCd.isActive
        mode = copyFromCd.mode
        rssi = copyFromCd.rssi
        ap = copyFromCd.ap
        segment = copyFromCd.segment
        segmentDescription = copyFromCd.segmentDescription

        mws = copyFromCd.mws

        txrate = copyFromCd.txrate
        speed = copyFromCd.speed
        uptime = copyFromCd.uptime
        wifi11Protocols = copyFromCd.wifi11Protocols
        hostnameFromRouter = copyFromCd.hostnameFromRouter
        mld = copyFromCd.mld
        ht = copyFromCd.ht
        wifiThreads = copyFromCd.wifiThreads
    }

    /**
     * Three cases: a reported mesh cid that differs from the current router's cid makes the device
     * point at the matching Wi-Fi system member, or leaves it unchanged when no member has that
     * cid. No mesh data points it at the account's own device. A matching cid, or mesh data
     * without a cid, changes nothing.
     */
    fun updateCDDevice(updCd: ConnectedDevice, deviceModel: DeviceModel, wifiSystemDevicesModel: WifiSystemDevicesModel?) {
        if (updCd.mws?.cid != null && updCd.mws?.cid != device?.cid) {
            val member = wifiSystemDevicesModel?.members?.find { it?.cid == updCd.mws?.cid }
            if (member != null) {
                // Falls back from the member's name to its knownHost, then to the literal "N/A";
                // the type stays null for mesh members.
                val name = member.name ?: member.knownHost ?: "N/A"

                device = Router(member.cid, name, null)
            }
        } else if (updCd.mws == null){
            val name = deviceModel.name
            val type = deviceModel.type

            device = Router(deviceModel.cid, name, type)
        }
    }

    override fun toString(): String {
        return "CD{, name=" + visibleName + ", mws=" + mws?.cid + ", device=" +
                "cid:" + (device?.cid ?: "null") + " name:" + (device?.name ?: "null") + "}"
    }

    /**
     * Each connection type carries the string resource used to label it on screen.
     */
    enum class ConnectionType(val nameResId: Int) {
        WIFI2(R.string.activity_connected_devices_element_conType_wifi2),
        WIFI5(R.string.activity_connected_devices_element_conType_wifi5),
        WIFI2_PLUS_WIFI5(R.string.activity_connected_devices_element_conType_wifi2_plus_wifi5),
        LAN(R.string.activity_connected_devices_element_conType_lan),
        UNKNOWN(R.string.activity_connected_devices_element_conType_unknown)
    }
}
