/*
 * Describes one safety service: its display name resource, service name and link, and the profiles
 * it offers.
 */
package com.beldebex.knext.models.router.internetSafety.base

import java.io.Serializable

interface IInternetSafetyType : Serializable {

    val nameResId: Int
    val assignProp: String
    val serviceName: String
    val serviceLink: String
    val componentName: String
    val profiles: Array<IInternetSafetyProfileType>

}
