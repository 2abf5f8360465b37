/*
 * Lists protocol choices, each with a type, a display name, a service description and a
 * destination port, where -1 means no fixed port. Plain entries reuse one name as both type and
 * display name, while port entries pair a transport with a known port. The derived flags let
 * callers filter the list for firewall rules, port forwarding, or port input.
 */
package com.beldebex.knext.models.protocol

enum class Protocol(val type: String,
                    val protocolName: String,
                    val description: String,
                    val dstPort: Int) {

    tcp("tcp"),
    udp("udp"),
    tcp_udp("tcpudp"),
    icmp("icmp"),
    /**
     * Every field is empty and the port is -1, so isForFirewall and isWithDstPort are both false.
     */
    tcp_udp_all_ports("", "", "", -1),
    esp("esp"),
    gre("gre"),
    ip("ip"),
    ipip("ipip"),
    tcp_20("tcp", "tcp/20", "ftp-data", 20),
    tcp_21("tcp", "tcp/21", "ftp", 21),
    tcp_22("tcp", "tcp/22", "ssh", 22),
    tcp_23("tcp", "tcp/23", "telnet", 23),
    tcp_25("tcp", "tcp/25", "smtp", 25),
    tcp_53("tcp", "tcp/53", "domain", 53),
    udp_53("udp", "udp/53", "domain", 53),
    tcp_80("tcp", "tcp/80", "http", 80),
    tcp_110("tcp", "tcp/110", "pop3", 110),
    tcp_123("tcp", "tcp/123", "ntp", 123),
    udp_123("udp", "udp/123", "ntp", 123),
    udp_137("udp", "udp/137", "netbios-ns", 137),
    udp_138("udp", "udp/138", "netbios-dgm", 138),
    tcp_139("tcp", "tcp/139", "netbios-ssn", 139),
    tcp_143("tcp", "tcp/143", "imap", 143),
    tcp_443("tcp", "tcp/443", "https", 443),
    tcp_445("tcp", "tcp/445", "microsoft-ds", 445),
    udp_500("udp", "udp/500", "isakmp", 500),
    udp_514("udp", "udp/514", "syslog", 514),
    tcp_515("tcp", "tcp/515", "printer", 515),
    tcp_554("tcp", "tcp/554", "rtsp", 554),
    udp_554("udp", "udp/554", "rtsp", 554),
    tcp_631("tcp", "tcp/631", "ipp", 631),
    tcp_853("tcp", "tcp/853", "dns-over-tls", 853),
    udp_853("udp", "udp/853", "dns-over-tls", 853),
    tcp_993("tcp", "tcp/993", "imaps", 993),
    tcp_995("tcp", "tcp/995", "pop3s", 995),
    udp_995("udp", "udp/995", "pop3s", 995),
    tcp_1080("tcp", "tcp/1080", "socks", 1080),
    udp_1080("udp", "udp/1080", "socks", 1080),
    tcp_1194("tcp", "tcp/1194", "openvpn", 1194),
    udp_1194("udp", "udp/1194", "openvpn", 1194),
    udp_1701("udp", "udp/1701", "l2f", 1701),
    tcp_1723("tcp", "tcp/1723", "pptp", 1723),
    tcp_3306("tcp", "tcp/3306", "mysql", 3306),
    tcp_3389("tcp", "tcp/3389", "rdp", 3389),
    tcpudp_3389("tcpudp", "tcpudp/3389", "rdp", 3389),
    udp_5060("udp", "udp/5060", "sip", 5060),
    tcp_5222("tcp", "tcp/5222", "jabber-client", 5222),
    tcp_5432("tcp", "tcp/5432", "postgresql", 5432),
    tcp_5900("tcp", "tcp/5900", "vnc-server", 5900);

    /**
     * Single-name entries get an empty description and port -1, so isWithDstPort is false for
     * them.
     */
    constructor(name: String) : this(name, name, "", -1)

    /**
     * True for tcp_udp and tcpudp_3389, since both have the type tcpudp.
     */
    val isTCPUDP get() = type == "tcpudp"

    /**
     * Checks protocolName, which equals the type for single-name entries, so esp, gre, ip, ipip
     * and icmp are true. Port entries such as tcp/22 are false.
     */
    val isWithoutPorts get() = listOf("esp", "gre", "ip", "ipip", "icmp").contains(protocolName)

    val isWithDstPort get() = dstPort != -1

    /**
     * Excludes tcp_udp, tcpudp_3389 and tcp_udp_all_ports, whose type is tcpudp or empty.
     */
    val isForFirewall get() = !listOf("tcpudp", "").contains(type)

    /**
     * icmp is not in this list, so it stays true here even though isWithoutPorts is also true for
     * it.
     */
    val isForPortForwarding get() = !listOf("esp", "gre", "ip", "ipip").contains(type)
}
