/*
 * Parses a JSON object into a connection policy for each interface, plus the list of named policy
 * profiles those policies can refer to. Profiles are read first from the "policy" object, so that
 * hotspot entries naming a profile can resolve to it.
 */
package com.beldebex.knext.models.deviceControl.connectionpolicy

import com.google.gson.JsonObject

data class ConnectionPolicies (
    val connectionPolicies: List<ConnectionPolicy>,
    val availablePolicyProfiles: List<PolicyType.PolicyProfile>
) {
    companion object {
        fun parseJson(json: JsonObject): ConnectionPolicies {
            val policyProfiles = mutableListOf<PolicyType.PolicyProfile>()
            val connectionPolicies = mutableListOf<ConnectionPolicy>()
            // Each key of "policy" becomes a profile id. The description falls back to the id, a
            // missing permit array gives no connections, and a connection without "enabled" counts
            // as enabled. Example: {"p1":{"permit":[{"interface":"Wifi0"}]}} yields profile p1,
            // described as p1, with Wifi0 enabled.
            json.get("policy")?.asJsonObject?.entrySet()?.forEach {
                PolicyType.PolicyProfile(
                    policyId = it.key,
                    policyDescription = it.value.asJsonObject["description"]?.asString ?: it.key,
                    policyConnections = it.value.asJsonObject.get("permit")?.asJsonArray?.map { connectionJson ->
                        PolicyType.PolicyProfile.PolicyConnection(
                            interfaceId = connectionJson.asJsonObject.get("interface").asString,
                            isEnabled = if (connectionJson.asJsonObject?.has("enabled") == true) connectionJson.asJsonObject?.get("enabled")!!.asBoolean else true
                        )
                    } ?: emptyList()
                ).let { policyProfiles.add(it) }
            }
            // Only JsonObject entries are used; others are skipped. An entry's type is chosen in
            // order. "access" comes first, where only the exact string "deny" means DENY and any
            // other value means PERMIT. Next comes "policy", resolved to a parsed profile or, if
            // the id is unknown, to a new profile that uses the id as its description. Otherwise
            // the type is PERMIT.
            json.get("hotspot")?.asJsonObject?.get("policy")?.asJsonArray?.forEach { interfaceJson ->
                (interfaceJson as? JsonObject)?.let { interfaceObj ->
                    connectionPolicies.add(
                        ConnectionPolicy(
                            interfaceName = interfaceObj["interface"].asString,
                            policyType = if (interfaceObj.has("access")) {
                                interfaceObj["access"].asString.let {
                                    if (it == "deny") {
                                        PolicyType.Access.DENY
                                    } else {
                                        PolicyType.Access.PERMIT
                                    }
                                }
                            } else if (interfaceObj.has("policy")) {
                                interfaceObj["policy"].asString.let { policyId ->
                                    policyProfiles.firstOrNull{ it.policyId == policyId }
                                        ?: PolicyType.PolicyProfile(policyId, policyId)
                                }
                            } else PolicyType.Access.PERMIT
                        )
                    )
                }
            }

            return ConnectionPolicies(
                connectionPolicies = connectionPolicies,
                availablePolicyProfiles = policyProfiles
            )
        }
    }
}
