/*
 * Wraps a non-null set of explicit beamforming settings, which must always be supplied.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import java.io.Serializable

data class InterfaceBeamforming (var explicit: InterfaceBeamformingExplicit):Serializable
