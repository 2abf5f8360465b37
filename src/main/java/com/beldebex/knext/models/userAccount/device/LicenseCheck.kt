/*
 * Gson model holding the nullable "active" flag of a license check.
 */
package com.beldebex.knext.models.userAccount.device

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LicenseCheck(
        @SerializedName("active")
        val isActive: Boolean?
) : Serializable
