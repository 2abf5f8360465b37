/*
 * Holds the DSL mode and annex strings read by Gson, and turns the free-form mode string into a
 * DslMode, whose code is written back as a lowercase string and whose name resource is shown to
 * the user.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.R

import java.io.Serializable

data class OperatingMode(
    @SerializedName("mode")
    var mode: String? = null,
    @SerializedName("annex")
    var annex: String? = null
) : Serializable {
    val mode_2: DslMode
        get() = when {
            // Elvis binds tighter than ==, so a null mode is compared as "". Only exactly "auto"
            // gives AUTO, any string containing "vdsl" (for example "vdsl2") gives VDSL, and
            // everything else, null included, falls back to ADSL.
            mode ?: "" == "auto" -> DslMode.AUTO
            (mode ?: "").contains("vdsl") -> DslMode.VDSL
            else -> DslMode.ADSL
        }

    enum class DslMode {
        ADSL,
        VDSL,
        AUTO;

        val nameStringRes: Int
            get() = when(this) {
                AUTO -> R.string.fragment_connection_dsl_mode_auto
                VDSL -> R.string.fragment_connection_dsl_mode_vdsl
                ADSL -> R.string.fragment_connection_dsl_mode_adsl
            }

        /**
         * Each code maps back to the same mode through mode_2: "auto" matches exactly, "vdsl"
         * contains "vdsl", and "adsl" falls through to ADSL.
         */
        val code: String
            get() =
                when(this) {
                    AUTO -> "auto"
                    VDSL -> "vdsl"
                    ADSL -> "adsl"
                }
    }
}
