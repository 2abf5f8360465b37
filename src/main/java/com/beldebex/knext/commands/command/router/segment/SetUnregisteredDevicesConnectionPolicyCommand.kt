/*
 * Builds an "ip hotspot policy" command for the interface of one segment, identified by
 * segment.innerName. The value comes from the connection policy's type.
 */
package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.connectionpolicy.ConnectionPolicy
import com.beldebex.knext.models.deviceControl.connectionpolicy.PolicyType

class SetUnregisteredDevicesConnectionPolicyCommand(segment: OneSegment, policy: ConnectionPolicy):
    CommandBuilder("ip") {
    init {
        // The two Access cases map to an "access" param set to deny or permit. A PolicyProfile
        // maps to a "policy" param carrying its policyId, so the when covers every type with one
        // key/value pair.
        val params = when (policy.policyType) {
            PolicyType.Access.DENY -> Pair("access", "deny")
            PolicyType.Access.PERMIT -> Pair("access", "permit")
            is PolicyType.PolicyProfile -> Pair("policy", (policy.policyType as PolicyType.PolicyProfile).policyId)
        }
        val policyCommand = CommandBuilder("hotspot")
            .addParams(
                "policy",
                CommandBuilder()
                    .addParam("interface", segment.innerName)
                    .addParam(params.first, params.second)
            )
        addCommand(policyCommand)
    }
}
