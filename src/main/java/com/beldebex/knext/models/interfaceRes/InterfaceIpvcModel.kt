/*
 * Serializable, Gson-mapped settings of one interface entry, covering its role, vpi/vci,
 * encapsulation, port and vlan, plus helpers that interpret the role and encapsulation strings.
 */
package com.beldebex.knext.models.interfaceRes

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.R
import java.io.Serializable

data class InterfaceIpvcModel(
    @SerializedName("role")
    var role: String? = null,
    @SerializedName("vpi")
    var vpi: String? = null,
    @SerializedName("vci")
    var vci: String? = null,
    @SerializedName("encapsulation")
    var encapsulation: String? = null,
    @SerializedName("port")
    var port: String? = null,
    @SerializedName("vlan")
    var vlan: String? = null,

    @SerializedName("pvc-vlan")
    var pvcVlan: Boolean? = null,
    @SerializedName("bridge")
    var bridge: String? = null,
    @SerializedName("free-port")
    var freePort: String? = null,
    @SerializedName("busy-pvc")
    var busyPvc: String? = null,
    @SerializedName("busy-vlan")
    var busyVlan: String? = null
) : Serializable {
    /**
     * Pairs each JSON encapsulation code with the string resource used to display it.
     */
    enum class Encapsulation(val code: String, val resId: Int) {
        LLC ("aal5snap", R.string.fragment_connection_dsl_role_encapsulation_LLC),
        VC ("aal5mux", R.string.fragment_connection_dsl_role_encapsulation_VC);

        companion object {
            /**
             * A null or unknown code resolves to LLC, so callers always receive a value.
             */
            fun getByCode(code: String?): Encapsulation {
                return values().firstOrNull { it.code == code }?: LLC
            }
        }
    }

    /**
     * Each role check is an exact, case-sensitive match, and a null role makes all three false.
     */
    val isInet get() = role == "inet"
    val isIptv get() = role == "iptv"
    val isVoip get() = role == "voip"

    /**
     * Delegates to getByCode, so a missing encapsulation field reads as LLC.
     */
    fun getEncapsulationType(): Encapsulation {
        return Encapsulation.getByCode(encapsulation)
    }
}
