/*
 * Lets a profile expose and change its IP settings type.
 */
package com.beldebex.knext.models.connectionsInterface.profiles.genericSettings

import com.beldebex.knext.models.connectionsInterface.ipSettings.IpSettingsType

interface IpSettings {
    var ipSettingsType: IpSettingsType
}
