/*
 * Describes a segment by its internal and displayed names plus two flags, and serializes it to an
 * Android Parcel so it can be passed between components.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card.model

import android.os.Parcel
import android.os.Parcelable

data class WirelessAccessControl(
    val segmentName: String,
    val segmentNameForShown: String,
    val isWAClEnabledForSegment: Boolean = false,
    var isEnabled: Boolean = false
) : Parcelable {

    /**
     * Fields are read in writeToParcel order; the two Int reads must not be swapped, since both
     * decode as booleans and a swap would silently exchange isWAClEnabledForSegment and isEnabled.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() == 1,
        parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(segmentName)
        parcel.writeString(segmentNameForShown)
        parcel.writeInt(if(isWAClEnabledForSegment) 1 else 0)
        parcel.writeInt(if(isEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WirelessAccessControl> {
        override fun createFromParcel(parcel: Parcel): WirelessAccessControl {
            return WirelessAccessControl(parcel)
        }

        override fun newArray(size: Int): Array<WirelessAccessControl?> {
            return arrayOfNulls(size)
        }
    }
}
