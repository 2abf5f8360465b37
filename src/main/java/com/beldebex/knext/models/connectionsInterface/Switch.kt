/*
 * Models one router switch port so Android can pass it as a parcel: its port name, port type, free
 * and used flags, the interface using it, how it is included and an optional link aggregation. The
 * shorter constructors chain down to the three-argument form, so a port given only a name becomes
 * a free, unused LAN port that is excluded. The copy constructor takes every field from another
 * port. writeToParcel and the parcel constructor must handle the same fields in the same order,
 * and CREATOR lets Android rebuild ports from a parcel.
 */
package com.beldebex.knext.models.connectionsInterface

import android.os.Parcel
import android.os.Parcelable
import com.beldebex.knext.models.deviceControl.oneInteraceParams.LinkAggregation

open class Switch : Parcelable {

    val port: String
    var isFree: Boolean
    var isUsed: Boolean
    var type: TYPE
    var usedByInterface = ""

    var includeType = INCLUDE_TYPE.EXCLUDE

    var linkAggregation: LinkAggregation? = null

    constructor(port: String) : this(port, TYPE.LAN)

    constructor(port: String, type: TYPE) : this(port, type, true)

    constructor(port: String, type: TYPE, isFree: Boolean) : super() {
        this.port = port
        this.isFree = isFree
        // A new port always starts unused, whatever isFree is.
        isUsed = false
        this.type = type
    }

    constructor(`switch`: Switch) {
        this.port = `switch`.port
        this.isFree = `switch`.isFree
        this.isUsed = `switch`.isUsed
        this.usedByInterface = `switch`.usedByInterface
        this.type = `switch`.type
        this.includeType = `switch`.includeType
        this.linkAggregation = `switch`.linkAggregation
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A null string becomes empty,
     * and a boolean is true only when the stored int is 1.
     */
    constructor(parcel: Parcel) {
        this.port = parcel.readString() ?: ""
        this.usedByInterface = parcel.readString() ?: ""
        this.isFree = parcel.readInt() == 1
        this.isUsed = parcel.readInt() == 1
        this.type = parcel.readSerializable() as TYPE
        this.includeType = parcel.readSerializable() as INCLUDE_TYPE
    }

    override fun toString(): String {
        return "Switch{" +
                "port='" + port + '\''.toString() +
                ", type=" + type +
                ", isFree=" + isFree +
                ", isUsed=" + isUsed +
                ", includeType=" + includeType +
                ", usedByInterface=" + usedByInterface +
                ", linkAggregation=" + linkAggregation +
                '}'.toString()
    }

    enum class TYPE {
        WAN, COMBO, DSL, LAN, IPTV, VOIP, SFP
    }

    enum class INCLUDE_TYPE {
        EXCLUDE, INCLUDE, INCLUDE_WITH_VLAN
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.port)
        dest.writeString(this.usedByInterface)
        dest.writeInt(if (this.isFree) 1 else 0)
        dest.writeInt(if (this.isUsed) 1 else 0)
        // Enums are written as Serializable objects, which the parcel constructor casts back to
        // TYPE and INCLUDE_TYPE.
        dest.writeSerializable(this.type)
        dest.writeSerializable(this.includeType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Switch> {
        override fun createFromParcel(parcel: Parcel): Switch {
            return Switch(parcel)
        }

        override fun newArray(size: Int): Array<Switch?> {
            return arrayOfNulls(size)
        }
    }
}
