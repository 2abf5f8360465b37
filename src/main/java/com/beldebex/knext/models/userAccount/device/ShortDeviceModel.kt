/*
 * Holds the basic description of a device and its MWS state, serializable and readable by
 * MwsManager as a cid container. Identity is the cid alone: equals and hashCode ignore every other
 * field, while deepEquals compares them all. The type string is turned into a DeviceType on each
 * read, and the copy methods normalize it through that mapping.
 */
package com.beldebex.knext.models.userAccount.device

import com.beldebex.knext.managers.MwsManager
import java.io.Serializable

@Suppress("PROPERTY_HIDES_JAVA_FIELD")
open class ShortDeviceModel : Serializable, MwsManager.CidContainingObject {
    /**
     * cid, name and network are lateinit, so reading them before assignment throws, and
     * isCidInitialized lets callers check cid first.
     */
    lateinit override var cid: String
    lateinit var name: String
    var type: String? = null
    var model: String? = null
    lateinit var network: String
    open var parent: String? = null
    var mws: MWS? = null
    var keendns: String? = null
    var isActive: Boolean = false

    constructor()

    constructor(deviceModel: ShortDeviceModel) {
        cid = deviceModel.cid
        // The type is normalized through DeviceType, so a null source type becomes "router" and an
        // unknown one becomes "other".
        type = deviceModel.deviceType.toString()
        name = deviceModel.name
        model = deviceModel.model
        parent = deviceModel.parent
        mws = deviceModel.mws
        keendns = deviceModel.keendns
        network = deviceModel.network
        isActive = deviceModel.isActive
    }

    /**
     * Computed from type on every read, so changing type changes it immediately.
     */
    val deviceType get() = DeviceType.fromString(type)
    val isCidInitialized get() = ::cid.isInitialized

    /**
     * Equality and hashCode use only cid, so collections treat two models with the same cid as one
     * device. Anything that is not a ShortDeviceModel is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortDeviceModel) return false

        return cid == other.cid
    }

    /**
     * Unlike equals, compares every field including isActive and mws, and treats the argument as a
     * ShortDeviceModel.
     */
    fun deepEquals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null) return false

        val that = o as ShortDeviceModel

        if (cid != that.cid) return false
        if (type != that.type) return false
        if (name != that.name) return false
        if (model != that.model) return false
        if (parent != that.parent) return false
        if (keendns != that.keendns) return false
        if (mws != that.mws) return false
        if (network != that.network) return false
        return isActive == that.isActive
    }

    override fun hashCode(): Int = cid.hashCode()

    override fun toString(): String {
        return "ShortDeviceModel{" +
                "cid='$cid'" +
                ", type='$type'" +
                ", name='$name'" +
                ", model='$model'" +
                ", network='$network'" +
                ", parent=$parent" +
                ", mws=${mws?.toString() ?: "null"}" +
                '}'.toString()
    }


    /**
     * Merges deviceModel into this object. name and network are taken only when non-empty, and
     * isActive is always taken. The other fields are taken only when set (non-null or non-empty)
     * unless skipNullCheck is true, in which case they are overwritten even with null or empty
     * values. With skipNullCheck, a null source type is stored as "router".
     */
    fun copyFieldsFromAnotherDevice(deviceModel: ShortDeviceModel, skipNullCheck: Boolean) {
        if (deviceModel.name.isNotEmpty()) name = deviceModel.name
        if (skipNullCheck || deviceModel.cid.isNotEmpty()) cid = deviceModel.cid
        if (skipNullCheck || deviceModel.model?.isNotEmpty() == true) model = deviceModel.model
        if (skipNullCheck || deviceModel.type?.isNotEmpty() == true) type = deviceModel.deviceType.toString()
        if (skipNullCheck || deviceModel.parent != null) parent = deviceModel.parent
        if (skipNullCheck || deviceModel.mws != null) mws = deviceModel.mws
        if (skipNullCheck || deviceModel.keendns?.isNotEmpty() == true) keendns = deviceModel.keendns
        if (deviceModel.network.isNotEmpty()) network = deviceModel.network
        isActive = deviceModel.isActive
    }

    /**
     * True for every type except MOBILE and OTHER, and a null type also counts because it maps to
     * ROUTER.
     */
    val isRouter: Boolean get() {
        return when (deviceType) {
            DeviceType.ROUTER,
            DeviceType.ADAPTER,
            DeviceType.REPEATER,
            DeviceType.EXTENDER,
            DeviceType.AP -> true
            else -> false
        }
    }

    class MWS : Serializable {
        var status: String? = null

        /**
         * "member" is reported as SATELLITE here, and null or any unlisted status is reported as
         * OFF.
         */
        val mwsStatus: MwsStatus
            get() {
                return when (status) {
                    "satellite" -> MwsStatus.SATELLITE
                    "member" -> MwsStatus.SATELLITE
                    "controller" -> MwsStatus.CONTROLLER
                    "false" -> MwsStatus.NOT_INSTALLED
                    else -> MwsStatus.OFF
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MWS) return false

            return status == other.status
        }

        override fun hashCode(): Int = status?.hashCode() ?: 0

        override fun toString(): String {
            return "mws:{" + "status='" + status + '\'' +
                    '}'
        }

        enum class MwsStatus(val code: String) {
            OFF("off"),
            CONTROLLER("controller"),
            SATELLITE("satellite"),
            MEMBER("member"),
            NOT_INSTALLED("false");


            /**
             * Looks up an entry by its code without using the receiver. Null, empty or unmatched
             * codes give OFF, and "member" gives MEMBER.
             */
            fun getStatus(code: String?): MwsStatus {
                if (code == null || code.isEmpty()) return OFF
                MwsStatus.entries.forEach {
                    if (code == it.code) {
                        return it
                    }
                }
                return OFF
            }

            /**
             * True only for CONTROLLER, SATELLITE and MEMBER.
             */
            val isActive: Boolean get() {
                return when (this) {
                    CONTROLLER,
                    SATELLITE,
                    MEMBER -> true
                    else -> false
                }
            }}
    }
}
