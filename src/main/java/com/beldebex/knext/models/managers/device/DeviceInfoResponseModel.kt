/*
 * Holds the peer details from a device info response, which are absent by default.
 */
package com.beldebex.knext.models.managers.device

import com.beldebex.api.models.PeerInfo

data class DeviceInfoResponseModel(val peerInfo: PeerInfo? = null)
