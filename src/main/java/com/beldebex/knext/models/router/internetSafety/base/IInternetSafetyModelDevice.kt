/*
 * A device, keyed by MAC address, together with the safety profile assigned to it.
 */
package com.beldebex.knext.models.router.internetSafety.base

import java.io.Serializable

interface IInternetSafetyModelDevice : Serializable {
    val mac: String
    val profileType: IInternetSafetyProfileType
}
