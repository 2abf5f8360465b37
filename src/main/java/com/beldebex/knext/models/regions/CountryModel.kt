/*
 * Holds one country's code, region key and locale-to-string map, and makes it a Parcelable so
 * Android can pass it between components. writeToParcel flattens the two strings, then the map
 * size and its key/value pairs. The nested Creator, published through CREATOR, reads them back in
 * exactly that order.
 */
package com.beldebex.knext.models.regions

import android.os.Parcel
import android.os.Parcelable

data class CountryModel(
        val code: String,
        val region: String,
        val locales: Map<String, String>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(region)

        // The count goes before the pairs so the reader knows how many reads to make; an empty map
        // writes just 0.
        parcel.writeInt(locales.count())
        locales
                .forEach {
                    parcel.writeString(it.key)
                    parcel.writeString(it.value)
                }
    }

    class Creator : Parcelable.Creator<CountryModel> {
        override fun createFromParcel(parcel: Parcel): CountryModel {
            return CountryModel(
                    code = parcel.readString()!!,
                    region = parcel.readString()!!,
                    locales = let {
                        val localesCount = parcel.readInt()
                        @Suppress("UNCHECKED_CAST")
                        (mutableMapOf<String?, String?>()
                                .apply {
                                    // Reads key then value for each entry, mirroring
                                    // writeToParcel; a count of 2 consumes four strings.
                                    for (indexI in 0 until localesCount) {
                                        val key = parcel.readString()
                                        this += key to parcel.readString()
                                    }
                                } as Map<String, String>)
                    }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<CountryModel>(size)
    }

    companion object {
        /**
         * Android looks up this static field by name to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CountryModel> = Creator()
    }
}
