/*
 * Abstract base shared by PPP-style connection profiles, holding schedule, underlying interface,
 * credentials, auth and MTU settings, and giving 1000 as the priority when none is set.
 */
package com.beldebex.knext.models.connectionsInterface.profiles

import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.model.AuthMethod

abstract class PPPManagerProfile : InternetManagerProfile() {
    var schedule : Schedule? = null

    /**
     * Volatile, so a write from one thread is seen by reads on others.
     */
    @Volatile
    var autoTcpmss: Boolean = false

    var via : OneInterface? = null

    @Deprecated("Use authMethod param")
    var authenticationMethod: String? = null

    var authMethod: AuthMethod = AuthMethod.AUTO
    var mtu: Int? = 1500

    /**
     * Only subclasses can set it, as the PPPoE constructors do.
     */
    var isNew: Boolean = false
        protected set

    var password: String? = null
    var remoteIp: String? = null
    var username: String? = null

    // Default priority for PPP connections when none is set
    override fun getPriority_2(): Int = priority ?: 1000
}
