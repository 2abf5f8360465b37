/*
 * Copies a DnsOverHttpsModel's url, format, hash and iFace into a Serializable subclass that also
 * carries the given iFaceHumanName.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models

import com.beldebex.knext.models.router.dns.DnsOverHttpsModel

import java.io.Serializable

class DohModel(src: DnsOverHttpsModel, val iFaceHumanName: String): DnsOverHttpsModel(src.url, src.format, src.hash, src.iFace), Serializable {
}
