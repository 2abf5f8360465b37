/*
 * Copies a DnsOverTlsModel's address, fqdn, hash, iFace and port into a Serializable subclass that
 * also carries the given iFaceHumanName.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models

import com.beldebex.knext.models.router.dns.DnsOverTlsModel

import java.io.Serializable

class DotModel(src: DnsOverTlsModel, val iFaceHumanName: String): DnsOverTlsModel(src.address, src.fqdn, src.hash, src.iFace, src.port), Serializable {
}
