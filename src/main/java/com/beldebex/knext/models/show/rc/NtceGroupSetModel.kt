/*
 * Gson model for a JSON object whose "groupset" array becomes Groupset entries; every field is
 * nullable and stays null when its key is absent.
 */
package com.beldebex.knext.models.show.rc

import com.google.gson.annotations.SerializedName

data class NtceGroupSetModel(
        @SerializedName("groupset")
        var groupset: List<Groupset>? = null
) {

    data class Groupset(
            @SerializedName("id-num")
            var idNum: Int? = null,
            @SerializedName("short")
            var short: String? = null,
            @SerializedName("long")
            var long: String? = null
    )
}
