/*
 * Holds Gson-mapped credentials and per-protocol flags, and reduces the flags to one AuthMethod.
 * Only the pap, chap, mschap and mschapV2 flags affect getAuthMethod; the EAP and peap flags are
 * carried but not read there.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.model.AuthMethod

import java.io.Serializable

data class Authentication(
    @SerializedName("identity") var identity: String?= null,
    @SerializedName("password") var password: String?= null,
    @SerializedName("pap") var pap: Boolean?= null,
    @SerializedName("chap") var chap: Boolean?= null,
    @SerializedName("mschap") var mschap: Boolean?= null,
    @SerializedName("mschap-v2") var mschapV2: Boolean?= null,
    @SerializedName("eap-mschapv2") var eapMschapv2: Boolean?= null,
    @SerializedName("peap") var peap: Boolean?= null,
    @SerializedName("eap-ttls") var eapTtls: Boolean?= null,
    @SerializedName("eap-md5") var eapMd5: Boolean?= null
): Serializable {

    /**
     * Returns the first flag that is true in the order PAP, CHAP, MSCHAP, MSCHAP_V2; null and
     * false both count as unset, leading to AUTO.
     */
    fun getAuthMethod(): AuthMethod {
        return when {
            // Check order settles overlaps: with pap and chap both true, the result is PAP.
            pap == true -> AuthMethod.PAP
            chap == true -> AuthMethod.CHAP
            mschap == true -> AuthMethod.MSCHAP
            mschapV2 == true -> AuthMethod.MSCHAP_V2
            else -> AuthMethod.AUTO
        }
    }

}
