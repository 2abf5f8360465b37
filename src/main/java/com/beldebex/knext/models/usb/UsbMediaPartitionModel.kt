/*
 * Represents one media partition's JSON fields and derives from them a used-space percentage, a
 * swap flag and a mount state.
 */
package com.beldebex.knext.models.usb

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UsbMediaPartitionModel : Serializable {
    @SerializedName("uuid")
    @Expose
    var uuid: String? = null
    @SerializedName("label")
    @Expose
    var label: String? = null
    @SerializedName("fstype")
    @Expose
    var fstype: String? = null
    @SerializedName("state")
    @Expose
    var state: String? = null
    @SerializedName("total")
    @Expose
    var total: String? = null
    @SerializedName("free")
    @Expose
    var free: String? = null

    /**
     * Parses total and free as floats, so a non-numeric value throws NumberFormatException. For
     * total "200" and free "50" the result is (200 − 50) × 100 / 200 = 75. It returns 0 when
     * either value is null or empty, or when total parses to zero.
     */
    fun getLoadPercent(): Float {
        if (!total.isNullOrEmpty() && !free.isNullOrEmpty() && total?.toFloat() != 0f) {
            return ((total?.toFloat()!! - free?.toFloat()!!) * 100) / total?.toFloat()!!
        }
        return 0f
    }

    /**
     * Matches only the exact lowercase text "swap".
     */
    val isSwap : Boolean get() {
        return fstype == "swap"
    }

    fun getStateType() = State.getState(state)

    /**
     * Includes getLoadPercent, so it fails the same way on non-numeric sizes.
     */
    override fun toString(): String {
        return "UsbMediaPartitionModel(uuid=$uuid, label=$label, fstype=$fstype, state=$state, total=$total, free=$free, getLoadPercent:${getLoadPercent()})"
    }

    companion object {
        enum class State(val state : String) {
            MOUNTED("MOUNTED"),
            UNMOUNTED("UNMOUNTED");

            companion object {
                /**
                 * Only the exact text "MOUNTED" yields MOUNTED. Null, lowercase or any other value
                 * yields UNMOUNTED.
                 */
                fun getState(state: String?): State {
                    return if (state == MOUNTED.state)
                        MOUNTED
                    else
                        UNMOUNTED
                }
            }
        }

    }

}
