/*
 * Maps each router service to the code string in serviceCode. Each code is the enum name in
 * lowercase with hyphens in place of underscores.
 */
package com.beldebex.knext.models.router.service

enum class NDMService(val serviceCode: String) {
    AFP("afp"),
    CIFS("cifs"),
    CLOUD_CONTROL("cloud-control"),
    NVOX("nvox"),
    DHCP("dhcp"),
    DLNA("dlna"),
    DNS_PROXY("dns-proxy"),
    FTP("ftp"),
    HTTP("http"),
    HTTPS("https"),
    IGMP_PROXY("igmp-proxy"),
    INTERNET_CHECKER("internet-checker"),
    IPSEC("ipsec"),
    KABINET("kabinet"),
    MDNS("mdns"),
    MWS("mws"),
    NTCE("ntce"),
    NTP("ntp"),
    NTP_CLIENT("ntp-client"),
    SNMP("snmp"),
    SSH("ssh"),
    SSTP_SERVER("sstp-server"),
    TELNET("telnet"),
    TORRENT("torrent"),
    UDPXY("udpxy"),
    UPNP("upnp"),
    VPN_SERVER("vpn-server"),
    OC_SERVER("oc-server")
}
