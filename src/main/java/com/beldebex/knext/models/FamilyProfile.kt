/*
 * Models a serializable family profile with an identity, access string, schedule and device list,
 * plus Gson-keyed content filter and DNS proxy settings assigned after construction. The schedule
 * object is created on first write and is read back only as name and description strings. The
 * device list is created on first read and returned as the same list that sorting and removeDevice
 * change.
 */
package com.beldebex.knext.models

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.models.router.internetSafety.ContentFilter
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

@Suppress("SpellCheckingInspection")
class FamilyProfile(
    val uid: String,
    private var name: String?,
    var avatar: String?,
    private var schedule: ScheduleInnerModel?,
    var access: String,
    private var connectedDevices: MutableList<ConnectedDevice>?
) : Serializable {

    @SerializedName("content_filter")
    var contentFilter: ContentFilter? = null

    @SerializedName("dns-proxy")
    var dnsProxy: FamilyProfileDnsProxy? = null

    override fun toString(): String {
        return ("FamilyProfile{"
                + "name='" + name + '\''.toString()
                + ", contentFilter(old)=" + contentFilter
                + ", dnsProxy(new)=" + dnsProxy
                + "}")
    }

    fun getName(): String {
        // A null name reads as the empty string, so callers never receive null here.
        return name ?: ""
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun getSchedule(): String? {
        return schedule?.getName()
    }

    @JvmOverloads
    fun getConnectedDevices(comparator: Comparator<ConnectedDevice>? = null): List<ConnectedDevice> {
        if (connectedDevices == null) connectedDevices = ArrayList()
        comparator?.let {
            // Sorting reorders the stored list itself, so later calls without a comparator keep
            // that order.
            Collections.sort(connectedDevices, it)
        }
        return connectedDevices!!
    }

    val isBlocked: Boolean get() {
        // Only the exact string "deny" blocks; "permit" or any other value reads as not blocked.
        return access == ACCESS_DENY
    }

    fun removeDevice(deviceForRemove: ConnectedDevice?) {
        // The list must already exist, for example after getConnectedDevices, or the !! throws;
        // only the first equal device is removed.
        val iterator: MutableIterator<ConnectedDevice> = connectedDevices!!.iterator()
        while (iterator.hasNext()) {
            val device: ConnectedDevice = iterator.next()
            if (device == deviceForRemove) {
                iterator.remove()
                break
            }
        }
    }

    fun setSchedule(schedule: String?) {
        if (this.schedule == null) {
            this.schedule = ScheduleInnerModel()
        }
        this.schedule?.setName(schedule)
    }

    fun getScheduleDescription(): String? {
        // A non-empty description wins; a null or empty one falls back to the schedule name, and a
        // missing schedule gives null.
        return schedule?.let { if (!it.getDescription().isNullOrEmpty()) it.getDescription() else it.getName() }
    }

    fun setScheduleDescription(scheduleDescription: String?) {
        if (schedule == null) {
            schedule = ScheduleInnerModel()
        }
        schedule?.setDescription(scheduleDescription)
    }

    companion object {
        const val ACCESS_PERMIT = "permit"
        const val ACCESS_DENY = "deny"
    }
}
