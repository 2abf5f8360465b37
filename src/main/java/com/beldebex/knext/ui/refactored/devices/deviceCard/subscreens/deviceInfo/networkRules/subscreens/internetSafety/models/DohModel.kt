/*
 * Copies a DNS-over-HTTPS entry's url, format, hash and iFace into a Serializable subclass that
 * also carries an iFaceHumanName string.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models

import com.beldebex.knext.models.router.dns.DnsOverHttpsModel
import java.io.Serializable

class DohModel(src: DnsOverHttpsModel, val iFaceHumanName: String) :
    DnsOverHttpsModel(src.url, src.format, src.hash, src.iFace), Serializable
