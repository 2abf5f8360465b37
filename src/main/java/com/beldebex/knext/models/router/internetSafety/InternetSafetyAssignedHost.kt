/*
 * Describes one host's assigned safety type, token and service; only service can be reassigned.
 */
package com.beldebex.knext.models.router.internetSafety

data class InternetSafetyAssignedHost(
    val host: String?,
    val type: String?,
    val token: String?,
    var service: String?
)
