package com.beldebex.knext.models.deviceControl.oneInteraceParams

import java.io.Serializable

/**
 * The "ipsec" part of a VPN interface: whether the IPsec peer's name servers are used, the
 * preshared key, and whether IKEv2 is on.
 */
data class Ipsec(
    val nameServers: Boolean?,
    val presharedKey: PresharedKey?,
    val ikev2Enabled: Boolean
) : Serializable
