/*
 * Holds one NAT connection entry, in which a missing transferred amount reads as "0".
 */
package com.beldebex.knext.models.connectionsInterface

class NatConnection(
        val source: String,
        val destination: String?,
        val service: String?,
        transfered: String?
) {

    private var transfered: String? = transfered

    /**
     * Replaces a null value with "0" on first access and keeps it.
     */
    fun getTransfered(): String {
        if (transfered == null) {
            transfered = "0"
        }
        return transfered as String
    }
}
