/*
 * Describes one segment's Wi-Fi band state and lets it travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order: two
 * strings, then two ints used as booleans, then the serialized band mode.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card.model

import android.os.Parcel
import android.os.Parcelable

data class WifiBandRestriction(
    val segmentNameForShown: String,
    val segmentInnerName: String,
    var isSegmentContainsWifi2: Boolean = false,
    var isSegmentContainsWifi5: Boolean = false,
    var checkedBand: WifiBandRestrictionMode? = null
) : Parcelable {

    /**
     * Each int reads as true only when it equals 1; reading a null name throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readSerializable() as WifiBandRestrictionMode?,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(segmentNameForShown)
        parcel.writeString(segmentInnerName)
        parcel.writeInt(if (isSegmentContainsWifi2) 1 else 0)
        parcel.writeInt(if (isSegmentContainsWifi5) 1 else 0)
        // Always written so the reader stays aligned; a null band is read back as null
        parcel.writeSerializable(checkedBand)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery finds it as the class's static CREATOR
     * field.
     */
    companion object CREATOR : Parcelable.Creator<WifiBandRestriction> {
        override fun createFromParcel(parcel: Parcel): WifiBandRestriction {
            return WifiBandRestriction(parcel)
        }

        override fun newArray(size: Int): Array<WifiBandRestriction?> {
            return arrayOfNulls(size)
        }
    }

    enum class WifiBandRestrictionMode {
        BOTH, WIFI2, WIFI5;

        companion object {
            /**
             * Maps the router's value: null or -1 gives BOTH, 0 gives WIFI2, 1 gives WIFI5, and
             * any other number, such as 2, also falls back to BOTH.
             */
            fun fromInt(valueFromRouter: Int?): WifiBandRestrictionMode {
                return if (valueFromRouter == null || valueFromRouter == -1) {
                    BOTH
                } else if (valueFromRouter == 0) {
                    WIFI2
                } else if (valueFromRouter == 1) {
                    WIFI5
                } else {
                    BOTH
                }
            }
        }
    }
}
