/*
 * Holds an optional inbound and outbound value, where null means that direction is not set, and
 * derives one of four Type values for display.
 */
package com.beldebex.knext.models.connectionsInterface.profiles.modem

import com.beldebex.knext.R

import java.io.Serializable

data class TtlModifyType(val inbound: Int?, val outbound: Int?): Serializable {
    val isInbound: Boolean
        get() = inbound != null
    val isOutbound: Boolean
        get() = outbound != null

    /**
     * Both-null is checked first, then both-set; for example, inbound 64 with outbound null gives
     * Incoming. No pair of values reaches the else branch.
     */
    val type: Type
        get() = when {
            !isInbound && !isOutbound -> Type.Disabled
            isInbound && isOutbound -> Type.BothDirections
            isInbound -> Type.Incoming
            isOutbound -> Type.Outgoing
            else -> Type.Disabled
        }

    /**
     * Each constant carries a string resource id for its label.
     */
    enum class Type(val nameResId: Int) {
        Disabled(R.string.activity_modem_editor_con_settings_modify_ttl_item_disabled),
        Incoming(R.string.activity_modem_editor_con_settings_modify_ttl_item_incoming),
        Outgoing(R.string.activity_modem_editor_con_settings_modify_ttl_item_outgoing),
        BothDirections(R.string.activity_modem_editor_con_settings_modify_ttl_item_bothDirections)
    }
}
