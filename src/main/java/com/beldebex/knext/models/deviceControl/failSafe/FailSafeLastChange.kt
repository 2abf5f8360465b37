/*
 * Gson model of a failsafe change; timeLeft reads the time-left key, and isActive holds only when
 * action is reboot.
 */
package com.beldebex.knext.models.deviceControl.failSafe

import com.google.gson.annotations.SerializedName

data class FailSafeLastChange(
        val action: String?,
        val unsaved: Boolean,
        @SerializedName("time-left")
        val timeLeft: Int?,
        val rollback: Boolean?){

    val isActive get() =
            action == "reboot"
}
