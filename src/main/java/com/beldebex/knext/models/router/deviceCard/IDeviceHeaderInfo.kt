/*
 * Read-only contract for a device header: network identity, address, numeric status, firmware and
 * capability flags.
 */
package com.beldebex.knext.models.router.deviceCard

interface IDeviceHeaderInfo {
    val networkId : String?
    val networkName : String?
    val networkAddress : String?
    val networkStatus : Int
    val firmwareVersion: String?
    fun haveInfo() : Boolean
    fun haveNdmUpdate() : Boolean
    val isShowFailSafe : Boolean
}
