/*
 * Gson model of the router's DNS filter: host and interface assignments, named profiles, and the
 * active filtering engine. EngineType links each engine's wire code to a display string, an
 * optional service link and component, and an optional firmware range. Those parts drive the paid
 * check and the support check against a DeviceModel.
 */
package com.beldebex.knext.models.router.dns

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.beldebex.knext.R
import com.beldebex.knext.models.userAccount.device.DeviceModel
import java.util.HashMap

data class Filter (
    @SerializedName("assign")
    var assign: Assign?,
    @SerializedName("profile")
    var profile: HashMap<String, DnsProxyFilterProfile>? = null
) {

    /**
     * Raw Gson value, which stays null when the JSON has no engine or a name Gson cannot match.
     */
    @SerializedName("engine")
    private var engineValue: EngineType? = null

    /**
     * Callers always get a non-null engine, since a null raw value is reported as DISABLED.
     */
    var engine: EngineType
        get() = engineValue ?: EngineType.DISABLED
        set(engineValue) {
            this.engineValue = engineValue
        }

    override fun toString(): String {
        return "Filter(assign=$assign, engine=$engine, profile=$profile)"
    }

    data class DnsProxyFilterProfile (
        @SerializedName("description")
        var description: String? = null
    )

    /**
     * Empty strings in the optional parameters mean "none": no signup link, no component, or no
     * firmware bound on that side.
     */
    enum class EngineType (
        val code: String,
        @StringRes val humanNameResId: Int,
        val serviceLink: String = "",
        val component: String = "",
        val ndmSupportStart: String = "",
        val ndmSupportEnd: String = ""
    ) {
        @SerializedName("public")
        PUBLIC("public",
            R.string.dnsManager_filterState_public),
        @SerializedName("interceptor")
        INTERCEPTOR(
            "interceptor",
            R.string.dnsManager_filterState_interceptor,
            ndmSupportStart = "3.8", ndmSupportEnd = "3.09.A.3.0"),
        @SerializedName("skydns")
        SKYDNS("skydns",
            R.string.dnsManager_filterState_skydns,
            "https://www.skydns.ru/trial",
            "skydns"),
        @SerializedName("nextdns")
        NEXTDNS("nextdns",
            R.string.dnsManager_filterState_nextdns,
            "https://my.nextdns.io/signup",
            "nextdns"),
        @SerializedName("safedns")
        SAFEDNS("safedns",
            R.string.dnsManager_filterState_safedns,
            "https://www.safedns.com/trial",
            "safedns"),

        DISABLED("", R.string.dnsManager_filterState_disabled);


        /**
         * True for exactly the entries that also carry a service link and a component.
         */
        fun isPaid(): Boolean {
            return this == SKYDNS
                    || this == NEXTDNS
                    || this == SAFEDNS
        }

        /**
         * Checks each non-empty bound in turn: the device must pass isHigherOrEr on the start and
         * isLess on the end. Only INTERCEPTOR sets bounds, so every other engine returns true.
         */
        fun isSupport(deviceModel: DeviceModel): Boolean {
            if (ndmSupportStart.isNotEmpty() && !deviceModel.isHigherOrEr(ndmSupportStart))
                return false
            if (ndmSupportEnd.isNotEmpty() && !deviceModel.isLess(ndmSupportEnd))
                return false
            return true
        }

        companion object {

            /**
             * Matches on code, and also maps "profile" and "preset" to PUBLIC, e.g. "nextdns"
             * gives NEXTDNS, "preset" gives PUBLIC, and an unknown code gives DISABLED.
             */
            fun fromString(code: String): EngineType {
                return values()
                    .find { it.code == code || (it == PUBLIC && (code == "profile" || code == "preset")) }
                    ?: DISABLED
            }
        }
    }
}
