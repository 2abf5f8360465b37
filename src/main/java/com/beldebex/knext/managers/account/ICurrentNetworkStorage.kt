/*
 * Holds the selected network, lets callers observe changes to it, and exposes its uid.
 */
package com.beldebex.knext.managers.account

import com.beldebex.knext.models.userAccount.NetworkModel
import io.reactivex.Observable

interface ICurrentNetworkStorage {
    fun observeForNetworkChange(): Observable<NetworkModel>
    var currentNetwork: NetworkModel?

    val currentNetworkUid: String?
}
