/*
 * Base profile for wired connections, adding MTU, mask, gateway and MAC settings.
 */
package com.beldebex.knext.models.connectionsInterface.profiles

abstract class EthernetBasedManagerProfile : InternetManagerProfile() {
    var mtu: Int? = 1500
    var mask: String? = null
    var gateway: String? = null
    var mac: String? = null
}
