/*
 * Gson model of a QoS setting: an enable flag plus Category entries, each pairing a category name
 * with an integer priority and a display string resource.
 */
package com.beldebex.knext.models.show.rc

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.R

data class NtceQoSModel(
        @SerializedName("enable")
        var enable: Boolean? = null,
        @SerializedName("category")
        var category: List<Category>? = null
) {

    data class Category(
            @SerializedName("category")
            var category: String? = null,
            @SerializedName("priority")
            var priority: Int? = null
    ) {
        /**
         * Exact, case-sensitive match on the raw name; a null or unlisted name such as "Surfing"
         * falls to else and shares the "other" resource.
         */
        val resId: Int get() = when (category) {
            "surfing" -> R.string.intelliQos_groupset_surfing
            "filetransfering" -> R.string.intelliQos_groupset_filetransfering
            "gaming" -> R.string.intelliQos_groupset_gaming
            "streaming" -> R.string.intelliQos_groupset_streaming
            "work" -> R.string.intelliQos_groupset_work
            "other" -> R.string.intelliQos_groupset_other
            "calling" -> R.string.intelliQos_groupset_calling
            else -> R.string.intelliQos_groupset_other
        }
    }
}
