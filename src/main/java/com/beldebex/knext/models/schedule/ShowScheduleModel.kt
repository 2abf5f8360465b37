/*
 * Gson wrapper holding the schedule action list under the "action" key.
 */
package com.beldebex.knext.models.schedule

import com.google.gson.annotations.SerializedName

data class ShowScheduleModel(
    @SerializedName("action")
    var action: List<ActionModel>?
)
