/*
 * Gson-mapped proxy settings, where each JSON object key maps to a nested Serializable class and
 * any key missing from the JSON leaves its property null. Protocol turns its raw string into a
 * Proto constant, and that constant supplies a string resource for display.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.R
import java.io.Serializable

data class Proxy(
        @SerializedName("protocol") var protocol: Protocol? = null,
        @SerializedName("upstream") var upstream: Upstream? = null,
        @SerializedName("connect") var connect: ConnectVia? = null
        ) : Serializable
{
        data class ConnectVia(
                @SerializedName("via") var via: String? = null
        ): Serializable

        data class Protocol(
                @SerializedName("proto") var proto: String? = null
        ): Serializable
        {
                // Unknown or missing protocol falls back to HTTP
                val protoType: Proto
                get() = when (proto) {
                        "socks5" -> Proto.SOCKS5
                        "http" -> Proto.HTTP
                        "https" -> Proto.HTTPS
                        else -> Proto.HTTP
                }

                // Each constant holds a string resource id for its label. The JSON strings map to
                // constants in protoType, not through the enum names.
                enum class Proto(val resId: Int
                ) {
                        HTTP(R.string.fragment_connection_proxy_protocol_http),
                        HTTPS(R.string.fragment_connection_proxy_protocol_https),
                        SOCKS5(R.string.fragment_connection_proxy_protocol_socks5)
                }
        }

        // The port stays a String as it appears in the JSON, so callers must parse it.
        data class Upstream(
                @SerializedName("host") var host: String? = null,
                @SerializedName("port") var port: String? = null
        ): Serializable
}
