/*
 * A Switch that stands for a group of ports, with the first port used as the base port. It
 * supports copying and Parcel round trips, including the port list.
 */
package com.beldebex.knext.models.connectionsInterface

import android.os.Parcel
import android.os.Parcelable

open class GroupSwitch: Switch {
    val ports: List<String>

    /**
     * ports must not be empty, because ports[0] is read for the base port.
     */
    @JvmOverloads
    constructor(ports: MutableList<String>, type: TYPE = TYPE.LAN, isFree: Boolean = true)
            : super(port = ports[0], type = type, isFree = isFree) {
        this.ports = ports
    }

    /**
     * The copy shares the same ports list rather than duplicating it.
     */
    constructor(sw: GroupSwitch) : super(sw) {
        this.ports = sw.ports
    }

    /**
     * The port list comes after the values read by super(parcel), matching writeToParcel, which
     * writes ports last.
     */
    constructor(parcel: Parcel): super(parcel) {
        ports = mutableListOf()
        parcel.readStringList(ports)
    }

    /**
     * The base fields are written first and ports last, and this order must match what the Parcel
     * constructor reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.port)
        dest.writeString(this.usedByInterface)
        dest.writeInt(if (isFree) 1 else 0)
        dest.writeInt(if (isUsed) 1 else 0)
        dest.writeSerializable(type)
        dest.writeSerializable(includeType)
        dest.writeStringList(ports)
    }

    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<GroupSwitch> {
        override fun createFromParcel(parcel: Parcel): GroupSwitch {
            return GroupSwitch(parcel)
        }

        override fun newArray(size: Int): Array<GroupSwitch?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "GroupSwitch{" +
                "port='" + ports.joinToString(",") + "'" +
                ", Switch=" + super.toString() +
                '}'
    }

}
