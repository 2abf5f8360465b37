/*
 * Holds Gson-mapped DNS proxy settings for a family profile, in which engine, mode and name may
 * each be null.
 */
package com.beldebex.knext.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FamilyProfileDnsProxy(
    @SerializedName("engine") val engine: String?,
    @SerializedName("mode") val mode: String?,
    @SerializedName("name") val name: String?
) : Serializable
