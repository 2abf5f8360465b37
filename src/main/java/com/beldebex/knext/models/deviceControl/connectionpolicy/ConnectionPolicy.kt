/*
 * Pairs one named interface with the policy type applied to it.
 */
package com.beldebex.knext.models.deviceControl.connectionpolicy

data class ConnectionPolicy(
    val interfaceName: String,
    val policyType: PolicyType
)
