/*
 * Enumerates three device display choices: VENDOR, MAC and IP.
 */
package com.beldebex.knext.ui.refactored.dashboard.model

enum class ConnectedDeviceDisplayMode
{
    VENDOR,
    MAC,
    IP
}
