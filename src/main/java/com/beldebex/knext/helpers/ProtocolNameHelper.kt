/*
 * Builds display labels for port-forwarding protocols. A map of labels keyed by protocol/port
 * strings is filled once at construction. getProtocolName joins an uppercase form of the protocol
 * with the localized label when its name matches a key.
 */
package com.beldebex.knext.helpers

import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.protocol.Protocol
import java.util.Locale

class ProtocolNameHelper(private val stringManager: AndroidStringManager) {

    /**
     * Keys are lowercase protocol/port strings such as tcp/80 or tcpudp/3389. Values are string
     * resource ids, which stringManager resolves only when a label is built.
     */
    private val protocolNames = mutableMapOf<String, Int>()

    /**
     * setup runs during construction, so the map is complete before getProtocolName can be called.
     */
    init {
        setup()
    }

    private fun setup() {
        // An entry under the empty key lets a protocol whose name is empty still get a label.
        protocolNames[""] = R.string.activity_port_forwarding_editor_protocol_all

        // Writing the same key twice keeps only the last id, so each protocol/port pair appears
        // once.
        protocolNames["tcp/20"] = R.string.global_protocol_tcp_20
        protocolNames["tcp/21"] = R.string.global_protocol_tcp_21
        protocolNames["tcp/22"] = R.string.global_protocol_tcp_22
        protocolNames["tcp/23"] = R.string.global_protocol_tcp_23
        protocolNames["tcp/25"] = R.string.global_protocol_tcp_25
        protocolNames["tcp/53"] = R.string.global_protocol_tcp_53
        protocolNames["udp/53"] = R.string.global_protocol_udp_53
        protocolNames["tcp/80"] = R.string.global_protocol_tcp_80
        protocolNames["tcp/110"] = R.string.global_protocol_tcp_110
        protocolNames["tcp/123"] = R.string.global_protocol_tcp_123
        protocolNames["udp/123"] = R.string.global_protocol_udp_123
        protocolNames["udp/137"] = R.string.global_protocol_udp_137
        protocolNames["udp/138"] = R.string.global_protocol_udp_138
        protocolNames["tcp/139"] = R.string.global_protocol_tcp_139
        protocolNames["tcp/143"] = R.string.global_protocol_tcp_143
        protocolNames["tcp/443"] = R.string.global_protocol_tcp_443
        protocolNames["tcp/445"] = R.string.global_protocol_tcp_445
        protocolNames["udp/500"] = R.string.global_protocol_udp_500
        protocolNames["udp/514"] = R.string.global_protocol_udp_514
        protocolNames["tcp/515"] = R.string.global_protocol_tcp_515
        protocolNames["tcp/554"] = R.string.global_protocol_tcp_554
        protocolNames["udp/554"] = R.string.global_protocol_udp_554
        protocolNames["tcp/631"] = R.string.global_protocol_tcp_631
        protocolNames["tcp/853"] = R.string.global_protocol_tcp_853
        protocolNames["udp/853"] = R.string.global_protocol_udp_853
        protocolNames["tcp/993"] = R.string.global_protocol_tcp_993
        protocolNames["tcp/995"] = R.string.global_protocol_tcp_995
        protocolNames["udp/995"] = R.string.global_protocol_udp_995
        protocolNames["udp/1701"] = R.string.global_protocol_udp_1701
        protocolNames["tcp/1723"] = R.string.global_protocol_tcp_1723
        protocolNames["tcp/1080"] = R.string.global_protocol_tcp_1080
        protocolNames["udp/1080"] = R.string.global_protocol_udp_1080
        protocolNames["tcp/1194"] = R.string.global_protocol_tcp_1194
        protocolNames["udp/1194"] = R.string.global_protocol_udp_1194
        protocolNames["tcp/3306"] = R.string.global_protocol_tcp_3306
        protocolNames["tcp/3389"] = R.string.global_protocol_tcp_3389
        protocolNames["tcpudp/3389"] = R.string.global_protocol_tcpudp_3389
        protocolNames["udp/5060"] = R.string.global_protocol_udp_5060
        protocolNames["tcp/5222"] = R.string.global_protocol_tcp_5222
        protocolNames["tcp/5432"] = R.string.global_protocol_tcp_5432
        protocolNames["tcp/5900"] = R.string.global_protocol_tcp_5900
    }

    /**
     * For a protocol that is not TCPUDP and is named tcp/443, the base is TCP/443. Because that
     * key exists, the result is TCP/443, then " - ", then its resolved label. A name missing from
     * the map comes back only uppercased.
     */
    fun getProtocolName(protocol: Protocol): String {
        // TCPUDP protocols ignore protocolName for the base text and use the destination port when
        // there is one, so port 3389 gives TCP+UDP/3389.
        var name = if (protocol.isTCPUDP) {
            when {
                protocol.isWithDstPort -> "TCP+UDP/${protocol.dstPort}"
                else -> "TCP/UDP"
            }
        } else {
            // Uppercasing follows the device locale.
            protocol.protocolName.uppercase(Locale.getDefault())
        }

        // The lookup uses the raw protocolName, not the uppercased base, so the name must match
        // the lowercase keys exactly.
        if (protocolNames.containsKey(protocol.protocolName)) {
            val nameId = protocolNames[protocol.protocolName]
            // The separator is added only when the base is non-empty, so an empty base yields the
            // label alone. nameId is non-null here because the key was just found and every stored
            // value is an Int.
            name = "${if (name.isNotEmpty()) "$name - " else ""}${stringManager.getString(nameId!!)}"
        }

        return name
    }
}
