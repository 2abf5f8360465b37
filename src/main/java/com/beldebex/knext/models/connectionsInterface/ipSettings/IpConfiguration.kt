/*
 * Lists the ways an IP address can be configured, each paired with the string resource id shown as
 * its title.
 */
package com.beldebex.knext.models.connectionsInterface.ipSettings

import com.beldebex.knext.R

/**
 * Типы настройки ip адреса
 */
enum class IpConfiguration(val titleResId: Int) {

    AUTOMATIC(R.string.fragment_segments_ipsettings_ip_configuration_mode_auto),
    STATIC(R.string.fragment_segments_ipsettings_ip_configuration_mode_static),
    NONE(R.string.fragment_segments_ipsettings_ip_configuration_mode_none)
}
