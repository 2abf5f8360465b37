/*
 * Gson reads a JSON status object holding state and ike_state strings, which stay null when their
 * keys are absent.
 */
package com.beldebex.knext.models.show.crypto.map

import com.google.gson.annotations.SerializedName

data class CryptoMapModel(
    @SerializedName("status")
    var status: Status?
) {

    data class Status(
        @SerializedName("state")
        var state: String?,
        @SerializedName("ike_state")
        var ike_state: String?
    )

}
