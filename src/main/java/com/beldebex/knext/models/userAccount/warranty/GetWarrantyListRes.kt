/*
 * Gson model of one warranty record from a list response, mapping snake_case JSON keys onto
 * camelCase properties. Every field is nullable, so a key missing from the JSON reads as null.
 */
package com.beldebex.knext.models.userAccount.warranty

import com.google.gson.annotations.SerializedName

data class GetWarrantyListRes (
        @SerializedName("hwid") val hwid: String?,
        @SerializedName("servicetag") val servicetag: String?,
        @SerializedName("registered_on") val registeredOn: String?,
        @SerializedName("activated_on") val activatedOn: String?,
        @SerializedName("model") val model: String?,
        @SerializedName("region") val region: String?,
        @SerializedName("token_alias") val tokenAlias: String?,
        @SerializedName("warranty_till") val warrantyTill: String?,
        @SerializedName("details") val details: String?
)
