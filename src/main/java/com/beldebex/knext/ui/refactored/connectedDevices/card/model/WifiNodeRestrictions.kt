/*
 * Pairs a display name and an MwsZone with a mutable enabled flag, and lets the whole value travel
 * through an Android Parcel; the Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card.model

import android.os.Parcel
import android.os.Parcelable

import com.beldebex.knext.models.wifiSystem.MwsZone

data class WifiNodeRestrictions(
    val nameForShown: String,
    val mwsZone: MwsZone,
    var isEnabled: Boolean = false
) : Parcelable {

    /**
     * Reads name, zone mac, zone cid, then the flag, matching writeToParcel; a null string fails
     * at !!, and only a stored 1 reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        MwsZone(parcel.readString()!!, parcel.readString()!!),
        parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameForShown)
        parcel.writeString(mwsZone.mac)
        parcel.writeString(mwsZone.cid)
        parcel.writeInt(if(isEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WifiNodeRestrictions> {
        override fun createFromParcel(parcel: Parcel): WifiNodeRestrictions {
            return WifiNodeRestrictions(parcel)
        }

        override fun newArray(size: Int): Array<WifiNodeRestrictions?> {
            return arrayOfNulls(size)
        }
    }
}
