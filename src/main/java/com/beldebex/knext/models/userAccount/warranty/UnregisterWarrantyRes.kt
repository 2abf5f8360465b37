/*
 * Gson model holding one nullable unregister success flag from JSON.
 */
package com.beldebex.knext.models.userAccount.warranty

import com.google.gson.annotations.SerializedName

data class UnregisterWarrantyRes(
        @SerializedName("unregister") val unregister: Boolean?
)
