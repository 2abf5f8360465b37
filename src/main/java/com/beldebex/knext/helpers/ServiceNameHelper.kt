/*
 * Maps a protocol and destination port, both given as strings, to a short service name, or to a
 * "protocol/port" label when no name is known. Matching is exact string equality, so "TCP" or
 * "080" never match and fall through to the label. TCP and UDP have separate tables, so the same
 * port can name different services or none depending on protocol.
 */
package com.beldebex.knext.helpers

object ServiceNameHelper {
    fun getServiceName(protocol: String, destinationPort: String): String {
        // Only the exact lowercase "tcp" selects this table; for example ("tcp", "443") returns
        // "https".
        if (protocol == "tcp") {
            when (destinationPort) {
                "7" -> return "echo"
                "20" -> return "ftp-data"
                "21" -> return "ftp"
                "22" -> return "ssh"
                "23" -> return "telnet"
                "25" -> return "smtp"
                "53" -> return "domain"
                "80" -> return "http"
                "110" -> return "pop3"
                "123" -> return "ntp"
                "139" -> return "netbios-ssn"
                "143" -> return "imap"
                "443" -> return "https"
                "445" -> return "microsoft-ds"
                "515" -> return "printer"
                "554" -> return "rtsp"
                "631" -> return "ipp"
                "993" -> return "imaps"
                "995" -> return "pop3s"
                "1723" -> return "pptp"
                "3306" -> return "mysql"
                "3389" -> return "rdp"
                "5222" -> return "jabber-client"
                "5432" -> return "postgresql"
                "5900" -> return "vnc-server"
            }
            // An unknown TCP port yields a label such as "tcp/8080".
            return "tcp/$destinationPort"
        } else if (protocol == "udp") {
            // The UDP table covers fewer ports; for example ("udp", "22") has no entry and gives
            // "udp/22".
            when (destinationPort) {
                "7" -> return "echo"
                "53" -> return "domain"
                "123" -> return "ntp"
                "137" -> return "netbios-ns"
                "138" -> return "netbios-dgm"
                "500" -> return "isakmp"
                "514" -> return "syslog"
                "554" -> return "rtsp"
                "995" -> return "pop3s"
                "1701" -> return "l2f"
                "5060" -> return "sip"
            }
            return "udp/$destinationPort"
        }
        // Any other protocol string is echoed as given, for example ("icmp", "0") gives "icmp/0".
        return "$protocol/$destinationPort"
    }
}
