/*
 * Models a connection policy as plain permit or deny access, or as a named profile with
 * per-interface flags.
 */
package com.beldebex.knext.models.deviceControl.connectionpolicy

sealed class PolicyType {
    sealed class Access : PolicyType() {
        object DENY : Access()
        object PERMIT : Access()
    }
    /**
     * Connections default to an empty list.
     */
    data class PolicyProfile(
        val policyId: String,
        val policyDescription: String,
        val policyConnections: List<PolicyConnection> = emptyList()
    ) : PolicyType() {
        data class PolicyConnection(
            val interfaceId: String,
            val isEnabled: Boolean
        )
    }


}
