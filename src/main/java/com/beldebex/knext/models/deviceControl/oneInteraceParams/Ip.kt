/*
 * Holds the IP settings of one network interface as a serializable model that Gson fills from JSON
 * keys named in the annotations. Nested classes cover TTL adjustment, global routing settings and
 * the DHCP client. An enum ties each IP configuration mode to a string resource. Every property is
 * nullable, so a key absent from the JSON simply stays null.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.R
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and absent fields
 * remain null rather than getting a fallback value.
 */
data class Ip(
        @SerializedName("address")
        var address: Address? = null,
        @SerializedName("mtu")
        var mtu: String? = null,
        @SerializedName("gateway")
        var gateway: String? = null,
        @SerializedName("tcp")
        var tcp: Tcp? = null,
        @SerializedName("name-server")
        var nameServer: List<NameServer>? = null,
        @SerializedName("remote")
        var remote: Remote? = null,
        @SerializedName("global")
        var global: Global? = null,
        @SerializedName("dhcp")
        var dhcp: Dhcp? = null,
        @SerializedName("name-servers")
        var nameServers: Boolean? = null,
        @SerializedName("adjust-ttl")
        var adjustTtl: AdjustTtl? = null
) : Serializable {
    /**
     * Send and receive adjustments are kept as raw strings, exactly as received.
     */
    data class AdjustTtl(
            @SerializedName("send")
            var send: String? = null,
            @SerializedName("recv")
            var recv: String? = null
    ) : Serializable

    data class Global(
            @SerializedName("order")
            var order: Int? = null,
            @SerializedName("enabled")
            var enabled: Boolean? = null,
            @SerializedName("priority")
            var priority: Int? = null
    ): Serializable

    data class Dhcp(
            @SerializedName("client")
            var client: Client? = null
    ): Serializable {
        data class Client(
                @SerializedName("hostname")
                var hostname: String? = null,
                @SerializedName("name-servers")
                var nameServers: Boolean? = null
        ): Serializable
    }

    /**
     * Each mode carries a string resource ID, so showing a mode's label means resolving resId
     * through Android resources.
     */
    enum class IpConfigMode(val resId:Int) {
        AUTO(R.string.fragment_connection_dsl_inet_ip_mode_auto_dhcp),
        STATIC(R.string.fragment_connection_dsl_inet_ip_mode_auto_static),
        DISABLED(R.string.fragment_connection_dsl_inet_ip_mode_auto_disabled)
    }
}
