/*
 * Maps one share entry from JSON, and getVolume extracts the volume part of its mount string.
 */
package com.beldebex.knext.models.show

import com.google.gson.annotations.SerializedName

data class ShareModel(
    @SerializedName("mount")
    var mount: String? = "",
    @SerializedName("label")
    var label: String? = "",
    @SerializedName("timemachine")
    var timemachine: Boolean? = false,
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("active")
    var active: Boolean? = false
){
    fun getVolume(): String {
        mount ?: return ""

        // Keeps the text before the first colon, so "disk1:/media" gives "disk1"; a null mount has
        // already returned "" above.
        val result = mount.orEmpty().split(":").getOrNull(0)
        return result?.replace("\\/$", "")?.replace(":$", "") ?: ""
    }
}
