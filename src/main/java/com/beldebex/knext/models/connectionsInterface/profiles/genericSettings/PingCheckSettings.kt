/*
 * Lets a settings holder expose a nullable, mutable PingCheck configuration.
 */
package com.beldebex.knext.models.connectionsInterface.profiles.genericSettings

import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheck

interface PingCheckSettings {
    var pingCheck: PingCheck?
}
