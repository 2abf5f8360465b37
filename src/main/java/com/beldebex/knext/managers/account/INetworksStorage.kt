/*
 * Supplies the ids of the stored networks as a list.
 */
package com.beldebex.knext.managers.account

interface INetworksStorage {
    fun getNetworkIds(): List<String>
}
