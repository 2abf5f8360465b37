/*
 * Holds a network's Gson-mapped fields, its device list and its managers, and derives views from
 * the devices: the shown name, the router, the main device and the non-router devices. Several of
 * these views scan deviceModelList for the first ROUTER entry. The secondary constructor copies
 * references, so both objects share the device, manager and tag lists, while deepCopy rebuilds
 * them. Equality and hash use uid alone, so uid must be assigned before either is used.
 */
package com.beldebex.knext.models.userAccount

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel

open class NetworkModel() {
    /**
     * Reading it before assignment throws; equals, hashCode, toString and both copy paths read it.
     */
    lateinit var uid: String

    @SerializedName("devices")
    var deviceModelList: ArrayList<DeviceModel> = ArrayList()

    /**
     * Can hold null; networkManagers swaps null for an empty list when it is read.
     */
    private var managers: ArrayList<ManagerOfNetwork>? = ArrayList()
    var tags: List<String>? = emptyList()

    @SerializedName("name")
    var networkName: String? = null

    private var type: String? = null
    var order: Int? = null
    var lastEventSyncTime: Long? = null
    private var beginning_month: Int? = null
    var note: String? = null
    var owner: String? = null

    /**
     * A router's name wins over networkName: devices [camera, router "Home"] with networkName
     * "Net" give "Home". A router with a null name gives null, not networkName.
     */
    val name: String?
        get() {
            deviceModelList.forEach {
                if (it.deviceType == DeviceType.ROUTER) {
                    return it.name
                }
            }
            return networkName
        }

    /**
     * Writes networkName only, so name ignores it while a router exists.
     */
    fun setName(name: String?) {
        networkName = name
    }

    fun haveRouter(): Boolean {

        deviceModelList.forEach {
            if (it.deviceType == DeviceType.ROUTER) {
                return true
            }
        }

        return false
    }

    /**
     * Builds a new list, but it holds the same device objects.
     */
    val shortModelsNotRouterDevices: ArrayList<ShortDeviceModel>
        get() {
            val result = ArrayList<ShortDeviceModel>()

            deviceModelList.forEach {
                if (it.deviceType != DeviceType.ROUTER) {
                    result.add(it)
                }
            }

            return result
        }


    val router: DeviceModel?
        get() = deviceModelList.find { it.deviceType == DeviceType.ROUTER }

    /**
     * True for null, empty or any casing of "global"; "local" gives false.
     */
    val isGlobal: Boolean
        get() = (type == null || type.equals("global", ignoreCase = true) || type!!.isEmpty())

    /**
     * Returns the live list, so adding to it changes this model.
     */
    val networkManagers: ArrayList<ManagerOfNetwork>
        get() {
            if (managers == null) {
                managers = ArrayList()
            }
            return managers as ArrayList<ManagerOfNetwork>
        }


    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other === this) return true
        if (other !is NetworkModel) return false

        return uid == other.uid

    }

    /**
     * Exactly one parentless device wins; otherwise the first parentless ROUTER; otherwise
     * deviceModelList[0], which may have a parent; an empty list gives null. Two parentless
     * non-routers therefore yield the first list entry.
     */
    fun getMainDeviceModel(): DeviceModel? {
        val withoutParents = deviceModelList.filter { it.parent.isNullOrEmpty() }

        if (withoutParents.size == 1) return withoutParents[0]
        else if (withoutParents.filter { it.deviceType == DeviceType.ROUTER }.isNotEmpty())
            return withoutParents.filter { it.deviceType == DeviceType.ROUTER }[0]
        else if (deviceModelList.size > 0)
            return deviceModelList[0]
        return null
    }

    fun getShortModelOfMainDevice(): ShortDeviceModel? = getMainDeviceModel()

    /**
     * Defaults to 1 when unset.
     */
    fun getBeginningMonth(): Int = beginning_month ?: 1

    fun setBeginningMonth(beginningMonth: Int) {
        beginning_month = beginningMonth
    }

    /**
     * Shallow copy: the device, manager and tag lists are shared, so changing one model's lists
     * shows in the other.
     */
    constructor(networkModel: NetworkModel) : this() {
        this.uid = networkModel.uid
        this.networkName = networkModel.networkName
        this.type = networkModel.type
        this.order = networkModel.order
        this.lastEventSyncTime = networkModel.lastEventSyncTime
        this.deviceModelList = networkModel.deviceModelList
        this.beginning_month = networkModel.beginning_month
        this.note = networkModel.note
        this.owner = networkModel.owner
        this.managers = networkModel.managers
        this.tags = networkModel.tags
    }

    fun deepCopy(): NetworkModel {
        val networkModel = NetworkModel()
        networkModel.uid = this.uid
        networkModel.networkName = this.networkName
        networkModel.type = this.type
        networkModel.order = this.order
        networkModel.lastEventSyncTime = this.lastEventSyncTime
        networkModel.note = this.note
        networkModel.owner = this.owner

        // A fresh list, so devices added here never reach the source model.
        networkModel.deviceModelList = ArrayList()

        this.deviceModelList.forEach {
            val newDevice = DeviceModel(it)
            newDevice.copyFieldsFromAnotherDevice(it, isUserAPI = true)
            networkModel.deviceModelList.add(newDevice)
        }

        // Set before the loop so networkManagers appends to this new list; a null source gives an
        // empty list.
        networkModel.managers = ArrayList()

        this.managers?.forEach {
            val email = it.email
            val managerUid = it.uid
            val canBeDeleted = it.isCanBeDeleted
            val accepted = it.accepted

            networkModel.networkManagers.add(ManagerOfNetwork(email, managerUid, canBeDeleted, accepted))
        }

        networkModel.beginning_month = this.beginning_month
        // Copies into a new list; null stays null.
        networkModel.tags = this.tags?.toList()
        return networkModel
    }

    /**
     * Shows both the raw beginning_month, which may be null, and the defaulted value.
     */
    override fun toString(): String {
        return "NetworkModel{" +
                "uid='" + uid + '\''.toString() +
                ", name='" + networkName + '\''.toString() +
                ", type='" + type + '\''.toString() +
                ", beginning_month='" + beginning_month + '\''.toString() +
                ", getBeginningMonth()='" + getBeginningMonth() + '\''.toString() +
                '}'.toString()
    }

    override fun hashCode(): Int {
        // Throws if uid was never set.
        // Only uid, as in equals.
        return uid.hashCode()
    }
}
