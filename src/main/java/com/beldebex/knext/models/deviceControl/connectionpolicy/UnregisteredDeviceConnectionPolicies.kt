/*
 * Builds the connection policy view for unregistered devices from two Gson inputs: a profile
 * object whose "policy" member maps profile ids to descriptions and "permit" lists, and an array
 * of per-interface entries. Profiles are parsed first into a list that the second pass searches by
 * id, so each interface entry can point at a full profile. The result holds both the per-interface
 * policies and every parsed profile.
 */
package com.beldebex.knext.models.deviceControl.connectionpolicy

import com.google.gson.JsonArray
import com.google.gson.JsonObject

data class UnregisteredDeviceConnectionPolicies(
    val connectionPolicies: List<ConnectionPolicy>,
    val availablePolicyProfiles: List<PolicyType.PolicyProfile>
) {
    companion object {
        /**
         * Neither input is modified; missing "policy" or "permit" members yield empty lists rather
         * than errors.
         */
        fun parseJson(
            jsonProfilesPoliciesProfiles: JsonObject,
            jsonConnectionPolicies: JsonArray
        ): UnregisteredDeviceConnectionPolicies {
            val policyProfiles = arrayListOf<PolicyType.PolicyProfile>()
            val connectionPolicies = arrayListOf<ConnectionPolicy>()

            // An absent "policy" member leaves policyProfiles empty, so every interface policy
            // lookup below falls back to a placeholder.
            val filteredPolicyProfiles = jsonProfilesPoliciesProfiles.get("policy")?.asJsonObject
            filteredPolicyProfiles?.entrySet()?.forEach { (policyName, value) ->
                val policyConnections = value.asJsonObject.get("permit")?.asJsonArray?.let { jsonArray ->
                    jsonArray.filter { jsonItem ->
                        jsonItem.asJsonObject.has("interface")
                    }.map { jsonItem ->
                        val itemInterfaceId = jsonItem.asJsonObject.get("interface").asString
                        // A connection without an "enabled" flag counts as enabled
                        val itemIsEnabled = if (jsonItem.asJsonObject.has("enabled")) {
                            jsonItem.asJsonObject.get("enabled").asBoolean
                        } else {
                            true
                        }
                        PolicyType.PolicyProfile.PolicyConnection(
                            interfaceId = itemInterfaceId,
                            isEnabled = itemIsEnabled
                        )
                    }

                } ?: emptyList()
                PolicyType.PolicyProfile(
                    policyId = policyName,
                    policyDescription = value.asJsonObject.get("description")?.asString ?: policyName,
                    policyConnections = policyConnections
                ).let(policyProfiles::add)
            }

            // Array items that are not JSON objects are skipped without adding a policy.
            jsonConnectionPolicies.forEach { interfacePolicyItem ->
                if (interfacePolicyItem is JsonObject) {
                    val interfaceName = interfacePolicyItem.get("interface").asString

                    // "access" wins over "policy" when an entry has both; only the exact string
                    // "deny" denies, and any other access value permits.
                    val connectionProfile = if (interfacePolicyItem.has("access")) {
                        if (interfacePolicyItem.get("access").asString == "deny") {
                            PolicyType.Access.DENY
                        } else {
                            PolicyType.Access.PERMIT
                        }
                    } else if (interfacePolicyItem.has("policy")) {
                        // An unknown id, e.g. "policy":"guest" with no guest profile, gives
                        // PolicyProfile("guest", "guest", empty connections), which is not added
                        // to availablePolicyProfiles.
                        interfacePolicyItem.get("policy").asString.let { policyItem ->
                            policyProfiles.firstOrNull { policyProfileItem ->
                                policyProfileItem.policyId == policyItem
                            } ?: PolicyType.PolicyProfile(
                                policyId = policyItem,
                                policyDescription = policyItem
                            )
                        }
                    } else {
                        // Entries naming neither access nor policy default to permit.
                        PolicyType.Access.PERMIT
                    }

                    connectionPolicies.add(
                        ConnectionPolicy(
                            interfaceName = interfaceName,
                            policyType = connectionProfile
                        )
                    )
                }
            }
            // Both lists keep the order in which their entries were read.
            return UnregisteredDeviceConnectionPolicies(
                connectionPolicies = connectionPolicies,
                availablePolicyProfiles = policyProfiles
            )
        }
    }
}
