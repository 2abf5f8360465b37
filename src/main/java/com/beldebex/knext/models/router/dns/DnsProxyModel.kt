/*
 * DNS proxy state read from the router; its enabled flag depends on the filter engine.
 */
package com.beldebex.knext.models.router.dns

import com.google.gson.annotations.SerializedName

data class DnsProxyModel (
    @SerializedName("filter")
    var filter: Filter?
) {
    val isEnabled: Boolean
        get() = filter?.engine != Filter.EngineType.DISABLED
}
